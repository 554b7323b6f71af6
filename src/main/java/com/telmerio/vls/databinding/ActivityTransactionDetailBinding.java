/*
 * Binds the transaction detail layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind takes the root itself as container and looks up ten
 * required children by id, failing with an exception that names the first one missing. The
 * resulting object only holds final view references.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and only bind calls it, so every field is non-null once an instance
 * exists.
 */
public final class ActivityTransactionDetailBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * container and root refer to the same view object: bind fills both from rootView.
   */
  public final CoordinatorLayout container;

  public final RecyclerView listViewSales;

  public final LoadingBar loadingBar;

  public final TextView priceTextView;

  public final ImageButton reportProblemButton;

  public final LinearLayout reportProblemLayout;

  public final TextView statusLabel;

  public final TextView statusTextView;

  public final TextView subscriptionOfferTextView;

  public final TextView transactionDateTextView;

  public final RelativeLayout tripsDetailsLayout;

  /**
   * The parameter order must match the argument order in bind, because several parameters share
   * the type TextView and a swap would not fail to compile.
   */
  private ActivityTransactionDetailBinding(CoordinatorLayout root,
      CoordinatorLayout container, RecyclerView listViewSales,
      LoadingBar loadingBar, TextView priceTextView,
      ImageButton reportProblemButton, LinearLayout reportProblemLayout,
      TextView statusLabel, TextView statusTextView,
      TextView subscriptionOfferTextView, TextView transactionDateTextView,
      RelativeLayout tripsDetailsLayout) {
    this.root = root;
    this.container = container;
    this.listViewSales = listViewSales;
    this.loadingBar = loadingBar;
    this.priceTextView = priceTextView;
    this.reportProblemButton = reportProblemButton;
    this.reportProblemLayout = reportProblemLayout;
    this.statusLabel = statusLabel;
    this.statusTextView = statusTextView;
    this.subscriptionOfferTextView = subscriptionOfferTextView;
    this.transactionDateTextView = transactionDateTextView;
    this.tripsDetailsLayout = tripsDetailsLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  public static ActivityTransactionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back. A non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree inflated from this layout. Lookups search descendants of rootView, not rootView
   * itself.
   */
  public static ActivityTransactionDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root view, so it is cast rather than looked up. A lookup would not
      // find it because the search covers only children, and a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // Lookups stop at the first null. With listViewSales and priceTextView both absent, for
      // example, only listViewSales is reported.
      id = R.id.listViewSales;
      RecyclerView listViewSales = ViewBindings.findChildViewById(rootView, id);
      if (listViewSales == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      ImageButton reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.reportProblemLayout;
      LinearLayout reportProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemLayout == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionOfferTextView;
      TextView subscriptionOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOfferTextView == null) {
        break missingId;
      }

      id = R.id.transactionDateTextView;
      TextView transactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextView == null) {
        break missingId;
      }

      id = R.id.tripsDetailsLayout;
      RelativeLayout tripsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsDetailsLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The root is passed twice, as root and
      // as container.
      return new ActivityTransactionDetailBinding((CoordinatorLayout) rootView, container,
          listViewSales, loadingBar, priceTextView, reportProblemButton, reportProblemLayout,
          statusLabel, statusTextView, subscriptionOfferTextView, transactionDateTextView,
          tripsDetailsLayout);
    }
    // Converts the failed id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces the return value, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
