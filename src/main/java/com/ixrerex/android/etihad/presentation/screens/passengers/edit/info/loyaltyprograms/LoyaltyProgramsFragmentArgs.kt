/*
 * Reads this screen's single required argument, the preselected loyalty program code, from a
 * navigation Bundle.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyProgramsFragmentArgs(
  @JvmField
  val preselectedLoyaltyCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyProgramsFragmentArgs {
      // The class loader is set before any value is read from the Bundle.
      bundle.setClassLoader(LoyaltyProgramsFragmentArgs::class.java.classLoader)
      val __preselectedLoyaltyCode : String?
      if (bundle.containsKey("preselectedLoyaltyCode")) {
        __preselectedLoyaltyCode = bundle.getString("preselectedLoyaltyCode")
        if (__preselectedLoyaltyCode == null) {
          throw IllegalArgumentException("Argument \"preselectedLoyaltyCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preselectedLoyaltyCode\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyProgramsFragmentArgs(__preselectedLoyaltyCode)
    }
  }
}
