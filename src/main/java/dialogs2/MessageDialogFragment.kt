/*
 * Shows a frameless dialog fragment, with a transparent window, that renders a DialogOptions.
 * Callers show it first; because show runs showNow, the view and binding exist before bindOptions
 * is called. bindOptions fills in and hides the views, stores dismissFinishActivity, and can start
 * a timer that counts down and dismisses the dialog. countDownTimer is shared by bindOptions, the
 * timer and onDestroyView. Every dismissal passes dismissFinishActivity to the listener.
 */
package dialogs2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.databinding.FragmentMagicBinding
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

/**
 * The listener receives the isDismissFinishActivity value from the last bound options, or false if
 * bindOptions never ran.
 */
class MessageDialogFragment(

    private val onDismissListener: ((Boolean) -> Unit)? = null

) : DialogFragment() {

    init {
        // Back presses and outside touches do not close the dialog; only skip, the timer or code
        // can dismiss it.
        isCancelable = false
    }

    private var countDownTimer: CountDownTimer? = null

    private var _binding: FragmentMagicBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding, for example if
     * bindOptions is called before show.
     */
    val binding: FragmentMagicBinding get() = _binding!!

    private var dismissFinishActivity = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window lets only rootLayout's own background color show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    fun bindOptions(options: DialogOptions) = with(binding) {
        // With the default color of 0, setBackgroundResource removes the background instead of
        // setting one.
        rootLayout.setBackgroundResource(options.color)

        headerLayout.apply {
            text = options.headerText
            // A header icon of 0 places no drawable on the left of the header text.
            setCompoundDrawablesWithIntrinsicBounds(options.headerIcon ?: 0, 0, 0, 0)
            applyVisibility(options.headerText != null, true)
        }

        titleTextView.apply {
            text = options.title
            applyVisibility(options.title != null)
        }

        progressBar.applyVisibility(options.isProgressEnabled, true)

        messageTextView.apply {
            text = options.message
            applyVisibility(options.message != null)
        }

        customView.apply {

            options.onCustomViewInflateLister?.let {
                setOnInflateListener(it)
            }

            // The inflate listener is attached before the layout and visibility are set, so it is
            // in place if the stub is inflated; R.layout.empty fills in when no custom view is
            // given.
            layoutResource = options.customView ?: R.layout.empty
            applyVisibility(options.customView != null)
        }

        imageView.apply {
            setImageResource(options.icon)
            applyVisibility(options.icon != 0)
        }

        skipButton.apply {
            applyVisibility(options.isSkipEnabled)
            setOnClickListener { onSkipClicked(it) }
        }

        dismissFinishActivity = options.isDismissFinishActivity

        // Cancelling first keeps a rebind from leaving an older timer running, which could dismiss
        // the dialog early.
        countDownTimer?.cancel()
        // If countDownShowed is null, the count starts at the full time: countDown 10 shows 10 at
        // first and 0 when it finishes.
        options.countDown?.also { time ->
            DismissCountdownTimer(time, options.countDownShowed ?: time).also { countDownTimer = it }.start()
        }
        // The timer runs whenever countDown is set, but its numbers are visible only when
        // countDownShowed was given.
        countDownLayout.applyVisibility(options.countDownShowed != null, true)
    }

    /** Every caller binds its options right after showing, so the view is made at once (showNow). */
    override fun show(manager: FragmentManager, tag: String?) = showNow(manager, tag)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMagicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the timer so that it cannot write to the binding or dismiss after the view is
        // gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dismissFinishActivity)
    }

    override fun onResume() {
        super.onResume()
        // Each resume stores this fragment in the application object's data field.
        VLSApplication.app.data = this
    }

    private fun onSkipClicked(view: View) {
        // Dismissing runs onDismiss, so skipping still notifies the listener.
        dismiss()
    }

    // Dismisses the dialog when finished; the displayed count starts at countShowedTime.
    inner class DismissCountdownTimer(

        private val countDownTime: Int,

        private val countShowedTime: Int

    ) : CountDownTimer(countDownTime * 1000L, 1000L) {

        /**
         * Writes the starting count at once, before the first tick.
         */
        init {
            updateCountText(countShowedTime)
        }

        /**
         * Clearing the field keeps a later cancel from acting on a finished timer. The timer may end
         * while the app is in the background, after the state is saved.
         */
        override fun onFinish() {
            countDownTimer = null
            // On finish the count drops by the full duration, e.g. showed 3 with time 10 gives -7;
            // equal values give 0.
            updateCountText(countShowedTime - countDownTime)
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left are truncated: time 10 with 7400 ms left gives 7, so elapsed is 3
            // and the display shows countShowedTime - 3.
            val elapsed = countDownTime - (millisUntilFinished / 1000).toInt()
            updateCountText(countShowedTime - elapsed)
        }

        private fun updateCountText(count: Int) {
            binding.countDownTextView.text = count.toString()
        }
    }

    companion object
}
