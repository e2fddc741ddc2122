/*
 * Starts fetchLabels with resourceKit in the view model's scope, without waiting for it.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.loadLabels() {
    viewModelScope.launch {
        fetchLabels(resourceKit)
    }
}
