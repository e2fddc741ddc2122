/*
 * Keeps the loyalty profile in step between the remote service, local storage and a persisted
 * logged-in flag. Reads come back as a Flow that first yields the stored profile and then the
 * network result. A successful fetch stores the profile and sets the flag, while a 404 failure
 * clears storage. Login calls send CYFMonitor sensor data with the request body, then fetch the
 * profile and return it as a suspend result or a LiveData stream. Logout clears local data only
 * after the server deletion succeeds.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.akamai.botman.CYFMonitor
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AttachLoyaltyProfileRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyProfile
import com.ixrerex.android.etihad.data.network.service.LoyaltyService
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoyaltyRepository(private val loginService: LoyaltyService, private val profileStorage: LoyaltyStorage, private val appPersistedRepository: AppPersistedStorage) {

    // Emits the locally cached profile first, then the result of a fresh fetch.
    fun getProfile(): Flow<NetResult<LoyaltyProfile?>> = flow {
        val cached = getProfileCached()
        // The stored profile may be null, yet it is still wrapped in Success, so collectors see
        // Success(null) before the fetch result when nothing is cached.
        emit(NetResult.Success(cached))
        emit(fetchProfile())
    }

    private suspend fun getProfileCached(): LoyaltyProfile? = withContext(Dispatchers.IO) {
        profileStorage.getLoyaltyProfile()
    }

    private suspend fun fetchProfile(): NetResult<LoyaltyProfile?> = withContext(Dispatchers.IO) {
        val result = requestProfile()

        if (result is NetResult.Success) {
            saveProfile(result.data)
        }
        // The profile no longer exists on the server: drop the local copy and log out.
        if (result is NetResult.Error.Failure) {
            if (result.statusCode == 404) {
                profileStorage.clear()
                appPersistedRepository.loggedIn = false
            }
        }
        result
    }

    private suspend fun requestProfile() = withContext(Dispatchers.IO) {
        loginService.getLoayltyProfile()
    }

    private suspend fun saveProfile(profile: LoyaltyProfile?) = withContext(Dispatchers.IO) {
        // A Success whose data is null leaves both storage and the logged-in flag unchanged.
        profile?.let {
            appPersistedRepository.loggedIn = true
            profileStorage.insertOrUpdate(it)
        }
    }

    private suspend fun loginLoyalty(body: AttachLoyaltyProfileRequestBody) = withContext(Dispatchers.IO) {
        loginService.postLoyaltyRequest(CYFMonitor.getSensorData(), body)
    }

    /**
     * Returns null only when the login result is neither Success nor Error, for example Loading.
     */
    suspend fun loginUser(body: AttachLoyaltyProfileRequestBody): NetResult<LoyaltyProfile?>? = withContext(Dispatchers.IO) {
        var result: NetResult<LoyaltyProfile?>? = null
        val loginResult = loginLoyalty(body)
        if (loginResult is NetResult.Success) {
            val profileResult = requestProfile()
            if (profileResult is NetResult.Success) {
                saveProfile(profileResult.data)
            }
            // A failed profile fetch after a good login is passed back as it is; unlike
            // fetchProfile, a 404 here does not clear storage or the flag.
            result = profileResult
        }
        if (loginResult is NetResult.Error) {
            result = loginResult
        }
        result
    }

    suspend fun logout(): Boolean {
        return withContext(Dispatchers.IO) {
            val result = loginService.deleteLoyaltyProfile()
            if (result is NetResult.Success) {
                profileStorage.clear()
                appPersistedRepository.loggedIn = false
            }
            // Any result other than Success returns false and keeps the stored profile and flag.
            result is NetResult.Success
        }
    }

    /**
     * Unlike fetchProfile, this does not switch to Dispatchers.IO and never touches the logged-in
     * flag; postLoyalty sets the flag itself.
     */
    suspend fun getAndSaveProfile(): NetResult<LoyaltyProfile?> {
        return when (val result = loginService.getLoayltyProfile()) {
            is NetResult.Success -> {
                // On success the profile is read back from storage after the insert; a Success
                // with null data returns Failure(null, null) early instead.
                result.data?.let {
                    profileStorage.insertOrUpdate(it)
                    NetResult.Success(profileStorage.getLoyaltyProfile())
                } ?: return NetResult.Error.Failure(null, null)
            }
            is NetResult.Error.Failure -> {
                if (result.statusCode == 404) {
                    profileStorage.clear()
                }
                result
            }
            else -> result
        }
    }

    fun postLoyalty(body: AttachLoyaltyProfileRequestBody): LiveData<NetResult<LoyaltyProfile?>> = liveData(Dispatchers.IO) {
        emit(NetResult.Loading)
        val result = loginService.postLoyaltyRequest(CYFMonitor.getSensorData(), body)
        if (result is NetResult.Success) {
            when (val profileResult = getAndSaveProfile()) {
                is NetResult.Success -> {
                    // Observers get Success(null), not the profile, and the flag is set only after
                    // this emit.
                    emit(NetResult.Success(null))
                    appPersistedRepository.loggedIn = true
                }
                is NetResult.Error -> emit(profileResult)
                // A Loading result emits nothing more, so the stream ends after its first Loading.
                NetResult.Loading -> Unit
            }
        }
        if (result is NetResult.Error) {
            emit(result)
        }
    }


}
