package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class ActivityCreationExtrasProducer(
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    /**
     * Never assigned, so invoke always falls back to the activity's default extras.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
