/*
 * Reports one process execution: its id, the Process type, its error flag and code, the toResume
 * flag, an untyped results map, and start and end times kept as unparsed strings.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.renewal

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
