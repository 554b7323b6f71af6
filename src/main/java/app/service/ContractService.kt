package app.service

import app.contract.Contract

interface ContractService {
    /**
     * getContractName takes no refresh flag, while getContract defaults it to true.
     */
    fun getContractName(contractName: String): fo.m_2<String>
    fun getContract(refresh: Boolean = true): fo.m_2<Contract>
}
