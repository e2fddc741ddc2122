/*
 * Supplies a ViewModel on demand: each invoke asks Koin's getSharedViewModel for the
 * SharedViewModel tied to the fragment's host activity. It passes the optional qualifier and
 * parameters through, and both stay null unless given to the constructor.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ixrerex.android.etihad.SharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<SharedViewModel>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
