/*
 * Rebuilds the date picker screen's four navigation arguments from a Bundle as a NavArgs data
 * class. fromBundle reads the keys in a fixed order (flight type, start date, end date, request
 * id) and throws IllegalArgumentException at the first one that is absent. The first three must
 * also hold a non-null value, while requestId may hold null as long as its key is present.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import java.io.Serializable

data class BookingDatePickerFragmentArgs(
    val flightType: FlightType,
    val startDate: String,
    val endDate: String,
    val requestId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingDatePickerFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable FlightType
      // stored in the bundle can be unmarshalled with this app's classes.
      bundle.setClassLoader(BookingDatePickerFragmentArgs::class.java.classLoader)
      val __flightType : FlightType?
      if (bundle.containsKey("flightType")) {
        // The check runs on the FlightType class, not on the stored value, so it gives the same
        // result on every call; only the else branch throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FlightType::class.java) ||
            Serializable::class.java.isAssignableFrom(FlightType::class.java)) {
          // bundle.get returns an untyped value, so a value of another type under this key fails
          // the cast with ClassCastException.
          __flightType = bundle.get("flightType") as FlightType?
        } else {
          throw UnsupportedOperationException(FlightType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flightType == null) {
          throw IllegalArgumentException("Argument \"flightType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flightType\" is missing and does not have an android:defaultValue")
      }
      val __startDate : String?
      if (bundle.containsKey("startDate")) {
        __startDate = bundle.getString("startDate")
        if (__startDate == null) {
          throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
      }
      val __endDate : String?
      if (bundle.containsKey("endDate")) {
        __endDate = bundle.getString("endDate")
        if (__endDate == null) {
          throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
      }
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        // Unlike the other three keys, a stored null is accepted here, but a missing key still
        // throws below.
        __requestId = bundle.getString("requestId")
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      return BookingDatePickerFragmentArgs(__flightType, __startDate, __endDate, __requestId)
    }
  }
}
