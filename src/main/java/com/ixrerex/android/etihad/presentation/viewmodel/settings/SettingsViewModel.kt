/*
 * Builds the settings menu sections from the resource kit and publishes them as LiveData.
 * getSettings copies each section's title and items into a new Section. It only updates the value
 * when the kit returns data.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.model.feature.langSelection.Section
import com.ey.model.settings.SettingsItem
import com.ey.resources.ResourceKit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val resourceKit: ResourceKit
) : EyBaseViewModel() {

    private val _settings = MutableLiveData<List<Section<SettingsItem>>?>()
    val settings: LiveData<List<Section<SettingsItem>>?> = _settings

    fun getSettings() {
        viewModelScope.launch {
            try {
                val settingsData = resourceKit.getSettingsMenuItems()
                // A null result skips the update, so observers keep whatever value they had
                // before.
                settingsData?.let { data ->
                    val sections = mutableListOf<Section<SettingsItem>>()
                    // A null settingsList still publishes an empty list, which clears the menu
                    // rather than leaving it unchanged.
                    data.settingsList?.forEach { section ->
                        sections.add(Section(section.title, section.items))
                    }
                    _settings.value = sections
                }
            } catch (e: Exception) {
                // Failures leave the current settings unchanged
                Timber.e(e, "Failed to load settings menu items")
            }
        }
    }
}
