/*
 * Single-choice row of three checkable text views inflated from a layout, each given a left icon
 * from styled attributes. Clicks go through select, which checks only the view at the given index,
 * unchecks the others, stores the index in choice and notifies the one registered listener.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.telmerio.vls.luxembourg.R

class CivilityChoiceBox(context: Context, attrs: AttributeSet?, defStyleAttr: Int): LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    companion object

    /**
     * -1 means nothing is selected yet; otherwise it is an index into choiceViews.
     */
    var choice = -1
        private set

    private val choiceViews = ArrayList<CheckedTextView>()

    private var listener: OnChoiceChangedListener? = null

    init {
        View.inflate(context, R.layout.civility_choice_box, this)

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.CivilityChoiceBox, defStyleAttr, 0)

        // One icon per choice, in the order of the choice views below
        val icon1 = ta.getDrawable(R.styleable.CivilityChoiceBox_civilityIconMr)
        val icon2 = ta.getDrawable(R.styleable.CivilityChoiceBox_civilityIconMrs)
        val icon3 = ta.getDrawable(R.styleable.CivilityChoiceBox_civilityIconOther)

        // Returned only after all three drawables are read, since a recycled TypedArray must not
        // be used again.
        ta.recycle()

        findViewById<CheckedTextView>(R.id.civilization_men).setCompoundDrawablesWithIntrinsicBounds(icon1, null, null, null)
        findViewById<CheckedTextView>(R.id.civilization_women).setCompoundDrawablesWithIntrinsicBounds(icon2, null, null, null)
        findViewById<CheckedTextView>(R.id.civilization_none).setCompoundDrawablesWithIntrinsicBounds(icon3, null, null, null)

        // The order of these adds sets the index reported to the listener: 0 men, 1 women, 2 none.
        choiceViews.add(findViewById(R.id.civilization_men))
        choiceViews.add(findViewById(R.id.civilization_women))
        choiceViews.add(findViewById(R.id.civilization_none))

        choiceViews.forEachIndexed { index, checkedTextView ->
            checkedTextView.setOnClickListener { onItemClick(index, it) }
        }
    }

    /**
     * An index outside 0..2, such as -1, leaves every view unchecked but is still stored and, when
     * notify is true, sent to the listener; notify false lets callers restore a selection
     * silently.
     */
    fun select(index: Int, notify: Boolean = true) {
        choiceViews.forEachIndexed { i, checkedTextView ->
            checkedTextView.isChecked = index == i
        }

        choice = index

        if (notify) {
            // Called even when the index equals the previous choice; a later
            // setOnChoiceChangedListener call replaces this listener.
            listener?.onChoiceChanged(index)
        }
    }

    private fun onItemClick(i: Int, view: View) {
        select(i)
    }

    fun setOnChoiceChangedListener(listener: OnChoiceChangedListener) {
        this.listener = listener
    }

    interface OnChoiceChangedListener {
        fun onChoiceChanged(choice: Int)
    }
}
