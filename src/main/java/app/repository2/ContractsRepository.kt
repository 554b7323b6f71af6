package app.repository2

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.mapper.ContractsMapper
import ia.Contract as Contract2
import io.reactivex.rxjava3.core.Observable
import app.mvp.SchedulerProvider
import api.ContractService as ContractApi
import rxcache.cacheObservable
import service.ContractService
import app.behavior.AppBehavior
import javax.inject.Inject

class ContractsRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: ContractApi,
    private val schedulers: SchedulerProvider,
) : ContractService {
    private val mapper = ContractsMapper

    /**
     * Not cached; a missing commercial name becomes an empty string.
     */
    override fun getContractName(contractName: String): Observable<String> =
            api.getContract(contractName)
                .a0 { contract ->
                    contract.commercialName.orEmpty()
                }
                .x0(schedulers.computationScheduler)

    override fun getContract(refresh: Boolean): Observable<Contract2> {
        val contractName = behavior.contractName
        // The locale is in the key, so each contract and locale pair has its own cache entry.
        val path = "ContractsService/get/$contractName/${behavior.locale()}"
        return api.getContract(contractName)
            .a0(mapper::mapContract)
            .x0(schedulers.computationScheduler)
            .cacheObservable(path, refresh)
    }
}
