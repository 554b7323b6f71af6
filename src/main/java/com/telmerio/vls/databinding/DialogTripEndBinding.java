/*
 * Gives typed access to the eighteen child views of the dialog_trip_end layout, whose root must be
 * a FrameLayout. Both inflate methods build the view tree and hand it to bind, which checks every
 * required child in a fixed order. bind then either passes them all to the private constructor or
 * throws naming the first id it could not find. The holder keeps the root it was given, and
 * getRoot returns that same view. No field is reassigned after construction, so a binding stays
 * tied to one inflated tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTripEndBinding implements ViewBinding {
    public final ImageView bikeImageView;

    public final LinearLayout bikeLayout;

    public final LoadingBar loadingBar;

    public final TextView numTripTextView;

    public final TextView tripBonusTextView;

    public final Button tripDontRecommendButton;

    public final TextView tripDurationTextView;

    public final TextView tripEndDateTextView;

    public final LinearLayout tripEndDialogContainer;

    public final TextView tripEndHourTextView;

    public final TextView tripEndNumStationTextView;

    public final TextView tripEndStationTextView;

    public final TextView tripOfferPriceTextView;

    public final TextView tripOfferTitleTextView;

    public final Button tripRecommendButton;

    public final TextView tripStartHourTextView;

    public final TextView tripStartNumStationTextView;

    public final TextView tripStartStationTextView;

    /**
     * Same object as the view passed to bind, already cast to FrameLayout; it is reachable only
     * through getRoot.
     */
    private final FrameLayout root;

    /**
     * Arguments are positional and many share the TextView type, so the call in bind must list
     * them in exactly this order; swapping two TextView arguments would still compile but wire the
     * wrong views to the fields.
     */
    private DialogTripEndBinding(FrameLayout root, ImageView bikeImageView,
                         LinearLayout bikeLayout, LoadingBar loadingBar, TextView numTripTextView,
                         TextView tripBonusTextView, Button tripDontRecommendButton,
                         TextView tripDurationTextView, TextView tripEndDateTextView,
                         LinearLayout tripEndDialogContainer, TextView tripEndHourTextView,
                         TextView tripEndNumStationTextView, TextView tripEndStationTextView,
                         TextView tripOfferPriceTextView, TextView tripOfferTitleTextView,
                         Button tripRecommendButton, TextView tripStartHourTextView,
                         TextView tripStartNumStationTextView, TextView tripStartStationTextView) {
        this.root = root;
        this.bikeImageView = bikeImageView;
        this.bikeLayout = bikeLayout;
        this.loadingBar = loadingBar;
        this.numTripTextView = numTripTextView;
        this.tripBonusTextView = tripBonusTextView;
        this.tripDontRecommendButton = tripDontRecommendButton;
        this.tripDurationTextView = tripDurationTextView;
        this.tripEndDateTextView = tripEndDateTextView;
        this.tripEndDialogContainer = tripEndDialogContainer;
        this.tripEndHourTextView = tripEndHourTextView;
        this.tripEndNumStationTextView = tripEndNumStationTextView;
        this.tripEndStationTextView = tripEndStationTextView;
        this.tripOfferPriceTextView = tripOfferPriceTextView;
        this.tripOfferTitleTextView = tripOfferTitleTextView;
        this.tripRecommendButton = tripRecommendButton;
        this.tripStartHourTextView = tripStartHourTextView;
        this.tripStartNumStationTextView = tripStartNumStationTextView;
        this.tripStartStationTextView = tripStartStationTextView;
    }

    public static DialogTripEndBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater gets parent so the root receives layout params generated by parent, but
        // attach is false so adding happens only in the branch below; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_trip_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids one by one with a labelled block, so any missing view skips every
     * later lookup and falls through to the throw at the end.
     */
    public static DialogTripEndBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup and never after a failure, so at the throw it holds
        // the id that came back null. For example, if both tripDurationTextView and
        // tripEndDateTextView are absent, the message names tripDurationTextView because it is
        // checked first.
        missingId: {
            id = R.id.bikeImageView;
            // Each result is cast before its null check, so a view that exists with the right id
            // but the wrong type throws ClassCastException here instead of reaching the
            // missing-view message.
            ImageView bikeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bikeImageView == null) {
                break missingId;
            }

            id = R.id.bikeLayout;
            LinearLayout bikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bikeLayout == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.numTripTextView;
            TextView numTripTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numTripTextView == null) {
                break missingId;
            }

            id = R.id.tripBonusTextView;
            TextView tripBonusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripBonusTextView == null) {
                break missingId;
            }

            id = R.id.tripDontRecommendButton;
            Button tripDontRecommendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tripDontRecommendButton == null) {
                break missingId;
            }

            id = R.id.tripDurationTextView;
            TextView tripDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripDurationTextView == null) {
                break missingId;
            }

            id = R.id.tripEndDateTextView;
            TextView tripEndDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripEndDateTextView == null) {
                break missingId;
            }

            id = R.id.tripEndDialogContainer;
            // This container is a LinearLayout found among the children and is a separate view
            // from the FrameLayout root returned by getRoot.
            LinearLayout tripEndDialogContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tripEndDialogContainer == null) {
                break missingId;
            }

            id = R.id.tripEndHourTextView;
            TextView tripEndHourTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripEndHourTextView == null) {
                break missingId;
            }

            id = R.id.tripEndNumStationTextView;
            TextView tripEndNumStationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripEndNumStationTextView == null) {
                break missingId;
            }

            id = R.id.tripEndStationTextView;
            TextView tripEndStationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripEndStationTextView == null) {
                break missingId;
            }

            id = R.id.tripOfferPriceTextView;
            TextView tripOfferPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripOfferPriceTextView == null) {
                break missingId;
            }

            id = R.id.tripOfferTitleTextView;
            TextView tripOfferTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripOfferTitleTextView == null) {
                break missingId;
            }

            id = R.id.tripRecommendButton;
            Button tripRecommendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tripRecommendButton == null) {
                break missingId;
            }

            id = R.id.tripStartHourTextView;
            TextView tripStartHourTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripStartHourTextView == null) {
                break missingId;
            }

            id = R.id.tripStartNumStationTextView;
            TextView tripStartNumStationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripStartNumStationTextView == null) {
                break missingId;
            }

            id = R.id.tripStartStationTextView;
            TextView tripStartStationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripStartStationTextView == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is cast to FrameLayout
            // only at this point, so a wrong root type is reported after any missing child, never
            // before.
            return new DialogTripEndBinding((FrameLayout) rootView, bikeImageView, bikeLayout, loadingBar, numTripTextView, tripBonusTextView, tripDontRecommendButton, tripDurationTextView, tripEndDateTextView, tripEndDialogContainer, tripEndHourTextView, tripEndNumStationTextView, tripEndStationTextView, tripOfferPriceTextView, tripOfferTitleTextView, tripRecommendButton, tripStartHourTextView, tripStartNumStationTextView, tripStartStationTextView);
        }
        // getResourceName turns the integer id into its full package:id/name string, so the
        // exception text identifies the view by its layout name rather than by a number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere; the caller must place getRoot into a container itself.
     */
    public static DialogTripEndBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
