/*
 * Lets the user write a message about a trip, subscription, transaction or park, attach files and
 * hand it to the injected presenter. The fragment binds itself to that presenter in onAttach, and
 * the EmailSendView overrides fill in the details and sender texts and show progress, errors and
 * the sent message. Picked files go from the result launcher through showAttachment and
 * addAttachment into the AttachmentAdapter; addAttachment enforces the contract's size limit,
 * pickAttachment its count limit, and tapping a row removes it. The adapter must exist before
 * setupViews or any attachment callback reads it. sendEmail packs the message text and visible
 * attachments into a MailBody2 only when the text is not blank.
 */
package com.telmerio.vls.app.reclamation

import android.app.Activity
import android.content.Context
import android.net.Uri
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
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.behavior.AppBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.luxembourg.R
import app.ui.list.DividerDecoration
import ia.attachmentLimits
import java.util.Date
import javax.inject.Inject
import app.mail.MailBody as MailBody2
import app.mapper3.EmailMapper
import app.ui.payments.InvoiceFormatter
import app.reclamation.AttachmentAdapter
import app.reclamation.EmailSendActions
import app.reclamation.EmailSendView
import app.util.FixUtils
import app.util.IntentUtils
import app.utils.Formatters.DisplayFormatters
import viewbinding.applyVisibility
import viewbinding.stringValue

class EmailSendFragment : ReclamationInjectableFragment(), EmailSendView {

    /**
     * Receives the MailBody2 built by sendEmail; bound to this view in onAttach.
     */
    @Inject
    override lateinit var presenter: EmailSendActions

    /**
     * Created in onViewCreated, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAttachmentsAdapter: AttachmentAdapter

    /**
     * Registered in onAttach because activity-result launchers must be registered before the
     * fragment is started; its Uri result goes to showAttachment.
     */
    private lateinit var mPickAttachment: ActivityResultLauncher<IntentUtils.FileChooserContract.FileChooserInput>

    /**
     * Supplies contract.attachmentLimits: maxSize is checked in addAttachment and maxCount in
     * pickAttachment.
     */
    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Builds an empty adapter on each view creation; tapping a row removes it and refreshes the
     * separator and list, so removing the last attachment hides both.
     */
    private fun initAdapter() {
        mAttachmentsAdapter = AttachmentAdapter().also { adapter ->
            adapter.setItemClickListener { _, _, position ->
                mAttachmentsAdapter.removeItemAt(position)
                requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).applyVisibility(!mAttachmentsAdapter.isEmpty())
                requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).applyVisibility(!mAttachmentsAdapter.isEmpty())

            }
        }
    }

    private fun setupViews() {
        // On a fresh adapter both views start hidden; they appear once addAttachment adds a file.
        requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).applyVisibility(!mAttachmentsAdapter.isEmpty())
        requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).applyVisibility(!mAttachmentsAdapter.isEmpty())
        requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).adapter = mAttachmentsAdapter
        requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).addItemDecoration(
            DividerDecoration(
                requireBaseActivity(),
            )
        )
        // The sender details are collapsed or expanded by this button.
        requireView().findViewById<ImageView>(ViewIds.senderExtendButton).setOnClickListener { view ->
            toggleSenderExtendLayout(view)
        }
    }

    /**
     * The button's selected state is the expanded flag: each click flips it, and the sender
     * details layout is visible only while it is selected.
     */
    private fun toggleSenderExtendLayout(view: View) {
        val senderImageView = requireView().findViewById<ImageView>(ViewIds.senderExtendButton)
        val senderExtendLayout = requireView().findViewById<LinearLayout>(ViewIds.senderExtendLayout)
        senderImageView.isSelected = !senderImageView.isSelected
        senderExtendLayout.applyVisibility(senderImageView.isSelected)
    }

    /**
     * Needs the fragment to be attached, since activity is null otherwise and the cast fails.
     */
    private fun finishActivity() {
        (activity as Activity).finish()
    }

    /**
     * A null Uri leaves the list unchanged. When the resolver cannot tell the type, "image/jpg" is
     * used. The file then passes through addAttachment, so the size limit still applies.
     */
    private fun showAttachment(uri: Uri?) {
        if (uri == null) return
        val mimeType = requireBaseActivity().contentResolver.getType(uri) ?: "image/jpg"
        val file = EmailMapper.createAttachment(requireBaseActivity(), uri, mimeType)
        addAttachment(file)
    }

    /**
     * Shows the "sent" message and closes the screen, so it must only run once sending has
     * completed.
     */
    override fun showEmailSent() {
        Toast.makeText(requireBaseActivity(), R.string.message_sent, Toast.LENGTH_LONG).show()
        finishActivity()
    }

    /**
     * Fills the details text from whichever trip fields are present; absent fields add nothing.
     */
    override fun showTrip(trip: SendMailData.Trip) {
        // Start line is date, time separator and time (pattern HH'H'mm, which as a date pattern
        // shows 9:05 as 09H05), then station separator and station. The station separator is added
        // only if a date was written, so a trip with only a start station shows just its name.
        val sbStart = buildString {
            trip.startDateTime?.let { date ->
                append(DisplayFormatters.formatDateDefault(date))
                append(
                    getString(R.string.trip_details_time_separator),
                )
                append(DisplayFormatters.formatTimeOfDate(date, "HH'H'mm"))
            }
            trip.startStation?.let { s ->
                if (isNotEmpty()) {
                    append(
                        getString(R.string.trip_details_time_station_separator),
                    )
                }
                append(s)
            }
        }
        // Built like the start line, from the end date and station.
        val sbEnd = buildString {
            trip.endDateTime?.let { date: Date ->
                append(DisplayFormatters.formatDateDefault(date))
                append(
                    getString(R.string.trip_details_time_separator),
                )
                append(
                    DisplayFormatters.formatTimeOfDate(date, "HH'H'mm"),
                )
            }
            trip.endStation?.let { s ->
                if (isNotEmpty()) {
                    append(
                        getString(R.string.trip_details_time_station_separator),
                    )
                }
                append(s)
            }
        }
        // The offer, trip and bike lines come first, each from its string resource with no
        // separator added here. The start and end lines each go on a new line only when non-empty,
        // so a trip without dates or stations shows only the references.
        val sbContent = buildString {
            trip.subscriptionRef?.let { ref ->
                append(getString(R.string.trip_details_offer, ref))
            }
            trip.movementRef?.let { ref ->
                append(getString(R.string.trip_details_trip, ref))
            }
            trip.bikeNumber?.let { number ->
                append(getString(R.string.trip_details_velo, number))
            }
            if (sbStart.isNotEmpty()) append("\n$sbStart")
            if (sbEnd.isNotEmpty()) append("\n$sbEnd")
        }
        requireView().findViewById<TextView>(ViewIds.detailsTextView).text = sbContent
        // A null rewardsEarned clears the bonus text.
        requireView().findViewById<TextView>(ViewIds.bonusTextView).text = trip.rewardsEarned?.let { it ->
            getString(R.string.trip_rewards, it)
        }
        val price = trip.price

        // Visibility follows price, not rewards: a null or 0.0 price hides the bonus line even
        // when rewardsEarned is set.
        requireView().findViewById<TextView>(ViewIds.bonusTextView).applyVisibility(
            (price != null && price > 0.0),
        )
    }

    override fun showSubscription(subscription: SendMailData.Subscription) {
        val from = subscription.validityStart?.let { DisplayFormatters.formatDateDefault(it) }
        val to = subscription.validityEnd?.let { DisplayFormatters.formatDateDefault(it) }
        // A non-null badgeName selects the with-badge resource, which also takes the badge;
        // otherwise the without-badge resource is used with the same id, title and dates.
        val subscriptionDescription = subscription.badgeName?.let {
            getString(
                R.string.subscription_details_with_badge,
                subscription.displayableId,
                subscription.offerTitle,
                subscription.badgeName,
                from,
                to,
            )
        } ?: getString(
            R.string.subscription_details_without_badge,
            subscription.displayableId,
            subscription.offerTitle,
            from,
            to,
        )
        requireView().findViewById<TextView>(ViewIds.detailsTextView).text = subscriptionDescription
        // Subscriptions, transactions and parks have no bonus line, so each of them hides it.
        requireView().findViewById<TextView>(ViewIds.bonusTextView).visibility = View.GONE
    }

    override fun showTransaction(transaction: SendMailData.Transaction) {
        val createdDate = DisplayFormatters.formatDateDefault(transaction.createdDate)
        // InvoiceFormatter maps the status to a string resource id, which getString then resolves.
        val statusLabel = getString(InvoiceFormatter.statusLabelRes(transaction.status))
        val offer = transaction.offerId
        val transactionDetails = getString(
            R.string.transaction_details,
            transaction.id,
            offer,
            createdDate,
            statusLabel,
        )
        requireView().findViewById<TextView>(ViewIds.detailsTextView).text = transactionDetails
        requireView().findViewById<TextView>(ViewIds.bonusTextView).visibility = View.GONE
    }

    override fun showAccount(account: Account) {
        val name = account.fullName
        // Passes the INTERNATIONAL format to formatPhoneNational; the name and the formatted phone
        // are then joined by the two-string resource.
        val phone = DisplayFormatters.formatPhoneNational(
            account.phoneNumber,
            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
        )
        requireView().findViewById<TextView>(ViewIds.senderEmailTextView).text = account.email
        requireView().findViewById<TextView>(ViewIds.senderDetailsTextView).text = getString(
            R.string.two_strings_separated_by_hyphen,
            name,
            phone,
        )
    }

    /**
     * Only the message text is read, and it becomes the first MailBody2 argument; attachments are
     * the adapter's visible items. sendEmail calls this only after the blank check.
     */
    fun createMailData(): MailBody2 {
        val subject = requireView().findViewById<EditText>(ViewIds.messageEditText).stringValue()
        val attachments = mAttachmentsAdapter.getVisibleItems()
        return MailBody2(subject, attachments)
    }

    override fun showPark(park: SendMailData.Park) {
        val parkDetails = getString(R.string.parking_details, park.name, park.number)
        requireView().findViewById<TextView>(ViewIds.detailsTextView).text = parkDetails
        requireView().findViewById<TextView>(ViewIds.bonusTextView).visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered before bindPresenter, so the launcher exists whenever the presenter's view is
        // usable.
        mPickAttachment =
            registerForActivityResult(IntentUtils.FileChooserContract()) { fileUri ->
                showAttachment(fileUri)
            }
        bindPresenter(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_email_send, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the two menu actions add a file or send. Handled items
        // return true to consume the click; others go to super.
        when (item.itemId) {
            android.R.id.home -> finishActivity()
            R.id.action_add_attachment -> pickAttachment()
            R.id.action_send_email -> sendEmail()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter must run first, since setupViews reads mAttachmentsAdapter.
        initAdapter()
        setupViews()
    }

    fun addAttachment(attachment: Attachment) {
        // Rejects the file when the running total plus its size exceeds maxSize. With maxSize 10,
        // a total of 8 plus a new 3 gives 11 and is refused, while 7 plus 3 gives exactly 10 and
        // is accepted. The dialog shows maxSize converted by FixUtils.toBytes.
        if (mAttachmentsAdapter.totalFileSize() + attachment.size > behavior.contract.attachmentLimits.maxSize) {
            AndroidUtils.showSimpleDialog(
                requireBaseActivity(),
                getString(
                    R.string.you_can_not_join_more_than_size_files,
                    Formatter.formatFileSize(
                        context,
                        FixUtils.toBytes(
                            behavior.contract.attachmentLimits.maxSize,
                        ),
                    ),
                ),
            )
        } else {
            // New files go to the front of the list; the two views are then shown because the list
            // is no longer empty.
            mAttachmentsAdapter.prependItem(attachment)
            requireView().findViewById<RecyclerView>(ViewIds.attachmentsRecyclerView).applyVisibility(!mAttachmentsAdapter.isEmpty())
            requireView().findViewById<ImageView>(ViewIds.attachmentsSeparator).applyVisibility(!mAttachmentsAdapter.isEmpty())
        }
    }

    fun sendEmail() {
        val subjectText = requireView().findViewById<EditText>(ViewIds.messageEditText).text
        // Whitespace-only text counts as blank and gets the required-description dialog instead of
        // being sent.
        if (subjectText.isBlank()) {
            AndroidUtils.showSimpleDialog(
                requireBaseActivity(),
                getString(R.string.email_problem_required_description),
            )
        } else {
            val emailBody = createMailData()
            presenter.sendEmail(emailBody)
        }
    }

    /**
     * Numbers the name by the current selected count, e.g. two attachments give
     * "attachment_2.jpg".
     */
    private fun buildAttachmentFileName(): String {
        return "attachment_" + mAttachmentsAdapter.getSelectedCount() + ".jpg"
    }

    override fun showErrorDialog(throwable: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), throwable)
    }

    override fun showLoadDataError(error: Throwable) {
        // Unlike showErrorDialog, this closes the screen once the dialog's callback runs.
        AndroidUtils.showErrorDialog(
            requireBaseActivity(),
            error,
        ) { finishActivity() }
    }

    override fun showSendingProgress() {
        showProgress(getString(R.string.sending_in_progress))
    }

    fun pickAttachment() {
        // Nothing happens if camera permission is refused. Once it is granted, the count limit is
        // checked before the chooser opens: with maxCount 3 and 3 attachments, 3 >= 3 shows the
        // dialog. Below the limit the chooser is launched for images with a name from
        // buildAttachmentFileName.
        permissionChecker.requestCameraPermissions(requireBaseActivity(), null) { granted ->
            if (granted) {
                if (mAttachmentsAdapter.getSelectedCount() >= behavior.contract.attachmentLimits.maxCount) {
                    AndroidUtils.showSimpleDialog(
                        requireBaseActivity(),
                        String.format(
                            getString(R.string.you_can_not_join_more_than_n_files),
                            behavior.contract.attachmentLimits.maxCount,
                        ),
                    )
                } else {
                    val input = IntentUtils.FileChooserContract.FileChooserInput(
                        buildAttachmentFileName(),
                        "image/*",
                    )
                    mPickAttachment.launch(input)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_email_send, container, false)
    }

    /**
     * The adapter is kept here, but the next onViewCreated replaces it with an empty one, so
     * attachments are lost when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
