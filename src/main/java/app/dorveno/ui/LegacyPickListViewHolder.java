/*
 * Binds a pick-list field from chat user data to a spinner and writes the user's choice back into
 * it. bind stores the field, sets the label and builds a PickListAdapter with a placeholder at row
 * 0, then selects a row. The spinner listener feeds applySelection, which shifts the row down by
 * one for the placeholder. It acts only when that shifted row differs from k(), and then notifies
 * the listener.
 */
package app.dorveno.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.core.model.PreChatField;
import com.salesforce.android.service.common.ui.views.SalesforcePickListView;

import resources.StationsRepository;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LegacyPickListViewHolder extends RecyclerView.ViewHolder implements DorveNoFieldView {
  private final SalesforcePickListView pickListView;

  private PreChatField field;
  private DorveNoFieldView.FieldChangeListener listener;

  public LegacyPickListViewHolder(@NonNull SalesforcePickListView itemView) {
    super(itemView);
    pickListView = itemView;

    pickListView.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one maps the placeholder row to -1 and the first option to 0, so spinner row
        // 3 becomes 2.
        applySelection(parent, position - 1);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  private void applySelection(AdapterView<?> parent, int position) {
    // Selections that arrive before any bind are ignored.
    if (field == null) {
      return;
    }
    final boolean changedSelection = (position != field.k());
    if (changedSelection) {
      // Only real options take the r() and f() branch; the placeholder arrives as -1 and takes the
      // t() branch.
      if (position >= 0) {
        field.r(position);
        // getSelectedItem goes through PickListAdapter.getItem, which already skips the
        // placeholder, so this yields the option itself and its value.
        PickListAdapter.PickListItem item = (PickListAdapter.PickListItem) parent.getSelectedItem();
        field.f(item.getValue());
      } else {
        field.t();
      }
      if (listener != null) {
        listener.onFieldChanged(field);
      }
    }
  }

  @Override
  public void bind(ChatUserData chatUserData) {
    // Data of any other type leaves the holder bound to whatever field it had before.
    if (!(chatUserData instanceof PreChatField)) {
      return;
    }

    field = (PreChatField) chatUserData;
    String label;

    label = field.g();
    if (field.p()) {
      label += "*";
    }

    pickListView.getLabelView().setText(label);

    // A new adapter is built on every bind, so a recycled holder shows the options of the field it
    // is now bound to.
    PickListAdapter adapter = new PickListAdapter(itemView.getContext(), StationsRepository.PICK_LIST_PLACEHOLDER, toListItems(field.j()));
    Spinner spinner = pickListView.getSpinner();
    spinner.setAdapter(adapter);

    if (field.n()) {
      // This adds the placeholder offset to the stored index, matching the one that
      // onItemSelected subtracts from the spinner position.
      spinner.setSelection(field.k() + 1);
    } else {
      spinner.setSelection(0);
    }

    // Enabled state follows the field, so a recycled holder is re-enabled here.
    if (field.o()) {
      pickListView.setEnabled(false);
    } else {
      pickListView.setEnabled(true);
    }
  }

  private List<PickListAdapter.PickListItem> toListItems(List<PreChatField.PickListOption> PickListOptions) {
    List<PickListAdapter.PickListItem> pickListItems = new ArrayList<>();
    for (PreChatField.PickListOption pickListOption : PickListOptions) {
      pickListItems.add(new PickListAdapter.PickListItem(pickListOption.a(), pickListOption.b()));
    }
    return pickListItems;
  }

  @Override
  public void setListener(@Nullable FieldChangeListener listener) {
    this.listener = listener;
  }

}
