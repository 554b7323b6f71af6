/*
 * Fills the shop detail views from the Shop its presenter holds. onCreate inflates the binding and
 * sets up the toolbar before calling presenter.onStart. onStart answers once through showShop with
 * the address, weekly hours and service badges.
 */
package com.telmerio.vls.app.shop.detail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.utils.Formatters
import com.telmerio.cyclocity.vls.domain.model.shops.Service
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.databinding.ActivityShopBinding
import javax.inject.Inject

/**
 * A shop's detail, started from the map: name, address, opening hours and the services it offers.
 */
class ShopActivity : ShopActivityBase(), ShopView {

    @Inject
    override lateinit var presenter: BaseView

    private lateinit var binding: ActivityShopBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        // Must follow setContentView, because onStart calls showShop at once and showShop writes
        // into binding.
        presenter.onStart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showShop(shop: Shop) {
        title = shop.name
        binding.shopName.text = shop.name
        // A null address leaves the text empty. Otherwise a null complement is dropped, and zip
        // code and city share the last line.
        binding.shopAddress.text = shop.address?.let {
            listOfNotNull(it.street, it.complement, "${it.zipCode} ${it.city}").joinToString("\n")
        }
        // One line a day: "Monday 08:00 - 12:00, 14:00 - 18:00"; a closed day shows no hours.
        binding.extraInfoTextView.text = shop.businessHours.joinToString("\n") { hour ->
            val day = Formatters.DisplayFormatters.formatDayOfWeek(hour.dayOfWeek)
            // Both ranges are joined with a comma. With neither, ranges is empty and trim drops
            // the space after the day name.
            val ranges = listOfNotNull(hour.morning, hour.afternoon).joinToString(", ") {
                "${Formatters.DisplayFormatters.formatTime(it.first)} - ${Formatters.DisplayFormatters.formatTime(it.second)}"
            }
            "$day $ranges".trim()
        }
        // A badge shows only when services contains its service.
        binding.vldLayout.visibility = if (shop.services.contains(Service.VLD)) View.VISIBLE else View.GONE
        binding.batteryLayout.visibility = if (shop.services.contains(Service.BATTERIES)) View.VISIBLE else View.GONE
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun requiresLogin() = true
}
