/*
 * Koin definition function that builds a FirstLaunchCarouselTranslationStorage from three values
 * resolved out of the scope: the SharedPreferences bound to the FIRST_LAUNCH_CAROUSEL_TRANSLATION
 * qualifier, the MultiLanguageHelper and the AppPersistedStorage. The two helpers are looked up by
 * type alone, so each needs an unqualified binding in the scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.FirstLaunchCarouselTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class FirstLaunchCarouselTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {
    companion object {
        /**
         * Stateless shared instance, reused for every invocation.
         */
        val instance = FirstLaunchCarouselTranslationDefinition()
    }

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
        // Arguments are evaluated left to right, so a missing qualified preferences binding fails
        // before either helper is resolved. A new storage object is constructed on each invoke.
        return FirstLaunchCarouselTranslationStorage(
            scope.get<SharedPreferences>(qualifier = StringQualifier("FIRST_LAUNCH_CAROUSEL_TRANSLATION")),
            scope.get<MultiLanguageHelper>(),
            scope.get<AppPersistedStorage>()
        )
    }
}
