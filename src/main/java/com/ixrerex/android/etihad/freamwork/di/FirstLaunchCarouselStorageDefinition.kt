/*
 * Constructs a FirstLaunchCarouselStorage around one SharedPreferences taken from the Koin scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.FirstLaunchCarouselStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object FirstLaunchCarouselStorageDefinition : Lambda<FirstLaunchCarouselStorage>(2), Function2<Scope, DefinitionParameters, FirstLaunchCarouselStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirstLaunchCarouselStorage {
        // The preferences are resolved inline by the "FIRST_LAUNCH_CAROUSEL" qualifier; if nothing
        // is registered under it, Koin throws and no storage is created.
        return FirstLaunchCarouselStorage(scope.get<SharedPreferences>(StringQualifier("FIRST_LAUNCH_CAROUSEL")))
    }
}
