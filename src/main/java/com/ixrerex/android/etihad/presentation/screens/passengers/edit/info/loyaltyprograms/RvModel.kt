/*
 * Holds one list row: shown name, code, changeable selection flag, and source holder.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

data class RvModel(
    val name: String,
    val code: String,
    var isSelected: Boolean,
    val loyaltyProgramsHolder: LoyaltyProgramsHolder
)
