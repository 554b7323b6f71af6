/*
 * Writes dependencies straight into DoneStepFragment fields. setAction sets its action, and
 * setTracker stores the given SubscribeUseCase in the loadDataUseCase field, replacing any earlier
 * value.
 */
package app.subscribe.done;

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction;
import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment;
import app.subscribe.tracking.SubscribeUseCase;

public final class DoneStepFragmentInjection {
  public static void setAction(DoneStepFragment fragment, SubscribeAction action) {
    fragment.action = action;
  }

  public static void setTracker(DoneStepFragment fragment, SubscribeUseCase tracker) {
    fragment.loadDataUseCase = tracker;
  }
}
