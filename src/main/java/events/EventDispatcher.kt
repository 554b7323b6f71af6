/*
 * Routes consent and UI events to registered listeners on the Android main thread. publish first
 * rejects any event whose type is not in the known list and logs it. Otherwise it posts a task to
 * the main looper that walks a snapshot of the listener set and calls the listener method matching
 * the event's type. The add, remove and dispatch paths all go through the overridable listeners
 * property. After a ReadyEvent or ErrorEvent, each notified listener that implements
 * InitializationEventListener is removed, so it gets only one such event unless it is added again.
 */
package events

import android.os.Handler
import android.os.Looper
import io.didomi.sdk.Log
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.InitializationEventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Used to dispatch consent events to listeners
 */
open class EventDispatcher {
    /**
     * Every add, remove and dispatch reads this getter, so an override changes the set used by all
     * three at once. The default returns the backing set itself, not a copy, so callers can change
     * the registered listeners through it.
     */
    open val listeners: MutableSet<DidomiEventListener>
        get() = _listeners

    /**
     * A copy-on-write set ignores duplicate listeners, and it lets the set change during iteration
     * without a ConcurrentModificationException, because each write copies the backing array.
     */
    private val _listeners = CopyOnWriteArraySet<DidomiEventListener>()

    /**
     * The when takes the first branch whose type matches, so each listener gets one callback per
     * event. The dispatcher is passed in (publish passes this), so the subclass overrides of
     * listeners, isInitializationEvent and removeListener are the ones used.
     */
    private fun dispatchToListeners(dispatcher: EventDispatcher, event: Event) {
        // The snapshot fixes who is notified of this event: removals at the end of this loop do
        // not skip later listeners, and listeners added by a callback are not called for this
        // event.
        for (listener in dispatcher.listeners.toList()) {
            // Notify listeners of the event
            when (event) {
                is ConsentChangedEvent -> listener.consentChanged(event)
                is HideNoticeEvent -> listener.hideNotice(event)
                is ReadyEvent -> listener.ready(event)
                is ShowNoticeEvent -> listener.showNotice(event)
                is HidePreferencesEvent -> listener.hidePreferences(event)
                is ShowPreferencesEvent -> listener.showPreferences(event)
                is NoticeClickAgreeEvent -> listener.noticeClickAgree(event)
                is NoticeClickDisagreeEvent -> listener.noticeClickDisagree(event)
                is NoticeClickViewVendorsEvent -> listener.noticeClickViewVendors(event)
                is NoticeClickMoreInfoEvent -> listener.noticeClickMoreInfo(event)
                is NoticeClickPrivacyPolicyEvent -> listener.noticeClickPrivacyPolicy(event)
                is PreferencesClickAgreeToAllEvent -> listener.preferencesClickAgreeToAll(event)
                is PreferencesClickDisagreeToAllEvent -> listener.preferencesClickDisagreeToAll(event)
                is PreferencesClickPurposeAgreeEvent -> listener.preferencesClickPurposeAgree(event)
                is PreferencesClickPurposeDisagreeEvent -> listener.preferencesClickPurposeDisagree(event)
                is PreferencesClickCategoryAgreeEvent -> listener.preferencesClickCategoryAgree(event)
                is PreferencesClickCategoryDisagreeEvent -> listener.preferencesClickCategoryDisagree(event)
                is PreferencesClickViewVendorsEvent -> listener.preferencesClickViewVendors(event)
                is PreferencesClickViewPurposesEvent -> listener.preferencesClickViewPurposes(event)
                is PreferencesClickSaveChoicesEvent -> listener.preferencesClickSaveChoices(event)
                is PreferencesClickVendorAgreeEvent -> listener.preferencesClickVendorAgree(event)
                is PreferencesClickVendorDisagreeEvent -> listener.preferencesClickVendorDisagree(event)
                is PreferencesClickVendorSaveChoicesEvent -> listener.preferencesClickVendorSaveChoices(event)
                is PreferencesClickAgreeToAllPurposesEvent -> listener.preferencesClickAgreeToAllPurposes(event)
                is PreferencesClickDisagreeToAllPurposesEvent -> listener.preferencesClickDisagreeToAllPurposes(event)
                is PreferencesClickResetAllPurposesEvent -> listener.preferencesClickResetAllPurposes(event)
                is PreferencesClickAgreeToAllVendorsEvent -> listener.preferencesClickAgreeToAllVendors(event)
                is PreferencesClickDisagreeToAllVendorsEvent -> listener.preferencesClickDisagreeToAllVendors(event)
                is ErrorEvent -> listener.error(event)
                is SyncDoneEvent -> listener.syncDone(event)
                is SyncErrorEvent -> listener.syncError(event)
            }

            // If it's an initialization event, we remove initialization listeners
            if (dispatcher.isInitializationEvent(event) && listener is InitializationEventListener) {
                // Removal comes after the callback, so an initialization listener still receives
                // the ReadyEvent or ErrorEvent before it is dropped. It goes through
                // removeListener so that subclass overrides apply.
                dispatcher.removeListener(listener)
            }
        }
    }

    /**
     * This list must cover the same types as the when in dispatchToListeners. A type listed here
     * but missing there would pass this check and be posted, yet no listener method would be
     * called for it.
     */
    private fun isUnknownEvent(event: Event): Boolean {
        // The is checks mean that any subclass of a listed type also counts as known. The result
        // is true only when the event matches none of these types.
        return (event !is ConsentChangedEvent) &&
                (event !is HideNoticeEvent) &&
                (event !is ReadyEvent) &&
                (event !is ShowNoticeEvent) &&
                (event !is ShowPreferencesEvent) &&
                (event !is HidePreferencesEvent) &&
                (event !is NoticeClickAgreeEvent) &&
                (event !is NoticeClickDisagreeEvent) &&
                (event !is NoticeClickMoreInfoEvent) &&
                (event !is NoticeClickViewVendorsEvent) &&
                (event !is NoticeClickPrivacyPolicyEvent) &&
                (event !is PreferencesClickAgreeToAllEvent) &&
                (event !is PreferencesClickDisagreeToAllEvent) &&
                (event !is PreferencesClickPurposeAgreeEvent) &&
                (event !is PreferencesClickPurposeDisagreeEvent) &&
                (event !is PreferencesClickViewVendorsEvent) &&
                (event !is PreferencesClickSaveChoicesEvent) &&
                (event !is PreferencesClickVendorAgreeEvent) &&
                (event !is PreferencesClickVendorDisagreeEvent) &&
                (event !is PreferencesClickVendorSaveChoicesEvent) &&
                (event !is PreferencesClickViewPurposesEvent) &&
                (event !is PreferencesClickAgreeToAllPurposesEvent) &&
                (event !is PreferencesClickDisagreeToAllPurposesEvent) &&
                (event !is PreferencesClickResetAllPurposesEvent) &&
                (event !is PreferencesClickAgreeToAllVendorsEvent) &&
                (event !is PreferencesClickDisagreeToAllVendorsEvent) &&
                (event !is PreferencesClickCategoryDisagreeEvent) &&
                (event !is PreferencesClickCategoryAgreeEvent) &&
                (event !is ErrorEvent) &&
                (event !is SyncDoneEvent) &&
                (event !is SyncErrorEvent)
    }

    /**
     * Posting queues the dispatch even when the caller is already on the main thread. publish
     * therefore returns before any listener runs, and callers cannot assume listeners have seen
     * the event.
     */
    open fun publish(event: Event) {
        // An unknown event is logged and dropped here, so nothing is posted to the main thread for
        // it.
        if (isUnknownEvent(event)) {
            Log.e("Unable to trigger event of unknown type ${event::class.java.name}")
            return
        }

        // Make sure we're running on the main thread
        Handler(Looper.getMainLooper()).post {
            // Listener membership is read when this task runs, not when publish was called. A
            // listener added between the two is notified, and one removed between them is not.
            dispatchToListeners(this, event)
        }
    }

    /**
     * For example, a ReadyEvent gives true, so an InitializationEventListener is removed after it
     * is notified. A ConsentChangedEvent gives false, so the listener stays. Subclasses can widen
     * or narrow this set of events.
     */
    protected open fun isInitializationEvent(event: Event): Boolean {
        return event is ReadyEvent || event is ErrorEvent
    }

    /**
     * Returns false and leaves the set unchanged when an equal listener is already registered.
     */
    open fun addListener(listener: DidomiEventListener): Boolean {
        return listeners.add(listener)
    }

    /**
     * Returns false when the listener was not registered. Removing a listener before a posted
     * dispatch runs means it misses that event.
     */
    open fun removeListener(listener: DidomiEventListener): Boolean {
        return listeners.remove(listener)
    }
}
