/*
 * A RecyclerView holder that wraps a view and adds no behaviour of its own.
 */
package app.dorveno.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

  public SimpleViewHolder(View itemView) {
    super(itemView);
  }

}
