package com.telmerio.cyclocity.vls.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

/**
 * LiveData that keeps count of its lifecycle-bound observers which are at least started.
 */
abstract class RefreshingLoadableLiveData<T> : BaseLiveData<T>() {

    /**
     * the number of lifecycle-bound observers currently active
     */
    private var activeCount = 0

    /**
     * Called whenever the number of active observers changes.
     */
    private fun onActiveCountChanged() {
    }

    private inner class LifecycleBoundObserver : LifecycleEventObserver {
        private var owner: LifecycleOwner? = null
        private var active = false

        /**
         * Counts only transitions, so repeated events in the same state leave activeCount
         * unchanged.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val nowActive = isActive
            if (nowActive != active) {
                active = nowActive
                if (nowActive) {
                    activeCount++
                } else {
                    activeCount--
                }
                // Runs once per change, after activeCount already reflects the new state.
                onActiveCountChanged()
            }
        }

        /**
         * Throws if owner was never set; STARTED and RESUMED both count as active.
         */
        val isActive: Boolean
            get() = owner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
