/*
 * Names the list of banner items so a top-level JSON array can map onto it.
 */
package com.ey.model.feature.home

class DynamicPricingBannerResponse : ArrayList<DynamicPriceBannerResponseItem>()
