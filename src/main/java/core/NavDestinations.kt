package core

import com.ixrerex.android.etihad.R

/** The navigation host view and the destinations of the bag-tag update graph. */
object NavDestinations {
    const val NAV_GRAPH = R.id.nav_host_fragment
    const val START_DESTINATION = R.id.register_fragment
    const val BLUETOOTH_DISABLED = R.id.bluetooth_disabled_fragment
}
