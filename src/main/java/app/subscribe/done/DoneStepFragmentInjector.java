/*
 * Contract for injecting dependencies into a given DoneStepFragment instance.
 */
package app.subscribe.done;

import com.telmerio.vls.app.subscribe.step.done.DoneStepFragment;

public interface DoneStepFragmentInjector {
    void injectDoneStepFragment(DoneStepFragment fragment);
}
