/*
 * Saves the user's edited account details and publishes the save's progress as a Resource stream
 * in state. saveAccountInfo sets Loading, then getAccessToken encrypts the SSO cookie, requests a
 * JWT and hands the token, or an empty string on failure, to a callback. A non-empty token is
 * decrypted, prefixed and sent with the request, and each result of the save flow is copied into
 * state. The gender helpers read labels from resourceKit and the gender code held in profileData.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings

import com.ey.base.EyBaseViewModel
import com.ey.common.SecurityUtils
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.model.profile.SaveAccountInfoRequest
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * View model for the settings edit personal details screen
 *
 */
@HiltViewModel
class PersonalDetailsViewModel @Inject constructor(
    private val resourceKit: ResourceKit,
    private val profileRepository: ProfileRepository
) : EyBaseViewModel() {

    /** Profile data holder */
    var profileData: ProfileData? = null

    /**
     * Starts at Reset, so observers see an idle state until a save begins; only this class writes
     * it, and callers read the read-only view below.
     */
    private val mutableState = MutableStateFlow<Resource<String>>(Resource.Reset())
    val state: StateFlow<Resource<String>> = mutableState

    /**
     * get gender name from gender code
     *
     * @param genderCode "F" for female, anything else is treated as male
     */
    suspend fun getGenderNameFromCode(genderCode: String?): String {
        // Only the exact code "F" gives the female label, so null, "f" or any other code gives the
        // male one; a missing label falls back to an empty string.
        return if (genderCode == "F") {
            resourceKit.getLabel("female") ?: ""
        } else {
            resourceKit.getLabel("male") ?: ""
        }
    }

    /**
     * @return true if the user is female
     */
    fun isFemale(): Boolean {
        // Returns false when profileData, its profile or the gender is null.
        return profileData?.profile?.gender == "F"
    }

    /**
     * save user account info request
     */
    fun saveAccountInfo(ssoCookie: String?, profile: SaveAccountInfoRequest) {
        // Set before the token request, so the screen shows loading across both network calls.
        mutableState.value = Resource.Loading()
        launchSafely {
            // The callback runs once for each Success or Error the token flow emits, and each
            // non-empty token starts its own save.
            getAccessToken(ssoCookie) { token ->
                // an empty token means the token request failed
                if (token.isEmpty()) {
                    mutableState.value = Resource.Error("Error getting jwt token")
                }
                if (token.isNotEmpty()) {
                    // A new coroutine is needed here because the callback is a plain lambda and
                    // collect must run in a coroutine.
                    launchSafely {
                        val accessToken = "ey-sso-prod-cms-one-jwt=" +
                                SecurityUtils.decrypt(token)

                        profileRepository.saveAccountInfo(
                            accessToken,
                            profile
                        ).collect {
                            // Each emission of the save flow replaces state, so the last one
                            // collected is what observers see.
                            when (it) {
                                is Resource.Success -> {
                                    // The copy handed back to the settings holds the title saved.
                                    profileData = profileData?.let { data -> data.copy(profile = data.profile.copy(title = profile.title)) }
                                    // The Success state carries the repository's message, not its
                                    // data.
                                    mutableState.value = Resource.Success(it.message)
                                }
                                is Resource.Error -> {
                                    mutableState.value = Resource.Error(it.message)
                                }
                                is Resource.Loading -> {
                                    mutableState.value = Resource.Loading()
                                }
                                is Resource.Reset -> {
                                    mutableState.value = Resource.Reset()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading and Reset emissions from the token flow are ignored, so the callback never fires for
     * them.
     */
    private fun getAccessToken(ssoCookie: String?, onTokenReceived: (String) -> Unit) {
        launchSafely {
            // A null cookie is encrypted as an empty string, and the request is still made.
            profileRepository
                .getJwtAccessToken(SecurityUtils.encrypt(ssoCookie ?: ""))
                .collect {
                    when (it) {
                        is Resource.Success -> {
                            val data = it.data
                            if (data != null) {
                                // A Success with null data passes an empty token, so no save starts.
                                onTokenReceived(data)
                            } else {
                                onTokenReceived("")
                            }
                        }
                        is Resource.Error -> {
                            // Passing an empty token makes saveAccountInfo set its Error state;
                            // the repository message only reaches the debug log.
                            onTokenReceived("")
                            Timber.d("Error getting jwt token: ${it.message}")
                        }
                        else -> {}
                    }
                }
        }
    }
}
