/*
 * Keeps a meal-types list and its last-modified value in the given SharedPreferences, each
 * property delegated to a SharedPreferencesDelegate built from the preferences, a key and an empty
 * string.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class MealTypesStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val mealTypesListPref = SharedPreferencesDelegate(sharedPreferences,
            MEAL_TYPES_LIST, "")
    private val mealTypesLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            MEAL_TYPES_LAST_MODIFIED, "")


    var mealTypesList by mealTypesListPref
    var lastModified by mealTypesLastModifiedPref

    companion object {
        /**
         * These keys share the LoyaltyProgramsStorage prefix but differ from its keys by suffix,
         * so the values do not overwrite each other.
         */
        const val MEAL_TYPES_LIST = "LoyaltyProgramsStorage.MEAL_TYPES_LIST"
        const val MEAL_TYPES_LAST_MODIFIED = "LoyaltyProgramsStorage.MEAL_TYPES_LAST_MODIFIED"
    }
}
