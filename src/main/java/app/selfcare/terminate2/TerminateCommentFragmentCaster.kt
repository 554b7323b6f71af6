package app.selfcare.terminate2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.selfcare.subscription.terminate.comment.SelfCareSubscriptionTerminateCommentFragment

/**
 * Casts the hosting fragment to the terminate comment screen fragment.
 */
object TerminateCommentFragmentCaster {
    /**
     * Throws ClassCastException when the fragment is not the terminate comment fragment; no null
     * or fallback is returned.
     */
    fun cast(fragment: Fragment): SelfCareSubscriptionTerminateCommentFragment {
        return fragment as SelfCareSubscriptionTerminateCommentFragment
    }
}
