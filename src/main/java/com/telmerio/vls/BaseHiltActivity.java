package com.telmerio.vls;

/**
 * This class is abstract and has no members, so its subclasses must provide every method these
 * four interfaces declare.
 */
public abstract class BaseHiltActivity implements
        mm.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        sm.a_2 {

}
