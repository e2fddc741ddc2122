/*
 * Function object that resolves Moshi from Koin when invoked and serves as the initializer of a
 * component's lazy moshi property. It uses the component's own scope when it has one and otherwise
 * the root scope. It passes the stored qualifier and parameter factory, both possibly null, to the
 * lookup.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.squareup.moshi.Moshi
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FromJsonToListMoshiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> Moshi {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): Moshi {
        val scope =
            when {
                component is KoinScopeComponent -> component.scope
                else -> component.getKoin().scopeRegistry.rootScope
            }
        // The lookup fails if no matching Moshi definition exists.
        return scope.get(clazz = Moshi::class, qualifier = qualifier, parameters = parameters)
    }
}
