package com.telmerio.vls;

// import map2.MapFragmentInjector;

/**
 * This class is abstract and empty, so a concrete subclass must implement every method of every
 * listed interface. Removing an interface here breaks any caller that casts a fragment to that
 * type. Adding one forces all concrete subclasses to implement its methods.
 */
public abstract class BaseFragment2 implements
        // Each part lists here the injectors of its screens that are in the build (and implements them in
        // di/FragmentComponentImpl); the lines commented out are the screens not in the build yet.
        // --- start ---
        com.telmerio.vls.app.base.BaseDialogFragmentInjector,
        com.telmerio.vls.app.base.BaseFragmentInjector,
        // bottomsheet.BottomSheetFragmentInjector,
        // dialogs.DialogsFragmentInjector,
        com.telmerio.vls.app.navigation.NavigationFragmentInjector,
        // onboarding.OnboardingFragmentInjector,
        // pricing.PricingFragmentInjector,
        // profile.ProfileFragmentInjector,
        // rental.RentalFragmentInjector,
        // settings.SettingsFragmentInjector,
        // injection.LoggingSettingsComponent,
        // splash.SplashFragmentInjector,
        // tutorial.TutorialFragmentInjector,
        // tutorial.TutorialPageFragmentInjector,
        // webview.WebViewFragmentInjector,
        // --- data layer ---
        // --- part: map ---
        // app.itinerary.inject.ItineraryFragmentMembersInjector,
        // map2.MapPresenterInjector,
        // MapFragmentInjector,
        // permissions.PermissionsFragmentInjector,
        // --- part: account ---
        // accountcomplete.AccountCompleteFragmentInjector,
        // accountedit.AccountEditFragmentInjector,
        // app.account.phonenumber.PhoneNumberStepComponent,
        // app.account.preferences.PreferencesDialogComponent,
        // accountreset.AccountResetFragmentInjector,
        // redirect.RedirectFragmentInjector,
        // signin.SignInFragmentInjector,
        // signinpassword.SignInPasswordFragmentInjector,
        // app.signup.SignUpDoneInjector,
        // signupform.SignUpFormFragmentInjector,
        // signupterms.SignUpTermsFragmentInjector,
        // com.telmerio.vls.app.sponsoring.SponsoringFragmentInjector,
        // --- part: subscribe ---
        ai.DeliveryStepFragmentInjector,
        badge.BadgeStepFragmentInjector,
        app.badgenumber.BadgeNumberStepFragmentInjector,
        subscriptionslist.SubscriptionsFragmentInjector,
        paymentstep.PaymentStepFragmentInjector,
        app.subscribe.done.DoneStepFragmentInjector,
        subscribe.offer.OfferStepFragmentInjector,
        supplementstep.SupplementStepFragmentInjector,
        flexcheckoutdi.FlexCheckoutFragmentInjector,
        authorizationdi.AuthorizationFragmentInjector,
        groupsoffersdi.GroupsOffersFragmentInjector,
        offersdi.OffersFragmentInjector,
        // subscribebadge.SubscribeBadgeFragmentInjector,
        // subscribecontract.SubscribeContractFragmentInjector,
        // subscribeoffers.SubscribeOffersFragmentInjector,
        // subscribepayment.SubscribePaymentFragmentInjector,
        // app.subscribe.done.DoneStepFragmentInjector,
        // subscribesummary.SubscribeSummaryFragmentInjector,
        // subscriptions.SubscriptionsFragmentInjector,
        // subscriptiondetails.SubscriptionDetailsFragmentInjector,
        // rendavik.RendaVikFragmentInjector,
        // subscriptioncancel.SubscriptionCancelFragmentInjector,
        // --- part: payments ---
        // app.cab.CABFragmentInjector,
        // paymentoptions.PaymentOptionsFragmentInjector,
        // paymentregularize.PaymentRegularizeFragmentInjector,
        // paymenttransaction.PaymentTransactionFragmentInjector,
        // shop.ShopFragmentInjector,
        // shopdetail.ShopDetailFragmentInjector,
        // com.telmerio.vls.app.gartemex.GarteMexFragmentInjector,
        // tripdetails.TripDetailsFragmentInjector,
        // app.trips.TripsFragmentComponent,
        // --- part: self-care ---
        // app.selfcare.amountdisagree.AmountDisagreeDetailInjector,
        // selfcarebikestate.SelfCareVeldeVanFragmentInjector,
        // selfcarecomment.SelfCareCommentFragmentInjector,
        // selfcaredamage.SelfCareDamageFragmentInjector,
        // selfcarehome.SelfCareHomeFragmentInjector,
        // selfcareissue.SelfCareIssueFragmentInjector,
        // com.telmerio.vls.app.selfcare.list.SelfCareListFragmentInjector,
        // app.selfcare.inject.SelfCareNoStandAvailableFragmentInjector,
        // sylara.SelfcarePayLoadingInjector,
        // paymentproof.PaymentProofComponent,
        // velvilor.VelviLorComponent,
        // selfcaresummary.SelfCareSummaryFragmentInjector,
        // app.selfcare.deposit.SelfCareDepositFragmentInjector,
        // selfcarereason.SelfCareReasonFragmentInjector,
        // selfcarerenew.SelfCareRenewFragmentInjector,
        // --- part: content ---
        // contact.ContactFragmentInjector,
        // com.telmerio.vls.app.faqs.FaqsFragmentInjector,
        // app.news.di.NewsFragmentInjector,
        // newsdetail.NewsDetailFragmentInjector,
        // app.statistics.inject.StatisticsFragmentMembersInjector,
        // support.SupportFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
