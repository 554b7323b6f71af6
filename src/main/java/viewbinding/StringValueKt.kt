package viewbinding

import android.widget.EditText

/**
 * The text of the field as a plain String (EmailSendFragment reads its message this way).
 */
fun EditText.stringValue(): String = text.toString()
