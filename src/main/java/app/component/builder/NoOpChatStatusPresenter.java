/*
 * Chat status presenter whose methods all do nothing, built through its Builder under key 2.
 */
package app.component.builder;

import app.model.response.Item2;
import app.selfcare.views.SelfCareView;
import chatconfig.ChatConfiguration2;
import chatui.ChatPresenterBuilder;
import dagger.internal.Preconditions;

public class NoOpChatStatusPresenter implements ChatStatusPresenter {
    /**
     * Private, so Builder.build is the only way to create one.
     */
    private NoOpChatStatusPresenter() {
    }

    public static class Builder implements ChatPresenterBuilder<ChatStatusPresenter> {

        private ChatConfiguration2 configuration;

        @Override
        public ChatStatusPresenter build() {
            // Throws NullPointerException if withModule never supplied a configuration, even
            // though the presenter does not use it.
            Preconditions.checkNotNullFromProvides(configuration);

            return new NoOpChatStatusPresenter();
        }

        @Override
        public int getKey() {
            // Key 2; EmptyChatStatusPresenter behaves the same but answers 5.
            return 2;
        }

        @Override
        public Builder withModule(ChatConfiguration2 configuration) {
            // Returns this so withModule and build chain.
            this.configuration = configuration;
            return this;
        }
    }


    @Override
    public void attachView(SelfCareView view) {

    }

    @Override
    public void detachView(SelfCareView view) {

    }

    @Override
    public void release() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void setState(Item2 item) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setIndex(int index) {

    }
}
