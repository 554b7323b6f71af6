/*
 * Presenter contract for the form: takes field data, hears field changes, and reports whether
 * required fields are filled.
 */
package chat.dorveno;

import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.List;

import app.dorveno.ui.DorveNoFieldView;
import chatui.ChatUiView;

public interface DorveNoFormModel extends ChatUiView<DorveNoFormView>, DorveNoFieldView.FieldChangeListener {
    boolean isRequiredFilled();
    void setUserData(List<? extends  ChatUserData> userData);
}
