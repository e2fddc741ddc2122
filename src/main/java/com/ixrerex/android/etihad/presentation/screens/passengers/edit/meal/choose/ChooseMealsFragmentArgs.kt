/*
 * Rebuilds the four required string arguments of the meal-choosing screen from a navigation
 * Bundle. fromBundle checks flightId, pnrId, paxId and then selectedMealCode, in that order. It
 * throws IllegalArgumentException at the first one that is absent or null, so a
 * ChooseMealsFragmentArgs only exists with all four set.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseMealsFragmentArgs(
  val flightId: String,
  val pnrId: String,
  val paxId: String,
  val selectedMealCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseMealsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read, so
      // unparceling uses it.
      bundle.classLoader = ChooseMealsFragmentArgs::class.java.classLoader
      val __flightId : String?
      if (bundle.containsKey("flightId")) {
        // A key that is present but holds null gets the "non-null" message; a key that is absent
        // gets the "missing" message.
        __flightId = bundle.getString("flightId")
        if (__flightId == null) {
          throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
      }
      val __pnrId : String?
      if (bundle.containsKey("pnrId")) {
        __pnrId = bundle.getString("pnrId")
        if (__pnrId == null) {
          throw IllegalArgumentException("Argument \"pnrId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pnrId\" is missing and does not have an android:defaultValue")
      }
      val __paxId : String?
      if (bundle.containsKey("paxId")) {
        __paxId = bundle.getString("paxId")
        if (__paxId == null) {
          throw IllegalArgumentException("Argument \"paxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paxId\" is missing and does not have an android:defaultValue")
      }
      val __selectedMealCode : String?
      if (bundle.containsKey("selectedMealCode")) {
        __selectedMealCode = bundle.getString("selectedMealCode")
        if (__selectedMealCode == null) {
          throw IllegalArgumentException("Argument \"selectedMealCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedMealCode\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, smart casts make each local non-null, and they are passed in
      // declaration order.
      return ChooseMealsFragmentArgs(__flightId, __pnrId, __paxId, __selectedMealCode)
    }
  }
}
