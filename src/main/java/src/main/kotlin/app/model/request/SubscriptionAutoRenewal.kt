/*
 * Request model carrying one subscription auto-renewal flag.
 */
package app.model.request

data class SubscriptionAutoRenewal(val isAutoRenewal: Boolean)
