/*
 * Wraps the dialog layout for trip offer prices and exposes its fourteen child views as typed,
 * non-null fields. Callers obtain an instance through inflate, which inflates the layout resource
 * and then hands the new root to bind, or through bind directly on a view that is already
 * inflated. bind looks up every child by resource id in a fixed order and builds the object only
 * when all of them are found. If any lookup fails, it throws an exception that names the first
 * missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

/**
 * Holds references only and keeps no other state, so one instance stays tied to the single view
 * tree it was bound to.
 */
public final class TripOfferPriceInformationsDialogBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; it is the same view object that was passed to
     * bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public view field is guaranteed non-null, because bind calls the constructor only after
     * every lookup has returned a view.
     */
    @NonNull
    public final ImageView bikeImage;

    @NonNull
    public final CardView cardRewards;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final Guideline horizontalGuidelineCenter;

    @NonNull
    public final RelativeLayout linearInfos;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final TextView offerShortDescrTextView;

    @NonNull
    public final TextView offerTextView;

    @NonNull
    public final ImageView rewardsBadgeImageView;

    @NonNull
    public final TextView rewardsTextView;

    @NonNull
    public final ScrollView textContainer;

    @NonNull
    public final ImageView tripEndDateTextView;

    @NonNull
    public final TextView tripOfferPriceTV;

    @NonNull
    public final TextView typeBikeTextView;

    /**
     * Private, so bind is the only path to an instance, and it is taken only once every child view
     * has been found.
     */
    private TripOfferPriceInformationsDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bikeImage, @NonNull CardView cardRewards,
            @NonNull TextView durationTextView, @NonNull Guideline horizontalGuidelineCenter,
            @NonNull RelativeLayout linearInfos, @NonNull LoadingBar loadingBar,
            @NonNull TextView offerShortDescrTextView, @NonNull TextView offerTextView,
            @NonNull ImageView rewardsBadgeImageView, @NonNull TextView rewardsTextView,
            @NonNull ScrollView textContainer, @NonNull ImageView tripEndDateTextView,
            @NonNull TextView tripOfferPriceTV, @NonNull TextView typeBikeTextView) {
        this.rootView = rootView;
        this.bikeImage = bikeImage;
        this.cardRewards = cardRewards;
        this.durationTextView = durationTextView;
        this.horizontalGuidelineCenter = horizontalGuidelineCenter;
        this.linearInfos = linearInfos;
        this.loadingBar = loadingBar;
        this.offerShortDescrTextView = offerShortDescrTextView;
        this.offerTextView = offerTextView;
        this.rewardsBadgeImageView = rewardsBadgeImageView;
        this.rewardsTextView = rewardsTextView;
        this.textContainer = textContainer;
        this.tripEndDateTextView = tripEndDateTextView;
        this.tripOfferPriceTV = tripOfferPriceTV;
        this.typeBikeTextView = typeBikeTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripOfferPriceInformationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripOfferPriceInformationsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot set to false, so it only supplies layout params
        // and the root is not added here; attaching is handled separately below.
        View root = inflater.inflate(R.layout.trip_offer_price_informations_dialog, parent, false);
        // When attaching, the root is added to parent after inflation, so it becomes the last
        // child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripOfferPriceInformationsDialogBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so when the block is left early it holds the id
        // whose lookup returned null.
        int id;
        // Leaving this labelled block with break skips the constructor call and falls through to
        // the error path. The order of the checks decides which id is reported when several views
        // are missing.
        missingId: {
            id = R.id.bikeImage;
            ImageView bikeImage = ViewBindings.findChildViewById(rootView, id);
            if (bikeImage == null) {
                break missingId;
            }

            id = R.id.cardRewards;
            CardView cardRewards = ViewBindings.findChildViewById(rootView, id);
            if (cardRewards == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            // The only id here spelled with underscores; its field name uses camel case instead,
            // so a search for one spelling won't find the other.
            id = R.id.horizontal_guideline_center;
            Guideline horizontalGuidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuidelineCenter == null) {
                break missingId;
            }

            id = R.id.linearInfos;
            RelativeLayout linearInfos = ViewBindings.findChildViewById(rootView, id);
            if (linearInfos == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.offerShortDescrTextView;
            TextView offerShortDescrTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerShortDescrTextView == null) {
                break missingId;
            }

            id = R.id.offerTextView;
            TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerTextView == null) {
                break missingId;
            }

            id = R.id.rewardsBadgeImageView;
            ImageView rewardsBadgeImageView = ViewBindings.findChildViewById(rootView, id);
            if (rewardsBadgeImageView == null) {
                break missingId;
            }

            id = R.id.rewardsTextView;
            TextView rewardsTextView = ViewBindings.findChildViewById(rootView, id);
            if (rewardsTextView == null) {
                break missingId;
            }

            id = R.id.textContainer;
            ScrollView textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.tripEndDateTextView;
            ImageView tripEndDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (tripEndDateTextView == null) {
                break missingId;
            }

            id = R.id.tripOfferPriceTV;
            TextView tripOfferPriceTV = ViewBindings.findChildViewById(rootView, id);
            if (tripOfferPriceTV == null) {
                break missingId;
            }

            id = R.id.typeBikeTextView;
            TextView typeBikeTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeBikeTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given view is not a
            // FrameLayout, even when every child was found.
            return new TripOfferPriceInformationsDialogBinding((FrameLayout) rootView, bikeImage,
                    cardRewards, durationTextView, horizontalGuidelineCenter, linearInfos,
                    loadingBar, offerShortDescrTextView, offerTextView, rewardsBadgeImageView,
                    rewardsTextView, textContainer, tripEndDateTextView, tripOfferPriceTV,
                    typeBikeTextView);
        }
        // getResourceName returns the full name in the form package:id/entry. For example, if
        // bikeImage and cardRewards are found but durationTextView is not, the name ends in
        // id/durationTextView and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here, not a layout-specific exception, so callers that
        // catch errors from bind must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
