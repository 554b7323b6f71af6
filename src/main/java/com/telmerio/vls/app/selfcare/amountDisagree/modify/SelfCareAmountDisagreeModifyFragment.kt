/*
 * Lets the user dispute a trip's charge by correcting either the arrival station or the arrival
 * date and time, then submits a case and routes to a result screen. readArguments takes the sale
 * and the mode from the arguments. onStart reads the Trip from the sale, records its original
 * values, fills the fields, sets up the inputs for the chosen mode and, in station mode, asks the
 * presenter for stations. The presenter then calls back through showStations, showCaseLoading,
 * showSelfCareResult or showSelfCareError. endDateCalendar is shared state: the pickers edit it,
 * and the submit check and the submission read it.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.modify

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree.IncidentType
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.tripId
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareAmountDisagreeModifyFragmentBinding
import com.telmerio.vls.luxembourg.R
import app.behavior.AppBehavior
import dateutil.dayOfMonth
import dateutil.hourOfDay
import dateutil.minute
import dateutil.month
import dateutil.withTime
import dateutil.year
import app.extensions.getSale
import app.extensions.goToNext
import app.utils.Formatters
import selfcare.SelfCareAmountDisagreePresenter
import selfcare.SelfCareAmountDisagreeView
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class SelfCareAmountDisagreeModifyFragment : SelfCareAmountDisagreeModifyBaseFragment(), SelfCareAmountDisagreeView {

    @Inject
    lateinit var injectedService: AppBehavior
    /**
     * Receives loadStations and submitCase and answers through the SelfCareAmountDisagreeView
     * overrides below.
     */
    @Inject
    override lateinit var presenter: SelfCareAmountDisagreePresenter

    private lateinit var binding: FragmentSelfCareAmountDisagreeModifyFragmentBinding
    /**
     * Assigned only in readArguments; onStart reads it, so the arguments must carry a sale.
     */
    private lateinit var sale: Sale
    /**
     * True means station mode and false means time mode. Only one of the two can be corrected per
     * case.
     */
    private var changeStation = true
    /**
     * Stays null until a station is picked from the dropdown. In time mode it is never set, so the
     * submitted station id is null.
     */
    private var endStation: OpenDataStation? = null
    private var stationList: List<OpenDataStation>? = null
    private lateinit var initialEndStationName: String
    private lateinit var initialStartDate: Date
    private lateinit var initialEndDate: Date
    /**
     * Starts at the current moment and is overwritten with the trip's end time in onStart. The
     * pickers change its fields in place.
     */
    private val endDateCalendar = Calendar.getInstance()

    // Submitting is only possible once the arrival station or the arrival time differs from the trip's.
    private fun updateSubmitEnabled() {
        // Example in station mode: original "A" and pick "A" gives disabled; pick "B" gives
        // enabled. In time mode the new end must differ from the original and also be in range.
        binding.validateButton.isEnabled = when {
            changeStation -> endStation != null && initialEndStationName != endStation!!.name
            else -> endDateCalendar.time != initialEndDate && isEndDateInRange()
        }
    }

    private fun isEndDateInRange(): Boolean {
        val endDate = endDateCalendar.time
        // Both bounds are strict: an end exactly at the trip start, or at or after the current
        // moment, is out of range.
        return endDate.after(initialStartDate) && endDate.before(Calendar.getInstance().time)
    }

    private fun showDateTimeError() {
        // Runs after each picker change; the submit button is disabled separately by
        // updateSubmitEnabled.
        if (!isEndDateInRange()) {
            AndroidUtils.showSimpleDialog(requireHostActivity(), getString(R.string.selfcare_amount_disagree_modify_datetime_error))
        }
    }

    private fun bindTrip(trip: Trip) {
        binding.departureStationEditText.setText(trip.startStationName)
        binding.arrivalStationEditText.setText(trip.endStationName)

        trip.startDateTime?.let {
            binding.departureDateEditText.setText(Formatters.formatDefaultDate(it, "dd/MM/yyyy"))
            binding.departureHourEditText.setText(Formatters.formatDefaultDate(it, "HH'H'mm"))
        }
        trip.endDateTime?.let {
            binding.arrivalDateEditText.setText(Formatters.formatDefaultDate(it, "dd/MM/yyyy"))
            binding.arrivalHourEditText.setText(Formatters.formatDefaultDate(it, "HH'H'mm"))
        }

        binding.validateButton.setOnClickListener {
            // The zone is switched to UTC just before the calendar's time is read for submission.
            endDateCalendar.timeZone = TimeZone.getTimeZone("UTC")
            // In station mode no date is sent. In time mode the station id is null, so each case
            // carries only one correction.
            presenter.submitCase(trip.tripId, trip.subscriptionId, sale, endStation?.id, if (changeStation) null else endDateCalendar.time)
        }
    }

    /**
     * Enables only the field or fields of the current mode and darkens the background of the
     * others.
     */
    private fun setupInputs() {
        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
        binding.selfCareAmountDisagreeDescription.setText(
            if (changeStation) R.string.selfcare_amount_disagree_modify_station_incorrect
            else R.string.selfcare_amount_disagree_modify_time_incorrect
        )

        val darkenBackgroundColor = ContextCompat.getColor(requireHostActivity(), R.color.colorBackgroundDark)

        if (changeStation) {
            binding.arrivalStationEditText.isEnabled = true
            binding.arrivalDateEditTextLayout.setBackgroundColor(darkenBackgroundColor)
            binding.arrivalHourEditTextLayout.setBackgroundColor(darkenBackgroundColor)
        } else {
            binding.arrivalDateEditText.isEnabled = true
            binding.arrivalHourEditText.isEnabled = true
            binding.arrivalStationEditTextLayout.setBackgroundColor(darkenBackgroundColor)
            // Only year, month and day change here, so the chosen hour and minute are kept.
            // monthOfYear is zero-based, so March arrives as 2 and is shown as 03.
            val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                endDateCalendar.set(year, monthOfYear, dayOfMonth)
                binding.arrivalDateEditText.setText(Formatters.formatCalendarDate(year, monthOfYear + 1, dayOfMonth, "dd/MM/yyyy"))
                showDateTimeError()
                updateSubmitEnabled()
            }
            // Created once, with the calendar's date as the first selection.
            val datePickerDialog = DatePickerDialog(requireHostActivity(),
                    R.style.AppTheme_PickerDialogTheme,
                    dateSetListener,
                    endDateCalendar.year(),
                    endDateCalendar.month(),
                    endDateCalendar.dayOfMonth()).apply {
                datePicker.apply {
                    // These bounds limit the days only; a time on the boundary days can still fall
                    // outside the range, so isEndDateInRange checks again.
                    maxDate = Calendar.getInstance().timeInMillis
                    minDate = initialStartDate.time
                }
            }

            binding.arrivalDateEditText.setOnClickListener {
                datePickerDialog.show()
            }

            binding.arrivalHourEditText.setOnClickListener {
                // Built on each click, so it opens at the calendar's current hour and minute. The
                // final true selects a 24-hour clock, and seconds are reset to 0.
                val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    endDateCalendar.withTime(hourOfDay, minute, 0)
                    binding.arrivalHourEditText.setText(Formatters.formatTimeOfDay(hourOfDay, minute, 0, "HH'H'mm"))
                    showDateTimeError()
                    updateSubmitEnabled()
                }
                TimePickerDialog(context,
                        R.style.AppTheme_PickerDialogTheme,
                        timeSetListener,
                        endDateCalendar.hourOfDay(),
                        endDateCalendar.minute(),
                        true).show()
            }
        }

        // Right after setup this yields disabled: in station mode endStation is still null, and in
        // time mode the calendar still equals initialEndDate.
        updateSubmitEnabled()
    }

    /**
     * The bundle keys are how the final screen receives the outcome, its text and whether to show
     * the extra link.
     */
    private fun navigateToResult(response: Boolean, text: String, hasCrcLink: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("RESPONSE", response)
            putInt("TITLE_DISPLAY", SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE.titleResId)
            putString("TEXT_DISPLAY", text)
            putBoolean("HAS_CRC_LINK", hasCrcLink)
        }
        findNavController().goToNext(R.id.action_selfcare_loading_to_final, bundle)
    }

    override fun readArguments() {
        super.readArguments()
        // With no arguments it only logs, and sale stays unset.
        arguments?.let {
            it.getSale()?.let { sale ->
                this.sale = sale
            }
            // An absent key reads as false, which selects time mode.
            changeStation = it.getBoolean("CHANGE_STATION")
        } ?: run { Timber.e("arguments is null, can't configure fragment") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfCareAmountDisagreeModifyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Original values are recorded and fields bound only when the additional info is a Trip;
        // setupInputs runs either way.
        val trip = sale.saleAdditionalInfo?.additionalInfos
        if (trip is Trip) {
            trip.endStationName?.let { initialEndStationName = it }
            trip.endDateTime?.let {
                initialEndDate = it
                // Seeding the calendar makes the pickers open on the recorded arrival and keeps
                // submit disabled until the time changes.
                endDateCalendar.time = it
            }
            trip.startDateTime?.let { initialStartDate = it }
            bindTrip(trip)
        }
        setupInputs()

        if (changeStation) {
            // Stations are needed only for the station dropdown; the list arrives later through
            // showStations.
            presenter.loadStations()
        }
    }

    override fun showStations(stationList: List<OpenDataStation>) {
        this.stationList = stationList
        // The dropdown shows names only, so a click is mapped back to a station by name.
        val adapter = ArrayAdapter(requireHostActivity(), android.R.layout.simple_spinner_dropdown_item, stationList.map { it.name })
        binding.arrivalStationEditText.apply {
            setAdapter(adapter)
            onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selectedName = parent.getItemAtPosition(position).toString()
                // If two stations share a name, the first one in the list is taken.
                endStation = stationList.first { it.name == selectedName }
                updateSubmitEnabled()
                AndroidUtils.hideKeyboard(this)
            }
        }
    }

    override fun showSelfCareResult(type: IncidentType?) {
        // Six incident types give a positive response without the link. NO_COMMERCIAL_GESTURE, any
        // other value or null give a negative response with the link.
        when (type) {
            IncidentType.NOT_PAID_AND_TECHNICAL_INCIDENT ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_1_notpaid_technicalincident), false)
            IncidentType.PAID_AND_TECHNICAL_INCIDENT ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_2_paid_technicalincident), false)
            IncidentType.NOT_PAID_AND_POORLY_HANGED_BIKE ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_3_notpaid_vma), false)
            IncidentType.NOT_PAID_AND_NO_INCIDENT ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_4_notpaid_noincident), false)
            IncidentType.PAID_AND_POORLY_HANGED_BIKE ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_5_paid_vma), false)
            IncidentType.PAID_AND_NO_INCIDENT ->
                navigateToResult(true, getString(R.string.selfcare_amount_disagree_result_6_paid_noincident), false)
            IncidentType.NO_COMMERCIAL_GESTURE ->
                navigateToResult(false, getString(R.string.selfcare_amount_disagree_result_7_vma_noincident), true)
            else ->
                navigateToResult(false, getString(R.string.selfcare_amount_disagree_result_8_other), true)
        }
    }

    override fun showCaseLoading() {
        // Called as the submission starts; the result later leaves through navigateToResult.
        findNavController().goToNext(R.id.action_selfCareAmountDisagreeModifyFragment_to_Loading)
    }

    override fun showSelfCareError() {
        // An error takes the same result path as a refusal: negative response, a retry message and
        // the link.
        navigateToResult(false, getString(R.string.selfcare_try_again), true)
    }
}
