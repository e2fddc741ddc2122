/*
 * Hands out the host activity's default view-model factory on each call; requireActivity makes it
 * throw while the fragment is detached.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CreateAccountViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
