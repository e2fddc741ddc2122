/*
 * Navigation value with no data; as a plain class it compares by identity.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

class EmptyNavigation : Serializable, NavigationDirection {
}
