/*
 * Gives typed access to the contact screen layout rooted at a FrameLayout: text views, buttons,
 * image views, row layouts, a LoadingBar and three social network entries, twenty-eight children
 * in all. Unlike the other bindings shown, both factory methods are overloads named inflate. The
 * three-argument overload inflates detached, attaches on request and calls bind, which resolves
 * every child or throws. Four fields have names that differ from their layout ids, so the id used
 * in bind, not the field name, is what must match the layout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed FrameLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button cabButton;

  @NonNull
  public final ImageView callUsImageView;

  /**
   * A RelativeLayout row, separate from callUsImageView; both are looked up on their own, and bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final RelativeLayout callUsLayout;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final ImageView chatImageView;

  @NonNull
  public final TextView contactUsClientService;

  /**
   * Paired with the contactUsClientService TextView bound just above it; the two have distinct ids
   * and types.
   */
  @NonNull
  public final LinearLayout contactUsClientServiceLayout;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final TextView crcPhoneInfoTextView;

  @NonNull
  public final TextView crcShopAdressTextView;

  /**
   * An ImageButton rather than a Button, looked up between crcShopAdressTextView and
   * crcShopImageView, the same slot it holds in the constructor.
   */
  @NonNull
  public final ImageButton crcSolneRioButton;

  @NonNull
  public final ImageView crcShopImageView;

  @NonNull
  public final RelativeLayout crcShopLayout;

  @NonNull
  public final TextView crcShopTitleTextView;

  /**
   * Bound from R.id.deaf; the field adds a TextView suffix that the id lacks.
   */
  @NonNull
  public final TextView deafTextView;

  @NonNull
  public final TextView emailTextView;

  /**
   * Bound from R.id.join_us, so renaming the field does not require a layout change, but renaming
   * the id does require one here.
   */
  @NonNull
  public final TextView joinUsTextView;

  /**
   * A LoadingBar from the core widget package, not a platform progress view; the layout element
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Button phone1Button;

  @NonNull
  public final Button phone2Button;

  @NonNull
  public final TextView phone2TextView;

  /**
   * Bound from R.id.separator, not an id matching the field name.
   */
  @NonNull
  public final ImageView separatorImageView;

  /**
   * These three are LinearLayout containers rather than buttons, so anything set through these
   * fields applies to the whole container.
   */
  @NonNull
  public final LinearLayout socialNetworksFacebook;

  @NonNull
  public final LinearLayout socialNetworksInstagram;

  @NonNull
  public final LinearLayout socialNetworksTwitter;

  /**
   * Bound from R.id.subscription_problem.
   */
  @NonNull
  public final RelativeLayout subscriptionProblemLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order must match the call at the end of bind exactly; long runs of neighbours share a
   * type, such as the TextViews from crcPhoneInfoTextView onward, so a swap would compile and bind
   * the wrong view.
   */
  private FragmentContactUsBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView addressTextView, @NonNull Button cabButton,
      @NonNull ImageView callUsImageView, @NonNull RelativeLayout callUsLayout,
      @NonNull Button chatButton, @NonNull ImageView chatImageView,
      @NonNull TextView contactUsClientService,
      @NonNull LinearLayout contactUsClientServiceLayout, @NonNull LinearLayout contactUsLayout,
      @NonNull TextView crcPhoneInfoTextView, @NonNull TextView crcShopAdressTextView,
      @NonNull ImageButton crcSolneRioButton, @NonNull ImageView crcShopImageView,
      @NonNull RelativeLayout crcShopLayout, @NonNull TextView crcShopTitleTextView,
      @NonNull TextView deafTextView, @NonNull TextView emailTextView,
      @NonNull TextView joinUsTextView, @NonNull LoadingBar loadingBar,
      @NonNull Button phone1Button, @NonNull Button phone2Button, @NonNull TextView phone2TextView,
      @NonNull ImageView separatorImageView, @NonNull LinearLayout socialNetworksFacebook,
      @NonNull LinearLayout socialNetworksInstagram, @NonNull LinearLayout socialNetworksTwitter,
      @NonNull RelativeLayout subscriptionProblemLayout, @NonNull TextView titleTextView) {
    this.rootLayout = rootLayout;
    this.addressTextView = addressTextView;
    this.cabButton = cabButton;
    this.callUsImageView = callUsImageView;
    this.callUsLayout = callUsLayout;
    this.chatButton = chatButton;
    this.chatImageView = chatImageView;
    this.contactUsClientService = contactUsClientService;
    this.contactUsClientServiceLayout = contactUsClientServiceLayout;
    this.contactUsLayout = contactUsLayout;
    this.crcPhoneInfoTextView = crcPhoneInfoTextView;
    this.crcShopAdressTextView = crcShopAdressTextView;
    this.crcSolneRioButton = crcSolneRioButton;
    this.crcShopImageView = crcShopImageView;
    this.crcShopLayout = crcShopLayout;
    this.crcShopTitleTextView = crcShopTitleTextView;
    this.deafTextView = deafTextView;
    this.emailTextView = emailTextView;
    this.joinUsTextView = joinUsTextView;
    this.loadingBar = loadingBar;
    this.phone1Button = phone1Button;
    this.phone2Button = phone2Button;
    this.phone2TextView = phone2TextView;
    this.separatorImageView = separatorImageView;
    this.socialNetworksFacebook = socialNetworksFacebook;
    this.socialNetworksInstagram = socialNetworksInstagram;
    this.socialNetworksTwitter = socialNetworksTwitter;
    this.subscriptionProblemLayout = subscriptionProblemLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView runs only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and its root layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id just searched, so the first absent view in
    // this order is the one reported.
    missingId: {
      id = R.id.addressTextView;
      // findChildViewById returns null when no child has the id; a view of the wrong class fails
      // at this assignment with ClassCastException instead.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cabButton;
      Button cabButton = ViewBindings.findChildViewById(rootView, id);
      if (cabButton == null) {
        break missingId;
      }

      id = R.id.callUsImageView;
      ImageView callUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (callUsImageView == null) {
        break missingId;
      }

      id = R.id.callUsLayout;
      RelativeLayout callUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.contactUsClientService;
      TextView contactUsClientService = ViewBindings.findChildViewById(rootView, id);
      if (contactUsClientService == null) {
        break missingId;
      }

      id = R.id.contactUsClientServiceLayout;
      LinearLayout contactUsClientServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsClientServiceLayout == null) {
        break missingId;
      }

      id = R.id.contactUsLayout;
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.crcPhoneInfoTextView;
      TextView crcPhoneInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (crcPhoneInfoTextView == null) {
        break missingId;
      }

      id = R.id.crcShopAdressTextView;
      TextView crcShopAdressTextView = ViewBindings.findChildViewById(rootView, id);
      if (crcShopAdressTextView == null) {
        break missingId;
      }

      id = R.id.crcSolneRioButton;
      ImageButton crcSolneRioButton = ViewBindings.findChildViewById(rootView, id);
      if (crcSolneRioButton == null) {
        break missingId;
      }

      id = R.id.crcShopImageView;
      ImageView crcShopImageView = ViewBindings.findChildViewById(rootView, id);
      if (crcShopImageView == null) {
        break missingId;
      }

      id = R.id.crcShopLayout;
      RelativeLayout crcShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (crcShopLayout == null) {
        break missingId;
      }

      id = R.id.crcShopTitleTextView;
      TextView crcShopTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (crcShopTitleTextView == null) {
        break missingId;
      }

      // A missing view here is reported under the resource name for deaf, the id, not
      // deafTextView, the field.
      id = R.id.deaf;
      TextView deafTextView = ViewBindings.findChildViewById(rootView, id);
      if (deafTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      // As with deaf, the error message would name join_us, so searching the layout for
      // joinUsTextView finds nothing.
      id = R.id.join_us;
      TextView joinUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinUsTextView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.phone1Button;
      Button phone1Button = ViewBindings.findChildViewById(rootView, id);
      if (phone1Button == null) {
        break missingId;
      }

      id = R.id.phone2Button;
      Button phone2Button = ViewBindings.findChildViewById(rootView, id);
      if (phone2Button == null) {
        break missingId;
      }

      id = R.id.phone2TextView;
      TextView phone2TextView = ViewBindings.findChildViewById(rootView, id);
      if (phone2TextView == null) {
        break missingId;
      }

      // Looked up after phone2TextView and before the social network entries; its failure message
      // names separator.
      id = R.id.separator;
      ImageView separatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (separatorImageView == null) {
        break missingId;
      }

      id = R.id.socialNetworksFacebook;
      LinearLayout socialNetworksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksFacebook == null) {
        break missingId;
      }

      id = R.id.socialNetworksInstagram;
      LinearLayout socialNetworksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksInstagram == null) {
        break missingId;
      }

      id = R.id.socialNetworksTwitter;
      LinearLayout socialNetworksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksTwitter == null) {
        break missingId;
      }

      // The last renamed lookup; its failure message names subscription_problem.
      id = R.id.subscription_problem;
      RelativeLayout subscriptionProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all twenty-eight lookups succeed, so a wrong root
      // class is detected last.
      return new FragmentContactUsBinding((FrameLayout) rootView, addressTextView, cabButton,
          callUsImageView, callUsLayout, chatButton, chatImageView, contactUsClientService,
          contactUsClientServiceLayout, contactUsLayout, crcPhoneInfoTextView, crcShopAdressTextView,
          crcSolneRioButton, crcShopImageView, crcShopLayout, crcShopTitleTextView, deafTextView,
          emailTextView, joinUsTextView, loadingBar, phone1Button, phone2Button, phone2TextView,
          separatorImageView, socialNetworksFacebook, socialNetworksInstagram,
          socialNetworksTwitter, subscriptionProblemLayout, titleTextView);
    }
    // If both chatButton and emailTextView are absent, the break occurs at chatButton, so only
    // that id appears in the message and emailTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
