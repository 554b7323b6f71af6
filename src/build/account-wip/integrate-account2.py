# account2: joins the account screens to the components (run once the base screens are in sources.txt).
import sys
base='/work/main/src/main/java/com/telmerio/vls/'
def ed(p, a, b):
    s=open(base+p).read()
    if b in s: return
    assert s.count(a)==1, (p,a)
    s=s.replace(a,b); open(base+p,'w').write(s)
# shells
for line in ["com.telmerio.vls.app.account.changeMail.ChangeMailActivityInjector,",
             "com.telmerio.vls.app.account.delete.DeleteAccountActivityComponent,",
             "com.telmerio.vls.app.account.edit.AccountEditActivityComponent,",
             "com.telmerio.vls.app.account.favorite.FavoritesStationsActivityComponent,"]:
    ed('BaseActivity2.java', "  // "+line+"\n", "  "+line+"\n")
ed('BaseFragment2.java', "        // app.account.preferences.PreferencesDialogComponent,\n", "        app.account.preferences.PreferencesDialogComponent,\n")
ed('BaseFragment2.java', "        // --- part: account ---\n", "        // --- part: account ---\n        invite.InviteFriendFragmentInjector,\n        sponsorship.SponsorshipFragmentInjector,\n")
# impls
ed('di/ActivityComponentImpl.java', "    // --- part: account ---\n", """    // --- part: account ---

    // the account home's screens (di/AccountHomeBindings)

    @Override
    public void injectChangeMailActivity(com.telmerio.vls.app.account.changeMail.ChangeMailActivity activity) {
        AccountHomeBindings.injectChangeMailActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.delete.DeleteAccountActivity activity) {
        AccountHomeBindings.injectDeleteAccountActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.edit.AccountEditActivity activity) {
        AccountHomeBindings.injectAccountEditActivity(app, activity);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.favorite.FavoritesStationsActivity activity) {
        AccountHomeBindings.injectFavoritesStationsActivity(app, activity);
    }
""")
ed('di/FragmentComponentImpl.java', "    // --- part: account ---\n", """    // --- part: account ---

    // the account home and the screens it opens (di/AccountHomeBindings)

    @Override
    public void inject(com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog preferencesDialog) {
        AccountHomeBindings.injectPreferencesDialog(app, preferencesDialog);
    }

    @Override
    public void injectInviteFriendFragment(com.telmerio.vls.app.reward.invite.InviteFriendFragment inviteFriendFragment) {
        AccountHomeBindings.injectInviteFriendFragment(app, inviteFriendFragment);
    }

    @Override
    public void inject(com.telmerio.vls.app.account.sponsorship.SponsorshipFragment sponsorshipFragment) {
        AccountHomeBindings.injectSponsorshipFragment(app, sponsorshipFragment);
    }
""")
print("integrated account2")
