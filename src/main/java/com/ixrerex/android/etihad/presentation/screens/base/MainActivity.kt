package com.ixrerex.android.etihad.presentation.screens.base

import android.os.Handler
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider

/**
 * The older (Koin) version's host activity, as its screens call it. Its body is not in the tree:
 * the app's own MainActivity (com.ixrerex.android.etihad.MainActivity) is the newer version's
 * splash screen and has none of these members. The screens reach the host through
 * `activity as? MainActivity`, so in this build, where no activity extends this class, every host
 * call of theirs is skipped.
 */
abstract class MainActivity : BaseActivity() {

    /** Handler on which the alert banners are hidden after a delay. */
    abstract val alertHandler: Handler

    /** Handler on which the screens schedule host work after a dialog closes. */
    abstract val handler: Handler

    /** Handler on which the screens re-enable the activity's own back handling. */
    abstract val backPressHandler: Handler

    abstract val stringProvider: StringProvider

    abstract val navController: NavController

    /** Loading state posted by the screens' view models; the host shows or hides its indicator. */
    abstract var loading: Event<Boolean>

    abstract fun enableInActivityBackPressHandler()

    abstract fun isCurrentDestination(@IdRes destinationId: Int): Boolean

    abstract fun navigateTo(@IdRes destinationId: Int)

    abstract fun showErrorMessage(titleMessage: String?, contentMessage: String?)

    abstract fun showWarningAlert(title: String?, text: String?)

    abstract fun showAlert(title: String, message: String)

    abstract fun applyLocale(locale: String)

    abstract fun changeLanguage(code: String)

    /** Opens url in the in-app web view under the given title. */
    abstract fun openWebView(title: String, url: String, showBottomNavigation: Boolean = true)

    abstract fun openWebView(@StringRes title: Int, url: String)

    abstract fun openWebPage(@StringRes title: Int, url: String)

    abstract fun showWebPage(@StringRes title: Int, url: String)

    abstract fun startWebView(@StringRes title: Int, url: String)

    abstract fun openInternalWebView(@StringRes title: Int, url: String)

    abstract fun showCmsInternalScreen(@StringRes screenTitle: Int, @StringRes screenUrl: Int)

    /** Opens a web page given by a string resource without the app's toolbar. */
    abstract fun openUrlNoBar(@StringRes title: Int, @StringRes url: Int)

    /** Opens a web page given by a string resource in the browser. */
    abstract fun openBrowser(@StringRes title: Int, @StringRes url: Int)

    abstract fun goTo(title: String, url: String, isOffer: Boolean = false)

    abstract fun openAppInStore()

    /** Shows a Guest privileges info card's page (url) under its title. */
    abstract fun showPrivilegesInfoDialog(title: String, url: String)

    /** Starts the app's flow again from its first screen. */
    abstract fun restartFlow()
}
