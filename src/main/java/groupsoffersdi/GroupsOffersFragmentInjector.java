/*
 * One method, injectFragment, typed to GroupsOffersFragment itself, so it fills no other fragment
 * class.
 */
package groupsoffersdi;

import com.telmerio.vls.app.offers.groups.GroupsOffersFragment;

/**
 * Injects the members of GroupsOffersFragment; the hand-written fragment component implements it.
 */
public interface GroupsOffersFragmentInjector {
  void injectFragment(GroupsOffersFragment fragment);
}
