package com.dalrotia.mdesmdp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalrotia.mdesmdp.AppController

/**
 * Entry screen of the other app (opened from its notifications): hands the requested destination
 * (extra intent_key_destination, e.g. MYTRIPS) to the app's navigation handler.
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val destination = intent?.getStringExtra("intent_key_destination")
        val app = application as? AppController
        if (destination != null && app != null) {
            app.navigationHandler.open(destination)
        }
        finish()
    }
}
