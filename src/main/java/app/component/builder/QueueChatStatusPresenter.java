/*
 * Tracks queue position and estimated wait time and renders them in a RangeView chosen by the
 * configured queue style. initialize seeds both from the queue manager; attachView renders the
 * stored values and then subscribes to queue updates, and detachView unsubscribes and drops the
 * view. Callbacks always store new values but render only when a view is attached and the style
 * matches. The item, enabled and index setters and release do nothing.
 */
package app.component.builder;

import app.model.response.Item2;
import app.selfcare.views.RangeView;
import app.selfcare.views.SelfCareView;
import chatconfig.ChatConfiguration2;
import chatqueue.QueueListener;
import chatui.ChatPresenterBuilder;
import com.salesforce.android.chat.ui.model.QueueStyle;
import dagger.internal.Preconditions;

public class QueueChatStatusPresenter implements ChatStatusPresenter, QueueListener {

    private final ChatConfiguration2 configuration;

    private RangeView rangeView;

    /**
     * -1 until initialize or a queue callback supplies a value.
     */
    private int position = -1;
    private int waitTime = -1;

    @Override
    public void onPositionChanged(int value) {
        position = value;

        if (rangeView == null) {
            return;
        }

        if (configuration.getQueueStyle() == QueueStyle.Position) {
            rangeView.bindPosition(position);
        }
    }

    @Override
    public void onWaitTimeChanged(int waitTime, int value) {
        this.waitTime = waitTime;
        position = value;

        if (rangeView == null) {
            return;
        }

        if (configuration.getQueueStyle() == QueueStyle.EstimatedWaitTime) {
            rangeView.bindRange(this.waitTime, position);
        }
    }

    @Override
    public void attachView(SelfCareView view) {
        rangeView = (RangeView) view;

        // Any style other than EstimatedWaitTime gets bindPosition; with Position style and a
        // position of 3 the view receives bindPosition(3).
        if (configuration.getQueueStyle() == QueueStyle.EstimatedWaitTime) {
            rangeView.bindRange(waitTime, position);
        } else {
            rangeView.bindPosition(position);
        }

        configuration.getQueueManager().addListener(this);
    }

    @Override
    public void detachView(SelfCareView view) {
        // Unsubscribed before the view is cleared, so updates arrive only while a view is
        // attached.
        configuration.getQueueManager().removeListener(this);

        rangeView = null;
    }

    @Override
    public void release() {

    }

    @Override
    public void initialize() {
        position = configuration.getQueueManager().getPosition();
        waitTime = configuration.getQueueManager().getEstimatedWaitTime();
    }

    private QueueChatStatusPresenter(Builder builder) {
        configuration = builder.configuration;
    }

    /**
     * Reads the configuration directly, not the stored queue fields.
     */
    public int getAvailableCount() {
        return configuration.getAvailableCount();
    }

    public int getQueueLength() {
        return configuration.getQueueLength();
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

    public static class Builder implements ChatPresenterBuilder<ChatStatusPresenter> {

        private ChatConfiguration2 configuration;

        @Override
        public ChatStatusPresenter build() {
            Preconditions.checkNotNullFromProvides(configuration);

            return new QueueChatStatusPresenter(this);
        }

        @Override
        public int getKey() {
            return 3;
        }

        @Override
        public Builder withModule(ChatConfiguration2 configuration) {
            this.configuration = configuration;
            return this;
        }
    }
}
