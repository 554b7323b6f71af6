/*
 * Binds the fragment_final_screen layout, a ScrollView root plus eighteen child views, held as
 * public final fields. inflate delegates to inflateAttached, which inflates the tree and passes it
 * to bind. bind resolves the ids one by one and constructs the object only when all eighteen
 * lookups succeed. A missing id stops the lookups at that point and is reported by its resource
 * name in a NullPointerException, so the order of the checks decides which name appears when
 * several views are missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class FragmentFinalScreenBinding implements ViewBinding {
  /**
   * This is cast from the view handed to bind, so the layout's outermost element has to be a
   * ScrollView. getRoot exposes it with that type.
   */
  private final ScrollView root;

  /**
   * This view is found under R.id.buttonKOLayout, whose capitalization differs from this field's
   * name, so a text search for one spelling will not find the other.
   */
  public final LinearLayout buttonKoLayout;

  public final Button finalButton;

  public final TextView finalFragmentTitle;

  public final Button findAnotherStationButton;

  public final ImageView imageChat;

  public final ImageView imageTelephone;

  public final RelativeLayout layoutChat;

  public final RelativeLayout layoutPhone;

  public final ImageView listHorizontalView2;

  public final ImageView smileyImageView;

  public final TextView textViewAdvisor;

  public final TextView textViewChat;

  public final TextView textViewCrcMail;

  public final TextView textViewResult;

  public final TextView textViewShopAddress;

  public final LinearLayout textViewShopLayout;

  public final TextView textViewShopTitle;

  public final TextView textViewTelephone;

  /**
   * The constructor is called only from bind, once every lookup has returned non-null, so each
   * field here stays non-null for the object's whole life.
   */
  private FragmentFinalScreenBinding(ScrollView root, LinearLayout buttonKoLayout, Button finalButton,
      TextView finalFragmentTitle, Button findAnotherStationButton, ImageView imageChat,
      ImageView imageTelephone, RelativeLayout layoutChat, RelativeLayout layoutPhone,
      ImageView listHorizontalView2, ImageView smileyImageView, TextView textViewAdvisor,
      TextView textViewChat, TextView textViewCrcMail, TextView textViewResult,
      TextView textViewShopAddress, LinearLayout textViewShopLayout, TextView textViewShopTitle,
      TextView textViewTelephone) {
    this.root = root;
    this.buttonKoLayout = buttonKoLayout;
    this.finalButton = finalButton;
    this.finalFragmentTitle = finalFragmentTitle;
    this.findAnotherStationButton = findAnotherStationButton;
    this.imageChat = imageChat;
    this.imageTelephone = imageTelephone;
    this.layoutChat = layoutChat;
    this.layoutPhone = layoutPhone;
    this.listHorizontalView2 = listHorizontalView2;
    this.smileyImageView = smileyImageView;
    this.textViewAdvisor = textViewAdvisor;
    this.textViewChat = textViewChat;
    this.textViewCrcMail = textViewCrcMail;
    this.textViewResult = textViewResult;
    this.textViewShopAddress = textViewShopAddress;
    this.textViewShopLayout = textViewShopLayout;
    this.textViewShopTitle = textViewShopTitle;
    this.textViewTelephone = textViewTelephone;
  }

  /**
   * The three-argument factory here is named inflateAttached rather than inflate. Inflation always
   * passes false, so the parent contributes only layout parameters, and the view is added by hand
   * when attach is true, in which case the parent must not be null.
   */
  public static FragmentFinalScreenBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    View view = inflater.inflate(R.layout.fragment_final_screen, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentFinalScreenBinding bind(View rootView) {
    // This is updated before each lookup so that the error path after the block can name the view
    // that was not found.
    int id;
    // Breaking out of this block is the only way to reach the throw below, because the block
    // itself ends in a return.
    missingId: {
      // The lookups run in the order of the fields. Reordering them changes which id the exception
      // reports when more than one view is missing.
      id = R.id.buttonKOLayout;
      LinearLayout buttonKoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonKoLayout == null) {
        break missingId;
      }
      id = R.id.finalButton;
      Button finalButton = ViewBindings.findChildViewById(rootView, id);
      if (finalButton == null) {
        break missingId;
      }
      id = R.id.finalFragmentTitle;
      TextView finalFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalFragmentTitle == null) {
        break missingId;
      }
      id = R.id.findAnotherStationButton;
      Button findAnotherStationButton = ViewBindings.findChildViewById(rootView, id);
      if (findAnotherStationButton == null) {
        break missingId;
      }
      id = R.id.imageChat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }
      id = R.id.imageTelephone;
      ImageView imageTelephone = ViewBindings.findChildViewById(rootView, id);
      if (imageTelephone == null) {
        break missingId;
      }
      id = R.id.layoutChat;
      RelativeLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }
      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      id = R.id.listHorizontalView2;
      ImageView listHorizontalView2 = ViewBindings.findChildViewById(rootView, id);
      if (listHorizontalView2 == null) {
        break missingId;
      }
      id = R.id.smileyImageView;
      ImageView smileyImageView = ViewBindings.findChildViewById(rootView, id);
      if (smileyImageView == null) {
        break missingId;
      }
      id = R.id.textViewAdvisor;
      TextView textViewAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdvisor == null) {
        break missingId;
      }
      id = R.id.textViewChat;
      TextView textViewChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewChat == null) {
        break missingId;
      }
      id = R.id.textViewCrcMail;
      TextView textViewCrcMail = ViewBindings.findChildViewById(rootView, id);
      if (textViewCrcMail == null) {
        break missingId;
      }
      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }
      id = R.id.textViewShopAddress;
      TextView textViewShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopAddress == null) {
        break missingId;
      }
      id = R.id.textViewShopLayout;
      LinearLayout textViewShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopLayout == null) {
        break missingId;
      }
      id = R.id.textViewShopTitle;
      TextView textViewShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopTitle == null) {
        break missingId;
      }
      id = R.id.textViewTelephone;
      TextView textViewTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTelephone == null) {
        break missingId;
      }
      // This line is reached only if all eighteen lookups succeeded. The ScrollView cast is the
      // last check, and it throws ClassCastException rather than the NullPointerException below if
      // the root has another type.
      return new FragmentFinalScreenBinding((ScrollView) rootView, buttonKoLayout, finalButton, finalFragmentTitle, findAnotherStationButton, imageChat, imageTelephone, layoutChat, layoutPhone, listHorizontalView2, smileyImageView, textViewAdvisor, textViewChat, textViewCrcMail, textViewResult, textViewShopAddress, textViewShopLayout, textViewShopTitle, textViewTelephone);
    }
    // Example: if textViewCrcMail is missing but every earlier view is present, id is
    // R.id.textViewCrcMail here. The message then reads "Missing required view with ID: " followed
    // by a name of the form package:id/textViewCrcMail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and attach false, so the result is a detached tree whose root has no
   * parent-derived layout parameters.
   */
  public static FragmentFinalScreenBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
