package com.ixrerex.android.etihad.data.repository_impl.trips

/**
 * Only position is mutable and it starts at 0. Not a data class, so equality is by reference.
 */
class InfoSectionListItem(
    val title: String?,
    val subtitle: String?,
    val description: String? = null,
    val enabled: Boolean?,
    val value: String?,
    val type: InfoType?,
    var position: Int = 0,
    val extra: Any? = null,
)
