/*
 * Wraps the open_park_progress_layout tree, rooted in a LinearLayout, and exposes five children: a
 * button, two images, a progress bar and a message text. inflate and inflateAttach both pass the
 * new view to bind. bind looks the children up in a fixed order and either builds the binding or
 * throws for the first child it cannot find. Callers therefore get every field non-null or no
 * binding at all.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenParkProgressLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button okButton;

    public final ImageView okImage;

    public final ProgressBar progressBar;

    public final ImageView progressImage;

    public final TextView progressMessage;

    private OpenParkProgressLayoutBinding(LinearLayout rootView, Button okButton, ImageView okImage,
            ProgressBar progressBar, ImageView progressImage, TextView progressMessage) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.okImage = okImage;
        this.progressBar = progressBar;
        this.progressImage = progressImage;
        this.progressMessage = progressMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OpenParkProgressLayoutBinding inflateAttach(LayoutInflater inflater,
            ViewGroup toAttach, boolean attachToRoot) {
        // The parent, if any, only shapes layout params here. The view joins it through addView
        // below, before bind runs.
        View view = inflater.inflate(R.layout.open_park_progress_layout, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static OpenParkProgressLayoutBinding bind(View view) {
        int id;
        // Lookups run in this order: OK button, OK image, progress bar, progress image, message.
        // Each check must pass before the next starts, and id is overwritten at each step. When
        // one lookup returns null, the error reports that view and never a later one.
        missingId: {
            id = R.id.openParkOkButton;
            Button okButton = ViewBindings.findChildViewById(view, id);
            if (okButton != null) {
                id = R.id.openParkOkImage;
                ImageView okImage = ViewBindings.findChildViewById(view, id);
                if (okImage != null) {
                    id = R.id.openParkProgressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.openParkProgressImage;
                        ImageView progressImage = ViewBindings.findChildViewById(view, id);
                        if (progressImage != null) {
                            id = R.id.openParkProgressMessage;
                            TextView progressMessage = ViewBindings.findChildViewById(view, id);
                            if (progressMessage != null) {
                                // The root is cast to LinearLayout only after all five children
                                // are found. A tree whose root is another type fails here with a
                                // ClassCastException, not the missing-ID error.
                                return new OpenParkProgressLayoutBinding((LinearLayout) view, okButton, okImage, progressBar, progressImage, progressMessage);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OpenParkProgressLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
}
