/*
 * Wraps the list of AncillaryConfig entries; toString prints every entry in the list.
 */
package com.ey.model.feature.home

data class AncillaryConfigResponse(
    val ancillaryConfig: List<AncillaryConfig>
){
    override fun toString(): String = "AncillaryConfigResponse(ancillaryConfig=$ancillaryConfig)"

}
