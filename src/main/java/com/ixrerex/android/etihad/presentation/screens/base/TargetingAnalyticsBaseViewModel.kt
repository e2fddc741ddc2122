/*
 * Extends the base view model with analytics helpers that fill Bundles with user context from the
 * persisted login flag, the loyalty profile, token storage and the country provider. It also
 * exposes two LiveData streams of AnalyticsModel events for the screen to observe.
 */
package com.ixrerex.android.etihad.presentation.screens.base

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ixrerex.android.etihad.data.navigation.NavigationDirection
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider

import util.BundleFactory

open class TargetingAnalyticsBaseViewModel<T : NavigationDirection>(
  private val appPersistedRepository: AppPersistedStorage,
  private val loyaltyStorage: LoyaltyStorage,
  private val tokenRepository: TokenRepository,
  private val countryProvider: CountryProvider
) : BaseViewModel<T>() {
  val analyticsEvents = MutableLiveData<Event<AnalyticsModel>>()
  val trackingEvents = MutableLiveData<Event<AnalyticsModel>>()

  /**
   * The Boolean login flag rendered as the string "true" or "false".
   */
  val loggedInState: String
    get() {
      return appPersistedRepository.loggedIn.toString()
    }

  fun putCountry(params: Bundle) {
    params.putString("country", countryProvider.findCountryCode())
  }

  /**
   * The bundle always carries operating_system and amc_id, and adds guest_tier and guest_miles
   * only when logged in. With no loyalty profile, guest_tier is stored as null and guest_miles is
   * omitted.
   */
  fun buildAnalyticsBundle(): Bundle {
    val bundle = BundleFactory.create("operating_system", "Android")
    if (appPersistedRepository.loggedIn) {
      bundle.putString("guest_tier", loyaltyStorage.getLoyaltyProfile()?.tier?.name)
      loyaltyStorage.getLoyaltyProfile()?.miles?.run {
        bundle.putInt("guest_miles", guest)
      }
    }
    bundle.putString("amc_id", tokenRepository.tokenStorage.adobeId)
    return bundle
  }


  /**
   * Pairs an event name with its parameter Bundle for the two event streams.
   */
  class AnalyticsModel(
    var eventType: String,
    var bundle: Bundle
  )

  class AnalyticsConstants {
    companion object
  }
}
