/*
 * Declares contract lookups; getContractName takes a String, yields a String and has no refresh
 * flag.
 */
package app.service

import ia.Contract

interface ContractService {
    fun getContractName(contractName: String): io.reactivex.rxjava3.core.Observable<String>
    fun getContract(refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Contract>
}
