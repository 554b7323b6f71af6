/*
 * Makes a RecyclerView item animator that skips change and move animations. Each request is
 * reported finished at once and returns false, so no animation is queued, running or left to end.
 * Add and remove animations are left for subclasses to supply.
 */
package app.color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public abstract class NoAnimationItemAnimator extends SimpleItemAnimator {
  @Override
  public void runPendingAnimations() {
  }

  @Override
  public boolean isRunning() {
    return false;
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder item) {
  }

  @Override
  public void endAnimations() {
  }

  @Override
  public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
    // When both holders are the same object it is finished only once, as the new holder.
    if (oldHolder != newHolder) {
      dispatchChangeFinished(oldHolder, true);
    }
    dispatchChangeFinished(newHolder, false);
    return false;
  }

  @Override
  public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    dispatchMoveFinished(holder);
    return false;
  }

}
