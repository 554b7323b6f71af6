/*
 * Chat status presenter in which every method does nothing, for use where no status is shown.
 */
package app.component.builder;

import app.model.response.Item2;
import app.selfcare.views.SelfCareView;
import chatconfig.ChatConfiguration2;
import chatui.ChatPresenterBuilder;
import dagger.internal.Preconditions;

public class EmptyChatStatusPresenter implements ChatStatusPresenter {
    /**
     * Private, so instances come only from Builder.build.
     */
    private EmptyChatStatusPresenter() {
    }

    public static class Builder implements ChatPresenterBuilder<ChatStatusPresenter> {
        private ChatConfiguration2 configuration;

        @Override
        public ChatStatusPresenter build() {
            // The configuration is checked but never passed on; build throws NullPointerException
            // if withModule was not called with a non-null value.
            Preconditions.checkNotNullFromProvides(configuration);

            return new EmptyChatStatusPresenter();
        }

        @Override
        public int getKey() {
            // Key 5; the no-op presenter uses 2 though it behaves the same.
            return 5;
        }

        @Override
        public Builder withModule(ChatConfiguration2 configuration) {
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
