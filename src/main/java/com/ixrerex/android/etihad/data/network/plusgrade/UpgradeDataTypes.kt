/*
 * Names the two upgrade data kinds: bid for upgrade and seat blocker.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

enum class UpgradeDataTypes {
    BID_FOR_UPGRADE,
    SEAT_BLOCKER
}
