/*
 * Wraps a private SpannableString built from the given text and forwards every CharSequence,
 * GetChars and Spannable call to it. TextAppearance uses it to make plain text accept a style
 * span. Because the wrapper owns its own copy, spans set on it never reach the caller's original
 * sequence.
 */
package ui.text;

import android.text.GetChars;
import android.text.Spannable;
import android.text.SpannableString;

public class SpannableStringWrapper implements CharSequence, GetChars, Spannable {

    private SpannableString spannable;

    /**
     * SpannableString copies the characters, plus any spans if the input is Spanned, so later
     * edits to a mutable input are not seen here.
     */
    public SpannableStringWrapper(CharSequence charSequence) {
        spannable = new SpannableString(charSequence);
    }

    @Override
    public int length() {
        return spannable.length();
    }

    @Override
    public char charAt(int i) {
        return spannable.charAt(i);
    }

    @Override
    public CharSequence subSequence(int i, int i1) {
        return spannable.subSequence(i, i1);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }

    @Override
    public int nextSpanTransition(int i, int i1, Class aClass) {
        return spannable.nextSpanTransition(i, i1, aClass);
    }

    @Override
    public int getSpanStart(Object o) {
        return spannable.getSpanStart(o);
    }

    @Override
    public <T> T[] getSpans(int i, int i1, Class<T> tClass) {
        return spannable.getSpans(i, i1, tClass);
    }

    @Override
    public int getSpanFlags(Object o) {
        return spannable.getSpanFlags(o);
    }

    @Override
    public int getSpanEnd(Object o) {
        return spannable.getSpanEnd(o);
    }

    @Override
    public void removeSpan(Object o) {
        spannable.removeSpan(o);
    }

    /**
     * Equality and hash both come from the wrapped string, which keeps the two consistent with
     * each other.
     */
    @Override
    public boolean equals(Object o) {
        return spannable.equals(o);
    }

    @Override
    public int hashCode() {
        return spannable.hashCode();
    }

    @Override
    public void setSpan(Object o, int i, int i1, int i2) {
        spannable.setSpan(o, i, i1, i2);
    }

    @Override
    public void getChars(int i, int i1, char[] chars, int i2) {
        spannable.getChars(i, i1, chars, i2);
    }
}
