/*
 * Checks how LocalizedStringProvider loads labels. It reads the version file from the translation
 * storage, downloads the labels of that version for the saved language and saves them under
 * filesDir. For keys the download lacks, it falls back to the bundled GB_labels.json asset.
 * Without a translation service it uses the bundled or previously downloaded labels. Loading runs
 * in the background, so reads poll through awaitLabel.
 */
package com.ey.resources

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.TranslationService
import com.ey.testing.LocalHttpServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizedStringProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Language GB is saved before each test, and the provider fetches the en labels for it.
     */
    private val prefs = SharedPreferencesUtils(context.getSharedPreferences("labels_test", Context.MODE_PRIVATE))

    // the translation storage: version file, then the English labels of that version
    private val server = LocalHttpServer { request ->
        when (request.path) {
            "/ada-storage/version-file.json" -> 200 to """{"labels":{"en":"7"}}"""
            "/ada-storage/en/7/labels.json" -> 200 to """{"home":"Home from the server"}"""
            else -> 404 to "{}"
        }
    }

    @Before
    fun englishIsTheSavedLanguage() = prefs.putString("language", "GB")

    @After
    fun stop() = server.close()

    private fun translationService(): TranslationService =
        RetrofitClient(server.baseUrl, OkHttpClient(), Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            .buildRetrofit().create(TranslationService::class.java)

    /** The provider loads its labels in the background; waits until the given label is there. */
    private fun LocalizedStringProvider.awaitLabel(key: String, expected: String?): String? = runBlocking {
        var value: String? = null
        // Makes up to 100 reads 50 ms apart, about 5 seconds in all. It returns as soon as a read
        // equals expected, otherwise the last value read.
        repeat(100) {
            value = getLabel(key)
            // With expected null, a first read of null returns at once.
            if (value == expected) return@runBlocking value
            Thread.sleep(50)
        }
        value
    }

    @Test
    fun downloadedLabelsWinAndMissingKeysFallBackToTheBundledOnes() {
        val provider = LocalizedStringProvider(context, translationService(), "prod", prefs)

        assertEquals("Home from the server", provider.awaitLabel("home", "Home from the server"))
        // not in the download: the GB_labels.json asset answers
        assertEquals("Book", provider.awaitLabel("book", "Book"))
        // The download is written to GB_labels.json in filesDir, named after the saved language.
        assertEquals("""{"home":"Home from the server"}""", File(context.filesDir, "GB_labels.json").readText())
        // The version used is recorded per language code.
        assertEquals("7", provider.getLanguageVersions()["en"])
    }

    @Test
    fun withoutTheServiceTheBundledLabelsAreUsed() {
        // A null service means nothing is downloaded.
        val provider = LocalizedStringProvider(context, null, "prod", prefs)

        assertEquals("Home", provider.awaitLabel("home", "Home"))
        assertEquals(null, provider.awaitLabel("no_such_label", null))
    }

    @Test
    fun offlineTheLabelsDownloadedBeforeStayInUse() {
        // A labels file and language versions from an earlier download are in place before the
        // provider starts.
        File(context.filesDir, "GB_labels.json").writeText("""{"home":"Home from the last download"}""")
        prefs.putString("LANGUAGE_VERSIONS", """{"en":"6"}""")
        val provider = LocalizedStringProvider(context, null, "prod", prefs)

        // the check finds no version and no labels to download
        val checked = CountDownLatch(1)
        // The callback receives progress values; 100 means the check has finished and releases the
        // latch, which waits at most 5 seconds.
        provider.checkAndUpdateLanguageData { if (it == 100) checked.countDown() }
        checked.await(5, TimeUnit.SECONDS)
        assertEquals("Home from the last download", runBlocking { provider.getLabel("home") })
    }
}
