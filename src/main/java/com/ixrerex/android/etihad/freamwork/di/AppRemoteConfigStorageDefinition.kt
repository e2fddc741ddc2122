/*
 * Koin definition that builds AppRemoteConfigStorage around the SharedPreferences bound under the
 * APP_REMOTE_CONFIG qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.config.AppRemoteConfigStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AppRemoteConfigStorageDefinition : (Scope, DefinitionParameters) -> AppRemoteConfigStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppRemoteConfigStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // the storage is not created.
        val preferences = scope.get<SharedPreferences>(StringQualifier("APP_REMOTE_CONFIG"))
        return AppRemoteConfigStorage(preferences)
    }
}
