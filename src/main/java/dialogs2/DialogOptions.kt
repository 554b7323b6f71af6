/*
 * Holds the display settings for a message dialog as read-only values. They are gathered step by
 * step through the nested Builder, whose setters each return the same builder so calls can be
 * chained. build() then copies every builder field into the private constructor. Fields that are
 * never set keep the builder defaults: zero for color and icon resources, null for texts, custom
 * view and countdown, and false for the flags.
 */
package dialogs2

import android.view.ViewStub
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

/**
 * The private constructor means instances can only come from Builder.build().
 */
class DialogOptions private constructor(

     @ColorRes val color: Int,
    val title: String?,
    val message: String?,

     @LayoutRes val customView: Int?,
    val onCustomViewInflateLister: ViewStub.OnInflateListener?,

     @DrawableRes val icon: Int,

    @IntRange(from = 0) val countDown: Int?,
    @IntRange(from = 0) val countDownShowed: Int?,

    val isProgressEnabled: Boolean,

    val isSkipEnabled: Boolean,

    @DrawableRes val headerIcon: Int?,
    val headerText: String?,

    val isDismissFinishActivity: Boolean

) {
    /**
     * Mutable, reusable collector of settings; each build() call snapshots the current values into
     * a new DialogOptions.
     */
    class Builder {

        /**
         * Zero means no color resource was chosen; MessageDialogFragment passes this value
         * straight to setBackgroundResource.
         */
        private @ColorRes var color = 0
        private var title: String? = null
        private var message: String? = null

        private @LayoutRes var customView: Int? = null
        private var customViewInflateListener: ViewStub.OnInflateListener? = null

        /**
         * Zero means no icon; MessageDialogFragment hides its image view when the icon is 0.
         */
        private @DrawableRes var icon = 0

        private @IntRange(from = 0) var countDown: Int? = null
        private @IntRange(from = 0) var countDownShowed: Int? = null

        private var progressEnabled: Boolean = false

        private var skipEnabled: Boolean = false

        /**
         * Unlike the nullable constructor parameter, this is a non-null Int defaulting to 0, so
         * build() never passes a null headerIcon.
         */
        private @DrawableRes var headerIcon: Int = 0
        private var headerText: String? = null

        private var dismissFinishActivity: Boolean = false

        /**
         * Arguments are positional and must follow the constructor order; title and message are
         * both String?, so swapping them would still compile but show the wrong texts.
         */
        fun build() = DialogOptions(
            color, title, message,
            customView, customViewInflateListener, icon,
            countDown, countDownShowed,
            progressEnabled,
            skipEnabled,
            headerIcon, headerText,
            dismissFinishActivity
        )

        fun setColor(@ColorRes color: Int) = this.apply { this.color = color }

        /**
         * Icon and text are set together; in MessageDialogFragment a non-null headerText is what
         * makes the header visible.
         */
        fun setHeader(@DrawableRes headerIcon: Int, headerText: String) = this.apply {
            this.headerIcon = headerIcon
            this.headerText = headerText
        }

        fun setMessage(message: String) = this.apply { this.message = message }

        fun setIcon(@DrawableRes icon: Int) = this.apply { this.icon = icon }

        /**
         * countDown is the lifetime in seconds; a null countDownShowed hides the count, and the
         * shown count then starts at countDown, e.g. (5, null) runs for 5 s with no number
         * visible.
         */
        fun setCountDown(@IntRange(from = 0) countDown: Int, @IntRange(from = 0) countDownShowed: Int?) = this.apply {
            this.countDown = countDown
            this.countDownShowed = countDownShowed
        }

        /**
         * The inflate listener is optional and is stored alongside the layout, replacing any
         * earlier listener.
         */
        fun setCustomView(
            @LayoutRes view: Int,
            onCustomViewInflateLister: ViewStub.OnInflateListener? = null

        ) = this.apply {
            customView = view
            customViewInflateListener = onCustomViewInflateLister
        }

        fun setDismissFinishActivity(isDismissFinishActivity: Boolean) = this.apply {
            dismissFinishActivity = isDismissFinishActivity
        }

        /**
         * A one-way switch: the builder offers no call to turn progress back off.
         */
        fun enableProgress() = this.apply {
            progressEnabled = true
        }

        /**
         * A one-way switch, like enableProgress; in MessageDialogFragment the skip button
         * dismisses the dialog.
         */
        fun enableSkip() = this.apply {
            skipEnabled = true
        }
    }
}
