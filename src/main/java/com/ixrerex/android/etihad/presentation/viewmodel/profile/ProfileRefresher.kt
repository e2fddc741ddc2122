/*
 * Collects the profile request flow, letting ProfileResourceCollector turn each emission into UI
 * state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

suspend fun ProfileViewModel.callProfileApi(pullToRefresh: Boolean) =
    profileRepository.getProfile().collect(ProfileResourceCollector(this, pullToRefresh))
