/*
 * Marker interface with no members; the navigation types here implement it so one type can carry
 * any of them.
 */
package com.ixrerex.android.etihad.data.navigation

interface NavigationDirection
