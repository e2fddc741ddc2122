/*
 * Opens the app_remote_config_prefs SharedPreferences file for Koin from the scope's Android
 * context.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AppRemoteConfigPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // MODE_PRIVATE limits the file to this app, and androidContext must be registered in Koin or
    // the call fails.
    return scope.androidContext().getSharedPreferences("app_remote_config_prefs", Context.MODE_PRIVATE)
  }
}
