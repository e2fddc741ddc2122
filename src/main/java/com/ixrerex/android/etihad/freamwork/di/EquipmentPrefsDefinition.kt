/*
 * Opens the equipment_prefs SharedPreferences file for Koin from the Android context kept in the
 * scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EquipmentPrefsDefinition : Function2<Scope, DefinitionParameters, SharedPreferences> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
    // Requires androidContext to have been set up in Koin before this runs.
    return scope.androidContext().getSharedPreferences("equipment_prefs", Context.MODE_PRIVATE)
  }
}
