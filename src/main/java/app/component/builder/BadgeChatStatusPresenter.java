/*
 * Holds an item and an animating flag and pushes them to a BadgeView while one is attached, and
 * index values go to the view as counts. initialize reads the item from the configuration's queue
 * manager and registers on its event bus, and release unregisters. attachView replays the stored
 * item and flag, so values set earlier still show.
 */
package app.component.builder;

import app.model.response.Item2;
import app.selfcare.views.BadgeView;
import app.selfcare.views.SelfCareView;
import chatconfig.ChatConfiguration2;
import chatstate.ChatStateHolder;
import chatui.ChatPresenterBuilder;
import dagger.internal.Preconditions;

public class BadgeChatStatusPresenter implements ChatStatusPresenter, ChatStateHolder.ChatVisibilityObserver {

    private final ChatConfiguration2 configuration;
    private boolean visible;

    private BadgeView badgeView;
    private Item2 item;
    private boolean enabled;

    /**
     * Counts are not stored, so one sent with no view attached is lost; isActive is also true when
     * only visible is set, hence the null check.
     */
    private void notifyIndex(int value) {
        if (isActive() && badgeView != null) {
            badgeView.setCount(value);
        }
    }

    @Override
    public void attachView(SelfCareView view) {
        // Throws ClassCastException if the view is not a BadgeView.
        badgeView = (BadgeView) view;
        badgeView.bindItem(item);
        badgeView.setAnimating(enabled);
    }

    @Override
    public void detachView(SelfCareView view) {
        badgeView = null;
    }

    @Override
    public void release() {
        configuration.getEventBus().unregister(this);
    }

    @Override
    public void initialize() {
        // Run this before attachView, or bindItem gets null unless setState came first.
        item = configuration.getQueueManager().getItem();
        configuration.getEventBus().register(this);
    }

    @Override
    public void setState(Item2 item) {
        this.item = item;

        if (badgeView != null) {
            badgeView.bindItem(item);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (badgeView != null) {
            badgeView.setAnimating(enabled);
        }
    }

    public static class Builder implements ChatPresenterBuilder<ChatStatusPresenter> {

        private ChatConfiguration2 configuration;

        @Override
        public BadgeChatStatusPresenter build() {
            Preconditions.checkNotNullFromProvides(configuration);

            return new BadgeChatStatusPresenter(this);
        }

        @Override
        public int getKey() {
            // Key 4; the other status builders here use 2, 3 and 5.
            return 4;
        }

        @Override
        public Builder withModule(ChatConfiguration2 configuration) {
            this.configuration = configuration;
            return this;
        }
    }

    private BadgeChatStatusPresenter(Builder builder) {
        configuration = builder.configuration;

        // A view attached before setEnabled is therefore not animating.
        enabled = false;
    }

    public Boolean isActive() {
        return visible || badgeView != null;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setIndex(int value) {
        notifyIndex(value);
    }
}
