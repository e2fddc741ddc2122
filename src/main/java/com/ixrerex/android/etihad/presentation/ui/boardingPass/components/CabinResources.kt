/*
 * Pairs a color resource id with a facet image resource id for one cabin.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

data class CabinResources(val color: Int, val facetImage: Int)
