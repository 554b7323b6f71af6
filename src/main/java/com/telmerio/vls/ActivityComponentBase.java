package com.telmerio.vls;

// import com.telmerio.vls.app.TestActivityInjector;

/**
 * This class is abstract and its body is empty, so it implements none of these interface methods
 * itself. Any concrete subclass must implement all of them, or be abstract too. Where two
 * interfaces declare the same signature, one method in the subclass satisfies both.
 */
public abstract class ActivityComponentBase implements
  // Each part lists here the injectors of its screens that are in the build (and implements them in
  // di/ActivityComponentImpl); the lines commented out are the screens not in the build yet.
  // --- start ---
  com.telmerio.vls.app.base.BaseActivityInjector,
  com.telmerio.vls.app.navigation.NavigationActivityInjector,
  // TestActivityInjector,
  // --- data layer ---
  // --- part: map ---
  com.telmerio.vls.app.map.search.SearchMapActivityInjector,
  com.telmerio.vls.app.permissions.PermissionActivityInjector,
  com.telmerio.vls.app.station.StationActivityInjector,
  // part: guidance (map): the GPS developer list
  com.telmerio.vls.app.location.developer.DeveloperActivityInjector,
  // --- part: account ---
  com.telmerio.vls.app.account.changeMail.ChangeMailActivityInjector,
  com.telmerio.vls.app.account.complete.CompleteAccountActivityInjector,
  com.telmerio.vls.app.account.delete.DeleteAccountActivityComponent,
  com.telmerio.vls.app.account.edit.AccountEditActivityComponent,
  com.telmerio.vls.app.account.favorite.FavoritesStationsActivityComponent,
  com.telmerio.vls.app.account.reset.ResetPasswordActivityInjector,
  com.telmerio.vls.app.redirect.RedirectionActivityInjector,
  com.telmerio.vls.app.signin.SignInActivityInjector,
  com.telmerio.vls.app.signup.SignUpActivityInjector,
  com.telmerio.vls.app.sponsoring.SponsoringActivityInjector,
  // --- part: subscribe ---
  com.telmerio.vls.app.subscribe.RenewalOffersActivityInjector,
  com.telmerio.vls.app.subscribe.SubscribeActivityInjector,
  com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeInjector,
  com.telmerio.vls.app.subscriptions.details.SubscriptionActivityInjector,
  // --- part: payments ---
  com.telmerio.vls.app.payments.regularize.RegularizeActivityInjector,
  com.telmerio.vls.app.payments.transaction.TransactionActivityInjector,
  com.telmerio.vls.app.shop.detail.ShopActivityInjector,
  com.telmerio.vls.app.gartemex.GarteMexActivityInjector,
  com.telmerio.vls.app.trips.details.TripActivityInjector,
  // --- part: self-care ---
  com.telmerio.vls.app.selfcare.list.SelfCareListActivityInjector,
  // --- part: content ---
  com.telmerio.vls.app.faqs.FaqsActivityInjector,
  dagger.hilt.android.components.ActivityComponent,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  dagger.hilt.internal.GeneratedComponent
{

}
