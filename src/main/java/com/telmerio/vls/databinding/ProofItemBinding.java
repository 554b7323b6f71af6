/*
 * Binds the proof_item layout, a LinearLayout holding an attach-file area (file name text,
 * thumbnail and remove image) plus a download text, a name text and an upload text. inflateAttach
 * builds the tree and passes it to bind, and the one-argument inflate does the same with no
 * parent. bind resolves seven children in a fixed order and builds the binding only when all are
 * found. The root is exposed twice, as rootView and as contentLayout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProofItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout attachFileLayout;

    public final TextView attachFileNameTextView;

    public final ImageView attachThumbImageView;

    /**
     * Typed as TextView though named a button. Its layout ID is downloadProofModelButton.
     */
    public final TextView downloadModelButton;

    public final TextView nameTextView;

    /**
     * This is the same object as rootView. bind assigns it from the root cast, never from a child
     * lookup, so it can never be the missing view.
     */
    public final LinearLayout contentLayout;

    public final ImageView removeFileImage;

    public final TextView uploadTextView;

    private ProofItemBinding(LinearLayout rootView, RelativeLayout attachFileLayout,
            TextView attachFileNameTextView, ImageView attachThumbImageView,
            TextView downloadModelButton, TextView nameTextView, LinearLayout contentLayout,
            ImageView removeFileImage, TextView uploadTextView) {
        this.rootView = rootView;
        this.attachFileLayout = attachFileLayout;
        this.attachFileNameTextView = attachFileNameTextView;
        this.attachThumbImageView = attachThumbImageView;
        this.downloadModelButton = downloadModelButton;
        this.nameTextView = nameTextView;
        this.contentLayout = contentLayout;
        this.removeFileImage = removeFileImage;
        this.uploadTextView = uploadTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProofItemBinding inflateAttach(LayoutInflater inflater, ViewGroup toAttach,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.proof_item, toAttach, false);
        if(attachToRoot) {
            toAttach.addView(view);
        }
        return bind(view);
    }

    public static ProofItemBinding bind(View view) {
        int id;
        missingId: {
            // Lookups run in this order: attach layout, file name, thumbnail, download, name,
            // remove image, upload. id tracks the current lookup, so the error names the first
            // absent view. For example, a missing removeFile is reported even if uploadTextView is
            // also absent.
            id = R.id.attachFileLayout;
            RelativeLayout attachFileLayout = ViewBindings.findChildViewById(view, id);
            if (attachFileLayout != null) {
                id = R.id.attachFileNameTextView;
                TextView attachFileNameTextView = ViewBindings.findChildViewById(view, id);
                if (attachFileNameTextView != null) {
                    id = R.id.attachThumbImageView;
                    ImageView attachThumbImageView = ViewBindings.findChildViewById(view, id);
                    if (attachThumbImageView != null) {
                        id = R.id.downloadProofModelButton;
                        TextView downloadModelButton = ViewBindings.findChildViewById(view, id);
                        if (downloadModelButton != null) {
                            id = R.id.nameTextView;
                            TextView nameTextView = ViewBindings.findChildViewById(view, id);
                            if (nameTextView != null) {
                                // contentLayout comes from the root itself, so it adds no
                                // missing-ID case. A root that is not a LinearLayout throws
                                // ClassCastException here, before removeFile is looked up.
                                LinearLayout contentLayout = (LinearLayout) view;
                                // The remove image is found by the ID removeFile, not by its field
                                // name.
                                id = R.id.removeFile;
                                ImageView removeFileImage = ViewBindings.findChildViewById(view, id);
                                if (removeFileImage != null) {
                                    id = R.id.uploadTextView;
                                    TextView uploadTextView = ViewBindings.findChildViewById(view, id);
                                    if (uploadTextView != null) {
                                        return new ProofItemBinding((LinearLayout) view, attachFileLayout, attachFileNameTextView, attachThumbImageView, downloadModelButton, nameTextView, contentLayout, removeFileImage, uploadTextView);
                                    }
                                }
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

    public static ProofItemBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }
}
