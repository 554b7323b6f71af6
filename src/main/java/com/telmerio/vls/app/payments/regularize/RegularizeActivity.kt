/*
 * onCreate builds the screen and hides the stepper until the presenter reports an eligible
 * account. The pay button of the payment step is then bound to the regularize call. The presenter
 * answers through the view methods: loading and errors go to the loading bar, and a non-eligible
 * account closes the screen after a dialog. Success moves the stepper on to the done step.
 */
package com.telmerio.vls.app.payments.regularize

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import app.behavior.AppBehavior
import app.extensions.getTransaction
import app.extensions.isComeFromSelfcare
import app.stepper.StepEvent
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.databinding.ActivityRegularizeBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject

/**
 * Pays a rejected transaction again (started from TransactionDetailActivity with the transaction
 * in the intent): once the account is found complete, the payment step is shown; going on from it
 * regularizes the transaction, and success leads to the done step with RESULT_OK.
 */
class RegularizeActivity : RegularizeInjectableActivity(), RegularizeView, StepEvent.StepListener {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: RegularizeMvpPresenter

    private lateinit var binding: ActivityRegularizeBinding

    private lateinit var transaction: Transaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before anything else; if the intent yields null, the cast throws and the screen
        // never opens.
        transaction = intent.getTransaction() as Transaction
        binding = ActivityRegularizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        // Stays hidden while the account is checked, so an ineligible account never sees the
        // payment step.
        binding.stepperView.visibility = View.GONE
        binding.stepperView.setOnStepChangedListener(this)
        // the screen moves on by the payment step's button alone, as the offers picker and news detail hide their arrows
        binding.stepIndicator.setPreviousButtonVisible(false)
        binding.stepIndicator.setNextButtonVisible(false)
        // The presenter is bound before onStart, so its first answers already find this view.
        bindPresenter(presenter, this)
        presenter.onStart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up leaves without setResult, so the caller gets the default RESULT_CANCELED.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNextClicked(view: View) {
        // The flag from the intent goes along with the transaction; the pay button and the stepper
        // callback share this path.
        presenter.regularizeTransaction(transaction, intent.isComeFromSelfcare())
    }

    override fun showAccount(account: Account) {
    }

    override fun showAccountNotEligible() {
        binding.loadingBar.showEmptyState()
        // The screen closes once the dialog's callback runs.
        AndroidUtils.showDialogFromResource(this, R.string.regularize_account_not_eligible) { finish() }
    }

    override fun showAccountLoading() {
        binding.loadingBar.showLoading()
    }

    override fun showRegularizeAction() {
        binding.loadingBar.showEmptyState()
        binding.stepperView.visibility = View.VISIBLE
        binding.stepperView.startStepping(R.id.regularizePaymentStep)
        // the payment step (a layout): its button pays the transaction's amount; the done step follows on success
        val pay = findViewById<Button>(R.id.regularizePayButton)
        // The label shows the transaction amount, formatted by formatCurrency, inside the pay
        // string.
        pay.text = getString(R.string.pay, Formatters.DisplayFormatters.formatCurrency(transaction.amount))
        pay.setOnClickListener(::onNextClicked)
    }

    override fun showRegularizeSuccess() {
        // The result is set first, so leaving from the done step returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        binding.stepperView.showNext()
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun hideLoading() {
        binding.loadingBar.showEmptyState()
    }

    override fun showErrorAndStay(error: Throwable) {
        // The error stays in the loading bar and the payment step remains, so the user can pay
        // again.
        binding.loadingBar.showException(error)
    }

    override fun showErrorDialog(error: Error) {
        AndroidUtils.showErrorDialog(this, error)
    }

    /**
     * Empty, because all set-up happens in onCreate.
     */
    override fun onPrepare(extras: Bundle?) {
    }

    override fun requiresLogin() = true
}
