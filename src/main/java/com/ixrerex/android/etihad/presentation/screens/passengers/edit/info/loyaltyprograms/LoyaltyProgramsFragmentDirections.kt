/*
 * Declares no navigation actions, and its private constructor prevents instances.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

class LoyaltyProgramsFragmentDirections private constructor() {
  companion object
}
