# Joins the start chain to the hand-written components once the sign-in screen (account part) is in
# the build: uncomments the start injectors in the component shells and adds their methods to the
# component classes (they call di/StartInjections). Move src/build/start-wip/StartInjections.java to
# src/main/java/com/telmerio/vls/di/ first, run this, then append the start files (try-start.txt) to
# sources.txt. Idempotent.
import sys
base='/work/main/src/main/java/com/telmerio/vls/'
def ed(p, a, b):
    s=open(base+p).read()
    if b in s: return
    assert s.count(a)==1, (p,a)
    s=s.replace(a,b); open(base+p,'w').write(s)
# shells
ed('ApplicationComponent.java',"        // AppInjector,\n","        AppInjector,\n")
ed('BaseActivity2.java',"  // com.telmerio.vls.app.base.BaseActivityInjector,\n  // com.telmerio.vls.app.navigation.NavigationActivityInjector,\n",
   "  com.telmerio.vls.app.base.BaseActivityInjector,\n  com.telmerio.vls.app.navigation.NavigationActivityInjector,\n")
ed('BaseFragment2.java',"        // com.telmerio.vls.app.base.BaseDialogFragmentInjector,\n        // com.telmerio.vls.app.base.BaseFragmentInjector,\n",
   "        com.telmerio.vls.app.base.BaseDialogFragmentInjector,\n        com.telmerio.vls.app.base.BaseFragmentInjector,\n")
ed('BaseFragment2.java',"        // com.telmerio.vls.app.navigation.NavigationFragmentInjector,\n","        com.telmerio.vls.app.navigation.NavigationFragmentInjector,\n")
# impls
ed('di/SingletonComponentImpl.java',"    // --- start ---\n","""    // --- start ---

    @Override
    public void inject(com.telmerio.vls.VLSApplication application) {
        StartInjections.injectApplication(this, application);
    }
""")
ed('di/ActivityComponentImpl.java',"    // --- start ---\n","""    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseActivity baseActivity) {
        StartInjections.injectBaseActivity(app, baseActivity);
    }

    /** NavigationActivity has no injected fields of its own. */
    @Override
    public void inject(com.telmerio.vls.app.navigation.NavigationActivity navigationActivity) {
    }
""")
ed('di/FragmentComponentImpl.java',"    // --- start ---\n","""    // --- start ---

    @Override
    public void inject(com.telmerio.vls.app.base.BaseFragment baseFragment) {
        StartInjections.injectBaseFragment(app, baseFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.base.BaseDialogFragment baseDialogFragment) {
        StartInjections.injectBaseDialogFragment(app, baseDialogFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.navigation.NavigationFragment navigationFragment) {
        StartInjections.injectNavigationFragment(app, navigationFragment);
    }
""")
print("integrated")
