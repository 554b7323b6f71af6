/*
 * Reads a font path and a text style from a view's XML attributes and theme, then applies them:
 * the typeface is exposed through getTypeface and the style through applyStyle. All loading
 * happens in the constructor via loadAppearance, which returns the typeface and also sets
 * styleSpan as a side effect.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import res.AttrIds;
import res.StyleDefaults;

public class TextAppearance {

    private final Context context;
    private final AttributeSet attributes;
    private final Typeface typeface;

    private StyleSpan styleSpan;

    TextAppearance(Context context,
                   AttributeSet attrs) {
        this.context = context;
        this.attributes = attrs;
        // This must follow the two assignments above, because the attribute lookups read context
        // and attributes.
        this.typeface = loadAppearance();
    }

    /**
     * Null or empty text, or a missing span, returns the input as is. Text that is already
     * Spannable is styled in place, so the caller's object gains the span; other text is first
     * copied into a wrapper.
     */
    public CharSequence applyStyle(final CharSequence text) {
        if (styleSpan != null && text != null && text.length() >= 1) {
            CharSequence newString = text;
            if (!(newString instanceof Spannable)) {
                newString = new SpannableStringWrapper(newString);
            }
            applySpan((Spannable) newString, styleSpan);
            return newString;
        }
        return text;
    }

    Typeface loadAppearance() {
        Typeface newTypeface = null;
        TypedArray textAppearanceAttributes = obtainAttributes();
        TypedArray textStyleAttributes = obtainTextStyleAttributes();
        try {
            newTypeface = loadTypeface(textAppearanceAttributes);
            styleSpan = new StyleSpan(getTextStyle(textStyleAttributes, getDefaultTextStyle()));
            return newTypeface;
        } finally {
            textAppearanceAttributes.recycle();
            textStyleAttributes.recycle();
        }

    }

    public static TextAppearance create(Context context,
                                        AttributeSet attrs) {
        return new TextAppearance(context, attrs);
    }

    TypedArray obtainAttributes() {
        return context.getTheme().obtainStyledAttributes(attributes, AttrIds.textAppearance, StyleDefaults.defaultStyle, 0);
    }

    /**
     * Returns null when no font path is given or it is empty, which leaves getTypeface null.
     */
    Typeface loadTypeface(TypedArray textAppearanceAttributes) {
        String fontPath = textAppearanceAttributes.getString(AttrIds.fontPath);
        if (fontPath != null && !fontPath.isEmpty()) {
            return TypefaceLoader.loadFromAssets(context.getAssets(), fontPath);
        }
        return null;
    }

    int getTextStyle(TypedArray textStyleAttributes, int defaultStyle) {
        // Index 0 is textStyle, the only attribute requested in obtainTextStyleAttributes; the
        // theme default applies when the view sets none.
        return textStyleAttributes.getInt(0, defaultStyle);
    }

    int getDefaultTextStyle() {
        TypedValue defTextStyle = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textStyle, defTextStyle, true);
        return defTextStyle.data;
    }

    TypedArray obtainTextStyleAttributes() {
        return context.obtainStyledAttributes(attributes, new int[]{android.R.attr.textStyle});
    }

    public Typeface getTypeface() {
        return typeface;
    }

    void applySpan(Spannable text, StyleSpan styleSpan) {
        text.setSpan(styleSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
