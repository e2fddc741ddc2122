/*
 * Logs once for each emission whose data is true; every other state, including errors and loading,
 * is silently ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.model.api.Resource

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal object ProfileInsertCollector : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        if (value.data == true) {
            Timber.i("Profile data inserted.")
        }
    }
}
