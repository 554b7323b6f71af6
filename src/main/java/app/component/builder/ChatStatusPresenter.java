/*
 * Extends the ChatUiView lifecycle over SelfCareView with item, enabled-flag and index setters.
 */
package app.component.builder;

import app.model.response.Item2;
import app.selfcare.views.SelfCareView;
import chatui.ChatUiView;

public interface ChatStatusPresenter extends ChatUiView<SelfCareView> {

    void setState(Item2 item);

    void setEnabled(boolean enabled);

    void setIndex(int value);
}
