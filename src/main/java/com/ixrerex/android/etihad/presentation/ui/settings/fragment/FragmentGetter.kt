/*
 * Function value that always returns the fragment it was constructed with.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
