/*
 * Runs before each test as a JUnit rule and adds ComponentActivity to Robolectric's shadow package
 * manager under the app's own package, so createAndroidComposeRule can launch it.
 */
package ey.material.components

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The app's manifest has no ComponentActivity for Compose tests to host in: register one. */
class RegisterComponentActivity : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
            applicationInfo = app.applicationInfo
            exported = true
        }
        // addOrUpdateActivity lets the rule run before every test without creating duplicate
        // entries.
        shadowOf(app.packageManager).addOrUpdateActivity(info)
    }
}
