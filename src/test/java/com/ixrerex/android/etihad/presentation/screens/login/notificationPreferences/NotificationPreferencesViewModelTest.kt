/*
 * Checks that NotificationPreferencesViewModel compares each toggle against the consent profile it
 * was given. It does not just note that something was touched. Koin is started before each test
 * and stopped after it. The view model's string provider and consent service are reflection
 * proxies that return empty or null values.
 */
package com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences

import com.ixrerex.android.etihad.data.network.openapimodels.ConsentOption
import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import com.ixrerex.android.etihad.data.network.service.ConsentsService
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.freamwork.providers.drawable.DrawableID
import com.ixrerex.android.etihad.freamwork.providers.drawable.DrawableProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.preferences.Preferences
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** Toggling a preference of the profile the screen was given counts as a change, and toggling it back does not. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesViewModelTest {
    @Before
    fun koin() {
        // The Koin module supplies a single ToolbarHelper for the code under test to resolve; its
        // drawable provider answers 0 for every id.
        startKoin { modules(module { single { ToolbarHelper(object : DrawableProvider { override fun getDrawableId(drawableId: DrawableID) = 0 }) } }) }
    }

    /**
     * Koin refuses a second start while a context is running, so stopping it after each test lets
     * the next test's start succeed.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The reified T gives the interface class to implement; every String-returning call gets "",
     * and every other call gets null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> if (method.returnType == String::class.java) "" else null } as T

    @Test
    fun togglingAPreferenceOfTheGivenProfileCountsAsAChange() {
        val viewModel = NotificationPreferencesViewModel(unused<StringProvider>(), ConsentsRepository(unused<ConsentsService>()))
        // The baseline profile has NEWS unchecked, and every later toggle is compared with it.
        viewModel.instantiateView(ConsentProfile("EY", listOf(ConsentOption(Preferences.NEWS.value, false))))

        viewModel.setPreferenceChecked(Preferences.NEWS, true)
        // true differs from the baseline's false, so this counts as a change.
        assertTrue(viewModel.hasChanges.get())
        viewModel.setPreferenceChecked(Preferences.NEWS, false)
        // Going back to the baseline's value clears the change, so hasChanges comes from a
        // comparison and is not a flag that stays on.
        assertFalse(viewModel.hasChanges.get())
    }
}
