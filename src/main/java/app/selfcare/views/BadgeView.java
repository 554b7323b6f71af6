/*
 * Item view that shows an icon and title from a bound item, a count badge, and an overlay that
 * pulses by fading its alpha. inflate must come first: it finds the child views, builds the
 * animator and attaches the view to its presenter, and onDestroyView detaches it again. The
 * overlay is visible while the animator runs or once a positive count has been bound.
 */
package app.selfcare.views;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import scroll.ViewBuilder;

import app.component.builder.ComponentBuilderB;
import app.model.response.Item2;

import res.LayoutIds;
import res.PluralIds;
import res.ViewIds;

import dagger.internal.Preconditions;

import images.ImageLoader;

/**
 * Item view with an icon, a pulsing overlay, a title and a count badge.
 */
public class BadgeView implements ItemView {
    /**
     * Largest count shown as digits; any higher count is shown as "9+".
     */
    private static final Integer MAX_BADGE_COUNT = 9;

    private ImageView iconView;
    private SalesforceTextView titleView;
    private SalesforceTextView countView;

    private ImageView overlayView;
    private ValueAnimator pulseAnimator;

    /**
     * Set to 0 in the constructor so the overlay check can unbox it before any count is bound.
     */
    private Integer count;
    private final ImageLoader imageLoader;
    private final ComponentBuilderB presenter;
    private View rootView;

    private void updateOverlayVisibility() {
        boolean isAnimating = pulseAnimator != null && pulseAnimator.isRunning();
        boolean isVisible = isAnimating || count > 0;

        overlayView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Toggles pulsing animation.
     * @param enableAnimation true to enable animation, false to stop animations if
     *                        currently running.
     */
    public void setAnimating(Boolean enableAnimation) {
        // Before inflate there is no animator, so the call does nothing.
        if (pulseAnimator == null) {
            return;
        }

        if (enableAnimation) {
            pulseAnimator.start();
        } else {
            pulseAnimator.cancel();
            // Cancel leaves the overlay at its last animated alpha, between 0.5 and 1, so it is
            // restored to fully opaque.
            overlayView.setAlpha(1f);
        }

        updateOverlayVisibility();
    }

    /**
     * Bind a count for the current item. Will only bind counts that are greater than zero.
     * @param count Count to bind to item.
     */
    public void setCount(Integer count) {
        // Only bind if count is greater than 0
        if (count <= 0) {
            // Zero and negative counts are ignored, so an earlier count stays on screen; this
            // method never clears the badge.
            return;
        }

        this.count = count;

        Resources res = countView.getResources();
        // The count selects the plural form, and the count and the current title fill the
        // placeholders, so bind the item before the count for the title to appear. Example: count
        // 12 is described with 12 while the badge text is "9+".
        String contentDesc = res.getQuantityString(
            PluralIds.badgeCountDescription,
            count,
            count,
            titleView.getText()
        );
        countView.setText(this.count <= MAX_BADGE_COUNT ? this.count.toString() : "9+");
        // Replaces the description that bindItem set; a later bindItem overwrites it again.
        rootView.setContentDescription(contentDesc);

        updateOverlayVisibility();
    }

    @Override
    public void inflate(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(LayoutIds.badgeView, container, true);

        iconView = rootView.findViewById(ViewIds.badgeIcon);
        overlayView = rootView.findViewById(ViewIds.badgeOverlay);
        titleView = rootView.findViewById(ViewIds.badgeTitle);
        countView = rootView.findViewById(ViewIds.badgeCount);

        overlayView.setVisibility(View.INVISIBLE);
        // Alpha runs from 1 to 0.5 over 750 ms, then back, repeating until cancelled.
        pulseAnimator = ValueAnimator.ofFloat(1, 0.5f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(750);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                overlayView.setAlpha((float)valueAnimator.getAnimatedValue());
            }
        });

        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(this);
        // The animator is null if the view was never inflated.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    /**
     * Bind an item to the view.
     * @param item {@link Item2} to bind.
     */
    public void bindItem(Item2 item) {
        if (item != null) {
            titleView.setText(item.getDescription());
            // The item's label, not its description, is the key passed to the image loader.
            iconView.setImageDrawable(imageLoader.getDrawable(item.getLabel()));
            rootView.setContentDescription(item.getDescription());
        }
    }

    private BadgeView(BadgeViewBuilder builder) {
        presenter = builder.presenter;
        imageLoader = builder.imageLoader;
        count = 0;
    }

    /**
     * Builder for constructing {@link BadgeView}.
     */
    public static class BadgeViewBuilder implements ViewBuilder<BadgeView, ComponentBuilderB> {
        private ComponentBuilderB presenter;
        private ImageLoader imageLoader;

        @Override
        public BadgeViewBuilder setPresenter(ComponentBuilderB presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public BadgeViewBuilder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        @Override
        public BadgeView build() {
            // Both dependencies must be set before build; a missing one fails here instead of
            // later inside the view.
            Preconditions.checkNotNullFromProvides(presenter);
            Preconditions.checkNotNullFromProvides(imageLoader);

            return new BadgeView(this);
        }

        @Override
        public int getKey() {
            return 4;
        }
    }
}
