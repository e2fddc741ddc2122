/*
 * Navigation event whose consent profile defaults to null. As a plain class rather than a data
 * class, two events with equal fields are still unequal.
 */
package com.ixrerex.android.etihad.data.navigation

import com.ixrerex.android.etihad.data.network.openapimodels.ConsentProfile
import java.io.Serializable

class EntryPointNavigation(
    val direction: Direction,
    val consentProfile: ConsentProfile? = null,
) : Serializable, NavigationDirection {

    enum class Direction {
        NAVIGATE_UP, MODIFY_NOTIFICATION_PREFERENCES, COPY_NOTIFICATION_PREFERENCES
    }

}
