/*
 * Describes one benefit with its pool, award and issued vouchers, and is parcelable through
 * @Parcelize.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * selectable is the only var, so it can change after construction; issuedVouchers may be null.
 */
@Parcelize
data class Benefit(
    val benefitPoolCode: String?,
    val benefitCode: String?,
    val benefitName: String?,
    val benefitDescription: String?,
    var selectable: Boolean,
    val selected: Boolean,
    val voucherQty: Int,
    val awardCode: String?,
    val awardName: String?,
    val awardDescription: String?,
    val issuedVouchers: List<Voucher>?
) : Parcelable
