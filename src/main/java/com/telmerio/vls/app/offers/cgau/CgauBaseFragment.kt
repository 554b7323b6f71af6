/*
 * Supplies the binding-inflater contract, a one-time injection of a CgauFragment, and presenter
 * clean-up tied to the fragment's lifecycle.
 */
package com.telmerio.vls.app.offers.cgau

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import cgau.CgauPresenterContract
import cgau.CgauViewContract
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.luxembourg.R
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the terms-of-sale list (CgauFragment): injected through its own injector, it keeps the
 * screen's binding and disposes the presenter's work when the fragment goes.
 */
abstract class CgauBaseFragment<B : ViewBinding> : BaseFragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    protected var binding: B? = null

    /**
     * Set before injecting, so any later inject call returns at once.
     */
    private var cgauInjected = false

    override fun inject() {
        if (!cgauInjected) {
            // This works only for a CgauFragment whose component implements CgauFragmentInjector;
            // any other subclass fails the casts.
            cgauInjected = true
            ((this as GeneratedComponentManagerHolder).generatedComponent() as CgauFragmentInjector)
                .injectFragment(this as CgauFragment)
        }
    }

    protected fun attachPresenter(presenter: CgauPresenterContract, view: CgauViewContract) =
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // clear disposes the running work but keeps the container usable for later
            // subscriptions.
            override fun onDestroy(owner: LifecycleOwner) = presenter.disposables.clear()
        })

    protected fun requireHostActivity() = requireBaseActivity()

    override fun showLoading() {
        // Does nothing when there is no view or the view has no loadingBar.
        view?.findViewById<ContentLoadingProgressBar>(R.id.loadingBar)?.show()
    }

    /**
     * Subclasses may override this; by default errors go to the base load-error display.
     */
    open fun onError(error: Throwable) = showLoadError(error)
}

/** The terms-of-sale list's injector (di/FragmentComponentImpl, part: subscribe). */
interface CgauFragmentInjector {
    fun injectFragment(fragment: CgauFragment)
}
