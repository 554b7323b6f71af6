/*
 * Reads contract data from the contract API for two uses. One is a bare commercial name for any
 * named contract, which is not cached. The other is the full mapped contract for the current
 * contract, cached per contract and locale.
 */
package app.repository2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper.ContractsMapper
import ia.Contract as Contract2
import io.reactivex.rxjava3.core.Observable
import app.mvp.SchedulerProvider
import api.ContractService as ContractApi
import rxcache.cacheObservable
import app.service.ContractService
import app.behavior.AppBehavior
import javax.inject.Inject

class ContractsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: ContractApi,
    private val schedulers: SchedulerProvider,
) : ContractService {
    private val mapper = ContractsMapper

    /**
     * A null commercial name is emitted as an empty string rather than as an error.
     */
    override fun getContractName(contractName: String): Observable<String> =
            api.getContract(contractName)
                .map { contract ->
                    contract.commercialName.orEmpty()
                }
                .subscribeOn(schedulers.computationScheduler)

    override fun getContract(refresh: Boolean): Observable<Contract2> {
        val contractName = behavior.contractName
        // The locale is part of the key, so switching locale uses a separate entry instead of
        // reusing one fetched for another language.
        val path = "ContractsService/get/$contractName/${behavior.locale()}"
        return api.getContract(contractName)
            .map(mapper::mapContract)
            .subscribeOn(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }
}
