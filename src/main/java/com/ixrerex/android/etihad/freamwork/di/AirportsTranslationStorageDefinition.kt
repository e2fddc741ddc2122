/*
 * Builds an AirportsTranslationStorage by resolving its three collaborators from the Koin scope
 * and passing them to its constructor in a fixed order.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AirportsTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AirportsTranslationStorageDefinition : Lambda<AirportsTranslationStorage>(2), Function2<Scope, DefinitionParameters, AirportsTranslationStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AirportsTranslationStorage {
        // Koin matches on both type and the "AIRPORT_TRANSLATION" qualifier, so a
        // SharedPreferences bound without that qualifier is not picked up, and when nothing
        // matches, get throws instead of returning null.
        val airportTranslationPrefs = scope.get<SharedPreferences>(StringQualifier("AIRPORT_TRANSLATION"))
        val multiLanguageHelper = scope.get<MultiLanguageHelper>()
        val appMasterDataStorage = scope.get<AppPersistedStorage>()
        return AirportsTranslationStorage(airportTranslationPrefs, multiLanguageHelper, appMasterDataStorage)
    }
}
