/*
 * Sends process requests for an account to the remote ProcessService and returns them as
 * Observables of the domain ProcessResult. Each public method fills a Process.ProcessBuilder with
 * a fixed process type and some extra fields, and converts the built Process to a DTO. It then
 * calls createProcess or updateProcess with behavior.contractName as the first argument, runs the
 * call on the computation scheduler and maps the answer to the domain model. Most methods then
 * pass the Observable through CachedRequests.cache with an account-based key and the caller's
 * refresh flag, while createProcess and createProcessWithReturns do not. subscribe and registerCB
 * first copy display data from DisplayInfo into the builder through applyCommonOptions.
 */
package app.repository2

import app.mapper4.ProcessMapper
import app.mapper4.ProcessMapper.toDomain
import app.mapper4.ProcessMapper.toDto
import app.mvp.SchedulerProvider
import app.process.result.ProcessResult as ProcessResult2
import api.ProcessService
import app.service.ProcessGateway
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import device.DisplayInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.HttpException
import rxcache.CachedRequests
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProcessesServiceImpl @Inject constructor(
    private val behavior: AppBehavior,
    private val api: ProcessService,
    private val displayInfo: DisplayInfo,
    private val schedulers: SchedulerProvider
) : ProcessGateway {

    private val mapper = ProcessMapper

    /**
     * In the other cached methods the mapping to the domain model comes before the cache. Here it
     * comes after the cache and after the error fallback, so the cache holds the remote
     * ProcessResult and the fallback can build that remote type directly.
     */
    override fun subscribe(accountId: UUID, processBuilder: Process.ProcessBuilder, processType: Process.Type, refresh: Boolean):
            Observable<ProcessResult2> {
        // The key depends on the account and on processType, so subscribe calls of different
        // types for one account are cached apart.
        val key = "ProcessesService/shortTermSubscribe/$accountId/$processType"
        // The contract name is read on every call, so the next request picks up any change in
        // behavior.
        val token = behavior.contractName

        // This runs before build, so the display fields become part of the process that is sent.
        // Its return value is ignored, so it relies on the builder being changed in place.
        applyCommonOptions(processBuilder)

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(processType)

        val certificate = api.createProcess(
            token,
            accountId,
            process.toDto()
        )
            .subscribeOn(schedulers.computationScheduler)

        // The 502 fallback sits after caching, so a 502 leaves no entry to reuse and the
        // placeholder failed result reaches only this call.
        return CachedRequests.cache(certificate, key, refresh)
            // A 502 answer becomes a failed result, emitted after a short delay
            .onErrorResumeNext { t ->
                if (t is HttpException && t.code() == HttpURLConnection.HTTP_BAD_GATEWAY)
                    // The placeholder carries the requested processType, so the subscriber sees a
                    // failed result of the same type. For example, a 502 on a subscribe call
                    // yields that result five seconds later, while a 404 or a network error still
                    // ends the stream with the original error.
                    Observable.just(ProcessResult(0L, processType.toDto(), false, null, false, null, null, null))
                        .delay(5, TimeUnit.SECONDS)
                else
                    Observable.error(t)
            }
            .map { it.toDomain() }
    }

    /**
     * The process type is always ACCOUNT_UNSUBSCRIBE, whatever the builder holds. The result is
     * not cached, so each subscription makes a new request.
     */
    override fun createProcess(accountId: UUID, processBuilder: Process.ProcessBuilder): Observable<ProcessResult2> {
        val token = behavior.contractName

        val process = processBuilder.withPlatform(Platform.MOBILE)
            .build(Process.Type.ACCOUNT_UNSUBSCRIBE)

        return api
            .createProcess(token, accountId, process.toDto())
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }
    }

    /**
     * The returns array is spread into the vararg parameter of createProcess, and an empty array
     * adds no extra arguments. This result is not cached.
     */
    override fun createProcessWithReturns(
        accountId: UUID, type: Process.Type, processBuilder: Process.ProcessBuilder,
        returns: Array<String>
    ): Observable<ProcessResult2> {
        val token = behavior.contractName

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(type)
        return api
            .createProcess(token, accountId, process.toDto(), *returns)
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }
    }

    override fun createProcessWithRefresh(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2> {
        // The key holds only the account, so all calls for one account share an entry whatever the
        // builder contains.
        val key = "ProcessesService/changeMail/$accountId"
        val token = behavior.contractName

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(Process.Type.REDEFINE_ACCOUNT_EMAIL)
        val certificate = api
            .createProcess(token, accountId, process.toDto())
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }

    override fun createSponsorshipPromocode(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2> {
        val key = "ProcessesService/createSponsorshipPromocode/$accountId"
        val token = behavior.contractName

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(Process.Type.CREATE_SPONSORSHIP_PROMOCODE)

        val certificate = api
            .createProcess(token, accountId, process.toDto())
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }

    override fun confirmRedefineMail(accountId: UUID, processId: Long, processBuilder: Process.ProcessBuilder, refresh: Boolean):
            Observable<ProcessResult2> {
        // processId is part of the key, so confirmations for different processes of one account
        // are cached apart.
        val key = "ProcessesService/confirmRedefineMail/$accountId/$processId"
        val token = behavior.contractName

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(Process.Type.REDEFINE_ACCOUNT_EMAIL)

        // This method updates the existing process identified by processId instead of creating
        // one. It uses the same REDEFINE_ACCOUNT_EMAIL type as createProcessWithRefresh.
        val certificate = api
            .updateProcess(token, accountId, processId, process.toDto())
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }


        return CachedRequests.cache(certificate, key, refresh)
    }

    override fun createDefect(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2> {
        val key = "ProcessesService/createDefect/$accountId"
        val token = behavior.contractName

        // Here the builder gets the contract name instead of the MOBILE platform, and this method
        // sets no platform at all.
        val process = processBuilder
            .withContract(token)
            .build(Process.Type.CREATE_BIKE_DEFECT)

        val certificate = api.createProcess(
            token,
            accountId,
            process.toDto()
        )
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }


    override fun regularizeTransaction(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2> {
        val key = "ProcessesService/regularizeTransaction/$accountId"
        val token = behavior.contractName

        val process = processBuilder
            .withPlatform(Platform.MOBILE)
            .build(Process.Type.INVOICE_TRANSACTION)

        val certificate = api.createProcess(
            token,
            accountId,
            process.toDto()
        )
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }

    override fun createCAB(accountId: UUID, processBuilder: Process.ProcessBuilder, refresh: Boolean): Observable<ProcessResult2> {
        // This uses its own cache key prefix, distinct from createDefect, so the two results are
        // cached apart for the same account.
        val key = "ProcessesService/createCAB/$accountId"
        val token = behavior.contractName

        // Both the contract name and the MOBILE platform are set, plus a fixed origin app code.
        val process = processBuilder
            .withContract(token)
            .withPlatform(Platform.MOBILE)
            .withOriginAppCode("MOB")
            .build(Process.Type.CREATE_CAB)

        val certificate = api.createProcess(
            token,
            accountId,
            process.toDto()
        )
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }

    /**
     * Registers a payment method for the account.
     */
    override fun registerCB(accountId: UUID, orphan: Boolean, checkoutId: String, comeFromSelfCare: Boolean, refresh: Boolean):
            Observable<ProcessResult2> {
        val key = "ProcessesService/registerCB/$accountId"
        val token = behavior.contractName

        // A fresh builder is created here, so every field comes from the arguments and from the
        // display data.
        val processBuilder = Process.ProcessBuilder()

        applyCommonOptions(processBuilder)
        // The selfcare origin is set only when comeFromSelfCare is true. As with
        // applyCommonOptions, the returned builder is discarded.
        if (comeFromSelfCare) {
            processBuilder.withSelfcareOrigin()
        }
        // The amount is fixed at 0.0. orphan and checkoutId are not in the cache key, so two calls
        // for one account with different checkout ids share one key.
        val process = processBuilder
            .withAmount(0.0)
            .withOrphan(orphan)
            .withCheckoutId(checkoutId)
            .build(Process.Type.REGISTER_PAYMENT_METHOD)

        val certificate = api.createProcess(
            token,
            accountId,
            process.toDto()
        )
            .subscribeOn(schedulers.computationScheduler)
            .map { it.toDomain() }

        return CachedRequests.cache(certificate, key, refresh)
    }

    // Copies the DSP2 display data into the builder
    private fun applyCommonOptions(processBuilder: Process.ProcessBuilder) {
        // Each value is read from displayInfo at call time. The chain's result is discarded, so
        // the builder passed in must keep these settings itself.
        processBuilder
            .withBrowserColorDepth(displayInfo.colorDepth())
            .withBrowserTimeZone(displayInfo.timeZoneOffset())
            .withBrowserScreenHeight(displayInfo.screenHeight())
            .withBrowserScreenWidth(displayInfo.screenWidth())
            .withBrowserJavaEnabled(displayInfo.language())
    }

}
