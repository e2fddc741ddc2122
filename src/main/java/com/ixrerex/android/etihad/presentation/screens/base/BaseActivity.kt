package com.ixrerex.android.etihad.presentation.screens.base

import android.content.Context
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 *  Base activity that enforces instantiation of whichever persisted storage the class uses to
 *  return the persisted language to set on context
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Runs before onCreate, so getAppPersistedStorage must work without anything set up in
     * onCreate. The stored locale then applies to every resource this activity loads.
     */
    override fun attachBaseContext(newBase: Context) {
        val persistedStorage = getAppPersistedStorage()

        val newBaseConf = newBase.resources.configuration
            .apply {
                setLocale(Locale(persistedStorage.locale))
            }

        super.attachBaseContext(newBase.createConfigurationContext(newBaseConf))
    }

    abstract fun getAppPersistedStorage(): AppPersistedStorage
}
