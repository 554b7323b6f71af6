/*
 * Turns the fragment_faqs layout into an object holding typed references to its root FrameLayout
 * and ten child views, so callers need not look views up themselves. Callers either use inflate,
 * which builds the view tree and hands it to bind, or call bind directly on an existing tree. bind
 * checks the ids in a fixed order and reaches the private constructor only when all ten are found.
 * Otherwise it throws a NullPointerException naming the first id that is missing, so after
 * construction every field is non-null and never changes.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

public final class FragmentFaqsBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to FrameLayout. If the layout's outermost view is of
   * another type, that cast fails with ClassCastException.
   */
  private final FrameLayout root;

  public final TextView contactUs;

  public final RecyclerView faqsRecyclerView;

  public final LoadingBar loadingBar;

  public final LinearLayout subscriptionFaq;

  public final RelativeLayout subscriptionProblem;

  public final LinearLayout subscriptionProblemCall;

  public final LinearLayout subscriptionProblemCallHandicap;

  public final LinearLayout subscriptionProblemChat;

  public final LinearLayout subscriptionProblemMail;

  public final TextView top5Faq;

  /**
   * The constructor is private, so bind is the only way to get an instance, and that is what
   * guarantees no field is null.
   */
  private FragmentFaqsBinding(FrameLayout root, TextView contactUs, RecyclerView faqsRecyclerView,
      LoadingBar loadingBar, LinearLayout subscriptionFaq, RelativeLayout subscriptionProblem,
      LinearLayout subscriptionProblemCall, LinearLayout subscriptionProblemCallHandicap,
      LinearLayout subscriptionProblemChat, LinearLayout subscriptionProblemMail,
      TextView top5Faq) {
    this.root = root;
    this.contactUs = contactUs;
    this.faqsRecyclerView = faqsRecyclerView;
    this.loadingBar = loadingBar;
    this.subscriptionFaq = subscriptionFaq;
    this.subscriptionProblem = subscriptionProblem;
    this.subscriptionProblemCall = subscriptionProblemCall;
    this.subscriptionProblemCallHandicap = subscriptionProblemCallHandicap;
    this.subscriptionProblemChat = subscriptionProblemChat;
    this.subscriptionProblemMail = subscriptionProblemMail;
    this.top5Faq = top5Faq;
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout
   * parameters for the root. Attaching is then done here by addView, so passing attach true with a
   * null parent throws a NullPointerException.
   */
  public static FragmentFaqsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    View view = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentFaqsBinding bind(View rootView) {
    // This is set before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the later lookups and the
    // constructor. The label and the String declared below share a name, but Java keeps labels and
    // variables apart.
    missingId: {
      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      id = R.id.faqs_recycler_view;
      RecyclerView faqsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerView == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.subscription_faq;
      LinearLayout subscriptionFaq = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFaq == null) {
        break missingId;
      }
      id = R.id.subscription_problem;
      RelativeLayout subscriptionProblem = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblem == null) {
        break missingId;
      }
      id = R.id.subscription_problem_call;
      LinearLayout subscriptionProblemCall = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemCall == null) {
        break missingId;
      }
      id = R.id.subscription_problem_call_handicap;
      LinearLayout subscriptionProblemCallHandicap = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemCallHandicap == null) {
        break missingId;
      }
      id = R.id.subscription_problem_chat;
      LinearLayout subscriptionProblemChat = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemChat == null) {
        break missingId;
      }
      id = R.id.subscription_problem_mail;
      LinearLayout subscriptionProblemMail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblemMail == null) {
        break missingId;
      }
      id = R.id.top_5_faq;
      TextView top5Faq = ViewBindings.findChildViewById(rootView, id);
      if (top5Faq == null) {
        break missingId;
      }
      return new FragmentFaqsBinding((FrameLayout) rootView, contactUs, faqsRecyclerView, loadingBar, subscriptionFaq, subscriptionProblem, subscriptionProblemCall, subscriptionProblemCallHandicap, subscriptionProblemChat, subscriptionProblemMail, top5Faq);
    }
    // Example: if subscription_problem is absent, the block is left with id set to
    // R.id.subscription_problem. getResourceName then gives a name of the form
    // package:id/subscription_problem, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds a detached tree with no parent, so the root gets no parent layout parameters until
   * someone adds it.
   */
  public static FragmentFaqsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
