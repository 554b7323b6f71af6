/*
 * Drives a support email form: the injected presenter, bound on attach, calls the show methods to
 * fill the subject and sender views while the user writes a message and picks images. Picking an
 * image goes through a permission request, a count check, the picker intent, onActivityResult and
 * then addAttachment with its total size check, and both limits come from the contract's
 * emailConfig. The attachments adapter is the one list read for the count, the size total, the
 * file names and the outgoing message. Sending checks the message text and hands an EmailMessage
 * to the presenter. onEmailSent finishes the hosting activity, and showError passes finishing to
 * ErrorReporter as its callback.
 */
package com.telmerio.vls.app.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.AdapterItemDecoration
import com.telmerio.cyclocity.vls.core.widget.extensions.setVisible
import com.telmerio.cyclocity.vls.core.widget.extensions.textValue
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.app.payments.PaymentsUtils
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.utils.IntentUtils
import shared.vls.core.lib.app.dialog.ErrorReporter
import shared.vls.core.lib.app.session.behavior.VLSSApp
import shared.vls.core.lib.app.session.behavior.account.Account
import shared.vls.core.lib.app.util.format.text.FormatUtils
import shared.vls.core.lib.app.util.format.time.TimeFormat
import shared.vls.core.lib.data.local.media.image.attachment.AttachmentFactory
import shared.vls.core.lib.model.support.attachment.Attachment
import shared.vls.core.lib.model.support.email.EmailMessage
import shared.vls.core.lib.model.support.email.subject.Park
import shared.vls.core.lib.model.support.email.subject.Subscription
import shared.vls.core.lib.model.support.email.subject.Transaction
import shared.vls.core.lib.model.support.email.subject.Trip
import javax.inject.Inject

class EmailSendFragment : BaseFragment(), EmailSendView {

    @Inject
    lateinit var presenter: EmailSendContract

    @Inject
    lateinit var behavior: VLSSApp

    /**
     * Factory object that turns a picked content URI, or a file name when no URI comes back, into
     * an Attachment.
     */
    private val defaultValue = AttachmentFactory

    /**
     * Created in onViewCreated, so any access before that throws; it holds the chosen attachments
     * and supplies the count, total size and items used by the limits and by buildEmailMessage.
     */
    private lateinit var mAttachmentsAdapter: AttachmentsAdapter

    /**
     * The name depends on the current count, so two attachments give attachment_2.jpg;
     * onActivityResult rebuilds the name for the no-URI case, and it matches only if the count has
     * not changed since the picker was started.
     */
    private fun buildAttachmentFileName(): String {
        return "attachment_${mAttachmentsAdapter.count()}.jpg"
    }

    private fun setupAttachmentsAdapter() {

        mAttachmentsAdapter = AttachmentsAdapter().apply {

            // Tapping an attachment removes it at that position, and the separator and list are
            // hidden once the last one is gone.
            setOnItemClickListener { _, _, adapterPosition ->
                remove(adapterPosition)
                requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).setVisible(!isEmpty())
                requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).setVisible(!isEmpty())
            }
        }
    }

    private fun setupViews() {
        // Reads mAttachmentsAdapter, so setupAttachmentsAdapter has to run first; the list and
        // separator start hidden while there are no attachments.
        requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).setVisible(!mAttachmentsAdapter.isEmpty())

        requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).apply {
            setVisible(!mAttachmentsAdapter.isEmpty())
            adapter = mAttachmentsAdapter
            addItemDecoration(AdapterItemDecoration(requireBaseActivity()))
        }

        requireView().findViewById<ImageView>(ViewIds.chevronTop).apply {
            setOnClickListener {
                // The selected state doubles as the expanded flag: each tap flips it and shows or
                // hides the sender details to match.
                isSelected = !isSelected
                requireView().findViewById<LinearLayout>(ViewIds.senderExtendLayout).setVisible(isSelected)
            }
        }
    }

    /**
     * Closes the hosting activity; used by the home button, a sent email and errors.
     */
    private fun finishActivity() {
        (activity as Activity).finish()
    }

    // region view

    override fun showTransaction(transaction: Transaction) {

        val date = FormatUtils.formatDate(transaction.date)
        val mType = getString(PaymentsUtils.getStatusResId(transaction.status))

        val amount = transaction.amount

        requireView().findViewById<TextView>(ViewIds.subjectTextView).apply {
            // Format arguments follow the resource's order: reference, amount, formatted date,
            // then the status label resolved through PaymentsUtils.
            text = getString(R.string.transaction_details, transaction.reference, amount, date, mType)
        }

        requireView().findViewById<TextView>(ViewIds.bonusTextView).apply {
            // The bonus line is only filled for trips, so the other subjects hide it.
            visibility = View.GONE
        }
    }

    override fun showSubscription(subscription: Subscription) {

        val startDate = subscription.startDate?.let { FormatUtils.formatDate(it) }
        // This formats endDate the same way as startDate.
        val endDate = subscription.endDate?.let { FormatUtils.formatDate(it) }

        requireView().findViewById<TextView>(ViewIds.subjectTextView).apply {
            // A badge switches to the format with an extra slot; a missing start or end date is
            // passed on as null rather than skipped.
            text = subscription.badge
                    ?.let { getString(R.string.subscription_details_with_badge, subscription.name, subscription.description, it, startDate, endDate) }
                    ?: getString(R.string.subscription_details_without_badge, subscription.name, subscription.description, startDate, endDate)
        }

        requireView().findViewById<TextView>(ViewIds.bonusTextView).apply {
            visibility = View.GONE
        }
    }

    fun buildEmailMessage(): EmailMessage {
        // Extract data from views
        val description = requireView().findViewById<EditText>(ViewIds.messageEditText).textValue()
        // Items are read at send time, so attachments removed before tapping send are left out.
        val files = mAttachmentsAdapter.getItems()
        return EmailMessage(description, files)
    }

    override fun onPickImageRequested(permissionChecker: PermissionChecker) {
        // showPickImageActivity is passed as the callback the checker invokes once it has handled
        // the permission request.
        permissionChecker.requestPermission(requireBaseActivity(), null, ::showPickImageActivity)
    }

    fun showPickImageActivity() {

        when {
            // The count limit is checked before the picker opens: with a maximum of 5 and five
            // attachments present, 5 >= 5 blocks a sixth.
            mAttachmentsAdapter.count() >= behavior.getContract().emailConfig.maxAttachmentsCount -> {
                ErrorReporter.showMessage(requireBaseActivity(), String.format(getString(R.string.you_can_not_join_more_than_n_files), behavior.getContract().emailConfig.maxAttachmentsCount))
            }
            else -> {
                // The file name is computed from the count before the new image exists, which is
                // the same name onActivityResult falls back to.
                val grabImageIntent = IntentUtils.createImagePickerIntent(requireBaseActivity(), buildAttachmentFileName(), "image/*")
                // With no app able to handle the intent, startActivityForResult would throw, so a
                // toast is shown instead.
                if (grabImageIntent.resolveActivity(requireBaseActivity().packageManager) != null) {
                    startActivityForResult(grabImageIntent, REQUEST_GET_IMAGE)
                } else {
                    Toast.makeText(requireBaseActivity(), R.string.choose_app_open_link_failed, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun showSending() {
        showProgress(getString(R.string.sending_in_progress))
    }

    override fun onEmailSent() {
        Toast.makeText(requireBaseActivity(), R.string.message_sent, Toast.LENGTH_LONG).show()
        finishActivity()
    }

    override fun showPark(park: Park) {
        val parkingAmount = park.amount

        requireView().findViewById<TextView>(ViewIds.subjectTextView).apply {
            text = getString(R.string.parking_details, park.name, parkingAmount)
        }

        requireView().findViewById<TextView>(ViewIds.bonusTextView).apply {
            visibility = View.GONE
        }
    }

    override fun showTrip(trip: Trip) {

        // Each endpoint line is built from optional parts: a date and a station give date, time
        // separator, time, station separator, station, while a station alone skips the separator
        // because the builder is still empty.
        val departureBuilder = StringBuilder()
        trip.departureDate?.let {
            departureBuilder.append(FormatUtils.formatDate(it))
            departureBuilder.append(getString(R.string.trip_details_time_separator))
            departureBuilder.append(FormatUtils.formatTime(it, TimeFormat.standard()))
        }
        trip.departureStation?.let {
            if (departureBuilder.isNotEmpty()) {
                departureBuilder.append(getString(R.string.trip_details_time_station_separator))
            }
            departureBuilder.append(it)
        }

        val arrivalBuilder = StringBuilder()
        trip.arrivalDate?.let {
            arrivalBuilder.append(FormatUtils.formatDate(it))
            arrivalBuilder.append(getString(R.string.trip_details_time_separator))
            arrivalBuilder.append(FormatUtils.formatTime(it, TimeFormat.standard()))
        }
        trip.arrivalStation?.let {
            if (arrivalBuilder.isNotEmpty()) {
                arrivalBuilder.append(getString(R.string.trip_details_time_station_separator))
            }
            arrivalBuilder.append(it)
        }

        val detailsBuilder = StringBuilder()
        // Offer, trip id and bike number are appended in that order, each through its own format
        // string, before the departure and arrival lines.
        trip.offer?.let {
            detailsBuilder.append(getString(R.string.trip_details_offer, it))
        }

        trip.tripId?.let {
            detailsBuilder.append(getString(R.string.trip_details_trip, it))
        }

        trip.bikeNumber?.let {
            detailsBuilder.append(getString(R.string.trip_details_velo, it.toInt()))
        }

        // Empty endpoint lines are left out so no blank line is added.
        if (departureBuilder.isNotEmpty()) {
            detailsBuilder.append("\n$departureBuilder")
        }

        if (arrivalBuilder.isNotEmpty()) {
            detailsBuilder.append("\n$arrivalBuilder")
        }

        requireView().findViewById<TextView>(ViewIds.subjectTextView).apply {
            text = detailsBuilder
        }

        requireView().findViewById<TextView>(ViewIds.bonusTextView).apply {
            // The text comes from rewards but the visibility comes from bonus, so a null or
            // non-positive bonus hides the line even when rewards are set.
            text = trip.rewards?.let { getString(R.string.trip_rewards, it.toInt()) }
            setVisible(trip.bonus?.let { it > 0 } ?: false)
        }
    }

    override fun showAccount(account: Account) {
        val name = account.fullName
        // The phone number is formatted in international form and joined to the full name by the
        // hyphen string resource.
        val no = FormatUtils.formatPhoneNumber(account.phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        requireView().findViewById<TextView>(ViewIds.emailTextView).apply {
            text = account.email
        }
        requireView().findViewById<TextView>(ViewIds.nameAndPhoneTextView).apply {
            text = getString(R.string.two_strings_separated_by_hyphen, name, no)
        }
    }

    override fun showError(error: Throwable) {
        // finishActivity is handed to ErrorReporter as its callback, so the screen is closed
        // through it rather than left open after the error.
        ErrorReporter.showError(requireBaseActivity(), error, ::finishActivity)
    }

    // endregion

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding reads the lateinit presenter, so injection has to be done by this point or the
        // access throws.
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu holding send and add attachment is never created.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAttachmentsAdapter()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_email_send, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_send, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; unknown ids go to the superclass.
        return when (item.itemId) {
            R.id.action_send_email -> {
                sendEmail()
                true
            }
            R.id.action_add_attachment -> {
                presenter.onAddAttachmentClicked()
                true
            }
            android.R.id.home -> {
                finishActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GET_IMAGE) {

                val uri = data?.data
                // A returned URI is read directly; otherwise the attachment is loaded from the
                // file name given to the picker, rebuilt from the count.
                val attachmentData = if (uri != null) {
                    defaultValue.fromUri(requireBaseActivity(), uri)
                } else {
                    defaultValue.fromFileName(requireBaseActivity(), buildAttachmentFileName())
                }

                addAttachment(attachmentData)
            }
        }
    }

    fun sendEmail() {

        val editText = requireView().findViewById<EditText>(ViewIds.messageEditText)

        when {
            // isBlank rejects whitespace-only text as well as empty text, so nothing reaches the
            // presenter without a description.
            editText.text.isBlank() -> ErrorReporter.showMessage(requireBaseActivity(), getString(R.string.email_problem_required_description))
            else -> presenter.send(buildEmailMessage())
        }

    }

    fun addAttachment(attachmentData: Attachment) {

        // Size is checked only here, after the image is chosen: with 3 MB attached, a 2 MB image
        // and a 4 MB limit, the 5 MB total exceeds the limit and is refused, while a total exactly
        // at the limit is accepted.
        val totalExtraSize = mAttachmentsAdapter.getTotalSize() + attachmentData.size

        when {
            totalExtraSize > behavior.getContract().emailConfig.maxAttachmentsSize -> {
                ErrorReporter.showMessage(requireBaseActivity(),
                        getString(
                                R.string.you_can_not_join_more_than_size_files,
                                Formatter.formatFileSize(context, behavior.getContract().emailConfig.maxAttachmentsSize)
                        )
                )
            }
            else -> {
                // Visibility is refreshed because the list and separator may have been hidden
                // while empty.
                mAttachmentsAdapter.add(attachmentData)
                requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).apply {
                    setVisible(!mAttachmentsAdapter.isEmpty())
                }
                requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).setVisible(!mAttachmentsAdapter.isEmpty())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion

    companion object {
        /**
         * Request code matched in onActivityResult to recognise results from the image picker.
         */
        private const val REQUEST_GET_IMAGE = 10010
    }
}
