// Stand-in for androidx.navigation:navigation-fragment-ktx 2.3.5 (FragmentKt.findNavController),
// which the registry reachable here does not serve; the same one-line extension over
// NavHostFragment.findNavController from navigation-fragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
