/*
 * Exposes the one text view of the faq_item layout, whose root must be a RelativeLayout. Both
 * inflate paths build the tree and pass it to bind, which finds the text view by id and keeps the
 * root for getRoot, or throws naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaqItemBinding implements ViewBinding {
    public final TextView faqTextView;

    private final RelativeLayout root;

    private FaqItemBinding(RelativeLayout root, TextView faqTextView) {
        this.root = root;
        this.faqTextView = faqTextView;
    }

    public static FaqItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach is always false here so the view is added to parent only below; a null parent is
        // allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FaqItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The text view is found under the id faq, not under the field's name, so renaming
            // that id in the layout must be matched here.
            id = R.id.faq;
            TextView faqTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faqTextView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after the child lookup succeeds.
            return new FaqItemBinding((RelativeLayout) rootView, faqTextView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FaqItemBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
