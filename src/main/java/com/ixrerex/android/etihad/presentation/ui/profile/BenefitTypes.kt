package com.ixrerex.android.etihad.presentation.ui.profile

/**
 * The two kinds of benefits a member chooses on the benefits tab: Custom (customizable benefits
 * of the tier) and Beyond. Their ordinals are the tab tags (0 and 1); the core benefits tab uses
 * tag 2.
 */
enum class BenefitTypes {
    Custom,
    Beyond,
}
