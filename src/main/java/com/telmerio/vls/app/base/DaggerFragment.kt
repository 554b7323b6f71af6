/*
 * Fragment base that runs InjectionHelper.inject on attach and exposes the injected
 * DispatchingAndroidInjector as its AndroidInjector.
 */
package com.telmerio.vls.app.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Called before super.onAttach, so injection comes ahead of the fragment's own attach
        // handling.
        InjectionHelper.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
