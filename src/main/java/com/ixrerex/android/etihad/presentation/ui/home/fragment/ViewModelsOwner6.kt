/*
 * Returns the fragment passed at construction each time it is invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwner6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
