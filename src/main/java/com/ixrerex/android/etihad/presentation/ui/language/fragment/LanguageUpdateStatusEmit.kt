/*
 * Emits a status into a flow collector, suspending until downstream handles it.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.emitLanguageUpdateStatus(status: T) {
    emit(status)
}
