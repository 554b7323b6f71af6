/*
 * Holds typed references to the views of the sale_item layout, whose root is a TableLayout.
 * inflate delegates to inflateAttached, which inflates the layout and optionally adds it to a
 * parent. Every path ends in bind, which looks up the six required children by id and builds the
 * binding only when all of them are found. Fields are final, and getRoot returns the same
 * TableLayout that bind received.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaleItemBinding implements ViewBinding {
  private final TableLayout root;

  public final TextView amountPaybackedTextView;

  public final TextView amountTextView;

  public final ImageView chevron;

  public final TextView dateTextView;

  public final TextView natureTextView;

  public final TextView paybackedTextView;

  private SaleItemBinding(TableLayout root, TextView amountPaybackedTextView,
      TextView amountTextView, ImageView chevron, TextView dateTextView, TextView natureTextView,
      TextView paybackedTextView) {
    this.root = root;
    this.amountPaybackedTextView = amountPaybackedTextView;
    this.amountTextView = amountTextView;
    this.chevron = chevron;
    this.dateTextView = dateTextView;
    this.natureTextView = natureTextView;
    this.paybackedTextView = paybackedTextView;
  }

  @Override
  public TableLayout getRoot() {
    return root;
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent can supply layout
   * parameters without the inflater attaching the view. It then attaches the view by hand when
   * asked. Because addView is called on parent directly, attachToParent true needs a non-null
   * parent.
   */
  public static SaleItemBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SaleItemBinding bind(View rootView) {
    // Set before each lookup and read only after a break leaves the labeled block, so it names the
    // first child that was not found. For example, if amountPaybackedTextView is found but
    // amountTextView is not, the exception reports the amountTextView resource name.
    int id;
    missingId: {
      id = R.id.amountPaybackedTextView;
      TextView amountPaybackedTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaybackedTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.natureTextView;
      TextView natureTextView = ViewBindings.findChildViewById(rootView, id);
      if (natureTextView == null) {
        break missingId;
      }

      id = R.id.paybackedTextView;
      TextView paybackedTextView = ViewBindings.findChildViewById(rootView, id);
      if (paybackedTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a TableLayout; this runs only after
      // all six lookups succeed.
      return new SaleItemBinding((TableLayout) rootView, amountPaybackedTextView, amountTextView,
          chevron, dateTextView, natureTextView, paybackedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SaleItemBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
