/*
 * Holds two non-null boolean switches; with no SerializedName, Gson would use the property names
 * as keys.
 */
package com.ey.model.feature.ancillary

data class Flags(
    val enableStaffLoungeComplimentary: Boolean,
    val enableBrandedFares: Boolean)
