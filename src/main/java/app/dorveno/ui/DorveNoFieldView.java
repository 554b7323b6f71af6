package app.dorveno.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.chat.core.model.ChatUserData;

/**
 * View for one pre-chat field that renders it and reports edits.
 */
public interface DorveNoFieldView {
  /**
   * Configures the view for the UI state that is represented in the provided
   * {@link ChatUserData user data instance}.
   *
   * @param chatUserData the data to present in the view
   */
  void bind(@NonNull ChatUserData chatUserData);

  /**
   * A null listener stops change notifications.
   */
  void setListener(@Nullable FieldChangeListener listener);

  interface FieldChangeListener {
    /**
     * Called with the same instance given to bind after its value changes.
     */
    void onFieldChanged(ChatUserData field);
  }

}
