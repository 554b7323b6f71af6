/*
 * Binds the fragment_invite_friend layout, a FrameLayout root and six child views, among them a
 * content LinearLayout, a button and a LoadingBar. inflate goes through inflateAttached to bind.
 * bind resolves each id in turn and builds the object only when none is missing; otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView abilityTextView;

  public final LinearLayout contentLayout;

  public final TextView descriptionTextView;

  public final Button inviteButton;

  public final LoadingBar loadingBar;

  public final TextView pointsTextView;

  /**
   * The constructor is private, and bind calls it only after all six lookups succeed, so none of
   * these fields is ever null.
   */
  private FragmentInviteFriendBinding(FrameLayout root, TextView abilityTextView,
      LinearLayout contentLayout, TextView descriptionTextView, Button inviteButton,
      LoadingBar loadingBar, TextView pointsTextView) {
    this.root = root;
    this.abilityTextView = abilityTextView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.inviteButton = inviteButton;
    this.loadingBar = loadingBar;
    this.pointsTextView = pointsTextView;
  }

  /**
   * Inflates without attaching so the parent's layout parameters apply to the root, then attaches
   * by addView only when asked. Passing attach true with a null parent fails at addView.
   */
  public static FragmentInviteFriendBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentInviteFriendBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out here with id still set to that view's id, skipping the rest, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.abilityTextView;
      TextView abilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (abilityTextView == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }
      // At this point only the root's type is unchecked. A layout whose outermost view is not a
      // FrameLayout fails this cast with ClassCastException.
      return new FragmentInviteFriendBinding((FrameLayout) rootView, abilityTextView, contentLayout, descriptionTextView, inviteButton, loadingBar, pointsTextView);
    }
    // Example: if only inviteButton is missing, the first three lookups pass and id is
    // R.id.inviteButton. The message then ends with a name of the form package:id/inviteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Detached inflation with no parent, for callers that add the root themselves.
   */
  public static FragmentInviteFriendBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
