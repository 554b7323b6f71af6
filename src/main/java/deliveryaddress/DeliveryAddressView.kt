/*
 * Operations on the address form: fill, read and validate it, toggle loading, hide the keyboard,
 * and report failures or update errors.
 */
package deliveryaddress

import com.telmerio.cyclocity.vls.core.domain.model.account.Address

/**
 * The delivery address step of the subscription wizard: the address form the card is sent to.
 */
interface DeliveryAddressView {
    fun showAddress(address: Address)
    fun getAddress(): Address
    fun isFormValid(): Boolean
    fun showFailure()
    fun showUpdateAddressError(error: Throwable)
    fun hideKeyboard()
    fun showLoading()
    fun hideLoading()
}
