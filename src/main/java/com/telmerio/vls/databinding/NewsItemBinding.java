/*
 * Binds the news_item layout: a CardView root holding a date TextView, an ImageView, a ProgressBar
 * and a title TextView. The one-argument inflate calls the three-argument overload with no parent,
 * which inflates without attaching, optionally adds the view to the parent, and calls bind. bind
 * returns a binding only when all four children are found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsItemBinding implements ViewBinding {
  private final CardView root;

  public final TextView date;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final TextView title;

  private NewsItemBinding(CardView root, TextView date, ImageView image, ProgressBar progressBar,
      TextView title) {
    this.root = root;
    this.date = date;
    this.image = image;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static NewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false leaves the view detached while still letting parent shape its layout
    // parameters. The view is added afterwards only when attachToParent is true, and that needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsItemBinding bind(View rootView) {
    final TextView date;
    final ImageView image;
    final ProgressBar progressBar;
    final TextView title;
    int id;
    // Checks run dateTextView, newsImageView, progressBar, titleTextView. For example, with only
    // progressBar and titleTextView absent, two lookups succeed and the message names progressBar.
    missingId: {
      id = R.id.dateTextView;
      date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.newsImageView;
      image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.progressBar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast assumes a CardView root; any other root type raises ClassCastException.
      return new NewsItemBinding((CardView) rootView, date, image, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
