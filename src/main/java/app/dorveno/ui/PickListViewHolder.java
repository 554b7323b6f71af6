/*
 * Binds a PreChatPickListField to a spinner and writes the user's pick back into it. bind stores
 * the field, labels it and fills a PickListAdapter whose row 0 is a placeholder. It selects row
 * m()+1 when n() holds. The spinner listener passes the raw row to applySelection, which compares
 * it with m()+1. On a difference it stores the selected item's value with f() and notifies the
 * listener.
 */
package app.dorveno.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.ui.model.PreChatPickListField;
import com.salesforce.android.service.common.ui.views.SalesforcePickListView;

import resources.StationsRepository;

import java.util.ArrayList;
import java.util.List;

public class PickListViewHolder extends RecyclerView.ViewHolder implements DorveNoFieldView {
  private final SalesforcePickListView pickListView;

  private PreChatPickListField pickListField;
  private DorveNoFieldView.FieldChangeListener listener;

  public PickListViewHolder(@NonNull SalesforcePickListView itemView) {
    super(itemView);
    pickListView = itemView;

    pickListView.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the legacy holder, the row is passed unshifted, and the one-row offset is applied
        // in the comparison instead.
        applySelection(parent, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // no-op
      }
    });
  }

  private void applySelection(AdapterView<?> parent, int position) {
    if (pickListField == null) {
      return;
    }
    // For example, m() of 2 matches row 3. Choosing the placeholder at row 0 differs, so the
    // placeholder's null value is passed to f().
    final boolean changedSelection = (position != pickListField.m() + 1);
    if (changedSelection) {
      PickListAdapter.PickListItem item = (PickListAdapter.PickListItem) parent.getSelectedItem();
      pickListField.f(item.getValue());

      if (listener != null) {
        listener.onFieldChanged(pickListField);
      }
    }
  }

  @Override
  public void bind(@NonNull ChatUserData chatUserData) {
    if (!(chatUserData instanceof PreChatPickListField)) {
      return;
    }

    pickListField = (PreChatPickListField) chatUserData;
    String label;

    label = pickListField.g();
    if (pickListField.j()) {
      label += "*";
    }

    pickListView.getLabelView().setText(label);

    PickListAdapter adapter = new PickListAdapter(itemView.getContext(), StationsRepository.PICK_LIST_PLACEHOLDER, toListItems(pickListField.l()));
    Spinner spinner = pickListView.getSpinner();
    spinner.setAdapter(adapter);

    // When n() is false, setSelection is not called here.
    if (pickListField.n()) {
      // +1 so that we are past the placeholder item
      spinner.setSelection(pickListField.m() + 1);
    }

    pickListView.setEnabled(!pickListField.i());
  }

  private List<PickListAdapter.PickListItem> toListItems(List<PreChatPickListField.a_2> pickListOptions) {
    List<PickListAdapter.PickListItem> pickListItems = new ArrayList<>();
    for (PreChatPickListField.a_2 pickListOption : pickListOptions) {
      // The whole option object is kept as the value, so f() later receives that object rather
      // than its label.
      pickListItems.add(new PickListAdapter.PickListItem(pickListOption.a(), pickListOption));
    }
    return pickListItems;
  }

  @Override
  public void setListener(@Nullable FieldChangeListener listener) {
    this.listener = listener;
  }

}
