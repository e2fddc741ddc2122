/*
 * Pairs a nullable balance text with its type, parcelable through @Parcelize.
 */
package com.ey.model.eygbenefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(
    val balance: String?,
    val type: String?
) : Parcelable
