package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.executeFetchUserName() {
    try {
        // Runs the fetch off the main thread; any failure blanks the name, title and gender
        // together.
        withContext(Dispatchers.IO) {
            fetchUserNameBlock()
        }
    } catch (_: Exception) {
        mutableViewState.update { it.copy(userFirstName = null, userLastName = null, userTitle = null, userGender = null) }
    }
}
