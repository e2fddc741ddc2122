/*
 * Maps each state of the profile request onto the view model. Loading and error update the profile
 * resource. Success publishes the response, stores the profile and records a last-updated
 * timestamp. When the request comes from pull-to-refresh, mutableLogoutDialog is raised on loading
 * and lowered on success or error.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.base.EyBaseViewModel
import com.ey.common.EYDateUtils
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileResourceCollector(
    private val viewModel: ProfileViewModel,
    private val pullToRefresh: Boolean,
) : FlowCollector<Resource<ProfileResponse>> {

    override suspend fun emit(value: Resource<ProfileResponse>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<ProfileResponse>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.mutableProfileResource.value = Resource.Loading()

                if (pullToRefresh) {
                    viewModel.mutableLogoutDialog.value = true
                }
            }
            is Resource.Success -> {
                // Success is held back for one second before the dialog is lowered and the state
                // changes.
                delay(1000L)
                if (pullToRefresh) {
                    viewModel.mutableLogoutDialog.value = false
                }

                // The timestamp is saved on every success, even when the response carries no data.
                EyBaseViewModel.saveWithTimestamp(
                    viewModel.sharedPreferencesUtils,
                    "last_updated_date_and_time_profile_page",
                    EYDateUtils.currentDateTimeLabel(),
                    "last_updated_time_profile_pull_to_refresh",
                )

                resource.data?.let {
                    // If publishing or inserting throws, the state becomes an error, replacing the
                    // success just set.
                    try {
                        viewModel.mutableProfileResource.value = Resource.Success(it)
                        val profile = it.data.profile
                        viewModel.insertProfile(profile)
                    } catch (e: Exception) {
                        viewModel.mutableProfileResource.value =
                            Resource.Error(e.message)
                    }
                }
            }

            is Resource.Error -> {
                viewModel.mutableProfileResource.value = Resource.Error(resource.message)

                if (pullToRefresh) {
                    viewModel.mutableLogoutDialog.value = false
                }
            }

            is Resource.Reset -> Unit
            is Resource.Complete -> {}
        }
    }
}
