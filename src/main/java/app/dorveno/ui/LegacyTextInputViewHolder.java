/*
 * Binds a text field from chat user data to a text input layout and writes typed text back into
 * it. The watcher added in the constructor sends each edit to applyText. applyText stores the text
 * with s() and notifies the listener only when q() changes. bind sets the hint, counter, id, text,
 * enabled state and input type from the field.
 */
package app.dorveno.ui;

import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.core.model.PreChatField;
import com.salesforce.android.service.common.ui.views.SalesforceTextInputLayout;

import ui.text.DelegatingTextWatcher;

@Deprecated
public class LegacyTextInputViewHolder extends RecyclerView.ViewHolder implements DorveNoFieldView {
  private final SalesforceTextInputLayout inputLayout;

  private PreChatField field;
  private DorveNoFieldView.FieldChangeListener listener;

  public LegacyTextInputViewHolder(@NonNull SalesforceTextInputLayout itemView) {
    super(itemView);
    inputLayout = itemView;
    inputLayout.getEditText().addTextChangedListener(new DelegatingTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        applyText(s);
      }
    });
  }

  private void applyText(CharSequence s) {
    if (field == null) {
      return;
    }

    // q() is read before and after s() so a change in its result can be seen; edits that leave it
    // the same notify nobody.
    final boolean hasAValidLength = field.q();

    // Update model
    field.s(s.toString());

    // Check if valid length changed
    final boolean isFieldChanged = (hasAValidLength != field.q());

    if (isFieldChanged && listener != null) {
      listener.onFieldChanged(field);
    }
  }

  @Override
  public void bind(@NonNull ChatUserData chatUserData) {
    if (!(chatUserData instanceof PreChatField)) {
      return;
    }

    field = (PreChatField) chatUserData;
    final boolean isRequired = field.p();
    final EditText editText = inputLayout.getEditText();

    String label;

    label = field.g();

    if (isRequired) {
      label += "*";
    }

    inputLayout.setHint(label);
    inputLayout.setCounterMaxLength(field.i());
    // This triggers Counter to turn on
    inputLayout.setCounterEnabled(true);
    editText.setId(field.h().hashCode());
    // setText fires the watcher, so binding also runs applyText; the field is assigned above
    // first, so that call reaches the new field rather than the old one.
    editText.setText(field.d().toString());
    editText.setSingleLine(true);

    if (field.o()) {
      // Disable the InputText
      inputLayout.setEnabled(false);
    } else {
      inputLayout.setEnabled(true);
    }

    // Any value other than "email" or "phone", including "string", gets plain text input.
    switch (field.l()) {
      case "email":
        // TYPE_TEXT_VARIATION_EMAIL_ADDRESS - Text that will be used as an e-mail address. Your IME will choose appropriate characters for the field.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        break;

      case "phone":
        editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        break;

      case "string":
      default:
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  @Override
  public void setListener(@Nullable FieldChangeListener listener) {
    this.listener = listener;
  }

}
