/*
 * Widget kinds, each paired with the lowercase string value that identifies it.
 */
package com.ixrerex.android.etihad.data.network

enum class WidgetType(val value: String) {
  PRESS_READER("pressreader"),
  INCIDENT("incident"),
  BOOKING("booking"),
  MARKETING("marketing"),
  POPULAR_DESTINATIONS("popular-destinations"),
  TRIP("trip"),
}
