import sys,re
root='/work/main/src/main/java/com/telmerio/vls/'
def edit(p, reps):
    s=open(p).read()
    for a,b in reps:
        n=s.count(a)
        if n!=1: print("SKIP/AMBIG",p,repr(a[:60]),n); continue
        s=s.replace(a,b)
    open(p,'w').write(s)
frag=[l for l in sys.argv[1].split(',') if l] if len(sys.argv)>1 else []
act=[l for l in sys.argv[2].split(',') if l] if len(sys.argv)>2 else []
FRAG={
 'tripend':("tripend.TripEndDialogComponent", """
    @Override
    public void injectDialog(com.telmerio.vls.app.trips.end.TripEndDialog dialog) {
        PaymentsBindings.injectTripEndDialog(this, dialog);
    }
"""),
 'defectsdialog':("tripdefects.TripDefectsDialogComponent", """
    @Override
    public void injectDialog(tripdefects.TripDefectsDialog dialog) {
        PaymentsBindings.injectTripDefectsDialog(this, dialog);
    }
"""),
 'defects':("tripdefects.TripDefectsFragmentComponent", """
    @Override
    public void injectFragment(com.telmerio.vls.app.trips.defects.TripDefectsFragment fragment) {
        PaymentsBindings.injectTripDefectsFragment(this, fragment);
    }
"""),
 'payments':("app.ui.payments.PaymentsFragmentMembersInjector", """
    @Override
    public void injectPaymentsFragment(com.telmerio.vls.app.payments.PaymentsFragment fragment) {
        PaymentsBindings.injectPaymentsFragment(this, fragment);
    }
"""),
 'trips':("app.trips.TripsFragmentComponent", """
    @Override
    public void injectTripsFragment(com.telmerio.vls.app.trips.TripsFragment fragment) {
        PaymentsBindings.injectTripsFragment(this, fragment);
    }
"""),
 'gartemex':("com.telmerio.vls.app.gartemex.GarteMexFragmentInjector", """
    @Override
    public void injectFragment(com.telmerio.vls.app.gartemex.GarteMexFragment fragment) {
        PaymentsBindings.injectGarteMexFragment(this, fragment);
    }
"""),
}
ACT={
 'regularize':("com.telmerio.vls.app.payments.regularize.RegularizeActivityInjector", """
    @Override
    public void injectRegularizeActivity(com.telmerio.vls.app.payments.regularize.RegularizeActivity activity) {
        PaymentsBindings.injectRegularizeActivity(this, activity);
    }
"""),
 'transaction':("com.telmerio.vls.app.payments.transaction.TransactionActivityInjector", """
    @Override
    public void injectTransactionDetailActivity(com.telmerio.vls.app.payments.transaction.TransactionDetailActivity activity) {
        PaymentsBindings.injectTransactionDetailActivity(this, activity);
    }
"""),
 'shop':("com.telmerio.vls.app.shop.detail.ShopActivityInjector", """
    @Override
    public void injectShopActivity(com.telmerio.vls.app.shop.detail.ShopActivity activity) {
        PaymentsBindings.injectShopActivity(this, activity);
    }
"""),
 'gartemex':("com.telmerio.vls.app.gartemex.GarteMexActivityInjector", """
    @Override
    public void injectActivity(com.telmerio.vls.app.gartemex.GarteMexActivity activity) {
        PaymentsBindings.injectGarteMexActivity(this, activity);
    }
"""),
 'trip':("com.telmerio.vls.app.trips.details.TripActivityInjector", """
    @Override
    public void injectTripActivity(com.telmerio.vls.app.trips.details.TripActivity activity) {
        PaymentsBindings.injectTripActivity(this, activity);
    }
"""),
}
def join(listfile, compfile, table, keys):
    s=open(listfile).read()
    for k in keys:
        iface,_=table[k]
        if ("// "+iface+",") in s:
            s=s.replace("// "+iface+",", iface+",",1)
        elif ("  "+iface+",") not in s:
            s=s.replace("// --- part: payments ---\n","// --- part: payments ---\n        "+iface+",\n",1)
    open(listfile,'w').write(s)
    c=open(compfile).read()
    marker="    // --- part: payments ---\n"
    assert c.count(marker)==1, compfile
    add="".join(table[k][1] for k in keys)
    c=c.replace(marker, marker+add,1)
    open(compfile,'w').write(c)
join(root+'BaseFragment2.java', root+'di/FragmentComponentImpl.java', FRAG, frag)
join(root+'BaseActivity2.java', root+'di/ActivityComponentImpl.java', ACT, act)
