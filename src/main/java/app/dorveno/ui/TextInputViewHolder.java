/*
 * Binds a PreChatTextInputField to a text input layout and copies every edit back with n(),
 * notifying the listener on each change. One watcher instance is shared across binds. bind removes
 * it, sets the counter, id, input type, hint, text and enabled state from the field, and then adds
 * it again.
 */
package app.dorveno.ui;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.ui.model.PreChatTextInputField;
import com.salesforce.android.service.common.ui.views.SalesforceTextInputLayout;

import ui.text.DelegatingTextWatcher;

public class TextInputViewHolder extends RecyclerView.ViewHolder implements DorveNoFieldView {
  private final SalesforceTextInputLayout inputLayout;

  public PreChatTextInputField textField;
  private DorveNoFieldView.FieldChangeListener listener;

  /**
   * Kept in a field so the same instance can be removed and re-added on each bind.
   */
  private DelegatingTextWatcher textWatcher = new DelegatingTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      applyText(s);
    }
  };

  public TextInputViewHolder(@NonNull SalesforceTextInputLayout itemView) {
    super(itemView);
    inputLayout = itemView;
  }

  private void applyText(CharSequence s) {
    if (textField == null) {
      return;
    }

    // Update model
    textField.n(s.toString());

    if (listener != null) {
      listener.onFieldChanged(textField);
    }
  }

  @Override
  public void bind(@NonNull ChatUserData chatUserData) {
    if (!(chatUserData instanceof PreChatTextInputField)) {
      return;
    }

    textField = (PreChatTextInputField) chatUserData;

    final EditText editText = inputLayout.getEditText();
    // Detaching first stops the setText below from writing into the field and notifying the
    // listener while binding.
    editText.removeTextChangedListener(textWatcher);

    inputLayout.setCounterMaxLength(textField.l());
    inputLayout.setCounterEnabled(textField.m());
    editText.setId(textField.b().hashCode());
    editText.setInputType(textField.k());

    String label;

    label = textField.g();
    if (textField.j()) {
      label += "*";
    }

    inputLayout.setHint(label);

    // When h() is false the box is cleared, so a recycled holder shows no text left over from its
    // previous field.
    if (textField.h()) {
      editText.setText(textField.d().toString());
    } else {
      editText.setText("");
    }

    if (textField.i()) {
      editText.setEnabled(false);
    } else {
      editText.setEnabled(true);
    }

    // Re-attached last, so only edits made after binding reach applyText.
    editText.addTextChangedListener(textWatcher);
  }

  @Override
  public void setListener(@Nullable FieldChangeListener listener) {
    this.listener = listener;
  }

}
