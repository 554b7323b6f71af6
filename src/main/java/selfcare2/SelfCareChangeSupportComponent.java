/*
 * Injection contract that fills the dependencies of the change-support self-care fragment.
 */
package selfcare2;

import com.telmerio.vls.app.selfcare.changeSupport.SelfCareChangeSupportFragment;

public interface SelfCareChangeSupportComponent {
    void inject(SelfCareChangeSupportFragment fragment);
}
