/*
 * Adapts Android's three-method TextWatcher into separate single-method listeners, so a caller can
 * supply only the callback it needs. Each TextWatcher callback forwards its arguments unchanged to
 * its listener when one is set and does nothing otherwise.
 */
package ui.text;

import android.text.Editable;
import android.text.TextWatcher;

public class DelegatingTextWatcher implements TextWatcher {

    private BeforeTextChangedListener beforeListener;
    private OnTextChangedListener changeListener;
    private AfterTextChangedListener afterListener;

    @Override
    public void afterTextChanged(Editable editable) {
        if (afterListener != null) afterListener.onAfterTextChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (beforeListener != null) beforeListener.onBeforeTextChanged(charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (changeListener != null) changeListener.onTextChanged(charSequence, i, i1, i2);
    }

    public interface OnTextChangedListener {
        /**
         * Arguments arrive in TextWatcher.onTextChanged order: the sequence, the start, then the
         * two counts, exactly as the watcher received them.
         */
        void onTextChanged(CharSequence charSequence, int start, int oldTextSize, int newTextSize);
    }

    public interface BeforeTextChangedListener {
        void onBeforeTextChanged(CharSequence charSequence, int start, int count, int after);
    }


    public interface AfterTextChangedListener {
        void onAfterTextChanged(Editable editable);
    }

    /**
     * Replaces any earlier after-change listener; passing null turns afterTextChanged back into a
     * no-op.
     */
    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterListener = afterTextChangedListener;
    }

}
