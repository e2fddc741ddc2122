/*
 * Declares a Koin module of singletons. Each named SharedPreferences file is bound under a string
 * qualifier, and storage classes are bound by type alone. Their definitions then fetch the file
 * they need by that qualifier. Koin creates each single on first request and reuses it after that,
 * so the order of declarations here does not matter.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val repositoriesModule: Module = module {
    // Every SharedPreferences single needs its own qualifier, since all of them share one type.
    single<SharedPreferences>(StringQualifier("DEFAULT"), definition = DefaultPrefsDefinition)
    single(definition = AppPersistedStorageDefinition)
    single(definition = AppRemoteConfigStorageDefinition)
    single<SharedPreferences>(StringQualifier("AIRPORTS"), definition = AirportsPrefsDefinition)
    single(definition = AirportsStorageDefinition)
    single<SharedPreferences>(StringQualifier("LOCALES"), definition = LocalesPrefsDefinition)
    single(definition = LocalesStorageDefinition)
    single<SharedPreferences>(StringQualifier("OND"), definition = OndPrefsDefinition)
    single(definition = OndStorageDefinition)
    single<SharedPreferences>(StringQualifier("AIRLINES"), definition = AirlinesPrefsDefinition)
    single(definition = AirlinesStorageDefinition)
    single<SharedPreferences>(StringQualifier("LOYALTY_PROGRAMS"), definition = LoyaltyProgramsPrefsDefinition)
    single(definition = LoyaltyProgramsStorageDefinition)
    single<SharedPreferences>(StringQualifier("MEAL_TYPES"), definition = MealTypesPrefsDefinition)
    single(definition = MealTypesStorageDefinition)
    single<SharedPreferences>(StringQualifier("GENDER"), definition = GenderPrefsDefinition)
    single(definition = GenderStorageDefinition)
    single<SharedPreferences>(StringQualifier("WHELLCHAIR_TYPES"), definition = WheelchairTypesPrefsDefinition)
    single(definition = WheelchairTypesStorageDefinition)
}

/**
 * Within the process, getSharedPreferences returns the same instance for a given name, and
 * MODE_PRIVATE limits the file to this app.
 */
fun openSharedPreferences(context: Context, prefName: String): SharedPreferences {
    return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
}
