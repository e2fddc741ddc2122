/*
 * Opens the flight_status_prefs SharedPreferences file for Koin, using the scope's Android context
 * in private mode.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FlightStatusPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // Each call with this name yields the same process-wide cached preferences object.
    return scope.androidContext().getSharedPreferences("flight_status_prefs", Context.MODE_PRIVATE)
  }
}
