/*
 * Koin component whose moshi is resolved once, on first access, by FromJsonToObjectMoshiProvider.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class FromJsonToObjectKoinComponent : KoinComponent {
    val moshi by lazy<Moshi>(KoinPlatformTools.defaultLazyMode(), FromJsonToObjectMoshiProvider(this, null, null))
}
