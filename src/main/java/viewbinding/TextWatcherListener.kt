/*
 * Reports whether an EditText's text differs from the text captured when this listener was built,
 * checking only after each edit completes.
 */
package viewbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextWatcherListener(
    private val observedEditText: EditText,
    private val observer: ViewValueObserver
) : TextWatcher {
    private val initialText = observedEditText.textString

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable) {
        // Skipped while the change tag reads true, so edits made with that flag set raise no
        // callback.
        if (!observedEditText.getBooleanTag(
                ViewValueObserver.TagKeys.changeTagKey
            )
        ) {
            val currentText = s.toString()
            observer.onValueChanged(observedEditText, initialText != currentText)
        }
    }
}
