/*
 * Registers shared app helpers in a Koin module so they can be injected anywhere. Entries declared
 * with single give one shared instance per Koin container, created on first request, while factory
 * entries build a new instance on every injection.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.ixrerex.android.crypto.encryption.EncryptionProvider
import com.ixrerex.android.crypto.key.RealmEncryptionKeyProvider
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.utils.DateFormatHelper
import com.ixrerex.android.etihad.freamwork.utils.HardUpgradeHelper
import com.ixrerex.android.etihad.freamwork.utils.JavaScriptInterface
import com.ixrerex.android.etihad.freamwork.utils.JsonHelper
import com.ixrerex.android.etihad.freamwork.utils.LocalizationInfoProvider
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.freamwork.utils.TypefaceProvider
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper
import com.squareup.moshi.Moshi
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.experimental.builder.factory
import org.koin.experimental.builder.single

val commonModule = module {
    // The reflective single<T>() builder constructs T through its constructor and resolves each
    // parameter from this dependency graph.
    single<JsonHelper>()
    // A fresh ToolbarHelper is built for each injection, so no toolbar state is shared between
    // screens.
    factory<ToolbarHelper>()
    single<MultiLanguageHelper>()
    single<NetworkAvailabilityHelper>()
    single<TypefaceProvider>()
    single<LocalizationInfoProvider>()
    single { PhoneNumberUtil.createInstance(androidContext()) }
    single { DateFormatHelper(androidContext()) }
    // The Handler is bound to the main looper, so anything it posts runs on the UI thread; this
    // Moshi instance is built here, not taken from the graph.
    single { JavaScriptInterface(androidContext(), Moshi.Builder().build(), Handler(Looper.getMainLooper())) }
    single { EncryptionProvider(androidContext(), "ENCRYPTION_KEY_PLACEHOLDER") }
    // Receives the same string argument as the encryption provider above.
    single { RealmEncryptionKeyProvider(androidContext(), "ENCRYPTION_KEY_PLACEHOLDER") }
    factory { NotificationManagerCompat.from(androidContext()) }
    single<HardUpgradeHelper>()
    single<CountryProvider>()
}
