/*
 * Runs a stepper form that asks the user for civility, first name, last name, birthday and, where
 * enabled, extra steps, then hands each accepted value to the presenter. The presenter can fill
 * the inputs from an existing account through showAccount and begins the flow through
 * startStepping. Each annotated validate method checks one input and returns a Completable that
 * completes or fails with a validation StepException, so the stepper knows whether it may advance.
 * The views themselves hold the shared state: onStepChanged reads the civility choice and first
 * name entered earlier to personalize later step titles and hints.
 */
package com.telmerio.vls.app.account.complete

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.behavior.AppBehavior
import app.extensions.startNavigationActivity
import app.extensions2.getSourceClass
import app.stepper.Step
import app.stepper.StepEvent
import app.stepper.StepWork
import app.util.InputValidator
import com.google.android.material.appbar.MaterialToolbar
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.CivilityChoiceBox
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperIndicatorView
import com.telmerio.vls.widget.stepper.StepperView
import dateutil.plusYears
import dateutil.toCalendar
import io.reactivex.rxjava3.core.Completable
import java.util.Calendar
import javax.inject.Inject
import viewbinding.applyVisibility

/**
 * Acts as the view for the complete-account presenter and listens for stepper step changes; steps
 * are matched by numeric ids in the annotations and by R.id constants in onStepChanged.
 */
class CompleteAccountActivity : CompleteAccountActivityBase(), CompleteAccountView, StepEvent.StepListener {

    @Inject
    override lateinit var presenter: CompleteAccountContract

    @Inject
    lateinit var behavior: AppBehavior

    /**
     * Only read by requiresLogin.
     */
    private var loginRequired = true

    private fun setupStepperViews() {
        // The five views are spread from an array into the vararg: the two name inputs and the
        // validate buttons of steps 2 to 4.
        findViewById<StepperView>(ViewIds.stepper_view).bindNextButtons(*arrayOf<View>(
            findViewById<InputText>(ViewIds.lastNameInput),
            findViewById<InputText>(ViewIds.firstNameInput),
            findViewById<Button>(ViewIds.validateButtonStep2),
            findViewById<Button>(ViewIds.validateButtonStep3),
            findViewById<Button>(ViewIds.validateButtonStep4)
        ))

        findViewById<StepperView>(ViewIds.stepper_view).setOnStepChangedListener(this)
    }

    /**
     * Fills the form from an existing account without advancing the stepper, because select is
     * called with false as its second argument.
     */
    override fun showAccount(account: Account) {
        val accountSex = Account.Sex.indexOf(account.sex)
        // The choice box index sits one below the Sex index, so a Sex index of 1 selects choice 0;
        // onStepChanged adds the 1 back when reading the choice.
        findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox).select(accountSex - 1, false)

        findViewById<InputText>(ViewIds.lastNameInput).setTextInternal(account.lastName)
        findViewById<InputText>(ViewIds.firstNameInput).setTextInternal(account.firstName)
        // With no stored birthday the picker opens thirty years before today, so a user opening it
        // in 2000 would start at the same day in 1970.
        findViewById<InputText>(ViewIds.birthdayInput).setDate(
            account.birthday?.toCalendar() ?: Calendar.getInstance().plusYears(-30), "d MMMM yyyy")
    }

    override fun onPrepare(extras: Bundle?) {
        // The stepper is bound before presenter.onStart(), which may call showAccount or
        // startStepping and needs the listeners in place.
        setupStepperViews()
        presenter.onStart()
    }

    override fun startStepping() {
        findViewById<StepperView>(ViewIds.stepper_view).apply {
            // The done step is skipped when the screen was opened from SubscribeActivity or
            // OffersActivity, whose flows carry on after this one.
            setStepEnabled(
                R.id.completeAccountDoneStep,
                intent.getSourceClass() != SubscribeActivity::class.java && intent.getSourceClass() != OffersActivity::class.java)
            // The personal identifier step appears only when the app contract defines an
            // identifier type.
            setStepEnabled(R.id.completeAccountPersonalIdentifierStep, behavior.contract.features.personalIdentifierType != null)
        }.startStepping()
    }

    override fun onBackPressed() {
        // Leaving asks for confirmation first; the negative button carries the OK label.
        VLSDialog.Builder(this)
            .setTitle(R.string.dialog_exit_title)
            .setMessage(R.string.dialog_exit_message)
            .setPositiveButton(R.string.cancel)
            .setNegativeButton(R.string.ok)
            .setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    // Only the OK action runs the default back behavior; any other result keeps
                    // the user in the flow.
                    super.onBackPressed()
                }
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_account)

        setSupportActionBar(findViewById<MaterialToolbar>(ViewIds.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The presenter is bound after the layout is set, since its callbacks look views up by id.
        bindPresenter(presenter, this)
    }

    // Civility step
    @StepEvent(
        step = 2131362244,
        event = StepLifecycle.Event.ON_CREATE
    )
    /**
     * Runs once when the civility step is created, to set up the choice box.
     */
    fun onCreateCivilityStep() {
        findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox).apply {
            // The "other" option is shown only when the app contract enables it.
            findViewById<View>(ViewIds.civilityOther).applyVisibility(
                behavior.contract.features.isGenderOtherEnabled,
                true
            )
            setOnChoiceChangedListener(object : CivilityChoiceBox.OnChoiceChangedListener {
                override fun onChoiceChanged(civility: Int) {
                    // A choice of -1 means nothing is selected, so the stepper neither advances
                    // nor changes elevation.
                    if (civility != -1) {
                        val stepper = this@CompleteAccountActivity.findViewById<StepperView>(ViewIds.stepper_view)
                        // Picking a civility moves straight to the next step without a separate
                        // validate button.
                        stepper.showNext()

                        val civilityChoiceBox = this@CompleteAccountActivity.findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox)
                        // The chosen option is raised to the toolbar elevation and the other two
                        // are flattened to 0: choice 0 raises optionMale, 1 raises optionFemale, 2
                        // raises civilityOther.
                        when (civilityChoiceBox.choice) {
                            0 -> {
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionMale),
                                    this@CompleteAccountActivity.resources.getDimension(R.dimen.toolbar_elevation)
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionFemale),
                                    0f
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.civilityOther),
                                    0f
                                )
                            }
                            1 -> {
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionFemale),
                                    this@CompleteAccountActivity.resources.getDimension(R.dimen.toolbar_elevation)
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionMale),
                                    0f
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.civilityOther),
                                    0f
                                )
                            }
                            2 -> {
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionFemale),
                                    0f
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.optionMale),
                                    0f
                                )
                                ViewCompat.setElevation(
                                    civilityChoiceBox.findViewById<View>(ViewIds.civilityOther),
                                    this@CompleteAccountActivity.resources.getDimension(R.dimen.toolbar_elevation)
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the same exit confirmation as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Birthday step
    @StepWork(step = 2131362242, work = StepLifecycle.Work.VALIDATE)
    fun validateBirthdayStep(): Completable {
        // The input is read and checked when this method is called, so the dialog and
        // presenter.setBirthDate happen before the stepper subscribes; subscribing only shows the
        // loading state.
        val birthdayInput = findViewById<InputText>(ViewIds.birthdayInput)
        val birthdate = birthdayInput.getDate()

        return when {
            // A missing date or one that is not in the past fails validation.
            birthdate != null && InputValidator.isPastDate(birthdate) -> {
                presenter.setBirthDate(birthdate)
                Completable.complete()
            }
            else -> {
                VLSDialog.Builder(this)
                    .setTitle(R.string.birthday_invalid_title)
                    .setMessage(getString(R.string.birthday_invalid_message))
                    .setNegativeButton(R.string.ok)
                    .show()
                Completable.error(StepException.Validation())
            }
        }
        .doOnSubscribe {
            // While the step's work runs, the input shows its loading indicator; disposal restores
            // the action button.
            birthdayInput.showLoading()
        }
        .doOnDispose {
            birthdayInput.updateActionButton()
        }
    }

    // Civility step
    @StepWork(step = 2131362244, work = StepLifecycle.Work.VALIDATE)
    fun validateCivilityStep(): Completable {
        // No loading state is attached here because the civility step has no input field with an
        // action button.
        findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox).apply {
            val civility = choice
            // -1 means no option is selected.
            return if (civility == -1) {
                VLSDialog.Builder(this@CompleteAccountActivity)
                    .setTitle(R.string.civility_invalid_title)
                    .setMessage(getString(R.string.civility_invalid_message))
                    .setNegativeButton(R.string.ok)
                    .show()
                Completable.error(StepException.Validation())
            } else {
                // The raw choice index is passed on, without the +1 shift applied in
                // onStepChanged.
                presenter.setSex(civility)
                Completable.complete()
            }
        }
    }

    // First name step
    @StepWork(step = 2131362246, work = StepLifecycle.Work.VALIDATE)
    fun validateFirstNameStep(): Completable {
        val firstNameInput = findViewById<InputText>(ViewIds.firstNameInput)
        val firstName = firstNameInput.getText()

        // As with the birthday step, the name is checked and stored when the method is called, and
        // the Completable only signals the result.
        return if (InputValidator.isValidName(firstName)) {
            presenter.setFirstName(firstName)
            Completable.complete()
        } else {
            VLSDialog.Builder(this)
                .setTitle(R.string.firstname_invalid_title)
                .setMessage(getString(R.string.firstname_invalid_message))
                .setNegativeButton(R.string.ok)
                .show()
            Completable.error(StepException.Validation())
        }
        .doOnSubscribe {
            firstNameInput.showLoading()
        }
        .doOnDispose {
            firstNameInput.updateActionButton()
        }
    }

    // Last name step
    @StepWork(step = 2131362247, work = StepLifecycle.Work.VALIDATE)
    fun validateLastNameStep(): Completable {
        val lastNameInput = findViewById<InputText>(ViewIds.lastNameInput)
        val lastName = lastNameInput.getText()

        // Same pattern as the first name step, applied to the last name input.
        return if (InputValidator.isValidName(lastName)) {
            presenter.setLastName(lastName)
            Completable.complete()
        } else {
            VLSDialog.Builder(this)
                .setTitle(R.string.lastname_invalid_title)
                .setMessage(getString(R.string.lastname_invalid_message))
                .setNegativeButton(R.string.ok)
                .show()
            Completable.error(StepException.Validation())
        }
        .doOnSubscribe {
            lastNameInput.showLoading()
        }
        .doOnDispose {
            lastNameInput.updateActionButton()
        }
    }

    /**
     * Updates the newly shown step's header from answers given in earlier steps; the step's own
     * view comes from the stepper, while the inputs are looked up from the activity.
     */
    override fun onStepChanged(step: Step) {
        val stepView = findViewById<StepperView>(ViewIds.stepper_view).getViewAt(step)

        when (step.stepId) {
            R.id.completeAccountFirstNameStep -> {
                val civilityInput = findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox)

                // Converts the choice back to a Sex by adding 1, so choice 1 becomes index 2; with
                // nothing selected, -1 becomes index 0.
                val sex = Account.Sex.fromIndex(civilityInput.choice + 1)

                val civility = getString(if (sex == Account.Sex.MALE) R.string.civility_mr else R.string.civility_ms)
                stepView.findViewById<TextView>(ViewIds.civilityTextView)
                    .text = getString(R.string.complete_account_step_2_title, civility)

                stepView.findViewById<TextView>(ViewIds.civilityTextView).applyVisibility(
                    sex == Account.Sex.MALE || sex == Account.Sex.FEMALE, true)
            }
            R.id.completeAccountLastNameStep -> {
                val firstNameInput = findViewById<InputText>(ViewIds.firstNameInput)
                // The last name title embeds the first name already typed, e.g. a first name of
                // "Anna" is formatted into complete_account_step_3_title.
                val firstName = firstNameInput.getText()

                stepView.findViewById<TextView>(ViewIds.lastNameStepTitle)
                    .text = getString(R.string.complete_account_step_3_title, firstName)
            }
            R.id.completeAccountBirthdayStep -> {
                val civilityInput = findViewById<CivilityChoiceBox>(ViewIds.civilityChoiceBox)
                val firstNameInput = findViewById<InputText>(ViewIds.firstNameInput)
                val birthdayInput = findViewById<InputText>(ViewIds.birthdayInput)

                val sex = Account.Sex.fromIndex(civilityInput.choice + 1)
                val firstName = firstNameInput.getText()

                stepView.findViewById<TextView>(ViewIds.birthdayStepTitle)
                    .text = getString(R.string.placeholder_with_comma, firstName)

                // The birthday hint has only two variants: MALE gets the mr hint and every other
                // value, including "other", gets the mme hint.
                birthdayInput.setHint(if (sex == Account.Sex.MALE)
                    R.string.complete_account_step_4_hint_mr
                else
                    R.string.complete_account_step_4_hint_mme
                )
            }
            R.id.completeAccountPhoneNumberStep -> {
                val firstNameInput = findViewById<InputText>(ViewIds.firstNameInput)
                val firstName = firstNameInput.getText()

                stepView.findViewById<TextView>(ViewIds.phoneNumberStepTitle)
                    .text = getString(R.string.placeholder_with_comma, firstName)
            }
            R.id.completeAccountPersonalIdentifierStep -> {
                val firstNameInput = findViewById<InputText>(ViewIds.firstNameInput)
                val firstName = firstNameInput.getText()

                stepView.findViewById<TextView>(ViewIds.personalIdentifierStepTitle)
                    .text = getString(R.string.placeholder_with_comma, firstName)
            }
            R.id.completeAccountDoneStep -> {
                // The progress indicator is hidden once the done step is reached.
                findViewById<StepperIndicatorView>(ViewIds.stepperIndicator).visibility = View.GONE
            }
        }
    }

    // Birthday step
    @StepEvent(step = 2131362242, event = StepLifecycle.Event.ON_CREATE)
    fun onCreateBirthdayStep() {
        // Uses the same pattern as showAccount so preset and picked dates display alike.
        findViewById<InputText>(ViewIds.birthdayInput).setDatePattern("d MMMM yyyy")
    }

    /**
     * Ends the activity from the stepper's onStepShown callback.
     */
    override fun onStepShown() {
        finish()
    }

    // Done step
    @StepEvent(step = 2131362245, event = StepLifecycle.Event.ON_CREATE)
    fun onCreateDoneStep() {
        // Opens the offers destination and then closes this screen, so back does not return to the
        // finished form.
        findViewById<Button>(ViewIds.doneButton).setOnClickListener {
            startNavigationActivity(R.id.nav_offers)
            finish()
        }
    }

    /**
     * loginRequired is never changed here, so login is always required.
     */
    override fun requiresLogin(): Boolean = loginRequired

    /**
     * The presenter drives the loading bar through these three methods: loading, empty state or an
     * error built from the given throwable.
     */
    override fun showLoadingBar() {
        findViewById<LoadingBar>(ViewIds.loadingBar).showLoading()
    }

    override fun hideLoadingBar() {
        // Hiding the bar is done by switching it to its empty state.
        findViewById<LoadingBar>(ViewIds.loadingBar).showEmptyState()
    }

    override fun showLoadingBarError(error: Throwable) {
        findViewById<LoadingBar>(ViewIds.loadingBar).showException(error)
    }
}
