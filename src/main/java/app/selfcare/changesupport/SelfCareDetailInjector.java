/*
 * Declares a single operation that receives the SelfCareChangeSupportDetailFragment to inject
 * into.
 */
package app.selfcare.changesupport;

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment;

public interface SelfCareDetailInjector {
  void injectInto(SelfCareChangeSupportDetailFragment target);
}
