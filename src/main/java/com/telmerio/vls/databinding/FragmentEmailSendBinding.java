/*
 * Binds the email compose layout, rooted at a LinearLayout, to typed fields: a RecyclerView for
 * attachments, an EditText for the message, several TextViews, two ImageViews and a LinearLayout.
 * inflateWithParent inflates detached, attaches on request and passes the root to bind. bind looks
 * up each of the ten children by id, throwing on the first missing one, then builds the binding
 * through the private constructor. Two fields are named differently from their layout ids.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmailSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final ImageView attachmentsSeparator;

  @NonNull
  public final TextView bonusTextView;

  /**
   * Bound from R.id.chevronTop; the field adds an ImageView suffix.
   */
  @NonNull
  public final ImageView chevronTopImageView;

  @NonNull
  public final TextView emailTextView;

  /**
   * The only EditText here; every other text field in this binding is a TextView.
   */
  @NonNull
  public final EditText messageEditText;

  /**
   * Bound from R.id.my_saved_mail, an id whose style differs from the field name.
   */
  @NonNull
  public final TextView mySavedMailTextView;

  @NonNull
  public final TextView nameAndPhoneTextView;

  /**
   * A LinearLayout looked up by its own id; bind does not tie it to the TextViews listed near it.
   */
  @NonNull
  public final LinearLayout senderExtendLayout;

  @NonNull
  public final TextView subjectTextView;

  /**
   * Argument order must match the call at the end of bind; six TextView parameters share a type,
   * so swapping two would compile and bind the wrong views.
   */
  private FragmentEmailSendBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull ImageView attachmentsSeparator,
      @NonNull TextView bonusTextView, @NonNull ImageView chevronTopImageView,
      @NonNull TextView emailTextView, @NonNull EditText messageEditText,
      @NonNull TextView mySavedMailTextView, @NonNull TextView nameAndPhoneTextView,
      @NonNull LinearLayout senderExtendLayout, @NonNull TextView subjectTextView) {
    this.rootLayout = rootLayout;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsSeparator = attachmentsSeparator;
    this.bonusTextView = bonusTextView;
    this.chevronTopImageView = chevronTopImageView;
    this.emailTextView = emailTextView;
    this.messageEditText = messageEditText;
    this.mySavedMailTextView = mySavedMailTextView;
    this.nameAndPhoneTextView = nameAndPhoneTextView;
    this.senderExtendLayout = senderExtendLayout;
    this.subjectTextView = subjectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentEmailSendBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation, and addView runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved and the view is
    // returned detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSendBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id set to the id just searched, which is what the
    // exception below reports.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      // findChildViewById returns null when no child has the id; a view of another class fails at
      // this assignment with ClassCastException.
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachmentsSeparator;
      ImageView attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSeparator == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      // A missing view here is reported under chevronTop, not chevronTopImageView.
      id = R.id.chevronTop;
      ImageView chevronTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronTopImageView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // A missing view here is reported under my_saved_mail, not mySavedMailTextView.
      id = R.id.my_saved_mail;
      TextView mySavedMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySavedMailTextView == null) {
        break missingId;
      }

      id = R.id.nameAndPhoneTextView;
      TextView nameAndPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameAndPhoneTextView == null) {
        break missingId;
      }

      id = R.id.senderExtendLayout;
      LinearLayout senderExtendLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderExtendLayout == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten children are found, so a wrong root class is
      // detected last.
      return new FragmentEmailSendBinding((LinearLayout) rootView, attachmentsRecyclerView,
          attachmentsSeparator, bonusTextView, chevronTopImageView, emailTextView, messageEditText,
          mySavedMailTextView, nameAndPhoneTextView, senderExtendLayout, subjectTextView);
    }
    // If only messageEditText is absent, the first five lookups succeed, the break carries
    // R.id.messageEditText, and the remaining four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
