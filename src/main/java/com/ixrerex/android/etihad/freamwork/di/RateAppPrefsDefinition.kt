/*
 * Opens the rate_app_prefs SharedPreferences file for Koin from the scope's Android context.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RateAppPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // Private mode keeps the file to this app.
    return scope.androidContext().getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE)
  }
}
