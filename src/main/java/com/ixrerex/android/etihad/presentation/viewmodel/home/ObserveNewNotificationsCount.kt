package com.ixrerex.android.etihad.presentation.viewmodel.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/** Keeps the unread notification count in the view state up to date. */
suspend fun observeNewNotificationsCount(viewModel: HomeViewModel) {
    val data = viewModel.notificationsCacheRepository.getUnreadNotifications().data
    // A null flow returns without touching the count. flowOn moves only upstream work to IO.
    data
        ?.flowOn(Dispatchers.IO)
        ?.collect { list ->
            viewModel.mutableViewState.update {
                it.copy(unReadNotificationsCount = list.size)
            }
        }
}
