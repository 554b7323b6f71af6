/*
 * Shows the sign-up activation step: it only inflates its layout, left unattached because the
 * fragment's host attaches the returned view, and it holds no state or listeners.
 */
package com.telmerio.vls.app.signup.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.vls.app.base.BaseFragment
import com.telmerio.vls.luxembourg.R

class SignUpActivationFragment : BaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.sign_up_activation_step,
            container,
            false
        )
    }
}
