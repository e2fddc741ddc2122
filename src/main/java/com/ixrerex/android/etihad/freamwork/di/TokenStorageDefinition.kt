/*
 * Creates a TokenStorage from the "TOKEN"-qualified SharedPreferences and an EncryptionProvider,
 * both resolved from the Koin scope when invoke runs.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.crypto.encryption.EncryptionProvider
import com.ixrerex.android.etihad.data.storage.TokenStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object TokenStorageDefinition : Lambda<TokenStorage>(2), Function2<Scope, DefinitionParameters, TokenStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenStorage {
        val tokenPrefs = scope.get<SharedPreferences>(StringQualifier("TOKEN"))
        // EncryptionProvider is looked up by type only, so it must be bound in the scope without a
        // qualifier.
        val encryptionProvider = scope.get<EncryptionProvider>()
        return TokenStorage(tokenPrefs, encryptionProvider)
    }
}
