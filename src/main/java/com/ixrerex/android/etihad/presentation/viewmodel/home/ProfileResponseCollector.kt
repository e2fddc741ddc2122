/*
 * Inserts the profile from a successful profile response into the view model and ignores every
 * other result state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ProfileResponseCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Resource<ProfileResponse>> {

    override suspend fun emit(value: Resource<ProfileResponse>) {
        when (val response = value) {
            is Resource.Error -> {
            }
            is Resource.Success -> {
                val profileResponse = response.data
                // A success whose data is null is skipped.
                if (profileResponse != null) {
                    // Any exception from reading the nested profile or inserting it is logged at
                    // debug level and swallowed, so collection goes on.
                    try {
                        val profile = profileResponse.data.profile
                        viewModel.insertProfile(profile)
                    } catch (e: Exception) {
                        Timber.d(e.message)
                    }
                }
            }
            is Resource.Reset -> {
            }
            is Resource.Loading -> {
            }
            is Resource.Complete -> {}
        }
    }
}
