/*
 * Describes a navigation action that carries one ProfileData to the destination bound to
 * R.id.actionPersonalInfo, and packs it into a new Bundle under "profileData" each time arguments
 * is read.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ey.model.feature.settings.profile.ProfileData
import com.ixrerex.android.etihad.R
import java.io.Serializable

class ProfileMyDetailsFragmentDirections {

    /**
     * As a data class, two actions holding equal profileData values compare equal.
     */
    data class ActionPersonalInfo(
        val profileData: ProfileData
    ) : NavDirections {
        override val actionId: Int = R.id.actionPersonalInfo

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The check runs on the class, not the instance: Parcelable wins if ProfileData
                // implements both, then Serializable, and otherwise the getter throws when
                // navigation reads the arguments rather than when the action is built.
                if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java)) {
                    result.putParcelable("profileData", this.profileData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
                    result.putSerializable("profileData", this.profileData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
