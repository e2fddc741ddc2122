package com.ixrerex.android.etihad.presentation.ui.language

import android.util.LruCache
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import com.ixrerex.android.etihad.databinding.ActivityLanguageRegionNavContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WelcomeActivity: Hilt_WelcomeActivity<ActivityLanguageRegionNavContainerBinding>(ActivityLanguageRegionNavContainerBinding::inflate) {
    @Inject
    lateinit var cache: LruCache<String, Any>
    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    val toolbar: Toolbar get() = binding.toolbar.toolbar
    val toolbarTitle: TextView get() = binding.toolbar.tvToolbarTitle
    override fun initializeViews() {
        enableEdgeToEdge()
        // The included toolbar becomes the action bar here, so supportActionBar below is populated
        // only after this call.
        setSupportActionBar(binding.toolbar.toolbar)
        setLightStatusBarIconsColor()
        // supportActionBar is nullable; the block is skipped when no action bar was set.
        // The back arrow shows; the title is drawn by the toolbar's own text view, not the bar.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }
}
