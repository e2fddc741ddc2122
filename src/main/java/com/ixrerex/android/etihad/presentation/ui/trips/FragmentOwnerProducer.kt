package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {

    /**
     * The fragment itself is the owner, so view models are scoped to it.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
