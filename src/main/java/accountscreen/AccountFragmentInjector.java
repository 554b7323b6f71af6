/*
 * Declares the single call through which the fragment component fills the injected members of an
 * AccountFragment.
 */
package accountscreen;

import com.telmerio.vls.app.account.AccountFragment;

/**
 * The account home's injector, which AccountFragmentBase looks the fragment component up as
 * (Hilt's generated *_GeneratedInjector); FragmentComponentImpl implements it.
 */
public interface AccountFragmentInjector {

    void injectAccountFragment(AccountFragment accountFragment);
}
