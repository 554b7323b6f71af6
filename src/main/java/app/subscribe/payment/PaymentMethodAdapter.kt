/*
 * Recycler view adapter that lists payment methods with a radio button marking the selected one.
 * The base RecyclerViewAdapter asks for two kinds of holder. Item holders bind each Payment
 * according to its method, and the empty holder shows a fixed invalid-payment-mode text.
 */
package app.subscribe.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import app.utils.Formatters
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.PaymentItemBinding
import com.telmerio.vls.luxembourg.R

class PaymentMethodAdapter : RecyclerViewAdapter<Payment>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter<Payment>.EmptyViewHolder {
        val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyItemHolder(binding)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PaymentItemHolder {
        val binding = PaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentItemHolder(binding)
    }

    inner class PaymentItemHolder(private val binding: PaymentItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Payment, position: Int) {
            with(binding) {
                // The checked state comes from the base adapter's selection by position, so a
                // rebind after the selection changes refreshes the radio button.
                radioButton.isChecked = isSelected(position)

                // Card payments show the number and expiry date. ADP shows the IBAN in the card
                // number field. Any other method clears all three texts so a recycled view keeps
                // no stale values.
                when (item.method) {
                    PaymentMethod.CB -> {
                        paymentMethodTextView.text = itemView.context.getString(R.string.payment_method_cb)
                        cardNumberTextView.text = item.cardNumber
                        // A null expiry date leaves the field empty; otherwise it is shown as a
                        // two-digit month and year separated by a slash.
                        cardExpirationTextView.text = item.cardExpirationDate?.let {
                            Formatters.DisplayFormatters.formatDateDefault(it, "MM/yy")
                        }
                    }
                    PaymentMethod.ADP -> {
                        paymentMethodTextView.text = itemView.context.getString(R.string.payment_method_adp)
                        cardNumberTextView.text = item.iban
                        cardExpirationTextView.text = null
                    }
                    else -> {
                        paymentMethodTextView.text = null
                        cardNumberTextView.text = null
                        cardExpirationTextView.text = null
                    }
                }
            }
        }
    }

    inner class EmptyItemHolder(private val binding: EmptyItemBinding) : EmptyViewHolder(binding.root) {
        override fun bind() {
            binding.textView.setText(R.string.payment_mode_invalid)
        }
    }
}
