/*
 * Wraps the profile and benefits network calls as cold flows. Each flow emits Loading, makes one
 * Retrofit request, then emits Success with the body or Error with the HTTP message and code.
 * Nothing runs until the flow is collected, and each new collection repeats the request. Any
 * exception thrown while awaiting the response is caught, so it reaches the collector as an Error
 * with a null message and code 0. getProfile is the only method with a side effect: before
 * emitting, it stores the returned last name in shared preferences.
 */
package com.ixrerex.android.etihad.data.repository_impl.settings.profile

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.eygbenefits.Benefits
import com.ey.model.eygbenefits.BenefitsResponse
import com.ey.model.eygbenefits.GetUserBenefitsRequest
import com.ey.model.eygbenefits.SelectedBenefitsData
import com.ey.model.feature.settings.profile.ProfileResponse
import com.ey.model.profile.ActionResponse
import com.ey.model.profile.SaveAccountInfoRequest
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.awaitResponse

/**
 * Keeps no mutable state of its own. The four constructor dependencies are used directly by each
 * call.
 */
class ProfileRepositoryImpl(
    private val apiService: ProfileApiService,
    private val coreBenefitsApiService: CoreBenefitsApiService,
    private val userBenefitsApiService: UserBenefitsApiService,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : ProfileRepository {

    override suspend fun generatePass(token: String): Flow<Resource<ResponseBody>> = flow {
        emit(Resource.Loading())
        val call = try {
            // awaitResponse returns normally for non-2xx responses, with isSuccessful set to
            // false. Only failures such as network errors throw, and those land in the catch block
            // as a null call.
            userBenefitsApiService.generatePass(token).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        // The comparison with true sends a null call to the else branch. A timeout gives
        // Error(message = null, code = 0), while an HTTP 404 gives Error with the server's message
        // and code 404.
        if (call?.isSuccessful == true) {
            // body() can be null even on a successful response, for example when the body is
            // empty, so Success may carry null.
            emit(Resource.Success(call.body()))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    override suspend fun getAllCoreBenefits(token: String): Flow<Resource<List<Benefits>>> = flow {
        emit(Resource.Loading())
        val call = try {
            coreBenefitsApiService.getAllCoreBenefits(token).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            // Generic types are erased at runtime, so this cast does not check the list's
            // elements. A type mismatch would only show up later, where the elements are read.
            @Suppress("UNCHECKED_CAST")
            emit(Resource.Success(call.body() as List<Benefits>?))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence, with the response body delivered
     * as a String.
     */
    override suspend fun getJwtAccessToken(token: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        val call = try {
            userBenefitsApiService.getJwtAccessToken(token).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            emit(Resource.Success(call.body()))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    override suspend fun getProfile(): Flow<Resource<ProfileResponse>> = flow {
        emit(Resource.Loading())
        val call = try {
            apiService.getProfile().awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            // If the body is null, the preference write is skipped, but Success(null) is still
            // emitted.
            call.body()?.let {
                // Remember the user's last name locally
                val lastName = it.data.profile.lastName
                // A null last name leaves any previously stored value in place rather than
                // clearing it.
                if (lastName != null) {
                    sharedPreferencesUtils.putString(
                        "last_name",
                        lastName
                    )
                }
            }
            // The preference write is issued before this emit, so a collector reacting to Success
            // runs after it.
            emit(Resource.Success(call.body()))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    /**
     * Passes the token and the request object straight through. The result is the raw
     * BenefitsResponse body, without any filtering.
     */
    override suspend fun getUserBenefits(
        token: String,
        benefitsRequest: GetUserBenefitsRequest
    ): Flow<Resource<BenefitsResponse>> = flow {
        emit(Resource.Loading())
        val call = try {
            userBenefitsApiService.getUserBenefits(token, benefitsRequest).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            emit(Resource.Success(call.body()))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    /**
     * Uses the user-benefits service, not the profile service, to save account info, and follows
     * the same error mapping.
     */
    override suspend fun saveAccountInfo(
        token: String,
        request: SaveAccountInfoRequest
    ): Flow<Resource<ActionResponse>> = flow {
        emit(Resource.Loading())
        val call = try {
            userBenefitsApiService.saveAccountInfo(token, request).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            emit(Resource.Success(call.body()))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }

    override suspend fun saveUserBenefits(
        token: String,
        data: SelectedBenefitsData
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        val call = try {
            userBenefitsApiService.saveUserBenefits(token, data).awaitResponse()
        } catch (e: Throwable) {
            null
        }
        if (call?.isSuccessful == true) {
            // The response body is ignored, and any 2xx response yields true. A failure never
            // emits false; it always becomes an Error.
            emit(Resource.Success(true))
        } else {
            emit(
                Resource.Error(
                    message = call?.message(),
                    code = call?.code() ?: 0,
                )
            )
        }
    }
}
