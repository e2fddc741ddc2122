package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment it was built with on every call.
 */
class ProfileFragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Invoked when the instance of Function0 is called (like a regular function).
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
