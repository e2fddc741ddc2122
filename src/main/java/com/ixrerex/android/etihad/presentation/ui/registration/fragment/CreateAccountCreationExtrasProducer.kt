/*
 * Supplies the creation extras of the fragment's host activity when invoked; requireActivity
 * throws if the fragment is not attached to an activity.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreateAccountCreationExtrasProducer(private val fragment: Fragment) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
