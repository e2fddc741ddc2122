/*
 * On true, clears AppStateManager.lastError and starts the logout flow, collecting it only so it
 * runs. The launch is tied to viewModelScope.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.viewModelScope
import com.ey.network.AppStateManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Resets the trigger and calls the logout API, ignoring its results. */
class LogoutAPITriggerObserver(private val viewModel: HomeViewModel) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        if (isActive) {
            AppStateManager.lastError.value = false
            viewModel.viewModelScope.launch {
                viewModel.loginAuthRepository.logout().collect()
            }
        }
    }
}
