/*
 * Looks up a contract name. ContractNameRepositoryQuery passes the input's contractName string to
 * ContractService.getContractName and returns that service's Observable of String as it is.
 */
package contract

import app.service.ContractService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface ContractNameQuery : UseCase<ContractNameQuery.ContractNameInput, Observable<String>> {

    data class ContractNameInput(
            val contractName: String
    ) {
        /**
         * Uses "Input(" as the prefix instead of the generated "ContractNameInput(".
         */
        override fun toString(): String = "Input(contractName=$contractName)"
    }

    class ContractNameRepositoryQuery @Inject constructor(private val repository: ContractService) : ContractNameQuery {
        override fun execute(input: ContractNameInput): Observable<String> {
            return repository.getContractName(input.contractName)
        }
    }
}
