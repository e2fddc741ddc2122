/*
 * Drives the login flow by exposing three state flows that screens collect: an Okta token
 * exchange, a session token request and a background profile and trips fetch. The Okta step stores
 * the access token and a logged-in flag in shared preferences, and the session step reads that
 * token back, so getSessionToken only sends a token after getOktaToken has stored one. Profile
 * retrieval runs as a WorkManager one-time request whose result is mapped onto a boolean. Its
 * observers are tracked so that onCleared can detach any that are still waiting.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.login

import android.content.Context

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.ey.base.webview.EyBaseWebViewModel
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.resource.LoginAuth
import com.ey.model.session.SessionTokenRequest
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.domain.repository.login.LoginAuthRepository
import com.ixrerex.android.etihad.presentation.ui.login.work_manager.ProfileTripsApiWorkManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: LoginAuthRepository,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    val resourceKit: ResourceKit,
    private val deviseRegistrationRepository: DeviceRegistrationRepository,
    fileManager: FileManager
    ) : EyBaseWebViewModel(fileManager) {

    private val _oktaTokenState = MutableStateFlow<Resource<LoginAuth>?>(null)
    val oktaTokenState: StateFlow<Resource<LoginAuth>?> = _oktaTokenState

    private val _sessionTokenState = MutableStateFlow<Resource<*>?>(null)
    val sessionTokenState: StateFlow<Resource<*>?> = _sessionTokenState

    private val _profileRetrieveState = MutableStateFlow<Resource<Boolean>?>(null)
    val profileRetrieveState: StateFlow<Resource<Boolean>?> = _profileRetrieveState

    /**
     * Maps each pending observer to a callback that detaches it from its LiveData. observeForever
     * has no lifecycle owner, so without this map an unfinished observer would outlive the view
     * model.
     */
    private val pendingWorkObservers = mutableMapOf<Observer<WorkInfo?>, () -> Unit>()

    override fun onCleared() {
        // Detaches every observer whose work has not finished yet, then empties the map.
        pendingWorkObservers.values.toList().forEach { it() }
        pendingWorkObservers.clear()
        super.onCleared()
    }

    fun callProfileRetrieveAPIs(context: Context, ffpNumber: String?, showLoading: Boolean) {
        // With showLoading false, the state keeps its previous value until the work reports
        // SUCCEEDED or FAILED.
        if (showLoading) {
            _profileRetrieveState.value = Resource.Loading()
        }

        val data: Data = workDataOf(
            "ffpNumber" to ffpNumber,
            "call_trip_sync_directly" to true,
        )
        val workRequest = OneTimeWorkRequest.Builder(ProfileTripsApiWorkManager::class.java)
            .setInputData(data)
            .build()

        val workManager = WorkManager.getInstance(context)
        // Each call enqueues a new request and adds a new observer, removed once the work finishes
        // or the view model is cleared.
        workManager.enqueue(workRequest)

        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
                when (workInfo?.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        _profileRetrieveState.value = Resource.Success(true)
                    }
                    WorkInfo.State.FAILED -> {
                        // A failed work still yields Success, with false as its data, so
                        // collectors read the outcome from the data and not from an error state.
                        _profileRetrieveState.value = Resource.Success(false)
                    }
                    else -> {}
                }
                // Cancelled work also counts as finished, so its observer is detached without the
                // state being updated.
                if (workInfo?.state?.isFinished == true) {
                    workInfoLiveData.removeObserver(this)
                    pendingWorkObservers.remove(this)
                }
            }
        }
        // The observer is registered here before observeForever, so that if the LiveData delivers
        // a finished state at once, the remove inside onChanged finds the entry and leaves no
        // stale one behind.
        pendingWorkObservers[observer] = { workInfoLiveData.removeObserver(observer) }
        workInfoLiveData.observeForever(observer)
    }

    fun getOktaToken(
        url: String,
        code: String,
        clientId: String,
        redirectUri: String,
        scope: String,
        codeVerifier: String,
    ) {
        launchSafely {
            val result = authRepository.getOktaToken(
                url,
                "authorization_code",
                code,
                clientId,
                redirectUri,
                scope,
                codeVerifier
            )
            result.collect {
                // Only emissions that carry data store the token and set the logged-in flag, but
                // every emission, including loading and error ones, is forwarded to the state.
                it.data?.let { pojo ->
                    Timber.d("SSO_LOGIN_RESULT: getAccessTokenFromOkta")
                    // This is the key that getSessionToken reads back.
                    sharedPreferencesUtils.putString("okta_access_token", pojo.accessToken)
                    sharedPreferencesUtils.putBoolean("is_logged_in_app", true)
                }
                _oktaTokenState.value = it
            }
        }
    }

    fun getSessionToken() {
        launchSafely {
            // A missing installation id becomes an empty string, and a missing or empty stored
            // token becomes null, so the request is sent without a token rather than with an empty
            // one.
            val sessionTokenRequest = SessionTokenRequest(
                sharedPreferencesUtils.getInstallationId().orEmpty(),
                sharedPreferencesUtils.getString("okta_access_token", null).takeIf { !it.isNullOrEmpty() })
            val result = authRepository.getSessionToken(sessionTokenRequest)
            result.collect {
                _sessionTokenState.value = it
            }
        }
    }

    fun registerFfp(ffpNumber: String?) {
        // A null number skips registration entirely. The call runs on viewModelScope, and its
        // result is not published to any state flow.
        ffpNumber?.let {
            viewModelScope.launch {
                deviseRegistrationRepository.registerFfpNumber(ffpNumber)
            }
        }
    }
}
