/*
 * Binds the payments layout, whose top element is a CoordinatorLayout, to typed references for its
 * credit and due summaries, header, transaction list and two loading bars. The inflate methods
 * create the view tree and pass it to bind. bind resolves every child by id in a fixed order and
 * either returns a complete instance or throws an exception naming the first missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final ConstraintLayout creditLayout;

  @NonNull
  public final TextView creditTotal;

  @NonNull
  public final TextView dueLabel;

  @NonNull
  public final ConstraintLayout dueLayout;

  @NonNull
  public final TextView dueTotal;

  @NonNull
  public final TextView dueTotalLabel;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Not a separate child: bind fills it with the root itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout paymentFrameLayout;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final LoadingBar transactionsLoadingBar;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order, with transactionsList ahead of
   * loadingBar. The call in bind follows this order, so any reordering must change both together.
   */
  private FragmentPaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView creditLabel, @NonNull ConstraintLayout creditLayout,
      @NonNull TextView creditTotal, @NonNull TextView dueLabel,
      @NonNull ConstraintLayout dueLayout, @NonNull TextView dueTotal,
      @NonNull TextView dueTotalLabel, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView transactionsList, @NonNull LoadingBar loadingBar,
      @NonNull LoadingBar transactionsLoadingBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout paymentFrameLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.creditLabel = creditLabel;
    this.creditLayout = creditLayout;
    this.creditTotal = creditTotal;
    this.dueLabel = dueLabel;
    this.dueLayout = dueLayout;
    this.dueTotal = dueTotal;
    this.dueTotalLabel = dueTotalLabel;
    this.headerLayout = headerLayout;
    this.transactionsList = transactionsList;
    this.loadingBar = loadingBar;
    this.transactionsLoadingBar = transactionsLoadingBar;
    this.coordinatorLayout = coordinatorLayout;
    this.paymentFrameLayout = paymentFrameLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches, so the returned root
    // is the inflated CoordinatorLayout that bind expects. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.credit_label;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      ConstraintLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.credit_total;
      TextView creditTotal = ViewBindings.findChildViewById(rootView, id);
      if (creditTotal == null) {
        break missingId;
      }

      id = R.id.due_label;
      TextView dueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueLabel == null) {
        break missingId;
      }

      id = R.id.due_layout;
      ConstraintLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueLayout == null) {
        break missingId;
      }

      id = R.id.due_total;
      TextView dueTotal = ViewBindings.findChildViewById(rootView, id);
      if (dueTotal == null) {
        break missingId;
      }

      id = R.id.due_total_label;
      TextView dueTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueTotalLabel == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The field transactionsList comes from the id listViewTransactions, and the id
      // loadingBarTransactions below fills transactionsLoadingBar.
      id = R.id.listViewTransactions;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingBarTransactions;
      LoadingBar transactionsLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLoadingBar == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException here.
      // That happens after the first eleven ids are checked and before paymentFrameLayout and
      // textView2 are.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.paymentFrameLayout;
      FrameLayout paymentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrameLayout == null) {
        break missingId;
      }

      // titleText is filled from the id textView2.
      id = R.id.textView2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, which are the same object.
      return new FragmentPaymentsBinding((CoordinatorLayout) rootView, creditLabel, creditLayout,
          creditTotal, dueLabel, dueLayout, dueTotal, dueTotalLabel, headerLayout, transactionsList,
          loadingBar, transactionsLoadingBar, coordinatorLayout, paymentFrameLayout, titleText);
    }
    // Reached only by a break. id still holds the value of the failed lookup, which is turned into
    // its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
