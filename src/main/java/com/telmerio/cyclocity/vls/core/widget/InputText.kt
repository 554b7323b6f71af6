/*
 * A compound form field that inflates a label, a text box, an optional spinner, an action button
 * and a progress bar, and configures them once from styled attributes in init. The attributes
 * choose the keyboard type. For the date and time types, the text box becomes non-focusable and
 * opens a picker dialog that writes formatted text back. Every text change runs
 * updateActionButton, which ends the loading state begun by showLoading and, in AUTO mode, shows
 * the action button only while there is non-blank text. When a PinPad with the configured id is
 * found in the window on attach, its taps are appended through onPinTap, and onPinDeleted and
 * onPinCleared edit the same PIN text.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import dateutil.dayOfMonth
import dateutil.hour
import dateutil.millisecond
import dateutil.minute
import dateutil.month
import dateutil.plusDays
import dateutil.second
import dateutil.year
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import app.utils.Formatters.DisplayFormatters
import app.utils.TimeParser
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import com.telmerio.vls.luxembourg.R.attr as AttrRes
import com.telmerio.vls.luxembourg.R.id as IdRes
import com.telmerio.vls.luxembourg.R.layout as LayoutRes
import com.telmerio.vls.luxembourg.R.styleable as StyleableRes
import viewbinding.ViewValueObserver
import viewbinding.applyVisibility
import viewbinding.getBooleanTag
import viewbinding.toggleVisibility
import java.util.Calendar
import java.util.Date

class InputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = AttrRes.inputTextStyle
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Visibility policy for the action button, read in init, updateActionButton and the PIN
     * handlers.
     */
    private var actionType: ActionType
    private val useFloatingHint: Boolean
    /**
     * Resource id of a PinPad that is looked up from the root view on attach. It is -1 when the
     * attribute is absent, and then no pin pad is bound.
     */
    private var pinPadId: Int
    /**
     * Null until setDatePattern is called. It is used both when formatting a picked date and when
     * getDate parses the text, so one pattern keeps the two consistent.
     */
    private var datePattern: String? = null
    /**
     * Created only for the date input type. setDate updates it through ?., so for other types only
     * the text changes.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Last value passed to setEditable. updateActionButton restores the enabled state to it after
     * showLoading has disabled the edit text.
     */
    private var editable = true

    init {
        inflate(context, LayoutRes.view_input_text, this)

        // The returned TypedArray must be recycled once every value has been read, which happens
        // before any view is touched.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.InputText, defStyleAttr, 0
        )
        val label = a.getText(StyleableRes.InputText_label)
        val textValue =
            a.getText(StyleableRes.InputText_text)
        val hint = a.getText(StyleableRes.InputText_hint)
        // A missing attribute gives 0, which the when below maps to TYPE_NULL.
        val inputType = a.getInt(StyleableRes.InputText_inputType, 0)
        // -1 marks "not set" for both maxLength and lines; each is applied further down only when
        // it differs from -1.
        val maxLength = a.getInt(StyleableRes.InputText_maxLength, -1)
        val maxLines = a.getInt(StyleableRes.InputText_lines, -1)
        // Attribute index 0 is the default, which fromIndex maps to HIDDEN.
        actionType = ActionType.fromIndex(a.getInt(StyleableRes.InputText_actionType, 0))
        val actionButtonText = a.getText(StyleableRes.InputText_actionButtonText)
        val actionButtonBackground =
            a.getResourceId(StyleableRes.InputText_actionButtonBackground, -1)
        pinPadId = a.getResourceId(StyleableRes.InputText_pinPad, -1)
        useFloatingHint = a.getBoolean(
            StyleableRes.InputText_floatingHint,
            false
        )
        val datePickerMinIsToday =
            a.getBoolean(StyleableRes.InputText_datePickerMinIsToday, false)
        val datePickerMaxIsToday =
            a.getBoolean(StyleableRes.InputText_datePickerMaxIsToday, false)
        val datePickerMinDaysOffset =
            a.getInteger(StyleableRes.InputText_datePickerMinDaysOffset, 0)
        val datePickerMaxDaysOffset =
            a.getInteger(StyleableRes.InputText_datePickerMaxDaysOffset, 0)
        val spinnerValues =
            a.getTextArray(StyleableRes.InputText_spinnerEntries)
        val textAppearance =
            a.getResourceId(StyleableRes.InputText_textAppearance, -1)
        val background = a.getDrawable(
            StyleableRes.InputText_background
        )

        // 1193046 is only a "not given" marker. When getColor returns it, pinHintColorValue
        // becomes null and the edit text receives no PIN hint color.
        val pinHintColor =
            a.getColor(StyleableRes.InputText_pinHintColor, 1193046)
        val pinHintColorValue =
            if (pinHintColor != 1193046) pinHintColor else null

        // 0f marks "not given", so a missing size reaches the edit text as null rather than zero.
        val pinTextSize =
            a.getDimension(StyleableRes.InputText_pinTextSize, 0f)
        val pitTextSizeValue = if (pinTextSize != 0f) pinTextSize else null
        val pinFontFamily = a.getBoolean(
            StyleableRes.InputText_pinOverrideFontFamily,
            false
        )

        a.recycle()

        // Both containers receive the same background drawable from the attribute, or null when it
        // is absent.
        findViewById<LinearLayout>(IdRes.editTextContainer).background =
            background
        findViewById<LinearLayout>(IdRes.spinnerContainer).background =
            background

        // GONE rather than INVISIBLE, so an unlabeled field takes no space for the label.
        if (label != null) {
            findViewById<TextView>(IdRes.labelText).text = label
            findViewById<TextView>(IdRes.labelText).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(IdRes.labelText).visibility = View.GONE
        }

        findViewById<TextInputLayout>(IdRes.textInputLayout).isHintEnabled =
            useFloatingHint

        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setText(
            textValue
        )
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).pinTextSize =
            pitTextSizeValue
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).pinHintColor =
            pinHintColorValue
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).pinOverrideFontFamily =
            pinFontFamily

        // With a floating hint, the hint lives on the TextInputLayout; otherwise it is a plain
        // hint on the edit text. setHint follows the same rule.
        if (this.useFloatingHint) {
            findViewById<TextInputLayout>(IdRes.textInputLayout).hint = hint
        } else {
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).hint =
                hint
        }

        // Each attribute value 0 to 8 selects one input type. Any other value leaves the edit
        // text's input type from the layout.
        when (inputType) {
            0 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_NULL
            )
            1 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            )
            2 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            )
            3 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_NUMBER
            )
            4 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            )
            5 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_TEXT
            )
            6 -> {
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                    InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                )

                // isInEditMode is true in the layout preview, where the picker setup is skipped.
                if(!this.isInEditMode)
                    setupDatePicker(datePickerMinIsToday, datePickerMaxIsToday, datePickerMinDaysOffset, datePickerMaxDaysOffset)
            }
            7 -> findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                InputType.TYPE_CLASS_PHONE
            )
            8 -> {
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                    InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
                )

                if(!this.isInEditMode)
                    setupTimePicker()
            }
        }



        // Collects the filters that will replace the edit text's whole filter array.
        val inputFilters = mutableListOf<InputFilter>()
        if (maxLength != -1) {
            inputFilters.add(InputFilter.LengthFilter(maxLength))
        }

        // xor flips the multi-line flag. None of the types set above contain it, so for them the
        // flag is added. minLines equal to maxLines fixes the height; for example, lines=3 gives a
        // box exactly three lines tall.
        if (maxLines != -1) {
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).setInputType(
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).inputType xor
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).minLines =
                maxLines
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).maxLines =
                maxLines
        }

        // Assigned even when the list is empty, so without maxLength the edit text ends up with no
        // input filters at all.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).filters =
            inputFilters.toTypedArray()

        findViewById<TextView>(IdRes.actionButtonText).text = actionButtonText
        // The image is replaced only when a drawable id is given; otherwise the layout's image
        // stays.
        if (actionButtonBackground != -1) {
            findViewById<ImageView>(IdRes.actionButtonImage).setImageDrawable(
                DrawableLoader.getDrawable(context, actionButtonBackground)
            )
        }

        // The watcher runs for every change, whether typed, picked, set from a PIN, or set from
        // code through setText or setTextInternal.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateActionButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The keyboard's Next action clicks the action button, so whatever listener the button
        // holds runs. By default that moves focus; for date and time types it opens the picker.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                findViewById<FrameLayout>(IdRes.actionButton).performClick()
                true
            } else {
                false
            }
        }

        // A spinnerEntries attribute builds an ArrayAdapter via setSpinnerAdapter, which also
        // makes the spinner visible; otherwise the spinner container is removed from the layout.
        if (spinnerValues != null) {
            setSpinnerAdapter(spinnerValues)
        } else {
            findViewById<LinearLayout>(IdRes.spinnerContainer).visibility = View.GONE
        }

        if (textAppearance != -1) {
            TextViewCompat.setTextAppearance(
                findViewById<PinEnabledTextInputEditText>(IdRes.editText),
                textAppearance
            )
        }

        // AUTO starts visible only if the initial text is non-blank; for example, "  " hides it.
        // ALWAYS and HIDDEN fix the visibility here, and only showLoading later hides an ALWAYS
        // button.
        when (actionType) {
            ActionType.AUTO -> {
                findViewById<FrameLayout>(IdRes.actionButton).applyVisibility(
                    !textValue.isNullOrBlank()
                )
            }
            ActionType.ALWAYS -> {
                findViewById<FrameLayout>(IdRes.actionButton).visibility = View.VISIBLE
            }
            ActionType.HIDDEN -> {
                findViewById<FrameLayout>(IdRes.actionButton).visibility = View.GONE
            }
        }

        // The progress bar stays hidden until showLoading.
        findViewById<MaterialProgressBar>(IdRes.progressBar).visibility = View.GONE

        // Date and time types bind the action button to their picker earlier; this focus-move
        // listener is set only when no listener is bound yet, and setActionClickListener can
        // replace it later.
        if (!findViewById<FrameLayout>(IdRes.actionButton).hasOnClickListeners()) {
            findViewById<FrameLayout>(IdRes.actionButton).setOnClickListener {
                moveFocusToNext(true)
            }
        }

        // Focus given to the compound view is forwarded to the edit text with the cursor at the
        // end; for example, text "abc" gets selection 3.
        this.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).requestFocus()
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).text?.length?.let {
                    findViewById<PinEnabledTextInputEditText>(IdRes.editText).setSelection(
                        it
                    )
                }
            }
        }
    }

    /**
     * Looks up nextFocusDownId among the parent's descendants and requires the parent to be a
     * View. With no next id set, or when the target is not focusable, the only effect is hiding
     * the keyboard, and only if hideKeyboard is true.
     */
    private fun moveFocusToNext(hideKeyboard: Boolean) {
        val nextInputText = (parent as View).findViewById<View>(nextFocusDownId)
        if (nextInputText != null && nextInputText.isFocusable) {
            nextInputText.requestFocus()
        } else if (hideKeyboard) {
            AndroidUtils.hideKeyboard(findViewById<PinEnabledTextInputEditText>(IdRes.editText))
        }
    }

    /**
     * Switches the edit text to PIN mode and makes a click toggle the pin pad instead of opening
     * the keyboard.
     */
    private fun attachPinPad(pinPad: PinPad) {
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).pinMode = true

        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setOnClickListener {
            // Focus moves to the container and the keyboard is hidden before the pin pad is
            // toggled.
            findViewById<LinearLayout>(IdRes.editTextContainer).requestFocus()
            AndroidUtils.hideKeyboard(findViewById<PinEnabledTextInputEditText>(IdRes.editText))
            // toggleVisibility returns the new visibility, which becomes the edit text's PIN-focus
            // state. The keys are shuffled only when the pad opens, not when it closes.
            val isPinPadVisible = pinPad.toggleVisibility()
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).setPinInputFocused(isPinPadVisible)

            if (isPinPadVisible) {
                pinPad.shuffle()
            }
        }

        // Each tapped character is appended through onPinTap.
        pinPad.setOnTapListener { onPinTap(it) }
    }

    private fun setupDatePicker(
        datePickerMinIsToday: Boolean,
        datePickerMaxIsToday: Boolean,
        datePickerMinDaysOffset: Int,
        datePickerMaxDaysOffset: Int
    ) {
        // Shared by the date listener and the click handler. It starts as the current moment and
        // afterwards holds the last picked date, keeping its original time of day.
        val rightNow = Calendar.getInstance()

        // rightNow[year, month] = dayOfMonth calls Calendar.set(year, month, day). The picker's
        // month is zero-based, hence month + 1; picking March gives 2, which is formatted as 3.
        val listener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            rightNow[year, month] = dayOfMonth
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).setText(
                DisplayFormatters.formatDate(
                    year,
                    month + 1,
                    dayOfMonth,
                    datePattern
                )
            )
        }

        // Built once with today's date and reused on every click, so reopening the dialog keeps
        // the last chosen date.
        datePickerDialog = DatePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            rightNow.year,
            rightNow.month,
            rightNow.dayOfMonth
        )


        val showDatePicker = View.OnClickListener {

            // Limits are recomputed on each click so that "today" follows the current day. A today
            // flag takes precedence over its offset, and an offset of 0 means no limit; for
            // example, a min offset of 3 on the 10th gives a minimum of the 13th.
            val today = Calendar.getInstance()
            val minDate = if (datePickerMinIsToday) {
                today
            } else if (datePickerMinDaysOffset != 0) {
                today.plusDays(datePickerMinDaysOffset)
            } else {
                null
            }

            val maxDate = if (datePickerMaxIsToday) {
                today
            } else if (datePickerMaxDaysOffset != 0) {
                today.plusDays(datePickerMaxDaysOffset)
            } else {
                null
            }

            // The dialog is shown before the limits are applied to its DatePicker.
            val calendarView = datePickerDialog!!.datePicker
            datePickerDialog!!.show()

            if (minDate != null) {
                // When the held date is earlier than minDate, minDate takes rightNow's hour,
                // minute, second and millisecond before becoming the picker's minimum in
                // milliseconds.
                if (rightNow < minDate) {
                    minDate.hour = rightNow.hour
                    minDate.minute = rightNow.minute
                    minDate.second = rightNow.second
                    minDate.millisecond = rightNow.millisecond
                }

                calendarView.minDate = minDate.timeInMillis
            }

            if (maxDate != null) {
                // Mirrors the minimum case: a held date later than maxDate gives maxDate
                // rightNow's time-of-day fields before it becomes the maximum.
                if (rightNow > maxDate) {
                    maxDate.hour = rightNow.hour
                    maxDate.minute = rightNow.minute
                    maxDate.second = rightNow.second
                    maxDate.millisecond = rightNow.millisecond
                }

                calendarView.maxDate = maxDate.timeInMillis
            }
        }

        // The field is made non-focusable, so the keyboard never opens and a click goes straight
        // to the picker. The action button opens the picker too, so init sets no focus-move
        // listener on it.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setFocusable(false)
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setOnClickListener(showDatePicker)
        findViewById<FrameLayout>(IdRes.actionButton).setOnClickListener(showDatePicker)
    }

    /**
     * The dialog is built once, in 24-hour mode, with the hour and minute at setup time. Every
     * click reopens the same dialog, and a confirmed choice is written as formatTimeOfDay text.
     */
    private fun setupTimePicker() {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert,
            { view, hourOfDay, mi ->
                findViewById<PinEnabledTextInputEditText>(IdRes.editText).setText(
                    DisplayFormatters.formatTimeOfDay(
                        hourOfDay,
                        mi
                    )
                )
            }, hour, minute, true
        )

        val showTimePicker = View.OnClickListener {
            timePickerDialog.show()
        }

        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setFocusable(false)
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setOnClickListener(showTimePicker)
        findViewById<FrameLayout>(IdRes.actionButton).setOnClickListener(showTimePicker)
    }

    /**
     * Calendar.MONTH is zero-based like the dialog's month, so it is passed through unchanged. The
     * text is formatted with the pattern argument, not the stored datePattern.
     */
    fun setDate(calendar: Calendar, pattern: String?) {
        datePickerDialog?.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        setTextInternal(DisplayFormatters.formatDateDefault(calendar.time, pattern))
    }

    fun setDatePattern(datePattern: String?) {
        this.datePattern = datePattern
    }

    /**
     * If [itemPosition] is set, an event will be raised.
     */
    fun setSpinnerAdapter(adapter: SpinnerAdapter, itemPosition: Int = -1) {
        // The adapter is set and the spinner container made visible before the selection is
        // applied through the selectedSpinnerItem setter.
        findViewById<Spinner>(IdRes.spinner).adapter = adapter
        findViewById<LinearLayout>(IdRes.spinnerContainer).visibility = View.VISIBLE

        selectedSpinnerItem = itemPosition
    }

    var selectedSpinnerItem: Int
        set(value) {
            // Positions outside the adapter are silently ignored; with 3 items, only 0 to 2 change
            // the selection, while -1 or 3 do nothing. The getter returns the Spinner's current
            // position.
            if (value > -1 && value < findViewById<Spinner>(IdRes.spinner).adapter.count) {
                findViewById<Spinner>(IdRes.spinner).setSelection(value)
            }
        }
        get() {
            return findViewById<Spinner>(IdRes.spinner).selectedItemPosition
        }

    /**
     * Replaces the text without animating the hint.
     * When [layout] is false, the change tag stays raised while the text is set.
     */
    fun setTextInternal(
        text: CharSequence?,
        layout: Boolean = true
    ) {
        // Hint animation is off during the change, so a text set from code does not animate the
        // floating label.
        findViewById<TextInputLayout>(IdRes.textInputLayout).isHintAnimationEnabled =
            false
        val setText = findViewById<PinEnabledTextInputEditText>(IdRes.editText)
        val tagKey = ViewValueObserver.changeTagKey
        // The prior tag value is saved and restored. During setText, and so during the text
        // watchers it triggers, the tag is raised if it already was or if layout is false.
        val tag: Boolean = setText.getBooleanTag(tagKey)
        setText.setTag(tagKey, tag || !layout)
        setText.setText(text)
        setText.setTag(tagKey, tag)
        findViewById<TextInputLayout>(IdRes.textInputLayout).isHintAnimationEnabled =
            true
    }

    /**
     * Set the state of the [InputText] to loading.
     * Before having a new text, it forbids the update of the text value.
     */
    fun showLoading() {
        // Disables typing and swaps the action button for the progress bar; the next text change
        // reverses this in updateActionButton.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).isEnabled = false
        findViewById<FrameLayout>(IdRes.actionButton).visibility = View.GONE
        findViewById<MaterialProgressBar>(IdRes.progressBar).visibility = View.VISIBLE
    }

    fun onPinTap(char: Char) {
        // In AUTO mode, the action button is forced visible only while the PIN input has focus.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).appendDigit(char)

        if (actionType === ActionType.AUTO && findViewById<PinEnabledTextInputEditText>(IdRes.editText).getPinInputFocused()) {
            findViewById<FrameLayout>(IdRes.actionButton).applyVisibility(true)
        }
    }

    /**
     * The pin pad is searched from rootView every time the view is attached. An id of -1 or a view
     * that is not a PinPad leaves PIN mode off.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val pinPad = rootView.findViewById<View>(pinPadId)
        if (pinPad is PinPad) {
            attachPinPad(pinPad)
        }
    }

    fun onPinDeleted() {
        // In AUTO mode without PIN focus, the button's visibility follows whether any non-blank
        // content remains after the delete.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).deleteLastChar()

        if (actionType === ActionType.AUTO && !findViewById<PinEnabledTextInputEditText>(IdRes.editText).getPinInputFocused()) {
            findViewById<FrameLayout>(IdRes.actionButton).applyVisibility(
                !this.isContentEmpty()
            )
        }
    }

    fun onPinCleared() {
        // In AUTO mode without PIN focus, clearing the PIN also hides the action button.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).clearPin()

        if (actionType === ActionType.AUTO && !findViewById<PinEnabledTextInputEditText>(IdRes.editText).getPinInputFocused()) {
            findViewById<FrameLayout>(IdRes.actionButton).applyVisibility(false)
        }
    }

    fun dismissPinPad() {
        // Hides the pad and drops PIN focus only when the id resolves to a PinPad; otherwise
        // nothing changes.
        val pinPad = rootView.findViewById<View>(pinPadId)
        if (pinPad is PinPad) {
            pinPad.applyVisibility(false)
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).setPinInputFocused(false)
        }
    }

    fun updateActionButton() {
        // Every text change ends the loading state started by showLoading, restoring the edit
        // text's editable state and hiding the progress bar.
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).isEnabled = editable
        findViewById<MaterialProgressBar>(IdRes.progressBar).visibility = View.GONE

        // Blank text, such as spaces only, counts as empty and hides the button.
        if (actionType === ActionType.AUTO) {
            findViewById<FrameLayout>(IdRes.actionButton).applyVisibility(
                !findViewById<PinEnabledTextInputEditText>(IdRes.editText).text.isNullOrBlank()
            )
        }
    }

    fun setActionButtonText(text: String) {
        findViewById<TextView>(IdRes.actionButtonText).text = text
    }

    fun setActionButtonText(@StringRes resId: Int) {
        findViewById<TextView>(IdRes.actionButtonText).setText(resId)
    }

    /**
     * Writes to the same target that init chose from the floatingHint attribute.
     */
    fun setHint(hint: String) {
        if (useFloatingHint) {
            findViewById<TextInputLayout>(IdRes.textInputLayout).hint = hint
        } else {
            findViewById<PinEnabledTextInputEditText>(IdRes.editText).hint = hint
        }
    }

    fun setHint(@StringRes hint: Int) {
        val hintValue = context.getString(hint)
        this.setHint(hintValue)
    }

    /**
     * Wraps plain entries in an ArrayAdapter using the platform's simple spinner layouts, then
     * reuses the adapter overload, which leaves the selection untouched because of its default
     * position of -1.
     */
    fun setSpinnerAdapter(adapter: Array<CharSequence>) {
        // setup the ArrayAdapter
        val dataAdapter =
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                adapter
            )

        // we set the select layout
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        setSpinnerAdapter(adapter = dataAdapter)
    }

    /**
     * Receives the selected item, cast to T, and its position from setSpinnerListener.
     */
    interface ItemSelectedCallback<T> {

        fun onItemSelected(item: T, position: Int)

    }

    /**
     * Replaces the label text with the number but leaves its visibility alone, so a label hidden
     * in init stays hidden.
     */
    fun setFlagValue(value: Int) {
        findViewById<TextView>(IdRes.labelText).text = value.toString()
    }

    /**
     * Both getters use unchecked casts. A wrong T is only detected where the caller uses the
     * result as T.
     */
    fun <T> getSpinnerAdapter(): T {
        return findViewById<Spinner>(IdRes.spinner).adapter as T
    }

    fun <T> getSpinnerValue(): T {
        return findViewById<Spinner>(IdRes.spinner).selectedItem as T
    }

    /**
     * Also records the value so that the end of a loading state restores this enabled state.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).isEnabled = editable
    }

    fun setActionButtonBackground(@DrawableRes resId: Int) {
        findViewById<ImageView>(IdRes.actionButtonImage).setImageDrawable(
            DrawableLoader.getDrawable(context, resId)
        )
    }

    /**
     * Replaces any earlier action listener, including the picker opener of date and time fields.
     * Order: optionally hide the keyboard, run the listener, then move focus with the same
     * hideKeyboard flag.
     */
    fun setActionClickListener(listener: View.OnClickListener, hideKeyboard: Boolean = true) {
        findViewById<FrameLayout>(IdRes.actionButton).setOnClickListener { v ->
            if (hideKeyboard) {
                AndroidUtils.hideKeyboard(findViewById<PinEnabledTextInputEditText>(IdRes.editText))
            }
            listener.onClick(v)
            moveFocusToNext(hideKeyboard)
        }
    }

    fun setActionLongClickListener(
        listener: View.OnLongClickListener,
        hideKeyboard: Boolean
    ) {
        // Returns the given listener's result, so that listener decides whether the long click is
        // consumed.
        findViewById<FrameLayout>(IdRes.actionButton).setOnLongClickListener { v ->
            if (hideKeyboard) {
                AndroidUtils.hideKeyboard(findViewById<PinEnabledTextInputEditText>(IdRes.editText))
            }
            listener.onLongClick(v)
        }
    }

    /**
     * Bypasses setTextInternal, so the hint may animate and the change tag is not raised.
     */
    fun setText(@StringRes text: Int) {
        findViewById<PinEnabledTextInputEditText>(IdRes.editText).setText(text)
    }

    /**
     * Goes through setTextInternal with layout true, so the change tag keeps its current value.
     */
    fun setText(text: CharSequence?) = setTextInternal(text)

    fun getEditText(): TextInputEditText {
        return findViewById<PinEnabledTextInputEditText>(IdRes.editText)
    }

    /**
     * A null callback still restores the cursor. The keyboard is shown again only for a focusable,
     * visible edit text, which excludes the date and time types because their setup made the field
     * non-focusable.
     */
    fun <T> setSpinnerListener(callback: ItemSelectedCallback<in T>?) {
        findViewById<Spinner>(IdRes.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected item is cast to T without a check.
                    callback?.onItemSelected(parent.selectedItem as T, position)

                    // put the cursor back at the end and show the keyboard again
                    if (findViewById<PinEnabledTextInputEditText>(IdRes.editText).isFocusable
                        && findViewById<PinEnabledTextInputEditText>(IdRes.editText).isShown
                    ) {
                        findViewById<PinEnabledTextInputEditText>(IdRes.editText).text?.length?.let {
                            findViewById<PinEnabledTextInputEditText>(IdRes.editText).setSelection(
                                it
                            )
                        }
                        AndroidUtils.showKeyboard(findViewById<PinEnabledTextInputEditText>(IdRes.editText))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

    }

    /**
     * Parses with the same datePattern used when formatting picked dates.
     */
    fun getDate(): Date? {
        return TimeParser.parseDate(getText(), this.datePattern)
    }

    fun getText(): String {
        // Reads getContent rather than the raw text; a null content is returned as an empty
        // string.
        return findViewById<PinEnabledTextInputEditText>(IdRes.editText).getContent()?.toString() ?: ""
    }

    fun getTime(): Date? {
        return TimeParser.parseTime(getText())
    }

    /**
     * Based on getContent, so text of only whitespace counts as empty.
     */
    fun isContentEmpty(): Boolean = findViewById<PinEnabledTextInputEditText>(IdRes.editText).getContent().isNullOrBlank()

    fun hasContent(): Boolean = !isContentEmpty()

    /**
     * The declaration order is the attribute index: 0 HIDDEN, 1 ALWAYS, 2 AUTO. Reordering the
     * constants changes what the XML values mean.
     */
    enum class ActionType {
        HIDDEN,
        ALWAYS,
        AUTO;

        companion object {
            /**
             * Indexes values() directly; an index outside 0 to 2 throws
             * ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int): ActionType {
                return values()[index]
            }
        }
    }
}
