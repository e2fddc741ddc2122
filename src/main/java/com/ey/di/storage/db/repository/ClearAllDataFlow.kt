/*
 * Returns a cold flow whose only emission is a Resource.Error carrying the text of the exception
 * caught inside it.
 */
package com.ey.di.storage.db.repository

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clearAllData(): Flow<Resource<Boolean>> = flow {
    try {
        throw NullPointerException()

    } catch (e: Exception) {
        emit(Resource.Error(e.toString()))
    }
}
