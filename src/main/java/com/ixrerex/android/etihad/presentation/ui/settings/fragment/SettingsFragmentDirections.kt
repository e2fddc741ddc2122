/*
 * Builds the navigation action from the settings screen to the personal settings screen. It
 * carries a ProfileData under the profileData key, which PersonalDetailsFragmentArgs reads back.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ey.model.feature.settings.profile.ProfileData
import com.ixrerex.android.etihad.R

import java.io.Serializable

public class SettingsFragmentDirections private constructor() {
  public data class ActionPersonalSettingsFragment(
    public val profileData: ProfileData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_personal_settings_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as Parcelable; if neither
        // applies, the bundle is returned without profileData.
        if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java)) {
          result.putParcelable("profileData", this.profileData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
          result.putSerializable("profileData", this.profileData as Serializable)
        }
        return result
      }
  }

  public companion object
}
