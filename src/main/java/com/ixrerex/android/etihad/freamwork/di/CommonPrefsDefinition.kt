/*
 * Opens the common_prefs SharedPreferences file from the scope's Android context and hands it to
 * Koin as a definition.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CommonPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // Private mode restricts the file to the calling app.
    return scope.androidContext().getSharedPreferences("common_prefs", Context.MODE_PRIVATE)
  }
}
