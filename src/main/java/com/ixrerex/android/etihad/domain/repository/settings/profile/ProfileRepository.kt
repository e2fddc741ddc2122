/*
 * Declares the profile, benefits, account and pass operations. Each is a suspend function
 * returning a Flow of Resource wrappers, so callers collect results as emitted states rather than
 * receiving plain values. The token-taking methods receive their token per call, and the interface
 * itself keeps no state and sets no call order.
 */
package com.ixrerex.android.etihad.domain.repository.settings.profile

import com.ey.model.api.Resource
import com.ey.model.eygbenefits.Benefits
import com.ey.model.eygbenefits.BenefitsResponse
import com.ey.model.eygbenefits.GetUserBenefitsRequest
import com.ey.model.eygbenefits.SelectedBenefitsData
import com.ey.model.feature.settings.profile.ProfileResponse
import com.ey.model.profile.ActionResponse
import com.ey.model.profile.SaveAccountInfoRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface ProfileRepository {

    suspend fun getProfile(): Flow<Resource<ProfileResponse>>

    suspend fun getAllCoreBenefits(langCode: String): Flow<Resource<List<Benefits>>>

    suspend fun getUserBenefits(
        token: String,
        benefitsRequest: GetUserBenefitsRequest
    ): Flow<Resource<BenefitsResponse>>

    /**
     * Success is reported only as a Boolean, without returning the saved benefits.
     */
    suspend fun saveUserBenefits(
        token: String,
        selectedBenefitsData: SelectedBenefitsData
    ): Flow<Resource<Boolean>>

    suspend fun saveAccountInfo(
        token: String,
        saveAccountInfoRequest: SaveAccountInfoRequest
    ): Flow<Resource<ActionResponse>>

    /**
     * Returns the raw ResponseBody, so the caller must read and close the stream itself.
     */
    suspend fun generatePass(idToken: String): Flow<Resource<ResponseBody>>
    suspend fun getJwtAccessToken(ffpNumber: String): Flow<Resource<String>>

}
