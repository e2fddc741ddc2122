package com.ixrerex.android.etihad.presentation.viewmodel.settings

import androidx.lifecycle.MutableLiveData

import com.ey.base.EyBaseViewModel
import com.ey.resources.ResourceKit

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * ViewModel for the Privacy & security settings
 */
@HiltViewModel
class PrivacySecurityViewModel @Inject constructor(
    resourceKit: ResourceKit
) : EyBaseViewModel() {
    // Enabled state, false by default
    private val _enabled = MutableLiveData(false)
    /**
     * The mutable LiveData itself is exposed, so observers can also write the value, which starts
     * false.
     */
    val enabled: MutableLiveData<Boolean> = _enabled
}
