/*
 * Preference-screen counterpart of DaggerFragment: it runs InjectionHelper.inject on attach and
 * returns the injected DispatchingAndroidInjector from androidInjector.
 */
package com.telmerio.vls.app.base

import android.content.Context
import androidx.preference.PreferenceFragmentCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerPreferenceFragment : PreferenceFragmentCompat(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * androidInjector is lateinit, so reading it before it is set throws.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection is done before super.onAttach, ahead of the base class's own attach work.
        InjectionHelper.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
