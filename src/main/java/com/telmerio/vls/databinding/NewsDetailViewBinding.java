/*
 * Binds the news_detail_view layout, whose CardView root holds date, description and title
 * TextViews, an ImageView and a ProgressBar. The root is exposed twice, as getRoot() and as the
 * public card field, both set to the same cast view. The inflate overloads inflate without
 * attaching and pass the root to bind, which throws on the first missing child.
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

public final class NewsDetailViewBinding implements ViewBinding {
  private final CardView root;

  public final TextView date;

  public final TextView description;

  public final CardView card;

  public final ImageView image;

  public final TextView title;

  public final ProgressBar progressBar;

  private NewsDetailViewBinding(CardView root, TextView date, TextView description, CardView card,
      ImageView image, TextView title, ProgressBar progressBar) {
    this.root = root;
    this.date = date;
    this.description = description;
    this.card = card;
    this.image = image;
    this.title = title;
    this.progressBar = progressBar;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static NewsDetailViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsDetailViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The view is added afterwards
    // only when attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.news_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsDetailViewBinding bind(View rootView) {
    final CardView card;
    final TextView date;
    final TextView description;
    final ImageView image;
    final TextView title;
    final ProgressBar progressBar;
    int id;
    // Lookups run newsDateTextView, newsDescriptionTextView, newsImageView, newsTitleTextView,
    // progressBar. The first absent id in that order is the one reported.
    missingId: {
      id = R.id.newsDateTextView;
      date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.newsDescriptionTextView;
      description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // card is not looked up by id; it is the root itself. If date or description is missing, the
      // block exits before this cast, so a wrong root type shows up as ClassCastException here
      // only once both were found.
      card = (CardView) rootView;
      id = R.id.newsImageView;
      image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.newsTitleTextView;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.progressBar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root argument and card are the same rootView, so the binding holds one CardView under
      // two names.
      return new NewsDetailViewBinding((CardView) rootView, date, description, card, image, title, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
