/*
 * Decides whether a form's submit control may be enabled by scanning its field data. setUserData
 * stores the list and rescans, onFieldChanged rescans after any edit, and the result is kept in
 * requiredFilled and pushed to the attached view. attach can come before or after the data
 * arrives: it replays the stored flag, which stays false until a scan runs.
 */
package chat.dorveno;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.core.model.PreChatField;

import java.util.List;

import app.chat.ValidatedField;
import chatui.ChatPresenterBuilder;
import config.ChatConfiguration;

public class DorveNoFormPresenter implements DorveNoFormModel {

    private DorveNoFormView view;
    private final ChatConfiguration config;

    private boolean requiredFilled;

    private List<? extends ChatUserData> userData;

    private DorveNoFormPresenter(Builder builder) {
        config = builder.config;
    }

    @Override
    public boolean isRequiredFilled() {
        return requiredFilled;
    }

    /**
     * Ignores which field changed and rescans the whole list.
     */
    @Override
    public void onFieldChanged(ChatUserData chatUserData) {
        refreshRequiredState();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void attach(DorveNoFormView view) {
        this.view = view;
        this.view.setSubmitEnabled(this.requiredFilled);
    }

    @Override
    public void release() {

    }

    /**
     * An empty list counts as filled, since the loop finds nothing to reject. Example: a valid
     * ValidatedField followed by a PreChatField whose q() is false stops at the second item and
     * disables submit.
     */
    public void refreshRequiredState() {
        // Before setUserData has been called, the previous flag is kept and the view is left as it
        // is.
        if (userData == null) return;
        boolean newRulesAreSaid = true;
        // Submitting is allowed only while no field is invalid or left unset
        for(ChatUserData chatUserData : userData) {
            boolean invalid = (chatUserData instanceof ValidatedField && !((ValidatedField) chatUserData).isValid());
            boolean unset  = (chatUserData instanceof PreChatField) && !((PreChatField) chatUserData).q();
            if (invalid || unset) {
                newRulesAreSaid = false;
                break;
            }
        }
        requiredFilled = newRulesAreSaid;
        if (view != null) view.setSubmitEnabled(newRulesAreSaid);
    }

    @Override
    public void setUserData(List<? extends ChatUserData> userData) {
        this.userData = userData;
        refreshRequiredState();
    }

    public static class Builder implements ChatPresenterBuilder<DorveNoFormModel> {

        private ChatConfiguration config;

        public Builder() {}

        @Override
        public DorveNoFormPresenter build() {
            return new DorveNoFormPresenter(this);
        }

        @Override
        public int getKey() {
            return 6;
        }

        @Override
        public Builder withModule(ChatConfiguration modules) {
            this.config = modules;
            return this;
        }
    }
}
