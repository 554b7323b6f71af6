/*
 * Callback contract that reports either success or the throwable from a failed self-care
 * operation.
 */
package app.selfcare.trip

interface SelfCareCallback {
    fun onSuccess()
    fun onError(throwable : Throwable)
}
