/*
 * Pairs a display text with the ScanConfirmationType code it stands for.
 */
package com.ixrerex.android.etihad.presentation

data class ConfirmationDataOption(val text :String, val code :ScanConfirmationType)
