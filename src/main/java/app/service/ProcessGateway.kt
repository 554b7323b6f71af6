/*
 * Declares calls that create or advance processes for an account, each returning an Observable of
 * ProcessResult2. All but registerCB take a Process.ProcessBuilder. Refresh defaults to true
 * except in createProcess and createProcessWithReturns, which lack it, and
 * createProcessWithRefresh, which requires it.
 */
package app.service

import app.process.result.ProcessResult as ProcessResult2
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface ProcessGateway {

    fun createProcess(accountId: UUID, processBuilder: Process.ProcessBuilder): Observable<ProcessResult2>
    /**
     * Also needs the id of an existing process besides the builder.
     */
    fun confirmRedefineMail(accountId: UUID, processId: Long, processBuilder: Process.ProcessBuilder, refresh: Boolean = true): Observable<ProcessResult2>
    fun subscribe(accountId: UUID, processBuilder: Process.ProcessBuilder, processType: Process.Type, refresh: Boolean = true): Observable<ProcessResult2>
    /**
     * Adds a process type and a returns string array.
     */
    fun createProcessWithReturns(accountId: UUID, type: Process.Type, processBuilder: Process.ProcessBuilder, returns: Array<String>): Observable<ProcessResult2>
    fun createSponsorshipPromocode(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean = true): Observable<ProcessResult2>

    /**
     * Takes a checkout id and two flags instead of a builder.
     */
    fun registerCB(accountId: UUID, orphan: Boolean, checkoutId: String, comeFromSelfCare: Boolean, refresh: Boolean = true): Observable<ProcessResult2>

    fun createProcessWithRefresh(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2>

    fun regularizeTransaction(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean = true): Observable<ProcessResult2>

    fun createCAB(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean = true): Observable<ProcessResult2>

    fun createDefect(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean = true): Observable<ProcessResult2>
}
