/*
 * Describes one ancillary entry by key, enabled flag, section and displayOrder; every field is
 * required and non-null.
 */
package com.ey.model.feature.home

data class AncillaryConfig(
    val ancillaryKey: String,
    val enabled: Boolean,
    val section: String,
    val displayOrder: Int
){
    override fun toString(): String =
        "AncillaryConfig(ancillaryKey=$ancillaryKey, enabled=$enabled, section=$section, displayOrder=$displayOrder)"
}
