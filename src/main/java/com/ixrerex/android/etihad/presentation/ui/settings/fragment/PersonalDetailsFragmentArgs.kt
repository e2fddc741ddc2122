/*
 * Reads the required profileData navigation argument out of a Bundle into a typed args object.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.ey.model.feature.settings.profile.ProfileData

import java.io.Serializable

import kotlin.jvm.JvmStatic

public data class PersonalDetailsFragmentArgs(
  public val profileData: ProfileData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PersonalDetailsFragmentArgs {
      // Sets the class loader so the stored ProfileData can be unmarshalled with this module's
      // classes.
      bundle.setClassLoader(PersonalDetailsFragmentArgs::class.java.classLoader)
      val __profileData : ProfileData?
      if (bundle.containsKey("profileData")) {
        // ProfileData must be Parcelable or Serializable to be stored in a Bundle; otherwise
        // parsing fails with UnsupportedOperationException even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
          __profileData = bundle.get("profileData") as ProfileData?
        } else {
          throw UnsupportedOperationException(ProfileData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the argument is declared
        // non-null.
        if (__profileData == null) {
          throw IllegalArgumentException("Argument \"profileData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileData\" is missing and does not have an android:defaultValue")
      }
      return PersonalDetailsFragmentArgs(__profileData)
    }
  }
}
