/*
 * Koin component whose moshi is resolved once, on first access, by FromObjectToJsonMoshiProvider.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class FromObjectToJsonKoinComponent : KoinComponent {
    val moshi by lazy<Moshi>(KoinPlatformTools.defaultLazyMode(), FromObjectToJsonMoshiProvider(this, null, null))
}
