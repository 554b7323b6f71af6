package animation

import android.view.View
import annotations.ResetViewState

/**
 * Static object that allows to reset certain properties of a given [View]
 */
internal object ViewResetter {

    @JvmStatic
    @ResetViewState
    fun resetView(v: View) {
        // Puts every transform property back to its identity value, fully opaque with no scale,
        // move or rotation, so a recycled view shows no leftover animation state.
        with(v) {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
            rotation = 0f
            rotationX = 0f
            rotationY = 0f

            // The pivot is centred from the last measured size. A view that has not been measured
            // yet gets a pivot of 0,0.
            pivotX = (measuredWidth / 2f)
            pivotY = (measuredHeight / 2f)
            // Clears any interpolator and start delay left on the view's shared
            // ViewPropertyAnimator so the next animation starts at once with default timing.
            animate().setInterpolator(null).startDelay = 0
        }
    }
}
