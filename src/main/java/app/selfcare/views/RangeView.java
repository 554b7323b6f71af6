/*
 * Item view whose title shows a position checked against bounds the presenter gives at
 * construction, with a subtitle shown only in some cases; bindPosition instead shows a plain
 * one-based rank. Both bind methods use views set by inflate, so they must run after it.
 */
package app.selfcare.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import scroll.SingleViewBuilder;

import app.component.builder.ComponentBuilderE;

import math.RangeCalculator;

import res.LayoutIds;
import res.PluralIds;
import res.StringIds;
import res.ViewIds;

import dagger.internal.Preconditions;

import java.text.NumberFormat;

/**
 * Item view with a title and a subtitle that shows a position.
 */
public class RangeView implements ItemView {
    private SalesforceTextView titleView;
    private SalesforceTextView subtitleView;
    private final ComponentBuilderE presenter;

    /**
     * Lower bound, read once from the presenter's queue length when the view is built; later
     * presenter changes are not picked up.
     */
    private int minValue;
    /**
     * Upper bound, read once from the presenter's available count.
     */
    private int maxValue;

    /**
     * Bind a range based on provided position and queue size.
     *
     * @param position position to show.
     * @param queueSize queue size.
     */
    public void bindRange(int position, int queueSize) {
        // The subtitle text is reset on every call; only its visibility differs by case.
        subtitleView.setText(rootView.getResources().getString(StringIds.rangeSubtitle));
        // Cases are tested in order. With minValue 5 and maxValue 20: position 0 with queue size 3
        // shows the no-position text; position 0 with queue size 0 skips this case and shows 5;
        // position 3 shows 5; position 25 shows the above-max text; position 10 goes to
        // RangeCalculator.
        if (position <= 0 && queueSize > 0) {
            subtitleView.setVisibility(View.GONE);
            titleView.setText(rootView.getResources().getString(StringIds.rangeNoPosition));
        } else if (position < minValue) {
            subtitleView.setVisibility(View.VISIBLE);

            // The lower bound both selects the plural form and is shown, formatted with the
            // default locale's digit grouping.
            titleView.setText(rootView.getResources().getQuantityString(
                    PluralIds.rangePosition,
                    minValue,
                    NumberFormat.getInstance().format(minValue)
            ));
        } else if (position > maxValue) {
            subtitleView.setVisibility(View.GONE);
            titleView.setText(rootView.getResources().getString(StringIds.rangeAboveMax));
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            // The shown number is whatever RangeCalculator returns for the position and both
            // bounds, and it also selects the plural form.
            int nextPosition = RangeCalculator.calculatePosition(position, minValue, maxValue);
            titleView.setText(rootView.getResources().getQuantityString(
                    PluralIds.rangePosition,
                    nextPosition,
                    NumberFormat.getInstance().format(nextPosition)
            ));
        }
    }

    /**
     * Bind a position, shown one-based with a leading "#".
     *
     * @param position zero-based position.
     */
    public void bindPosition(int position) {
        // Converts zero-based to one-based: position 0 shows "#1", and 1234 shows "#1,235" in a
        // locale that groups with commas.
        String positionText = "#" + NumberFormat.getInstance().format(position + 1);
        titleView.setText(positionText);
    }
    private View rootView;

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(LayoutIds.rangeView, container, true);

        titleView = rootView.findViewById(ViewIds.rangeTitle);
        subtitleView = rootView.findViewById(ViewIds.rangeSubtitle);

        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(this);
    }

    /**
     * Construct a range view whose bounds come from the presenter.
     *
     * @param builder builder holding the presenter.
     */
    private RangeView(RangeViewBuilder builder) {
        this.presenter = builder.presenter;
        this.minValue = this.presenter.getQueueLength();
        this.maxValue = this.presenter.getAvailableCount();
    }

    /**
     * Builder for constructing {@link RangeView}.
     */
    public static class RangeViewBuilder implements SingleViewBuilder<RangeView, ComponentBuilderE> {
        private ComponentBuilderE presenter;

        @Override
        public RangeViewBuilder setPresenter(ComponentBuilderE presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public RangeView build() {
            Preconditions.checkNotNullFromProvides(presenter);
            return new RangeView(this);
        }

        @Override
        public int getKey() {
            return 3;
        }
    }
}
