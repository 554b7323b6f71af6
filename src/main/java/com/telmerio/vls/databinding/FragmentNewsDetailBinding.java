/*
 * Binds the views of fragment_news_detail: a CoordinatorLayout root with the app's own
 * ListNewsDetailView and LoadingBar widgets. inflate builds the tree and passes it to bind. bind
 * finds both children by id, then casts the root, and either returns the holder or throws naming
 * the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.news.details.ListNewsDetailView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ListNewsDetailView listNewsDetailView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private FragmentNewsDetailBinding(@NonNull CoordinatorLayout root,
      @NonNull ListNewsDetailView listNewsDetailView, @NonNull LoadingBar loadingBar,
      @NonNull CoordinatorLayout rootLayout) {
    this.root = root;
    this.listNewsDetailView = listNewsDetailView;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned. Attaching by hand
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Looked up before loadingBar, so when both are missing, listNewsDetailView is reported.
      id = R.id.listNewsDetailView;
      ListNewsDetailView listNewsDetailView = ViewBindings.findChildViewById(rootView, id);
      if (listNewsDetailView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root cast comes after both lookups here, so a root of the wrong type fails only once
      // both children were found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, listNewsDetailView,
          loadingBar, rootLayout);
    }
    // Reached only via a break; id holds the lookup that returned null, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
