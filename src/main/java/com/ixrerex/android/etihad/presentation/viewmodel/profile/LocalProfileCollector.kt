/*
 * Turns cached profile rows into the view model's profile state. Each cache emission is checked,
 * and if it holds no rows the cache is read again until rows appear or the retries run out. The
 * first row's JSON is then parsed into a profile and published as a success. If the parse yields
 * null, or no rows arrive at all, an error is published instead.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.feature.settings.profile.ProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class LocalProfileCollector(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<Resource<List<ProfileEntity>>> {

    override suspend fun emit(value: Resource<List<ProfileEntity>>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<List<ProfileEntity>>) {
        var profileEntities = resource.data ?: emptyList()
        // Ten retries at 500 ms each wait at most about five seconds before giving up with "No
        // data found".
        var retries = 10
        // Poll the cache until a profile is stored or the retries run out.
        while (profileEntities.isEmpty() && retries > 0) {
            delay(500)
            val newResource =
                viewModel.publicCacheRepository.getPublicCache().firstOrNull()
            profileEntities = newResource?.data ?: emptyList()
            retries--
        }

        if (profileEntities.isNotEmpty()) {
            val converter = ProfileConverter()
            // Only the first row is parsed; any further rows are ignored.
            converter.profileAdapter.fromJson(profileEntities[0].profileJson)?.let { profile ->
                val profileData = ProfileData(profile)
                viewModel.mutableProfileResource.value =
                    Resource.Success(ProfileResponse(profileData, "success"))
            } ?: scope.run {
                viewModel.mutableProfileResource.value =
                    Resource.Error("Failed to parse profile")
            }
        } else {
            viewModel.mutableProfileResource.value = Resource.Error("No data found")
        }
    }
}
