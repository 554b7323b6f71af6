/*
 * Holds the views of the fragment_statistics layout: a title with unit text, a stats text, a
 * StatisticsGraphView with previous and next image buttons, a RecyclerView and a loading bar,
 * under a LinearLayout root. inflate and inflateInto build the tree and pass it to bind. bind
 * resolves eight child ids in a fixed order and throws at the first that is not found. The root
 * has no public field; getRoot returns it.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.statistics.StatisticsGraphView;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id button_list, not listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final StatisticsGraphView statsGraph;

  /**
   * nextButton and previousButton come from the ids stats_next and stats_previous.
   */
  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull LoadingBar loadingBar, @NonNull TextView statsText,
      @NonNull StatisticsGraphView statsGraph, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull TextView titleText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.statsText = statsText;
    this.statsGraph = statsGraph;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to inflateInto with a null parent and no attachment. Here inflateInto, not an
    // inflate overload, is the three-argument entry point.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the layout params fit the parent. addView then
    // attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names that step. For example, a
      // layout with stats but no stats_graph reports stats_graph.
      id = R.id.button_list;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = (LoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView statsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      id = R.id.stats_graph;
      StatisticsGraphView statsGraph = (StatisticsGraphView) ViewBindings.findChildViewById(rootView, id);
      if (statsGraph == null) {
        break missingId;
      }

      id = R.id.stats_next;
      ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.stats_previous;
      ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.stats_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.stats_title_unit;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new FragmentStatisticsBinding((LinearLayout) rootView, listView, loadingBar, statsText,
          statsGraph, nextButton, previousButton, titleText, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
