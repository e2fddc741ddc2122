/*
 * Two link category strings; NON_CONVERSION is written with a hyphen.
 */
package com.ey.adobe.model

public enum class AdobeLinkCategory(public val value: String) {
    CONVERSION("conversion"),
    NON_CONVERSION("non-conversion")
}
