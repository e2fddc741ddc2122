/*
 * Holds the layout resource id of the bag-tag update activity as a constant.
 */
package core

import com.ixrerex.android.etihad.R

object LayoutIds {
    const val ACTIVITY_UPDATE = R.layout.bagtag_activity_update
}
