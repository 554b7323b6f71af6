/*
 * Binds the nav_header layout: a FrameLayout root holding an avatar image, two LinearLayouts,
 * invite and sign-in buttons, a LoadingBar and a title TextView. inflate goes through
 * inflateAndAttach to bind. bind checks seven children in a fixed order and returns a binding only
 * when all are present, so callers can rely on every public field being non-null. A missing child
 * ends the search and raises a NullPointerException naming that child's resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavHeaderBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView avatar;

  public final LinearLayout drawerHeaderLayout;

  public final LinearLayout drawerMainLayout;

  public final Button inviteFriendButton;

  public final LoadingBar loadingBar;

  public final Button signInButton;

  public final TextView title;

  private NavHeaderBinding(FrameLayout root, ImageView avatar, LinearLayout drawerHeaderLayout,
      LinearLayout drawerMainLayout, Button inviteFriendButton, LoadingBar loadingBar,
      Button signInButton, TextView title) {
    this.root = root;
    this.avatar = avatar;
    this.drawerHeaderLayout = drawerHeaderLayout;
    this.drawerMainLayout = drawerMainLayout;
    this.inviteFriendButton = inviteFriendButton;
    this.loadingBar = loadingBar;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static NavHeaderBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static NavHeaderBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own; parent only contributes layout parameters. The view is
    // added afterwards only when attachToParent is true, and a null parent then fails at addView.
    final View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderBinding bind(View rootView) {
    final ImageView avatar;
    final LinearLayout drawerHeaderLayout;
    final LinearLayout drawerMainLayout;
    final Button inviteFriendButton;
    final LoadingBar loadingBar;
    final Button signInButton;
    final TextView title;
    int id;
    // The order decides which id an error reports: the first absent one among avatarImageView,
    // drawerHeaderLayout, drawerMainLayout, inviteFriendButton, loadingBar, signInButton and
    // titleTextView. For example, if both loadingBar and titleTextView are absent, the message
    // names loadingBar.
    missingId: {
      id = R.id.avatarImageView;
      avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.drawerHeaderLayout;
      drawerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderLayout == null) {
        break missingId;
      }
      id = R.id.drawerMainLayout;
      drawerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMainLayout == null) {
        break missingId;
      }
      id = R.id.inviteFriendButton;
      inviteFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendButton == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.signInButton;
      signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast assumes a FrameLayout root; any other root type raises ClassCastException after
      // all seven lookups succeed.
      return new NavHeaderBinding((FrameLayout) rootView, avatar, drawerHeaderLayout, drawerMainLayout, inviteFriendButton, loadingBar, signInButton, title);
    }
    // getResourceName turns the int id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
