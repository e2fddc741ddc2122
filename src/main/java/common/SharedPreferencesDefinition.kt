package common

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Body of the `single { androidContext().getSharedPreferences(name, MODE_PRIVATE) }` definitions:
 * the two name arguments are the names of the definition's receiver and parameters, [scope] gives
 * the Android context and [prefsName] the file.
 */
object SharedPreferencesDefinition {
    fun provide(
        receiver: Scope,
        receiverName: String,
        parameters: DefinitionParameters,
        parametersName: String,
        scope: Scope,
        prefsName: String
    ): SharedPreferences {
        return scope.androidContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
}
