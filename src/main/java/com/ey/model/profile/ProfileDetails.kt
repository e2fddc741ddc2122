/*
 * Describes one profile entry: its texts, an image resource id, a button flag and the screen it
 * opens.
 */
package com.ey.model.profile

data class ProfileDetails(val title: String?, val btnStatus: String?, val detailsText: String?, val imgResId: Int,
                          val isButtonStatus: Boolean, val destination: ProfileDestination)
