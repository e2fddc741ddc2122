/*
 * Describes one loyalty program; the all-empty defaults stand for a cleared choice.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

data class LoyaltyProgramsHolder(
    val name: String = "",
    val code: String = "",
    val regex: String = ""
)
