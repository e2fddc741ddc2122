/*
 * Supplies a shared click handler for an AncillaryBanner that ignores the banner and does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryBanner

/**
 * No-op click handler for an [AncillaryBanner].
 */
internal object AncillaryBannerNoOp : (AncillaryBanner) -> Unit {
    override fun invoke(it: AncillaryBanner) = Unit
}
