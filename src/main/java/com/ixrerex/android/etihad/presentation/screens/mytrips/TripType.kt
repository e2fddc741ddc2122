/*
 * Two trip categories, Active and Past.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

enum class TripType { Active, Past }
