package com.ey.model.eygbenefits

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Describes one voucher: number, status, issuance and expiry dates, all as nullable strings,
 * Parcelable for passing between components.
 */
@Parcelize
data class Voucher(
    val voucherNumber: String?,
    val status: String?,
    val issuanceDate: String?,
    val expiryDate: String?
) : Parcelable
