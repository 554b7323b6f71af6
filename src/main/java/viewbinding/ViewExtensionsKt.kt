/*
 * Renders views to bitmaps, switches their visibility and binds a ViewValueObserver to input
 * views. bindObserver picks a listener by view type, installs it and stores it under the listener
 * tag. unbindObserver reads that tag to remove the listener or restore the earlier one. Both
 * functions recurse into the children of ViewGroups that match no earlier branch.
 */
package viewbinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.forEach

fun View.toBitmap(width: Int? = null, height: Int? = null): Bitmap {
    measure(WRAP_CONTENT, WRAP_CONTENT)
    // The measured size is used only where width or height is null.
    val widthInt = width ?: measuredWidth
    val heightInt = height ?: measuredHeight
    val bitmap = Bitmap.createBitmap(widthInt, heightInt, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    layout(0, 0, widthInt, heightInt)
    draw(canvas)
    return bitmap
}

fun View.getBooleanTag(key: Int): Boolean {
    // A tag whose string is "true", ignoring case, counts as true; null or any other value is
    // false.
    return getTag(key)?.toString()?.toBoolean() ?: false
}

fun View.unbindObserver() {
    // Order matters: EditText, AdapterView and CompoundButton are checked before the ViewGroup
    // branch, and because AdapterView is itself a ViewGroup, its children are not visited.
    when {
        this is EditText &&
            getTag(ViewValueObserver.TagKeys.listenerTagKey) is TextWatcherListener -> {
            removeTextChangedListener(getTag(ViewValueObserver.TagKeys.listenerTagKey) as TextWatcherListener)
        }

        this is AdapterView<*> &&
            getTag(ViewValueObserver.TagKeys.listenerTagKey) is AdapterSelectionListener -> {
            onItemSelectedListener = (getTag(ViewValueObserver.TagKeys.listenerTagKey) as AdapterSelectionListener).originalListener
        }

        // Clears the checked listener whether or not this binding set it.
        this is CompoundButton -> this.setOnCheckedChangeListener(null)

        this is ViewGroup -> forEach { it.unbindObserver() }
    }
    setTag(ViewValueObserver.TagKeys.listenerTagKey, null)
}

fun View.bindObserver(observer: ViewValueObserver) {
    val listener = when {
        this is EditText -> TextWatcherListener(this, observer).also {
            addTextChangedListener(it)
        }

        this is AdapterView<*> -> AdapterSelectionListener(this, observer).also {
            onItemSelectedListener = it
        }

        this is CompoundButton -> CompoundButtonListener(this, observer).also {
            setOnCheckedChangeListener(it)
        }

        this is ViewGroup -> {
            forEach { it.bindObserver(observer) }
            null
        }
        else -> null
    }
    // Stores null for ViewGroups and other views, so unbindObserver finds no listener on them.
    setTag(ViewValueObserver.TagKeys.listenerTagKey, listener)
}

fun View.toggleVisibility(): Boolean {
    val visible = visibility == VISIBLE
    applyVisibility(!visible)
    return !visible
}

val TextView.textString: String get() = this.text.toString()

val AdapterView<*>.isNothingSelected: Boolean get() = selectedItemPosition == -1

val AdapterView<*>.hasSelection: Boolean get() = !isNothingSelected

/**
 * Views that are not visible become GONE unless useInvisible is set.
 */
fun View.applyVisibility(visible: Boolean, useInvisible: Boolean = false) {
    visibility = if (visible) VISIBLE else if (useInvisible) INVISIBLE else GONE
}
