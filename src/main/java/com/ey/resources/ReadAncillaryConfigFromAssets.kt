/*
 * Loads the bundled ancillaries_config.json asset and parses it into an ancillary configuration.
 * The result is delivered through a reference supplied by the caller rather than as a return
 * value.
 */
package com.ey.resources

import com.ey.model.feature.home.AncillaryConfigResponse
import com.squareup.moshi.JsonAdapter
import timber.log.Timber
import java.io.IOException
import kotlin.jvm.internal.Ref

internal suspend fun ResourceProvider.readAncillaryConfigFromAssets(
    ancillaryConfig: Ref.ObjectRef<AncillaryConfigResponse?>,
    jsonAdapter: JsonAdapter<AncillaryConfigResponse>
) {
    try {
        val jsonFromAssets = context.assets.open("ancillaries_config.json").bufferedReader().use { bufferedReader ->
            bufferedReader.readText()
        }
        // On an IOException the reference keeps its previous value, while a parse that yields null
        // overwrites it with null.
        ancillaryConfig.element = jsonAdapter.fromJson(jsonFromAssets)
    } catch (io: IOException) {
        Timber.d("Error Processing Ancillaries Config Json File")
    }
}
