/*
 * Hosts the payment fragment and returns its outcome to the calling activity as a result.
 * attachBaseContext captures the configured locales on API 24+, and onCreate reapplies them after
 * building the toolbar, the title and the soft input mode. On the first onResume the order and
 * self-care flag from the intent are written into the fragment's arguments, a listener is
 * registered and the authorization step starts. The listener maps each PayListener state to a
 * result code and finishes the activity.
 */
package com.telmerio.vls.app.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityPayBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.getOrder
import app.extensions.isComeFromSelfcare
import app.extensions.putComeFromSelfcare
import app.extensions.putError
import app.extensions.putOrder
import app.util.FixUtils

class PayActivity : BaseActivity() {

    /**
     * Set after the first resume so that later resumes do not rewrite the arguments and restart
     * the stepper.
     */
    private var paymentOpened = false
    /**
     * Not reassigned in this class, so requiresLogin returns true.
     */
    private var loginRequired = true
    private var locales: LocaleListCompat? = null
    private lateinit var binding: ActivityPayBinding
    private lateinit var actionBarBinding: ActionBarLayoutBinding

    /* Lifecycle */

    override fun attachBaseContext(newBase: Context) {
        // The locales are read from newBase before super is called and kept until onCreate can
        // apply them to the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locales = LocaleListCompat.wrap(newBase.resources.configuration.locales)
        }
        super.attachBaseContext(newBase)
    }

    fun onPreCreate(savedInstanceState: Bundle?) = Unit

    override fun onPrepare(extras: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        actionBarBinding = ActionBarLayoutBinding.bind(binding.root)
        setupActionBar()
        setupSoftInputMode()
        // The title depends on the order carried in the launching intent.
        setTitleForOrder(intent.getOrder())
        AndroidUtils.disableStrictMode()
        AndroidUtils.enableWebDebugging(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Null below API 24, because attachBaseContext only fills it on those versions.
            locales?.let {
                FixUtils.applyLocaleList(this, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!paymentOpened) {
            val order = intent.getOrder()
            openPayFragment(order, intent.isComeFromSelfcare())
            paymentOpened = true
        }
    }

    override fun requiresLogin(): Boolean {
        return loginRequired
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves exactly like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /* ActionBar */

    private fun setupActionBar() {
        setSupportActionBar(actionBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbar_background))
    }

    fun setTitleForOrder(order: Order) {
        // An order that edits the card gets the edit title; any other order gets the plain payment
        // title.
        if (order.isEditCB) {
            setTitle(R.string.title_activity_payment_edit_cb)
        } else {
            setTitle(R.string.title_activity_payment)
        }
    }

    /* Payment */

    private fun openPayFragment(order: Order, editing: Boolean) {
        // Existing arguments are reused, or a new Bundle is attached first. This way the order and
        // flag are stored where PayFragment.order and isEditing read them.
        val payFragment = binding.payFragment.getFragment<PayFragment>()
        (payFragment.arguments ?: Bundle().also { payFragment.arguments = it })
                .apply {
                    putOrder(order = order)
                    putComeFromSelfcare(from = editing)
                }
        payFragment.setPayListener(object : PayListener {
            override fun onStateChanged(state: PayListener.State, error: Throwable?) {
                when (state) {
                    // The slide animation is set after finish so it applies to this activity's
                    // exit transition.
                    PayListener.State.OK -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
                    }
                    PayListener.State.Cancel -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                    // Uses result code 2, which is distinct from RESULT_OK (-1) and
                    // RESULT_CANCELED (0). The intent carries an Error built from the throwable's
                    // message only when an error was supplied.
                    PayListener.State.RESULT_PROCESSES_FAILED -> {
                        setResult(
                                2,
                                Intent().apply {
                                    error?.let {
                                        putError(error = Error(it.message))
                                    }
                                }
                        )
                        finish()
                    }
                    else -> {}
                }
            }
        })
        // This must run after the listener is set so that the state reports from the stepper reach
        // this activity.
        payFragment.showPaymentAuthorization()
    }

    private fun setupSoftInputMode() {
        // API 23+ pans the window to keep the focused field visible; older versions leave the
        // window unchanged when the keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    companion object
}
