/*
 * Dialog showing a shop's name, its business hours in a list and the description written in the
 * device language, all read from the shop in the fragment arguments.
 */
package app.solnerio

import android.os.Bundle
import android.view.View
import app.extensions.getShop
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogSolneRioBinding
import java.util.Locale

class SolneRioDialogFragment : BaseDialogFragment() {

    private var _binding: DialogSolneRioBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogSolneRioBinding.inflate(layoutInflater)
        setDialogView(binding.root)
        setOkButton(android.R.string.ok)

        // The cast throws when the arguments are missing or hold no shop.
        val shop = arguments?.getShop() as Shop
        showMessage(shop.name)

        populateHours(shop.businessHours)
        showLocalizedDescription(shop)
    }

    private fun populateHours(list: List<BusinessHour>) {
        val adapter = SolneRioAdapter()
        adapter.setItems(list)
        binding.recycler.adapter = adapter
    }

    private fun showLocalizedDescription(shop: Shop) {
        val content = shop.contents.find {
            // Matches the language code only and takes the first such content; with no match the
            // text is cleared.
            it.language?.language == Locale.getDefault().language
        }
        binding.extraInfo.text = content?.comment
    }
}
