/*
 * Holds the outcome of one process execution as decoded by Jackson. Only executionId, inError and
 * toResume are non-null. The type field reuses Process.Type.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes

import com.fasterxml.jackson.annotation.JsonProperty

data class ProcessResult(
    @JsonProperty("executionId")
    val executionId: Long,
    @JsonProperty("type")
    val type: Process.Type?,
    @JsonProperty("inError")
    val inError: Boolean,
    @JsonProperty("errorCode")
    val errorCode: String?,
    @JsonProperty("toResume")
    val toResume: Boolean,
    @JsonProperty("startTime")
    val startTime: String?,
    @JsonProperty("endTime")
    val endTime: String?,
    @JsonProperty("results")
    val results: Map<String, Any>?
)
