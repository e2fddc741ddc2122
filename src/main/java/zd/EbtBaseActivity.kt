package zd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import di.AppComponent

/**
 * Base of the bag-tag activities: sets up the framework's object graph before the activity and its
 * fragments read it, and routes the toolbar's up action to the hosted navigation graph.
 */
abstract class EbtBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponent.init(applicationContext)
        super.onCreate(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean =
        (this as? xd.NavigationHost)?.navigateUp() ?: super.onSupportNavigateUp()
}
