/*
 * Feeds a spinner a list of pick-list items with a placeholder row in front. getCount adds one,
 * and getItem maps position 0 to the placeholder and every other position p to item p-1. Spinner
 * rows therefore run one ahead of list indexes. The selected row and the drop-down rows are both
 * drawn by createView, each with its own layout.
 */
package app.dorveno.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import com.telmerio.vls.luxembourg.R;

import java.util.List;

class PickListAdapter extends ArrayAdapter<PickListAdapter.PickListItem> {
  /**
   * Pairs a shown label with a value of any type; the placeholder's value is null.
   */
  static class PickListItem {
    private final String label;
    private final Object value;

    PickListItem(String l, Object v) {
      label = l;
      value = v;
    }

    public String getLabel() {
      return label;
    }

    public Object getValue() {
      return value;
    }
  }

  private final PickListItem placeholderItem;

  PickListAdapter(@NonNull Context context, int placeholder_item,  @NonNull List<PickListItem> pickListItems) {
    // Resource id 0 is passed because createView inflates its own layouts.
    super(context, 0, pickListItems);
    placeholderItem = new PickListItem(context.getString(placeholder_item), null);
  }

  @NonNull
  @Override
  public PickListItem getItem(int position) {
    // Adjust for an extra placeholder item.
    if (position == 0) {
      return placeholderItem;
    } else {
      return super.getItem(position - 1);
    }
  }

  @Override
  public int getCount() {
    return super.getCount() + 1;
  }

  @NonNull
  @Override
  public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    return createView(position, convertView, parent, R.layout.chat_dorveno_pick_list_item_dropdown);
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    return createView(position, convertView, parent, R.layout.chat_dorveno_pick_list_item_selected);
  }

  private View createView(int position, @Nullable View convertView, @NonNull ViewGroup parent, @LayoutRes int layout) {
    final SalesforceTextView view;
    // A recycled view is reused only if it is a SalesforceTextView. Otherwise the given layout is
    // inflated, and its root must be one for the cast to succeed.
    if (convertView != null && convertView instanceof SalesforceTextView) {
      view = (SalesforceTextView) convertView;
    } else {
      view = (SalesforceTextView) LayoutInflater.from(parent.getContext())
          .inflate(layout, parent, false);
    }

    final PickListItem item = getItem(position);
    if (item != null) {
      view.setText(item.getLabel());
    }

    return view;
  }

}
