/*
 * Serialises a domain Profile to JSON and saves it as a cached ProfileEntity on the IO dispatcher.
 * Success is logged through ProfileInsertCollector, and any exception is logged through Timber.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import androidx.lifecycle.viewModelScope

import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.model.feature.settings.profile.Profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal fun ProfileViewModel.insertProfile(incomingProfile: Profile) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Convert Profile (domain model) to ProfileEntity (cache entity)
                val adapter = ProfileConverter().profileAdapter
                val jsonString = adapter.toJson(incomingProfile)

                // If the adapter returns null, nothing is saved and nothing is logged. The id is
                // always 1, so every call writes an entity with the same key.
                jsonString?.let { json ->
                    val profileEntity =
                        ProfileEntity(
                        id = 1,
                        profileJson = json,
                    )
                    publicCacheRepository.savePublicProfile(profileEntity).collect(ProfileInsertCollector)
                }
            }
        } catch (e: Exception) {
            // Exceptions from conversion or saving are only logged, and the caller is not told.
            Timber.e(e.message)
        }
    }
}
