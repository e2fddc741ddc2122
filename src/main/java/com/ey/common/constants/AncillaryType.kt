package com.ey.common.constants

/**
 * The ancillary services of check-in that have their own screens: first-class and business-class
 * lounge access and priority access. Passed between screens as the "lounge_type" argument.
 */
enum class AncillaryType {
    FIRST_CLASS,
    BUSINESS_CLASS,
    PRIORITY_ACCESS
}
