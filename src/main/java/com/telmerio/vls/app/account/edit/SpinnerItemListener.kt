/*
 * Keeps CountryAdapter's selectedPosition in step with the country spinner, storing the chosen
 * position on selection and -1 when the spinner reports nothing selected.
 */
package com.telmerio.vls.app.account.edit

import adapter.CountryAdapter
import android.view.View
import android.widget.AdapterView

class SpinnerItemListener(private val adapter: CountryAdapter)
    : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectedPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        adapter.selectedPosition = -1
    }
}
