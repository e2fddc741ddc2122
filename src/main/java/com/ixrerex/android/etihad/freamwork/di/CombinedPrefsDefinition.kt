/*
 * Opens the combined_prefs SharedPreferences file for Koin, using the Android context stored in
 * the scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CombinedPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // Android caches the preferences object per name, so repeated calls return the same instance.
    return scope.androidContext().getSharedPreferences("combined_prefs", Context.MODE_PRIVATE)
  }
}
