/*
 * Holds one process execution's outcome: its id, optional type, error and resume flags, optional
 * start and end times, and a results map.
 */
package app.process.result

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process

data class ProcessResult (
    val executionId: Long,
    val type: Process.Type?,
    val inError: Boolean,
    val errorCode: String?,
    val toResume: Boolean,
    val startTime: String?,
    val endTime: String?,
    val results: Map<String, Any>
) {
    companion object
}
