/*
 * Builds and wires the app's object graph for Hilt. SingletonCImpl keeps one provider per app-wide
 * object. Its nested SwitchingProvider constructs each object by integer id, fetching dependencies
 * from the other providers, and a DoubleCheck wrapper keeps the first result. Shorter-lived
 * components (retained, activity, fragment, view, view model, service) come from builders that
 * each check one required argument, and they read from the singleton's providers. Two cycles are
 * closed with DelegateFactory and Lazy: the api Retrofit with the session services, and the page
 * tracker with its event tracker. View models are found by class-name key in a map whose keys must
 * match the set given to the view-model factory.
 */
@file:Suppress("UNCHECKED_CAST")

package com.ixrerex.android.etihad

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ey.base.CalendarHelper
import com.ey.base.GlobalConfigHelper
import com.ey.base.webview.EyBaseWebViewActivity
import com.ey.base.webview.EyBaseWebViewModel
import com.ey.cache.roomdb.EyDatabase
import com.ey.cache.roomdb.dao.BaggageStatusEntityDao
import com.ey.cache.roomdb.dao.BannerDynamicPricingEntityDao
import com.ey.cache.roomdb.dao.BaseStringEntityDao
import com.ey.cache.roomdb.dao.BoardingPassEntityDao
import com.ey.cache.roomdb.dao.FlightStatusEntityDao
import com.ey.cache.roomdb.dao.HomeBannerEntityDao
import com.ey.cache.roomdb.dao.NotificationsEntityDao
import com.ey.cache.roomdb.dao.ProfileEntityDao
import com.ey.cache.roomdb.dao.RecentSearchEntityDao
import com.ey.cache.roomdb.dao.TripEntityDao
import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.cache.roomdb.repository.BannerDynamicPricingCacheRepository
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.HomeBannerCacheRepository
import com.ey.cache.roomdb.repository.NotificationsCacheRepository
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.cache.roomdb.repository.RecentSearchCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.LogoutUtil
import com.ey.common.NetworkUtils
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import com.ey.di.api.ApiServiceModule
import com.ey.di.api.CommonModule
import com.ey.di.api.HttpClientModule
import com.ey.di.api.NetworkModule
import com.ey.di.api.UrlInterceptorModule
import com.ey.di.devicemanagement.DeviceRegistrationModule
import com.ey.di.storage.db.DatabaseModule
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryModule
import com.ey.di.storage.db.repository.BannerDynamicPricingCacheRepositoryImpl
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.CheckInCacheRepositoryModule
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryModule
import com.ey.di.storage.db.repository.HomeBannerCacheRepositoryImpl
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryImpl
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryModule
import com.ey.di.storage.db.repository.PublicCacheRepositoryImpl
import com.ey.di.storage.db.repository.PublicCacheRepositoryModule
import com.ey.di.storage.db.repository.RecentSearchCacheRepositoryImpl
import com.ey.di.storage.db.repository.RecentSearchCacheRepositoryModule
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryModule
import com.ey.di.storage.preference.SharedPreferencesModule_ProvideSharedPreferencesFactory
import com.ey.di.worker.HiltWorkerFactoryImpl
import com.ey.network.EyApolloClient
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.AemContentService
import com.ey.network.apiservice.AirlinesListService
import com.ey.network.apiservice.AncillaryServices
import com.ey.network.apiservice.CheckInApiService
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.DeviceApiService
import com.ey.network.apiservice.DigitalApiService
import com.ey.network.apiservice.GlobalConfigApiService
import com.ey.network.apiservice.HomeApiService
import com.ey.network.apiservice.LoginApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.ReferenceDataApiService
import com.ey.network.apiservice.RegistrationServices
import com.ey.network.apiservice.RouteMapApiService
import com.ey.network.apiservice.SeatMapApiService
import com.ey.network.apiservice.SessionApiService
import com.ey.network.apiservice.StopOverService
import com.ey.network.apiservice.TranslationService
import com.ey.network.apiservice.TripApiService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ey.network.deviceregistration.DeviceRegistrationManager
import com.ey.network.graphqlservice.BookingService
import com.ey.network.interceptor.AkamaiHeaderInterceptor
import com.ey.network.interceptor.LoggingHeaderInterceptor
import com.ey.network.interceptor.MockInterceptor
import com.ey.network.interceptor.NetworkConnectivityInterceptor
import com.ey.network.interceptor.SessionInterceptor
import com.ey.network.interceptor.StaticHeaderInterceptor
import com.ey.network.session.SessionManager
import com.ey.network.session.SessionTokenProvider
import com.ey.network.syncmanager.calender.CalendarPricingDownloadTask
import com.ey.network.syncmanager.global_config.GlobalConfigTask
import com.ey.network.syncmanager.referencedata.ReferenceDataDownloadTask
import com.ey.network.syncmanager.routemap.RouteMapDownloadTask
import com.ey.resources.DangerousGoodsResourceProvider
import com.ey.resources.GeoLocationProvider
import com.ey.resources.GlobalConfigProvider
import com.ey.resources.LocalizedStringProvider
import com.ey.resources.LoungeSupportedAirportsProvider
import com.ey.resources.ReferenceDataProvider
import com.ey.resources.ResourceKit
import com.ey.resources.ResourceProvider
import com.ey.resources.SeatMapResourceProvider
import com.ey.resources.SettingsProvider
import com.ey.resources.calender.CalendarProvider
import com.ey.resources.routemap.AirportRouteMapProvider
import com.ey.resources.ui.FormTextField
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl
import com.ixrerex.android.etihad.data.repository_impl.booking.BookingRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap.SeatMapRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.home.HomeRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.language.WelcomeRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.registration.RegistrationRepoImpl
import com.ixrerex.android.etihad.data.repository_impl.search.GlobalConfigRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.search.PaxClassRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.search.StopOverRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.settings.profile.ProfileRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.settings.reference_data.ReferenceDataRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.ssci.AirlinesListRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.trips.TripRepositoryImpl
import com.ixrerex.android.etihad.di.devicemanagement.DeviceManagementModule
import com.ixrerex.android.etihad.di.trips.ProfileTripsApiWorkerFactory
import com.ixrerex.android.etihad.domain.repository.booking.BookingRepository
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import com.ixrerex.android.etihad.domain.repository.checkIn.seatMap.SeatMapRepository
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.domain.repository.home.HomeRepository
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository
import com.ixrerex.android.etihad.domain.repository.login.LoginAuthRepository
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.domain.repository.search.StopOverRepository
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.domain.repository.settings.reference_data.ReferenceDataRepository
import com.ixrerex.android.etihad.domain.repository.ssci.AirlinesListRepository
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.ui.boardingPass.BoardingPassFragment
import com.ixrerex.android.etihad.presentation.ui.book.BookingFragment
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.AncillariesFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.LoungeAccessFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.PriorityAccessFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.ConfirmationFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInformationFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerSelection.PassengerSelectionFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMappingFragment
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.fragment.SelectCountryLanguageFragment
import com.ixrerex.android.etihad.presentation.ui.language.fragment.WelcomeFragment
import com.ixrerex.android.etihad.presentation.ui.login.LoginActivity
import com.ixrerex.android.etihad.presentation.ui.login.work_manager.ProfileTripsApiWorkManager
import com.ixrerex.android.etihad.presentation.ui.multiCity.MultiCityFragment
import com.ixrerex.android.etihad.presentation.ui.notifications.NotificationsCenterFragment
import com.ixrerex.android.etihad.presentation.ui.notifications.NotificationsSettingsFragment
import com.ixrerex.android.etihad.presentation.ui.onboarding.AllowNotificationsActivity
import com.ixrerex.android.etihad.presentation.ui.onboarding.LoginRegistrationLandingFragment
import com.ixrerex.android.etihad.presentation.ui.profile.ProfileFragment
import com.ixrerex.android.etihad.presentation.ui.profile.benefits.BenefitsTabFragment
import com.ixrerex.android.etihad.presentation.ui.profile.details.ProfileMyDetailsFragment
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.AccountSuccessFragment
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.ActivationOTPFragment
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.AdditionalInformationFragment
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.CreateAccountFragment
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.CreatePasswordFragment
import com.ixrerex.android.etihad.presentation.ui.search.PaxClassFragment
import com.ixrerex.android.etihad.presentation.ui.search.SearchFragment
import com.ixrerex.android.etihad.presentation.ui.search.SearchSummaryFragment
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.ContactInfoFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.EnterAddressFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.EnterMobileFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PersonalDetailsFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PrivacySecuritySettingsFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.RateUsFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.RegionalSettingsFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SelectCountryCodeFragment
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SettingsFragment
import com.ixrerex.android.etihad.presentation.ui.trips.AddTripFragment
import com.ixrerex.android.etihad.presentation.ui.trips.TripStoreFragment
import com.ixrerex.android.etihad.presentation.ui.update.ForceUpdateActivity
import com.ixrerex.android.etihad.presentation.viewmodel.booking.BookingViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.onboarding.AllowNotificationsViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.profile.BenefitsTabViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.registration.ActivationOtpViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.RecentSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.PersonalDetailsViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.PrivacySecurityViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.SelectCountryCodeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.settings.SettingsViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.AirlineSelectionViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import com.ey.di.worker.ChildWorkerFactory
import androidx.work.ListenableWorker
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Container for the component classes, with no members of its own. Each nested class is a Kotlin
 * nested class, not an inner one, so none holds a hidden reference to an outer instance. Each
 * component is handed the parent components it needs as constructor arguments.
 */
@DaggerGenerated
class DaggerEyApplication_HiltComponents_SingletonC {

  /**
   * Holds optional module instances, each nullable and null until assigned. It has fields for
   * fifteen of the sixteen modules that the SingletonCImpl constructor takes. There is no field
   * for ApplicationContextModule.
   */
  class Builder {
    @JvmField var apiServiceModule: ApiServiceModule? = null

    @JvmField var baggageStatusCacheRepositoryModule: BaggageStatusCacheRepositoryModule? = null

    @JvmField var checkInCacheRepositoryModule: CheckInCacheRepositoryModule? = null

    @JvmField var commonModule: CommonModule? = null

    @JvmField var databaseModule: DatabaseModule? = null

    @JvmField var deviceManagementModule: DeviceManagementModule? = null

    @JvmField var deviceRegistrationModule: DeviceRegistrationModule? = null

    @JvmField var flightStatusCacheRepositoryModule: FlightStatusCacheRepositoryModule? = null

    @JvmField var httpClientModule: HttpClientModule? = null

    @JvmField var networkModule: NetworkModule? = null

    @JvmField var notificationsCacheRepositoryModule: NotificationsCacheRepositoryModule? = null

    @JvmField var publicCacheRepositoryModule: PublicCacheRepositoryModule? = null

    @JvmField var recentSearchCacheRepositoryModule: RecentSearchCacheRepositoryModule? = null

    @JvmField var tripCacheRepositoryModule: TripCacheRepositoryModule? = null

    @JvmField var urlInterceptorModule: UrlInterceptorModule? = null
  }

  /**
   * App-wide component. Every binding here, except the worker-factory provider, is a DoubleCheck
   * over a SwitchingProvider. So an object is built on its first get(), and every later get() on
   * the same field returns that same object. Child components hold this object and call its
   * providers directly. As a result, anything they obtain through a memoized field is shared
   * across all screens, view models and services.
   */
  class SingletonCImpl : EyApplication_HiltComponents.SingletonC {
    /**
     * Self-reference passed to the retained-component and service-component builders. Those
     * children reach exactly this component's providers and memoized objects.
     */
    val singletonCImpl: SingletonCImpl = this

    val networkModule: NetworkModule

    val apiServiceModule: ApiServiceModule

    val httpClientModule: HttpClientModule

    val urlInterceptorModule: UrlInterceptorModule

    val commonModule: CommonModule

    /**
     * Source of the application Context. Many SwitchingProvider branches call provideContext on it
     * each time they build. Id 61 memoizes that Context behind contextProvider. Both paths give
     * the Context stored in this module.
     */
    val applicationContextModule: ApplicationContextModule

    val databaseModule: DatabaseModule

    val tripCacheRepositoryModule: TripCacheRepositoryModule

    val publicCacheRepositoryModule: PublicCacheRepositoryModule

    val deviceManagementModule: DeviceManagementModule

    val deviceRegistrationModule: DeviceRegistrationModule

    val checkInCacheRepositoryModule: CheckInCacheRepositoryModule

    val flightStatusCacheRepositoryModule: FlightStatusCacheRepositoryModule

    val baggageStatusCacheRepositoryModule: BaggageStatusCacheRepositoryModule

    val notificationsCacheRepositoryModule: NotificationsCacheRepositoryModule

    val recentSearchCacheRepositoryModule: RecentSearchCacheRepositoryModule

    /**
     * Providers are typed Provider<Any> because SwitchingProvider returns Any. Every caller casts
     * the result to the concrete type. A wrong pairing of field and id therefore compiles, and
     * fails with ClassCastException at the first get() that reaches it.
     */
    val networkUtilsProvider: Provider<Any>

    val networkConnectivityInterceptorProvider: Provider<Any>

    val staticHeaderInterceptorProvider: Provider<Any>

    /**
     * OkHttp client for the aem host (id 4). Ids 23 and 44 build clients with the same settings,
     * but each is a separate OkHttpClient object.
     */
    val aemOkHttpClientProvider: Provider<Any>

    val eyBuildConfigurationProvider: Provider<Any>

    val aemBaseUrlProvider: Provider<Any>

    val moshiProvider: Provider<Any>

    val aemRetrofitClientProvider: Provider<Any>

    val aemRetrofitProvider: Provider<Any>

    val aemContentServiceProvider: Provider<Any>

    /**
     * One LruCache (id 11) shared by the calendar, reference-data and route-map download tasks,
     * AirportRouteMapProvider, WelcomeActivity and MainActivity. Anything one of them puts in is
     * visible to the others.
     */
    val lruCacheProvider: Provider<Any>

    val sharedPreferencesProvider: Provider<Any>

    val sharedPreferencesUtilsProvider: Provider<Any>

    val fileManagerProvider: Provider<Any>

    val calendarPricingDownloadTaskProvider: Provider<Any>

    val referenceDataApiServiceProvider: Provider<Any>

    val referenceDataDownloadTaskProvider: Provider<Any>

    val routeMapApiServiceProvider: Provider<Any>

    val routeMapDownloadTaskProvider: Provider<Any>

    val mobileAssetOkHttpClientProvider: Provider<Any>

    val mobileAssetUrlProvider: Provider<Any>

    val mobileAssetRetrofitClientProvider: Provider<Any>

    val mobileAssetRetrofitProvider: Provider<Any>

    val translationServiceProvider: Provider<Any>

    /**
     * Memoized flavor string (id 25). It is a fixed literal, not read from the build
     * configuration.
     */
    val flavorProvider: Provider<Any>

    val localizedStringProviderProvider: Provider<Any>

    val akamaiHeaderInterceptorProvider: Provider<Any>

    /**
     * Empty DelegateFactory for the api Retrofit. Bindings that need that Retrofit read it through
     * this delegate when their get() runs. A get() on it before setDelegate throws
     * IllegalStateException, so it must only be reached after construction completes.
     */
    val apiRetrofitDelegate: DelegateFactory<Any>

    val sessionApiServiceProvider: Provider<Any>

    /**
     * Memoized EyDatabase (id 38). Every DAO-based binding and every LogoutUtil reads its DAOs
     * from this one database object.
     */
    val eyDatabaseProvider: Provider<Any>

    /**
     * Memoized SessionManager (id 36). The session token provider (id 35) returns this same
     * object, so the session interceptor and every class injected with the session manager share
     * its state.
     */
    val sessionManagerProvider: Provider<Any>

    val sessionTokenProvider: Provider<Any>

    val sessionInterceptorProvider: Provider<Any>

    val loggingHeaderInterceptorProvider: Provider<Any>

    /**
     * OkHttp client behind the api Retrofit (id 32). It is the only client carrying the session,
     * logging and header interceptors, and it is also injected directly into ProfileFragment.
     */
    val apiOkHttpClientProvider: Provider<Any>

    val apiBaseUrlProvider: Provider<Any>

    val apiRetrofitClientProvider: Provider<Any>

    val tripApiServiceProvider: Provider<Any>

    val selfServiceOkHttpClientProvider: Provider<Any>

    val selfServiceUrlProvider: Provider<Any>

    val selfServiceRetrofitClientProvider: Provider<Any>

    val selfServiceRetrofitProvider: Provider<Any>

    val digitalApiServiceProvider: Provider<Any>

    val tripRepositoryProvider: Provider<Any>

    val tripCacheRepositoryProvider: Provider<Any>

    val profileApiServiceProvider: Provider<Any>

    val coreBenefitsApiServiceProvider: Provider<Any>

    val userBenefitsApiServiceProvider: Provider<Any>

    val profileRepositoryProvider: Provider<Any>

    val publicCacheRepositoryProvider: Provider<Any>

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ProfileTripsApiWorkerFactory. The new
     * factory is built over the shared, memoized repositories and preferences.
     */
    val profileTripsApiWorkerFactoryProvider: Provider<Any>

    val hiltWorkerFactoryProvider: Provider<Any>

    val resourceProviderProvider: Provider<Any>

    val airportRouteMapProviderProvider: Provider<Any>

    val settingsProviderProvider: Provider<Any>

    val geoLocationProviderProvider: Provider<Any>

    val dangerousGoodsResourceProviderProvider: Provider<Any>

    val calendarProviderProvider: Provider<Any>

    val globalConfigProviderProvider: Provider<Any>

    /**
     * Memoized application Context (id 61). Ids 60 and 62 take it from here; other branches call
     * provideContext directly. Both give the same Context.
     */
    val contextProvider: Provider<Any>

    val referenceDataProviderProvider: Provider<Any>

    val seatMapResourceProviderProvider: Provider<Any>

    val resourceKitProvider: Provider<Any>

    /**
     * Empty delegate for the page tracker. It lets event trackers hold a Lazy reference to the
     * page tracker before the page tracker exists. Every caller that needs the page tracker goes
     * through this delegate.
     */
    val adobePageTrackerDelegate: DelegateFactory<Any>

    val loungeSupportedAirportsProviderProvider: Provider<Any>

    val deviceApiServiceProvider: Provider<Any>

    val deviceRegistrationManagerProvider: Provider<Any>

    val deviceRegistrationRepositoryProvider: Provider<Any>

    val globalConfigApiServiceProvider: Provider<Any>

    val globalConfigTaskProvider: Provider<Any>

    val loginApiServiceProvider: Provider<Any>

    val registrationServicesProvider: Provider<Any>

    val registrationRepositoryProvider: Provider<Any>

    val checkInCacheRepositoryProvider: Provider<Any>

    val flightStatusCacheRepositoryProvider: Provider<Any>

    val airlinesListServiceProvider: Provider<Any>

    val airlinesListRepositoryProvider: Provider<Any>

    val ancillaryServicesProvider: Provider<Any>

    val ancillaryRepositoryProvider: Provider<Any>

    val checkInApiServiceProvider: Provider<Any>

    val checkInRepositoryProvider: Provider<Any>

    val graphqlBaseUrlProvider: Provider<Any>

    val apolloClientProvider: Provider<Any>

    val bookingServiceProvider: Provider<Any>

    val bookingRepositoryProvider: Provider<Any>

    val referenceDataRepositoryProvider: Provider<Any>

    val homeApiServiceProvider: Provider<Any>

    val homeRepositoryProvider: Provider<Any>

    /**
     * The only DAO with its own memoized binding (id 90). Other cache repositories call their DAO
     * getter on the shared EyDatabase inside their own branch.
     */
    val baggageStatusEntityDaoProvider: Provider<Any>

    val baggageStatusCacheRepositoryProvider: Provider<Any>

    val tripStoreManagerProvider: Provider<Any>

    val homeBannerCacheRepositoryProvider: Provider<Any>

    val globalConfigRepositoryProvider: Provider<Any>

    val bannerDynamicPricingCacheRepositoryProvider: Provider<Any>

    val notificationsCacheRepositoryProvider: Provider<Any>

    val loginAuthRepositoryProvider: Provider<Any>

    val paxClassRepositoryProvider: Provider<Any>

    val recentSearchCacheRepositoryProvider: Provider<Any>

    val seatMapApiServiceProvider: Provider<Any>

    val seatMapRepositoryProvider: Provider<Any>

    val welcomeRepositoryProvider: Provider<Any>

    val stopOverServiceProvider: Provider<Any>

    val stopOverRepositoryProvider: Provider<Any>

    /**
     * Stores the sixteen modules, then wraps each binding in a provider. No provider is invoked
     * here, so the order of the assignments does not change what gets built. The exception is the
     * two delegates: each must exist before its setDelegate call, and both must be bound before
     * any get() can reach them.
     */
    constructor(
      apiServiceModuleParam: ApiServiceModule,
      applicationContextModuleParam: ApplicationContextModule,
      baggageStatusCacheRepositoryModuleParam: BaggageStatusCacheRepositoryModule,
      checkInCacheRepositoryModuleParam: CheckInCacheRepositoryModule,
      commonModuleParam: CommonModule,
      databaseModuleParam: DatabaseModule,
      deviceManagementModuleParam: DeviceManagementModule,
      deviceRegistrationModuleParam: DeviceRegistrationModule,
      flightStatusCacheRepositoryModuleParam: FlightStatusCacheRepositoryModule,
      httpClientModuleParam: HttpClientModule,
      networkModuleParam: NetworkModule,
      notificationsCacheRepositoryModuleParam: NotificationsCacheRepositoryModule,
      publicCacheRepositoryModuleParam: PublicCacheRepositoryModule,
      recentSearchCacheRepositoryModuleParam: RecentSearchCacheRepositoryModule,
      tripCacheRepositoryModuleParam: TripCacheRepositoryModule,
      urlInterceptorModuleParam: UrlInterceptorModule,
    ) : super() {
      this.networkModule = networkModuleParam
      this.apiServiceModule = apiServiceModuleParam
      this.httpClientModule = httpClientModuleParam
      this.urlInterceptorModule = urlInterceptorModuleParam
      this.commonModule = commonModuleParam
      this.applicationContextModule = applicationContextModuleParam
      this.databaseModule = databaseModuleParam
      this.tripCacheRepositoryModule = tripCacheRepositoryModuleParam
      this.publicCacheRepositoryModule = publicCacheRepositoryModuleParam
      this.deviceManagementModule = deviceManagementModuleParam
      this.deviceRegistrationModule = deviceRegistrationModuleParam
      this.checkInCacheRepositoryModule = checkInCacheRepositoryModuleParam
      this.flightStatusCacheRepositoryModule = flightStatusCacheRepositoryModuleParam
      this.baggageStatusCacheRepositoryModule = baggageStatusCacheRepositoryModuleParam
      this.notificationsCacheRepositoryModule = notificationsCacheRepositoryModuleParam
      this.recentSearchCacheRepositoryModule = recentSearchCacheRepositoryModuleParam
      // Each field is paired with a fixed SwitchingProvider id, and the ids are not in field order
      // (this one is 6, the next is 5). To add a binding, pick an unused id, add a field assigned
      // here, and add a branch with the same id in get().
      this.networkUtilsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 6))
      this.networkConnectivityInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 5))
      this.staticHeaderInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 7))
      this.aemOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 4))
      this.eyBuildConfigurationProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 9))
      this.aemBaseUrlProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 8))
      this.moshiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 10))
      this.aemRetrofitClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 3))
      this.aemRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 2))
      this.aemContentServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 1))
      this.lruCacheProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 11))
      this.sharedPreferencesProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 13))
      this.sharedPreferencesUtilsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 12))
      this.fileManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 14))
      this.calendarPricingDownloadTaskProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 0))
      this.referenceDataApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 16))
      this.referenceDataDownloadTaskProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 15))
      this.routeMapApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 18))
      this.routeMapDownloadTaskProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 17))
      this.mobileAssetOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 23))
      this.mobileAssetUrlProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 24))
      this.mobileAssetRetrofitClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 22))
      this.mobileAssetRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 21))
      this.translationServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 20))
      this.flavorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 25))
      this.localizedStringProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 19))
      this.akamaiHeaderInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 33))
      // Created before the providers for ids 29, 37, 48, 50, 67, 70, 72, 78, 80, 99 and 102. Those
      // providers read this field only when their get() runs.
      this.apiRetrofitDelegate = DelegateFactory<Any>()
      this.sessionApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 37))
      this.eyDatabaseProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 38))
      this.sessionManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 36))
      this.sessionTokenProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 35))
      this.sessionInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 34))
      this.loggingHeaderInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 39))
      this.apiOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 32))
      this.apiBaseUrlProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 40))
      this.apiRetrofitClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 31))
      // The API Retrofit is bound late because the session services created from it are
      // themselves needed to build it.
      val apiRetrofitFactory = this.apiRetrofitDelegate
      // The memoized Retrofit stays in a local variable. All other code reaches it only through
      // apiRetrofitDelegate, so every api service shares this one Retrofit.
      val apiRetrofitProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(this, 30))
      // setDelegate throws if the delegate already has a target, so it can be bound only once,
      // and only here. From here on, get() on the delegate forwards to the memoized Retrofit. No get() may run
      // before this line. None does, because the constructor only stores providers.
      DelegateFactory.setDelegate(apiRetrofitFactory, apiRetrofitProvider)
      this.tripApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 29))
      this.selfServiceOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 44))
      this.selfServiceUrlProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 45))
      this.selfServiceRetrofitClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 43))
      this.selfServiceRetrofitProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 42))
      this.digitalApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 41))
      this.tripRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 28))
      this.tripCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 46))
      this.profileApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 48))
      this.coreBenefitsApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 49))
      this.userBenefitsApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 50))
      this.profileRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 47))
      this.publicCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 51))
      // Deliberately left without DoubleCheck. The worker factory map (id 26) receives this
      // provider itself rather than one factory object, so each get() on it yields a fresh
      // ProfileTripsApiWorkerFactory.
      this.profileTripsApiWorkerFactoryProvider = SwitchingProvider<Any>(this, 27)
      // HiltWorkerFactoryImpl is memoized. Building it does not build a
      // ProfileTripsApiWorkerFactory, because the map it receives only holds the provider.
      this.hiltWorkerFactoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 26))
      this.resourceProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 53))
      this.airportRouteMapProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 54))
      this.settingsProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 55))
      this.geoLocationProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 56))
      this.dangerousGoodsResourceProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 57))
      this.calendarProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 58))
      this.globalConfigProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 59))
      // Assigned before referenceDataProviderProvider and seatMapResourceProviderProvider, which
      // read it. All three only read it inside get(), so this assignment order is not what makes
      // them work.
      this.contextProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 61))
      this.referenceDataProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 60))
      this.seatMapResourceProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 62))
      this.resourceKitProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 52))
      // The page tracker is bound late because it needs an event tracker that lazily refers back to it.
      this.adobePageTrackerDelegate = DelegateFactory<Any>()
      // The page tracker's memoized provider (id 63) is kept local, so every caller receives the
      // one tracker through adobePageTrackerDelegate.
      val adobePageTrackerProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(this, 63))
      // setDelegate throws if the delegate already has a target, so the page tracker is bound
      // exactly once. Callers must go through adobePageTrackerDelegate. After this line its get() returns the
      // single memoized tracker.
      DelegateFactory.setDelegate(this.adobePageTrackerDelegate, adobePageTrackerProvider)
      this.loungeSupportedAirportsProviderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 64))
      this.deviceApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 67))
      this.deviceRegistrationManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 66))
      this.deviceRegistrationRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 65))
      this.globalConfigApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 69))
      this.globalConfigTaskProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 68))
      this.loginApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 70))
      this.registrationServicesProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 72))
      this.registrationRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 71))
      this.checkInCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 73))
      this.flightStatusCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 74))
      this.airlinesListServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 76))
      this.airlinesListRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 75))
      this.ancillaryServicesProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 78))
      this.ancillaryRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 77))
      this.checkInApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 80))
      this.checkInRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 79))
      this.graphqlBaseUrlProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 84))
      this.apolloClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 83))
      this.bookingServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 82))
      this.bookingRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 81))
      this.referenceDataRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 85))
      this.homeApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 87))
      this.homeRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 86))
      // Memoized separately so that baggageStatusCacheRepositoryProvider (id 89) receives a DAO
      // through a provider instead of calling the database getter itself.
      this.baggageStatusEntityDaoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 90))
      this.baggageStatusCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 89))
      this.tripStoreManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 88))
      this.homeBannerCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 91))
      this.globalConfigRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 92))
      this.bannerDynamicPricingCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 93))
      this.notificationsCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 94))
      this.loginAuthRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 95))
      this.paxClassRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 96))
      this.recentSearchCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 97))
      this.seatMapApiServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 99))
      this.seatMapRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 98))
      this.welcomeRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 100))
      this.stopOverServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 102))
      this.stopOverRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 101))
    }

    /**
     * Entry point for code outside injection. The first call builds the reference-data task with
     * its chain: the service on the aem Retrofit, plus the shared LruCache, SharedPreferencesUtils
     * and FileManager. Later calls return the same task.
     */
    public override fun getReferenceDataDownloadTask(): ReferenceDataDownloadTask =
        referenceDataDownloadTaskProvider.get() as ReferenceDataDownloadTask

    /**
     * Field injection for the application object. Each get() here builds its object on first use.
     * If nothing asked earlier, this call creates the localized-string provider with the whole
     * mobile-asset Retrofit chain, the worker factory, both download tasks, ResourceKit with its
     * twelve collaborators, and the page tracker.
     */
    public override fun injectEyApplication(application: EyApplication) {
      application.localizedStringProvider = localizedStringProviderProvider.get() as LocalizedStringProvider
      application.configuration = eyBuildConfigurationProvider.get() as EyBuildConfiguration
      application.workerFactory = hiltWorkerFactoryProvider.get() as HiltWorkerFactoryImpl
      application.routeMapDownloadTask = routeMapDownloadTaskProvider.get() as RouteMapDownloadTask
      application.calendarPricingDownloadTask =
          calendarPricingDownloadTaskProvider.get() as CalendarPricingDownloadTask
      application.sharedPreferencesUtils = sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      application.resourceKit = resourceKitProvider.get() as ResourceKit
      // Read through the delegate, so this is the single memoized page tracker. Building it also
      // creates the event tracker that the page tracker holds.
      application.adobePageTracker = adobePageTrackerDelegate.get() as AdobePageTracker
      // A separate AdobeEventTracker, not the one held inside the page tracker. Both read the same
      // SharedPreferencesUtils and, through Lazy, the same page tracker.
      application.adobeEventTracker = createAdobeEventTracker()
      application.loungeSupportedAirportsProvider =
          loungeSupportedAirportsProviderProvider.get() as LoungeSupportedAirportsProvider
    }

    /**
     * Returns the memoized calendar pricing task, the same object injected into the application.
     */
    public override fun getCalendarPricingDownloadTask(): CalendarPricingDownloadTask =
        calendarPricingDownloadTaskProvider.get() as CalendarPricingDownloadTask

    /**
     * Unscoped factory: every call creates a new AdobeGlobalDataProvider and a new
     * AdobeEventTracker. So each screen, fragment and view model that asks gets its own tracker.
     * All of them share one SharedPreferencesUtils and one page tracker.
     */
    fun createAdobeEventTracker(): AdobeEventTracker {
      val sharedPreferencesUtils = sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      // Passing a Lazy instead of calling get() lets this method run while the page tracker itself
      // is being built (id 63). The Lazy caches the tracker on its first get(). That first get()
      // must come after setDelegate, which holds once construction has finished.
      val adobePageTracker = DoubleCheck.lazy(adobePageTrackerDelegate) as Lazy<AdobePageTracker>
      val adobeGlobalDataProvider = AdobeGlobalDataProvider(sharedPreferencesUtils, adobePageTracker)
      return AdobeEventTracker(adobeGlobalDataProvider)
    }

    /**
     * No values are contributed to this set, so it is always empty.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet<Boolean>()

    /**
     * Each call returns a new builder. The retained component it builds keeps a reference to this
     * singleton component.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * Returns the memoized route-map task, the same object set on the application during
     * injection.
     */
    public override fun routeMapDownloadTask(): RouteMapDownloadTask =
        routeMapDownloadTaskProvider.get() as RouteMapDownloadTask

    /**
     * Each call returns a new builder bound to this component. The builder refuses to build until
     * a Service is supplied.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceCBuilder(singletonCImpl)

    /**
     * Factories for unscoped bindings. Each call builds a new object from the shared providers, so
     * no two callers share a CalendarHelper or a LogoutUtil.
     */
    companion object {
      @JvmStatic
      fun createCalendarHelper(singletonCImpl: SingletonCImpl): CalendarHelper {
        val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
        return CalendarHelper(resourceKit)
      }

      @JvmStatic
      fun createLogoutUtil(singletonCImpl: SingletonCImpl): LogoutUtil {
        val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
        val tripDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
        val tripEntityDao: TripEntityDao = tripDatabase.getTripEntityDao()
        // checkNotNullFromProvides throws NullPointerException if the DAO getter returned null. A
        // missing DAO then fails here, not later inside LogoutUtil.
        Preconditions.checkNotNullFromProvides(tripEntityDao)
        val flightStatusDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
        val flightStatusEntityDao: FlightStatusEntityDao = flightStatusDatabase.getFlightStatusEntityDao()
        Preconditions.checkNotNullFromProvides(flightStatusEntityDao)
        val boardingPassDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
        val boardingPassEntityDao: BoardingPassEntityDao = boardingPassDatabase.getBoardingPassEntityDao()
        Preconditions.checkNotNullFromProvides(boardingPassEntityDao)
        val profileDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
        val profileEntityDao: ProfileEntityDao = profileDatabase.getProfileEntityDao()
        Preconditions.checkNotNullFromProvides(profileEntityDao)
        val notificationsDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
        val notificationsEntityDao: NotificationsEntityDao = notificationsDatabase.getNotificationsEntityDao()
        Preconditions.checkNotNullFromProvides(notificationsEntityDao)
        return LogoutUtil(sharedPreferences, tripEntityDao, flightStatusEntityDao, boardingPassEntityDao,
            profileEntityDao, notificationsEntityDao)
      }
    }

    /**
     * Builds the singleton-scoped objects, choosing which one by providerId. Each call constructs
     * a new instance and fetches dependencies through the component's providers, building them
     * first if needed. Only the DoubleCheck wrapper applied in the constructor makes a result
     * shared; id 27 has no wrapper, so it builds anew on each call.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val providerId: Int,
    ) : Provider<T> {
      /**
       * Works out the block as providerId / 100, then matches the exact id inside it. For example:
       * 57 / 100 = 0, so the first block gives DangerousGoodsResourceProvider; 101 / 100 = 1 gives
       * StopOverRepositoryImpl; 103 lands in block 1 but matches nothing there and throws
       * AssertionError(103); 250 gives block 2, which has no branch, so the outer else throws.
       */
      public override fun get(): T {
        val providerId = this.providerId
        val singletonCImpl = this.singletonCImpl
        // Ids are split into blocks of one hundred.
        val instance: Any = when (providerId / 100) {
          // Block 0 covers ids 0 to 99, and every id in that range has a branch.
          0 -> when (providerId) {
            // Calendar pricing task. Asking for it first builds the aem chain: service (1) needs
            // Retrofit (2), which needs the client (3), which needs the OkHttp client (4), the
            // base URL (8) and Moshi (10).
            0 -> {
              val apiService = singletonCImpl.aemContentServiceProvider.get() as AemContentService
              val cache = singletonCImpl.lruCacheProvider.get() as LruCache<Any, Any>
              val preferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              CalendarPricingDownloadTask(apiService, cache, preferencesUtils, fileManager)
            }

            // Creates the content service interface on the aem Retrofit. Ids 16, 18, 49, 69, 76
            // and 87 create their services on the same Retrofit.
            1 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(AemContentService::class.java)

            // Retrofit for the aem host, built once by the memoized RetrofitClient from id 3.
            2 -> {
              val retrofitClient = singletonCImpl.aemRetrofitClientProvider.get() as RetrofitClient
              retrofitClient.buildRetrofit()
            }

            // Pairs the aem base URL with the aem OkHttp client and the shared Moshi. The api
            // (31), self-service (43) and mobile-asset (22) clients follow the same pattern with
            // their own URL and OkHttp client.
            3 -> {
              val okHttpClient = singletonCImpl.aemOkHttpClientProvider.get() as OkHttpClient
              val aemBaseUrl = singletonCImpl.aemBaseUrlProvider.get() as String
              val moshi = singletonCImpl.moshiProvider.get() as Moshi
              RetrofitClient(aemBaseUrl, okHttpClient, moshi)
            }

            // OkHttp client for the aem host, with 60-second connect, write and read timeouts.
            // OkHttp runs application interceptors in the order added, so a request passes
            // MockInterceptor first, then the connectivity check, then the static headers;
            // responses return in reverse. MockInterceptor is new for each client, while the other
            // two are the shared memoized instances.
            4 -> {
              val networkConnectivityInterceptor =
                  singletonCImpl.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor
              val staticHeaderInterceptor =
                  singletonCImpl.staticHeaderInterceptorProvider.get() as StaticHeaderInterceptor
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val mockInterceptor = MockInterceptor(context)
              val builder = OkHttpClient.Builder()
              val unit = TimeUnit.SECONDS
              builder.connectTimeout(60L, unit)
              builder.writeTimeout(60L, unit)
              builder.readTimeout(60L, unit)
              builder.addInterceptor(mockInterceptor)
              builder.addInterceptor(networkConnectivityInterceptor)
              builder.addInterceptor(staticHeaderInterceptor)
              builder.build()
            }

            // One connectivity interceptor over the shared NetworkUtils. It is added to all four
            // OkHttp clients.
            5 -> {
              val networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
              NetworkConnectivityInterceptor(networkUtils)
            }

            // NetworkUtils over the application Context. The same memoized object is injected into
            // HomeViewModel, HomeActivity and several fragments.
            6 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              NetworkUtils(context)
            }

            // One header interceptor instance, added to the aem, mobile-asset and self-service
            // clients but not to the api client.
            7 -> StaticHeaderInterceptor()

            // Reads the aem base URL from the build configuration by key. EyBuildConfigurationImpl
            // (id 9) is memoized, so all five URL bindings (8, 24, 40, 45, 84) read the same
            // configuration object.
            8 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("AEM_BASE_URL").toString()
            }

            9 -> EyBuildConfigurationImpl()

            // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. This one Moshi
            // is shared by the four RetrofitClients and FileManager, so an adapter change affects
            // all of them.
            10 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

            // android.util.LruCache with a maximum size of 10000. The default sizeOf counts each
            // entry as 1, so this holds up to 10000 entries before evicting the least recently
            // used.
            11 -> LruCache<String, Any>(10000)

            // Wraps the memoized SharedPreferences, so all users of SharedPreferencesUtils read
            // and write one preferences object.
            12 -> {
              val sharedPreferences = singletonCImpl.sharedPreferencesProvider.get() as SharedPreferences
              SharedPreferencesUtils(sharedPreferences)
            }

            // SharedPreferences obtained from the preferences module factory with the application
            // Context. LogoutUtil takes this same object directly.
            13 -> SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

            // FileManager over the application Context and the shared Moshi. It is used by the
            // download tasks, the resource providers, GlobalConfigTask and several view models.
            14 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val moshi = singletonCImpl.moshiProvider.get() as Moshi
              FileManager(context, moshi)
            }

            // Same shape as id 0, but on the reference-data service. The three download tasks
            // share one cache, one preferences wrapper and one FileManager.
            15 -> {
              val apiService = singletonCImpl.referenceDataApiServiceProvider.get() as ReferenceDataApiService
              val cache = singletonCImpl.lruCacheProvider.get() as LruCache<String, Any>
              val preferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              ReferenceDataDownloadTask(apiService, cache, preferencesUtils, fileManager)
            }

            // The reference-data service lives on the aem host. ReferenceDataRepositoryImpl (id
            // 85) shares this same service object.
            16 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(ReferenceDataApiService::class.java)

            17 -> {
              val apiService = singletonCImpl.routeMapApiServiceProvider.get() as RouteMapApiService
              val cache = singletonCImpl.lruCacheProvider.get() as LruCache<String, Any>
              val preferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              RouteMapDownloadTask(apiService, cache, preferencesUtils, fileManager)
            }

            // The route-map service also uses the aem Retrofit.
            18 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(RouteMapApiService::class.java)

            // Builds the localized-string provider from the Context, the translation service on
            // the mobile-asset host, the flavor string (id 25) and the shared preferences wrapper.
            // ResourceKit, HomeFragment, OnBoardingActivity and the application all get this one
            // instance.
            19 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val translationService = singletonCImpl.translationServiceProvider.get() as TranslationService
              val flavor = singletonCImpl.flavorProvider.get() as String
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              LocalizedStringProvider(context, translationService, flavor, sharedPreferencesUtils)
            }

            // Translation service on the mobile-asset Retrofit. It is the only service created on
            // that host.
            20 -> (singletonCImpl.mobileAssetRetrofitProvider.get() as Retrofit).create(TranslationService::class.java)

            21 -> {
              val retrofitClient = singletonCImpl.mobileAssetRetrofitClientProvider.get() as RetrofitClient
              retrofitClient.buildRetrofit()
            }

            // Client for the mobile-asset host, using the OkHttp client from id 23.
            22 -> {
              val okHttpClient = singletonCImpl.mobileAssetOkHttpClientProvider.get() as OkHttpClient
              val mobileAssetUrl = singletonCImpl.mobileAssetUrlProvider.get() as String
              val moshi = singletonCImpl.moshiProvider.get() as Moshi
              RetrofitClient(mobileAssetUrl, okHttpClient, moshi)
            }

            // Same settings and interceptor order as id 4, built as a separate client with its own
            // MockInterceptor.
            23 -> {
              val networkConnectivityInterceptor =
                  singletonCImpl.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor
              val staticHeaderInterceptor =
                  singletonCImpl.staticHeaderInterceptorProvider.get() as StaticHeaderInterceptor
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val mockInterceptor = MockInterceptor(context)
              val builder = OkHttpClient.Builder()
              val unit = TimeUnit.SECONDS
              builder.connectTimeout(60L, unit)
              builder.writeTimeout(60L, unit)
              builder.readTimeout(60L, unit)
              builder.addInterceptor(mockInterceptor)
              builder.addInterceptor(networkConnectivityInterceptor)
              builder.addInterceptor(staticHeaderInterceptor)
              builder.build()
            }

            // Reads the mobile-asset base URL from the shared build configuration by key.
            24 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("MOBILE_ASSET_BASE_URL").toString()
            }

            // The flavor is the fixed string "prod" whatever the build configuration holds.
            // Changing it here changes what LocalizedStringProvider receives.
            25 -> "prod"

            // Maps exactly one worker class, ProfileTripsApiWorkManager, to the unscoped provider
            // of id 27. The map is immutable and holds the provider, not a factory object. The
            // provider field is cast to javax.inject.Provider of ChildWorkerFactory, which holds
            // as long as ProfileTripsApiWorkerFactory is a ChildWorkerFactory.
            26 -> HiltWorkerFactoryImpl(Collections.singletonMap<Class<out ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>(
                ProfileTripsApiWorkManager::class.java,
                @Suppress("UNCHECKED_CAST")
                (singletonCImpl.profileTripsApiWorkerFactoryProvider as javax.inject.Provider<ChildWorkerFactory>)))

            // Worker factory built from the memoized trip, trip-cache, profile and public-cache
            // repositories plus preferences. Only the factory object is new on each call.
            27 -> {
              val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
              val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
              val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
              val publicCacheRepository = singletonCImpl.publicCacheRepositoryProvider.get() as PublicCacheRepository
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              ProfileTripsApiWorkerFactory(tripRepository, tripCacheRepository, profileRepository,
                  publicCacheRepository, sharedPreferencesUtils)
            }

            // The trip repository spans two hosts: trips from the api Retrofit (29) and the
            // digital service from the self-service Retrofit (41).
            28 -> {
              val tripApiService = singletonCImpl.tripApiServiceProvider.get() as TripApiService
              val digitalApiService = singletonCImpl.digitalApiServiceProvider.get() as DigitalApiService
              TripRepositoryImpl(tripApiService, digitalApiService)
            }

            // Reads Retrofit through the delegate, so it must not run before setDelegate. Nothing
            // asks for it during construction.
            29 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(TripApiService::class.java)

            // The target of apiRetrofitDelegate. Building it pulls in the api OkHttp client and,
            // through that, the whole session chain.
            30 -> {
              val retrofitClient = singletonCImpl.apiRetrofitClientProvider.get() as RetrofitClient
              retrofitClient.buildRetrofit()
            }

            // Api RetrofitClient from the api OkHttp client, the base URL of id 40 and the shared
            // Moshi.
            31 -> {
              val okHttpClient = singletonCImpl.apiOkHttpClientProvider.get() as OkHttpClient
              val baseUrl = singletonCImpl.apiBaseUrlProvider.get() as String
              val moshi = singletonCImpl.moshiProvider.get() as Moshi
              RetrofitClient(baseUrl, okHttpClient, moshi)
            }

            // Api OkHttp client, with the same 60-second timeouts. Interceptors run in the order
            // added: mock, the header interceptor of id 33, connectivity, session, then logging.
            // So logging runs after the session interceptor on the way out. Building this client
            // builds the session interceptor (34), which builds SessionManager (36) by way of id
            // 35.
            32 -> {
              val akamaiHeaderInterceptor =
                  singletonCImpl.akamaiHeaderInterceptorProvider.get() as AkamaiHeaderInterceptor
              val networkConnectivityInterceptor =
                  singletonCImpl.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val mockInterceptor = MockInterceptor(context)
              val sessionInterceptor = singletonCImpl.sessionInterceptorProvider.get() as SessionInterceptor
              val loggingHeaderInterceptor =
                  singletonCImpl.loggingHeaderInterceptorProvider.get() as LoggingHeaderInterceptor
              val builder = OkHttpClient.Builder()
              val unit = TimeUnit.SECONDS
              builder.connectTimeout(60L, unit)
              builder.writeTimeout(60L, unit)
              builder.readTimeout(60L, unit)
              builder.addInterceptor(mockInterceptor)
              builder.addInterceptor(akamaiHeaderInterceptor)
              builder.addInterceptor(networkConnectivityInterceptor)
              builder.addInterceptor(sessionInterceptor)
              builder.addInterceptor(loggingHeaderInterceptor)
              builder.build()
            }

            // Built with no constructor arguments. The memoized instance is added only to the api
            // OkHttp client.
            33 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("MAPP_KEY")
              configuration.get("MAPP_SECRET")
              AkamaiHeaderInterceptor()
            }

            // Session interceptor over the shared token provider. TripStoreViewModel receives this
            // same instance.
            34 -> {
              val sessionTokenProvider = singletonCImpl.sessionTokenProvider.get() as SessionTokenProvider
              SessionInterceptor(sessionTokenProvider)
            }

            // The token provider is the memoized SessionManager, cast to SessionTokenProvider. The
            // interceptor and every class injected with the session manager therefore share one
            // object and its state.
            35 -> singletonCImpl.sessionManagerProvider.get() as SessionManager

            // SessionManager is built as part of building the api Retrofit (32 → 34 → 35 → 36).
            // The session service comes from that same Retrofit, so it is taken as a Lazy. Its
            // first get() happens only when SessionManager uses it, after the Retrofit is
            // finished. An eager get() here would re-enter the Retrofit's construction.
            // SessionManager also gets its own new LogoutUtil.
            36 -> {
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val sessionApiService =
                  DoubleCheck.lazy(singletonCImpl.sessionApiServiceProvider) as Lazy<SessionApiService>
              val logoutUtil = createLogoutUtil(singletonCImpl)
              SessionManager(sharedPreferencesUtils, sessionApiService, logoutUtil)
            }

            // Session service on the api Retrofit. LoginAuthRepositoryImpl instances get this same
            // memoized object directly, because by then the delegate is bound.
            37 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(SessionApiService::class.java)

            // Reuses the process-wide EyDatabase.instance if it is already set. Otherwise it
            // builds the Room database under a lock on the companion and stores it there. The file
            // name "EyMainDatabase.db" decides which on-disk database opens, so changing it starts
            // from an empty file.
            38 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val companion = EyDatabase.Companion
              EyDatabase.instance ?: synchronized(companion) {
                val applicationContext = context.applicationContext
                val builder: RoomDatabase.Builder<EyDatabase> =
                    Room.databaseBuilder(applicationContext, EyDatabase::class.java, "EyMainDatabase.db")
                // requireMigration off, destructive migration on downgrade allowed
                builder.fallbackToDestructiveMigration()
                val database = builder.build()
                EyDatabase.instance = database
                database
              }
            }

            // The logging interceptor reads both the shared preferences wrapper and the build
            // configuration. It is added last on the api client.
            39 -> {
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val buildConfiguration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              LoggingHeaderInterceptor(sharedPreferencesUtils, buildConfiguration)
            }

            // Base URL of the api Retrofit, read from the shared build configuration by key.
            40 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("AKAMAI_BASE_URL").toString()
            }

            // The digital service is the only service on the self-service host. TripRepositoryImpl
            // uses it alongside the api trip service.
            41 -> (singletonCImpl.selfServiceRetrofitProvider.get() as Retrofit).create(DigitalApiService::class.java)

            42 -> {
              val retrofitClient = singletonCImpl.selfServiceRetrofitClientProvider.get() as RetrofitClient
              retrofitClient.buildRetrofit()
            }

            43 -> {
              val okHttpClient = singletonCImpl.selfServiceOkHttpClientProvider.get() as OkHttpClient
              val selfServiceUrl = singletonCImpl.selfServiceUrlProvider.get() as String
              val moshi = singletonCImpl.moshiProvider.get() as Moshi
              RetrofitClient(selfServiceUrl, okHttpClient, moshi)
            }

            // Same settings and interceptor order as id 4, built as a third separate client with
            // its own MockInterceptor.
            44 -> {
              val networkConnectivityInterceptor =
                  singletonCImpl.networkConnectivityInterceptorProvider.get() as NetworkConnectivityInterceptor
              val staticHeaderInterceptor =
                  singletonCImpl.staticHeaderInterceptorProvider.get() as StaticHeaderInterceptor
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val mockInterceptor = MockInterceptor(context)
              val builder = OkHttpClient.Builder()
              val unit = TimeUnit.SECONDS
              builder.connectTimeout(60L, unit)
              builder.writeTimeout(60L, unit)
              builder.readTimeout(60L, unit)
              builder.addInterceptor(mockInterceptor)
              builder.addInterceptor(networkConnectivityInterceptor)
              builder.addInterceptor(staticHeaderInterceptor)
              builder.build()
            }

            // Self-service base URL, read by key from the same configuration.
            45 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("SELF_SERVICE_BASE_URL").toString()
            }

            // Trip cache over the trip DAO of the shared database. LogoutUtil is handed a DAO for
            // the same table from the same database.
            46 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: TripEntityDao = database.getTripEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              TripCacheRepositoryImpl(dao)
            }

            // The profile repository mixes hosts: profile and user benefits come from the api
            // Retrofit, and core benefits from the aem Retrofit (49).
            47 -> {
              val profileApiService = singletonCImpl.profileApiServiceProvider.get() as ProfileApiService
              val coreBenefitsApiService = singletonCImpl.coreBenefitsApiServiceProvider.get() as CoreBenefitsApiService
              val userBenefitsApiService = singletonCImpl.userBenefitsApiServiceProvider.get() as UserBenefitsApiService
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              ProfileRepositoryImpl(profileApiService, coreBenefitsApiService, userBenefitsApiService,
                  sharedPreferencesUtils)
            }

            48 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(ProfileApiService::class.java)

            // Core benefits is created on the aem Retrofit, unlike its sibling user-benefits
            // service on the api Retrofit.
            49 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(CoreBenefitsApiService::class.java)

            50 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(UserBenefitsApiService::class.java)

            // Public cache over two DAOs. Both eyDatabaseProvider calls return the same memoized
            // database.
            51 -> {
              val baseStringDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val baseStringEntityDao: BaseStringEntityDao = baseStringDatabase.getBaseStringEntityDao()
              Preconditions.checkNotNullFromProvides(baseStringEntityDao)
              val profileDatabase = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val profileEntityDao: ProfileEntityDao = profileDatabase.getProfileEntityDao()
              Preconditions.checkNotNullFromProvides(profileEntityDao)
              PublicCacheRepositoryImpl(baseStringEntityDao, profileEntityDao)
            }

            // ResourceKit bundles the Context with twelve memoized providers and utilities. Asking
            // for it builds each of them that does not exist yet, including the mobile-asset chain
            // via LocalizedStringProvider. ResourceKit is memoized, so every activity, fragment
            // and view model shares one.
            52 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val localizedStringProvider =
                  singletonCImpl.localizedStringProviderProvider.get() as LocalizedStringProvider
              val resourceProvider = singletonCImpl.resourceProviderProvider.get() as ResourceProvider
              val airportRouteMapProvider =
                  singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
              val settingsProvider = singletonCImpl.settingsProviderProvider.get() as SettingsProvider
              val buildConfiguration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val geoLocationProvider = singletonCImpl.geoLocationProviderProvider.get() as GeoLocationProvider
              val dangerousGoodsResourceProvider =
                  singletonCImpl.dangerousGoodsResourceProviderProvider.get() as DangerousGoodsResourceProvider
              val calendarProvider = singletonCImpl.calendarProviderProvider.get() as CalendarProvider
              val globalConfigProvider = singletonCImpl.globalConfigProviderProvider.get() as GlobalConfigProvider
              val referenceDataProvider = singletonCImpl.referenceDataProviderProvider.get() as ReferenceDataProvider
              val seatMapResourceProvider =
                  singletonCImpl.seatMapResourceProviderProvider.get() as SeatMapResourceProvider
              ResourceKit(context, localizedStringProvider, resourceProvider, airportRouteMapProvider,
                  settingsProvider, buildConfiguration, sharedPreferencesUtils, geoLocationProvider,
                  dangerousGoodsResourceProvider, calendarProvider, globalConfigProvider, referenceDataProvider,
                  seatMapResourceProvider)
            }

            53 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              ResourceProvider(context)
            }

            // Route-map provider over the shared LruCache, preferences and FileManager, the same
            // three objects used by RouteMapDownloadTask.
            54 -> {
              val cache = singletonCImpl.lruCacheProvider.get() as LruCache<String, Any>
              val preferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              AirportRouteMapProvider(cache, preferencesUtils, fileManager)
            }

            55 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              SettingsProvider(context)
            }

            56 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              GeoLocationProvider(context)
            }

            57 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              DangerousGoodsResourceProvider(context)
            }

            // Calendar provider reads through the shared FileManager only.
            58 -> {
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              CalendarProvider(fileManager)
            }

            // GlobalConfigProvider gets the FileManager, the Context and the build configuration.
            // GlobalConfigTask (id 68) shares the same FileManager and configuration.
            59 -> {
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val eyBuildConfiguration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              GlobalConfigProvider(fileManager, context, eyBuildConfiguration)
            }

            // One of two branches that take the Context from the memoized contextProvider instead
            // of calling provideContext directly.
            60 -> {
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              val context = singletonCImpl.contextProvider.get() as Context
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              ReferenceDataProvider(fileManager, context, sharedPreferencesUtils)
            }

            // Memoized by contextProvider. Each call here returns the module's application
            // Context.
            61 -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)

            62 -> {
              val context = singletonCImpl.contextProvider.get() as Context
              SeatMapResourceProvider(context)
            }

            // The page tracker has a no-argument constructor, and its fields are set afterwards.
            // Its event tracker is built by createAdobeEventTracker, which holds only a Lazy back
            // to the delegate. So this branch does not call get() on the delegate it is building
            // for.
            63 -> {
              val tracker = AdobePageTracker()
              tracker.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
              tracker.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              tracker
            }

            // LoungeSupportedAirportsProvider is built from the Context and the aem content
            // service.
            64 -> {
              val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonCImpl.applicationContextModule)
              val aemService = singletonCImpl.aemContentServiceProvider.get() as AemContentService
              singletonCImpl.flavorProvider.get() as String
              singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              LoungeSupportedAirportsProvider(context, aemService)
            }

            // DeviceRegistrationRepository is constructed directly over the memoized registration
            // manager and preferences. The Firebase service, MainActivity, LoginViewModel and
            // HomeViewModel all share this one.
            65 -> {
              val deviceManager = singletonCImpl.deviceRegistrationManagerProvider.get() as DeviceRegistrationManager
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              DeviceRegistrationRepository(deviceManager, sharedPreferencesUtils)
            }

            // The manager calls the device service on the api Retrofit (id 67) and shares the
            // preferences wrapper.
            66 -> {
              val deviceApiService = singletonCImpl.deviceApiServiceProvider.get() as DeviceApiService
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              DeviceRegistrationManager(deviceApiService, sharedPreferencesUtils)
            }

            67 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(DeviceApiService::class.java)

            // GlobalConfigTask uses two services on the aem host (69 and 1), plus the shared
            // FileManager, preferences and build configuration. MainActivity gets this memoized
            // task.
            68 -> {
              val apiService = singletonCImpl.globalConfigApiServiceProvider.get() as GlobalConfigApiService
              val aemContentService = singletonCImpl.aemContentServiceProvider.get() as AemContentService
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              val eyBuildConfiguration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              GlobalConfigTask(apiService, aemContentService, fileManager, sharedPreferencesUtils, eyBuildConfiguration)
            }

            // Global-config service on the aem Retrofit. GlobalConfigRepositoryImpl (92) shares
            // the same object.
            69 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(GlobalConfigApiService::class.java)

            // Login service on the api Retrofit, shared by every LoginAuthRepositoryImpl built
            // here or in the view models.
            70 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(LoginApiService::class.java)

            // Registration repository over the registration service on the api Retrofit (72).
            71 -> {
              val registrationServices = singletonCImpl.registrationServicesProvider.get() as RegistrationServices
              RegistrationRepoImpl(registrationServices)
            }

            72 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(RegistrationServices::class.java)

            // The check-in cache is built over the boarding-pass DAO.
            73 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: BoardingPassEntityDao = database.getBoardingPassEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              CheckInCacheRepositoryImpl(dao)
            }

            // Flight-status cache over its DAO. TripStoreManager and several view models share
            // this instance.
            74 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: FlightStatusEntityDao = database.getFlightStatusEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              FlightStatusCacheRepositoryImpl(dao)
            }

            // Airlines list repository over a service on the aem Retrofit (76).
            75 -> {
              val airlinesListService = singletonCImpl.airlinesListServiceProvider.get() as AirlinesListService
              AirlinesListRepositoryImpl(airlinesListService)
            }

            76 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(AirlinesListService::class.java)

            // Ancillary repository over the ancillary service on the api Retrofit (78).
            77 -> {
              val ancillaryServices = singletonCImpl.ancillaryServicesProvider.get() as AncillaryServices
              AncillaryRepositoryImpl(ancillaryServices)
            }

            78 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(AncillaryServices::class.java)

            // View models receive this same CheckInRepositoryImpl through a cast to
            // ManageJourneyRepository. Branches that request ManageJourneyRepository therefore
            // depend on this class implementing it.
            79 -> {
              val checkInApiService = singletonCImpl.checkInApiServiceProvider.get() as CheckInApiService
              CheckInRepositoryImpl(checkInApiService)
            }

            80 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(CheckInApiService::class.java)

            // Booking repository over the GraphQL booking service (82).
            81 -> {
              val bookingService = singletonCImpl.bookingServiceProvider.get() as BookingService
              BookingRepositoryImpl(bookingService)
            }

            // BookingService wraps the Apollo client from id 83.
            82 -> {
              val apolloClient = singletonCImpl.apolloClientProvider.get() as EyApolloClient
              BookingService(apolloClient)
            }

            // EyApolloClient receives only its base URL here, and none of the OkHttp clients or
            // interceptors built above.
            83 -> {
              val baseUrl = singletonCImpl.graphqlBaseUrlProvider.get() as String
              EyApolloClient(baseUrl)
            }

            // GraphQL base URL, read by key from the shared build configuration.
            84 -> {
              val configuration = singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
              configuration.get("GRAPHQL_BASE_URL").toString()
            }

            // Repository over the same memoized reference-data service that
            // ReferenceDataDownloadTask uses.
            85 -> {
              val referenceDataApiService =
                  singletonCImpl.referenceDataApiServiceProvider.get() as ReferenceDataApiService
              ReferenceDataRepositoryImpl(referenceDataApiService)
            }

            // The home repository combines the home service on the aem host with the trip and
            // check-in services on the api host.
            86 -> {
              val homeApiService = singletonCImpl.homeApiServiceProvider.get() as HomeApiService
              val tripApiService = singletonCImpl.tripApiServiceProvider.get() as TripApiService
              val checkInApiService = singletonCImpl.checkInApiServiceProvider.get() as CheckInApiService
              HomeRepositoryImpl(homeApiService, tripApiService, checkInApiService)
            }

            87 -> (singletonCImpl.aemRetrofitProvider.get() as Retrofit).create(HomeApiService::class.java)

            // TripStoreManager combines ResourceKit with the flight-status and baggage-status
            // caches. HomeViewModel and TripStoreViewModel share this instance.
            88 -> {
              val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
              val flightStatusCacheRepository =
                  singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
              val baggageStatusCacheRepository =
                  singletonCImpl.baggageStatusCacheRepositoryProvider.get() as BaggageStatusCacheRepository
              TripStoreManager(resourceKit, flightStatusCacheRepository, baggageStatusCacheRepository)
            }

            // Gets its DAO from the memoized DAO binding (id 90) rather than from the database
            // directly.
            89 -> {
              val baggageStatusEntityDao = singletonCImpl.baggageStatusEntityDaoProvider.get() as BaggageStatusEntityDao
              BaggageStatusCacheRepositoryImpl(baggageStatusEntityDao)
            }

            // Returns the DAO itself, null-checked, as the memoized value.
            90 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: BaggageStatusEntityDao = database.getBaggageStatusEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              dao
            }

            // Home banner cache over its DAO. HomeViewModel and WelcomeViewModel share it.
            91 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: HomeBannerEntityDao = database.getHomeBannerEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              HomeBannerCacheRepositoryImpl(dao)
            }

            92 -> {
              val globalConfigApiService = singletonCImpl.globalConfigApiServiceProvider.get() as GlobalConfigApiService
              GlobalConfigRepositoryImpl(globalConfigApiService)
            }

            93 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: BannerDynamicPricingEntityDao = database.getBannerDynamicPricingEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              BannerDynamicPricingCacheRepositoryImpl(dao)
            }

            // Notifications cache. The same object is injected into the messaging service,
            // HomeViewModel and NotificationsCenterViewModel, so they share one DAO.
            94 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: NotificationsEntityDao = database.getNotificationsEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              NotificationsCacheRepositoryImpl(dao)
            }

            // The memoized LoginAuthRepositoryImpl, used by LoginViewModel. HomeViewModel and
            // MainActivity build their own instances over the same two services.
            95 -> {
              val loginApiService = singletonCImpl.loginApiServiceProvider.get() as LoginApiService
              val sessionApiService = singletonCImpl.sessionApiServiceProvider.get() as SessionApiService
              LoginAuthRepositoryImpl(loginApiService, sessionApiService)
            }

            // Passenger-class repository reads through the shared FileManager.
            96 -> {
              val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
              PaxClassRepositoryImpl(fileManager)
            }

            // Recent-search cache over its DAO, used only by RecentSearchViewModel.
            97 -> {
              val database = singletonCImpl.eyDatabaseProvider.get() as EyDatabase
              val dao: RecentSearchEntityDao = database.getRecentSearchEntityDao()
              Preconditions.checkNotNullFromProvides(dao)
              RecentSearchCacheRepositoryImpl(dao)
            }

            // Seat-map repository over the seat-map service on the api Retrofit (99).
            98 -> {
              val seatMapApiService = singletonCImpl.seatMapApiServiceProvider.get() as SeatMapApiService
              SeatMapRepositoryImpl(seatMapApiService)
            }

            99 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(SeatMapApiService::class.java)

            else -> throw AssertionError(providerId)
          }

          // Block 1 covers ids 100 to 199. Only 100, 101 and 102 have branches; any other id in
          // the block throws AssertionError.
          1 -> when (providerId) {
            // Welcome repository over the shared ResourceKit and preferences.
            // SelectCountryCodeViewModel, SelectCountryLanguageViewModel and WelcomeViewModel
            // share it.
            100 -> {
              val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
              val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
              WelcomeRepositoryImpl(resourceKit, sharedPreferencesUtils)
            }

            // Stop-over repository over the service on the api Retrofit (102).
            101 -> {
              val stopOverService = singletonCImpl.stopOverServiceProvider.get() as StopOverService
              StopOverRepositoryImpl(stopOverService)
            }

            102 -> (singletonCImpl.apiRetrofitDelegate.get() as Retrofit).create(StopOverService::class.java)

            else -> throw AssertionError(providerId)
          }

          else -> throw AssertionError(providerId)
        }
        // Unchecked cast. Every SwitchingProvider here is created as SwitchingProvider<Any>, so
        // this cast cannot fail; a type mismatch surfaces at the caller's own cast instead.
        return instance as T
      }
    }
  }

  /**
   * Service component. It keeps no state of its own and fills service fields from the singleton's
   * memoized providers.
   */
  class ServiceCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : EyApplication_HiltComponents.ServiceC() {
    /**
     * Injects three memoized objects. The notifications cache written here is the same object
     * HomeViewModel and NotificationsCenterViewModel read.
     */
    public override fun injectService(eyFirebaseMessagingService: EyFirebaseMessagingService) {
      val singletonCImpl = this.singletonCImpl
      eyFirebaseMessagingService.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      eyFirebaseMessagingService.deviceRegistrationRepository =
          singletonCImpl.deviceRegistrationRepositoryProvider.get() as DeviceRegistrationRepository
      eyFirebaseMessagingService.notificationsCacheRepository =
          singletonCImpl.notificationsCacheRepositoryProvider.get() as NotificationsCacheRepository
    }
  }

  /**
   * Retained component. It survives configuration changes of its activity, and activities in it
   * share one ActivityRetainedLifecycle.
   */
  class ActivityRetainedCImpl : EyApplication_HiltComponents.ActivityRetainedC {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    val singletonCImpl: SingletonCImpl

    /**
     * Memoized, so each retained component hands out one lifecycle object no matter how many times
     * it is asked.
     */
    val lifecycleProvider: Provider<Any>

    constructor(singletonCImpl: SingletonCImpl) : super() {
      this.singletonCImpl = singletonCImpl
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())
    }

    /**
     * Each call returns a new builder for an activity component that shares this retained
     * component and the singleton.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder {
      val activityRetainedCImpl = this.activityRetainedCImpl
      val singletonCImpl = this.singletonCImpl
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Returns the memoized lifecycle. The first call creates it through the lifecycle module's
     * factory.
     */
    public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    /**
     * Single-binding switching provider. Its id is fixed to 0 in the constructor, so get() always
     * reaches the lifecycle branch.
     */
    class SwitchingProvider<T> : Provider<T> {
      val providerId: Int

      constructor() {
        providerId = 0
      }

      /**
       * Any id other than 0 throws AssertionError. Id 0 returns a lifecycle from the lifecycle
       * module's factory, which DoubleCheck then keeps.
       */
      public override fun get(): T {
        val providerId = this.providerId
        if (providerId != 0) {
          throw AssertionError(providerId)
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
      }
    }
  }

  /**
   * View-model component. One is created per ViewModelCBuilder.build(). Its view-model providers
   * are not memoized, so each get() constructs a new view model. Every dependency comes from the
   * singleton component, which means view models share its repositories and services.
   */
  class ViewModelCImpl : EyApplication_HiltComponents.ViewModelC {
    val singletonCImpl: SingletonCImpl

    val activationOtpViewModelProvider: Provider<ViewModel>

    val addTripViewModelProvider: Provider<ViewModel>

    val airlineSelectionViewModelProvider: Provider<ViewModel>

    val allowNotificationsViewModelProvider: Provider<ViewModel>

    val ancillaryViewModelProvider: Provider<ViewModel>

    val benefitsTabViewModelProvider: Provider<ViewModel>

    val boardingPassViewModelProvider: Provider<ViewModel>

    val bookingViewModelProvider: Provider<ViewModel>

    val cancelCheckInViewModelProvider: Provider<ViewModel>

    val checkInViewModelProvider: Provider<ViewModel>

    val confirmationViewModelProvider: Provider<ViewModel>

    val contactInfoViewModelProvider: Provider<ViewModel>

    val eyBookingActivityViewModelProvider: Provider<ViewModel>

    val eyBaseWebViewModelProvider: Provider<ViewModel>

    val homeViewModelProvider: Provider<ViewModel>

    val loginViewModelProvider: Provider<ViewModel>

    val mainViewModelProvider: Provider<ViewModel>

    val notificationsCenterViewModelProvider: Provider<ViewModel>

    val onDSearchViewModelProvider: Provider<ViewModel>

    val personalDetailsViewModelProvider: Provider<ViewModel>

    val privacySecurityViewModelProvider: Provider<ViewModel>

    val profileDetailsViewModelProvider: Provider<ViewModel>

    val profileViewModelProvider: Provider<ViewModel>

    val recentSearchViewModelProvider: Provider<ViewModel>

    val registrationViewModelProvider: Provider<ViewModel>

    val seatMapViewModelProvider: Provider<ViewModel>

    val selectCountryCodeViewModelProvider: Provider<ViewModel>

    val selectCountryLanguageViewModelProvider: Provider<ViewModel>

    val settingsViewModelProvider: Provider<ViewModel>

    val stopOverSearchViewModelProvider: Provider<ViewModel>

    val tripStoreViewModelProvider: Provider<ViewModel>

    val welcomeViewModelProvider: Provider<ViewModel>

    /**
     * The retained component argument is accepted but not stored. Every dependency is read from
     * the singleton component.
     */
    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) : super() {
      this.singletonCImpl = singletonCImpl
      // Ids 0 to 31 follow the key order of getHiltViewModelMap. A new view model needs a field,
      // an id, a branch in get(), an entry in that map and an entry in
      // ActivityCImpl.getViewModelKeys.
      this.activationOtpViewModelProvider = SwitchingProvider(singletonCImpl, this, 0)
      this.addTripViewModelProvider = SwitchingProvider(singletonCImpl, this, 1)
      this.airlineSelectionViewModelProvider = SwitchingProvider(singletonCImpl, this, 2)
      this.allowNotificationsViewModelProvider = SwitchingProvider(singletonCImpl, this, 3)
      this.ancillaryViewModelProvider = SwitchingProvider(singletonCImpl, this, 4)
      this.benefitsTabViewModelProvider = SwitchingProvider(singletonCImpl, this, 5)
      this.boardingPassViewModelProvider = SwitchingProvider(singletonCImpl, this, 6)
      this.bookingViewModelProvider = SwitchingProvider(singletonCImpl, this, 7)
      this.cancelCheckInViewModelProvider = SwitchingProvider(singletonCImpl, this, 8)
      this.checkInViewModelProvider = SwitchingProvider(singletonCImpl, this, 9)
      this.confirmationViewModelProvider = SwitchingProvider(singletonCImpl, this, 10)
      this.contactInfoViewModelProvider = SwitchingProvider(singletonCImpl, this, 11)
      this.eyBookingActivityViewModelProvider = SwitchingProvider(singletonCImpl, this, 12)
      this.eyBaseWebViewModelProvider = SwitchingProvider(singletonCImpl, this, 13)
      this.homeViewModelProvider = SwitchingProvider(singletonCImpl, this, 14)
      this.loginViewModelProvider = SwitchingProvider(singletonCImpl, this, 15)
      this.mainViewModelProvider = SwitchingProvider(singletonCImpl, this, 16)
      this.notificationsCenterViewModelProvider = SwitchingProvider(singletonCImpl, this, 17)
      this.onDSearchViewModelProvider = SwitchingProvider(singletonCImpl, this, 18)
      this.personalDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 19)
      this.privacySecurityViewModelProvider = SwitchingProvider(singletonCImpl, this, 20)
      this.profileDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 21)
      this.profileViewModelProvider = SwitchingProvider(singletonCImpl, this, 22)
      this.recentSearchViewModelProvider = SwitchingProvider(singletonCImpl, this, 23)
      this.registrationViewModelProvider = SwitchingProvider(singletonCImpl, this, 24)
      this.seatMapViewModelProvider = SwitchingProvider(singletonCImpl, this, 25)
      this.selectCountryCodeViewModelProvider = SwitchingProvider(singletonCImpl, this, 26)
      this.selectCountryLanguageViewModelProvider = SwitchingProvider(singletonCImpl, this, 27)
      this.settingsViewModelProvider = SwitchingProvider(singletonCImpl, this, 28)
      this.stopOverSearchViewModelProvider = SwitchingProvider(singletonCImpl, this, 29)
      this.tripStoreViewModelProvider = SwitchingProvider(singletonCImpl, this, 30)
      this.welcomeViewModelProvider = SwitchingProvider(singletonCImpl, this, 31)
    }

    /**
     * Keys are fully qualified class names that must match those in
     * ActivityCImpl.getViewModelKeys. The values are providers, so no view model is built until
     * the factory calls get() on one.
     */
    public override fun getHiltViewModelMap(): Map<String, javax.inject.Provider<ViewModel>> {
      // The map MapBuilder collects into.
      val map = LinkedHashMap<String, javax.inject.Provider<ViewModel>>(32)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.registration.ActivationOtpViewModel",
          activationOtpViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel", addTripViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.ssci.AirlineSelectionViewModel",
          airlineSelectionViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.onboarding.AllowNotificationsViewModel",
          allowNotificationsViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel",
          ancillaryViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.profile.BenefitsTabViewModel",
          benefitsTabViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel",
          boardingPassViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.booking.BookingViewModel", bookingViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel",
          cancelCheckInViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel", checkInViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel",
          confirmationViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel",
          contactInfoViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel",
          eyBookingActivityViewModelProvider)
      map.put("com.ey.base.webview.EyBaseWebViewModel", eyBaseWebViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel", homeViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel", loginViewModelProvider)
      map.put("com.ixrerex.android.etihad.MainViewModel", mainViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel",
          notificationsCenterViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel",
          onDSearchViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.settings.PersonalDetailsViewModel",
          personalDetailsViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.settings.PrivacySecurityViewModel",
          privacySecurityViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel",
          profileDetailsViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel", profileViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.search.RecentSearchViewModel",
          recentSearchViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel",
          registrationViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel",
          seatMapViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.settings.SelectCountryCodeViewModel",
          selectCountryCodeViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel",
          selectCountryLanguageViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.settings.SettingsViewModel",
          settingsViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel",
          stopOverSearchViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel", tripStoreViewModelProvider)
      map.put("com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel", welcomeViewModelProvider)
      // The map always has 32 entries here, so this returns the read-only wrapper. Callers cannot
      // add or remove entries.
      return if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
    }

    /**
     * No view model uses assisted injection, so this map is always empty.
     */
    public override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap<String, Any>()

    /**
     * Builds one view model per get(), chosen by providerId. It reads dependencies from the
     * singleton component. The view-model component is also held, for branches that reach the
     * singleton through it.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val providerId: Int,
    ) : Provider<T> {
      // Ids 0 to 31 are the only valid values; any other id throws AssertionError. Each call
      // returns a new instance, so holding the view model is up to the caller's ViewModelStore.
      public override fun get(): T {
        val viewModelCImpl = this.viewModelCImpl
        val singletonCImpl = this.singletonCImpl
        val providerId = this.providerId
        val instance: Any = when (providerId) {
          // OTP view model: the memoized registration repository plus a new AdobeEventTracker,
          // since createAdobeEventTracker is unscoped.
          0 -> {
            val registrationRepository = singletonCImpl.registrationRepositoryProvider.get() as RegistrationRepository
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            ActivationOtpViewModel(registrationRepository, adobeEventTracker)
          }

          // Add-trip view model: the shared trip repository and the trip, check-in and
          // flight-status caches, with its own event tracker.
          1 -> {
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            AddTripViewModel(tripRepository, sharedPreferencesUtils, tripCacheRepository, adobeEventTracker,
                checkInCacheRepository, flightStatusCacheRepository)
          }

          // Airline selection depends only on the memoized airlines list repository (aem host).
          2 -> {
            val airlinesListRepository = singletonCImpl.airlinesListRepositoryProvider.get() as AirlinesListRepository
            AirlineSelectionViewModel(airlinesListRepository)
          }

          // Notifications-permission view model: the preferences wrapper and a new event tracker.
          3 -> {
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            AllowNotificationsViewModel(sharedPreferencesUtils, adobeEventTracker)
          }

          // Ancillary view model: both trackers. The page tracker is the single shared one from
          // the delegate; the event tracker is new.
          4 -> {
            val ancillaryRepository = singletonCImpl.ancillaryRepositoryProvider.get() as AncillaryRepository
            val adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            AncillaryViewModel(ancillaryRepository, adobePageTracker, adobeEventTracker)
          }

          // Benefits tab: the profile repository, which reads benefits from both the api and aem
          // hosts, plus preferences and both trackers.
          5 -> {
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            val adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
            BenefitsTabViewModel(profileRepository, sharedPreferencesUtils, adobeEventTracker, adobePageTracker)
          }

          // The manage-journey repository here is the memoized CheckInRepositoryImpl, cast.
          6 -> {
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val manageJourneyRepository = singletonCImpl.checkInRepositoryProvider.get() as ManageJourneyRepository
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            BoardingPassViewModel(checkInCacheRepository, manageJourneyRepository, tripCacheRepository)
          }

          // Booking view model: ResourceKit and the GraphQL booking repository.
          7 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val bookingRepository = singletonCImpl.bookingRepositoryProvider.get() as BookingRepository
            BookingViewModel(resourceKit, bookingRepository)
          }

          // Cancel check-in needs seven shared objects. Trips come from both the repository and
          // the trip cache, and the check-in repository arrives as ManageJourneyRepository.
          8 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val manageJourneyRepository = singletonCImpl.checkInRepositoryProvider.get() as ManageJourneyRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            CancelCheckInViewModel(resourceKit, tripRepository, checkInCacheRepository, manageJourneyRepository,
                sharedPreferencesUtils, tripCacheRepository, flightStatusCacheRepository)
          }

          // Check-in view model: ancillary and check-in repositories, the check-in and trip
          // caches, ResourceKit and both trackers.
          9 -> {
            val ancillaryRepository = singletonCImpl.ancillaryRepositoryProvider.get() as AncillaryRepository
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val manageJourneyRepository = singletonCImpl.checkInRepositoryProvider.get() as ManageJourneyRepository
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
            CheckInViewModel(ancillaryRepository, checkInCacheRepository, manageJourneyRepository, resourceKit,
                adobeEventTracker, tripCacheRepository, adobePageTracker)
          }

          // Confirmation view model takes eight shared objects, covering repositories and caches
          // for ancillaries, journeys, trips, check-in and flight status.
          10 -> {
            val ancillaryRepository = singletonCImpl.ancillaryRepositoryProvider.get() as AncillaryRepository
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val manageJourneyRepository = singletonCImpl.checkInRepositoryProvider.get() as ManageJourneyRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            ConfirmationViewModel(ancillaryRepository, resourceKit, manageJourneyRepository, sharedPreferencesUtils,
                tripRepository, tripCacheRepository, checkInCacheRepository, flightStatusCacheRepository)
          }

          // Contact info: the profile repository, the public cache, the reference-data repository
          // (aem host) and ResourceKit.
          11 -> {
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            val publicCacheRepository = singletonCImpl.publicCacheRepositoryProvider.get() as PublicCacheRepository
            val referenceDataRepository =
                singletonCImpl.referenceDataRepositoryProvider.get() as ReferenceDataRepository
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            ContactInfoViewModel(profileRepository, publicCacheRepository, referenceDataRepository, resourceKit)
          }

          12 -> {
            singletonCImpl.fileManagerProvider.get() as FileManager
            // Booking activity view model: the trip repository, preferences and the trip, check-in
            // and flight-status caches.
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            EYBookingActivityViewModel(tripRepository, sharedPreferencesUtils, tripCacheRepository,
                checkInCacheRepository, flightStatusCacheRepository)
          }

          // Web view model: the shared FileManager only.
          13 -> {
            val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
            EyBaseWebViewModel(fileManager)
          }

          // Home view model with twenty-one collaborators, all memoized except three built here: a
          // GlobalConfigHelper, an AdobeEventTracker and a LoginAuthRepositoryImpl.
          // helperResourceKit is the same memoized ResourceKit as resourceKit.
          14 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val homeRepository = singletonCImpl.homeRepositoryProvider.get() as HomeRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
            val tripStoreManager = singletonCImpl.tripStoreManagerProvider.get() as TripStoreManager
            val publicCacheRepository = singletonCImpl.publicCacheRepositoryProvider.get() as PublicCacheRepository
            val homeBannerCacheRepository =
                singletonCImpl.homeBannerCacheRepositoryProvider.get() as HomeBannerCacheRepository
            val globalConfigRepository = singletonCImpl.globalConfigRepositoryProvider.get() as GlobalConfigRepository
            val helperResourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val globalConfigHelper = GlobalConfigHelper(helperResourceKit)
            val baggageStatusCacheRepository =
                singletonCImpl.baggageStatusCacheRepositoryProvider.get() as BaggageStatusCacheRepository
            val bannerDynamicPricingCacheRepository =
                singletonCImpl.bannerDynamicPricingCacheRepositoryProvider.get() as BannerDynamicPricingCacheRepository
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            val notificationsCacheRepository =
                singletonCImpl.notificationsCacheRepositoryProvider.get() as NotificationsCacheRepository
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            // viewModelCImpl.singletonCImpl is the same component as singletonCImpl here, because
            // the constructor passes one object to both.
            val viewModelSingletonCImpl = viewModelCImpl.singletonCImpl
            val loginApiService = viewModelSingletonCImpl.loginApiServiceProvider.get() as LoginApiService
            val sessionApiService = viewModelSingletonCImpl.sessionApiServiceProvider.get() as SessionApiService
            // A new LoginAuthRepositoryImpl, separate from the memoized one (id 95) that
            // LoginViewModel gets, but over the same login and session services.
            val loginAuthRepository = LoginAuthRepositoryImpl(loginApiService, sessionApiService)
            val deviceRegistrationRepository =
                singletonCImpl.deviceRegistrationRepositoryProvider.get() as DeviceRegistrationRepository
            val ancillaryRepository = singletonCImpl.ancillaryRepositoryProvider.get() as AncillaryRepository
            HomeViewModel(resourceKit, tripCacheRepository, tripRepository, homeRepository,
                flightStatusCacheRepository, sharedPreferencesUtils, networkUtils, tripStoreManager,
                publicCacheRepository, homeBannerCacheRepository, globalConfigRepository, globalConfigHelper,
                baggageStatusCacheRepository, bannerDynamicPricingCacheRepository, adobeEventTracker,
                profileRepository, notificationsCacheRepository, checkInCacheRepository, loginAuthRepository,
                deviceRegistrationRepository, ancillaryRepository)
          }

          // Login view model uses the memoized LoginAuthRepositoryImpl, device registration,
          // ResourceKit, preferences and FileManager.
          15 -> {
            val loginAuthRepository = singletonCImpl.loginAuthRepositoryProvider.get() as LoginAuthRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val deviceRegistrationRepository =
                singletonCImpl.deviceRegistrationRepositoryProvider.get() as DeviceRegistrationRepository
            val fileManager = singletonCImpl.fileManagerProvider.get() as FileManager
            LoginViewModel(loginAuthRepository, sharedPreferencesUtils, resourceKit, deviceRegistrationRepository,
                fileManager)
          }

          // Main view model. It receives the memoized trip repository first and, at the end, a
          // second TripRepositoryImpl.
          16 -> {
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val checkInCacheRepository = singletonCImpl.checkInCacheRepositoryProvider.get() as CheckInCacheRepository
            val flightStatusCacheRepository =
                singletonCImpl.flightStatusCacheRepositoryProvider.get() as FlightStatusCacheRepository
            val globalConfigRepository = singletonCImpl.globalConfigRepositoryProvider.get() as GlobalConfigRepository
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val globalConfigHelper = GlobalConfigHelper(resourceKit)
            val tripApiService = singletonCImpl.tripApiServiceProvider.get() as TripApiService
            val digitalApiService = singletonCImpl.digitalApiServiceProvider.get() as DigitalApiService
            // A separate TripRepositoryImpl built over the same two memoized services as the
            // shared one. The two repository objects share services but no state of their own.
            val tripRepositoryImpl = TripRepositoryImpl(tripApiService, digitalApiService)
            MainViewModel(tripRepository, tripCacheRepository, sharedPreferencesUtils, checkInCacheRepository,
                flightStatusCacheRepository, globalConfigRepository, globalConfigHelper, tripRepositoryImpl)
          }

          // Notifications center reads the same cache that the messaging service is injected with.
          17 -> {
            val notificationsCacheRepository =
                singletonCImpl.notificationsCacheRepositoryProvider.get() as NotificationsCacheRepository
            NotificationsCenterViewModel(notificationsCacheRepository)
          }

          // Origin-and-destination search: ResourceKit, the passenger-class repository, a new
          // CalendarHelper, the check-in repository as ManageJourneyRepository, and a new event
          // tracker.
          18 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val paxClassRepository = singletonCImpl.paxClassRepositoryProvider.get() as PaxClassRepository
            val calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
            val manageJourneyRepository = singletonCImpl.checkInRepositoryProvider.get() as ManageJourneyRepository
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            OnDSearchViewModel(resourceKit, paxClassRepository, calendarHelper, manageJourneyRepository,
                adobeEventTracker)
          }

          // Personal details: ResourceKit and the profile repository.
          19 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            PersonalDetailsViewModel(resourceKit, profileRepository)
          }

          // Privacy settings depend on ResourceKit only.
          20 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            PrivacySecurityViewModel(resourceKit)
          }

          21 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            ProfileDetailsViewModel(resourceKit)
          }

          // Profile view model: the shared page tracker plus its own event tracker, with profile
          // repository, public cache, preferences and ResourceKit.
          22 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val publicCacheRepository = singletonCImpl.publicCacheRepositoryProvider.get() as PublicCacheRepository
            val adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            ProfileViewModel(resourceKit, profileRepository, sharedPreferencesUtils, publicCacheRepository,
                adobePageTracker, adobeEventTracker)
          }

          // Recent search: the recent-search cache and the global-config repository (aem host).
          23 -> {
            val recentSearchCacheRepository =
                singletonCImpl.recentSearchCacheRepositoryProvider.get() as RecentSearchCacheRepository
            val globalConfigRepository = singletonCImpl.globalConfigRepositoryProvider.get() as GlobalConfigRepository
            RecentSearchViewModel(recentSearchCacheRepository, globalConfigRepository)
          }

          // Registration: registration and profile repositories, preferences, ResourceKit and a
          // new event tracker.
          24 -> {
            val registrationRepository = singletonCImpl.registrationRepositoryProvider.get() as RegistrationRepository
            val profileRepository = singletonCImpl.profileRepositoryProvider.get() as ProfileRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            RegistrationViewModel(registrationRepository, profileRepository, sharedPreferencesUtils, resourceKit,
                adobeEventTracker)
          }

          // Seat map: ResourceKit and the seat-map repository on the api host.
          25 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val seatMapRepository = singletonCImpl.seatMapRepositoryProvider.get() as SeatMapRepository
            SeatMapViewModel(resourceKit, seatMapRepository)
          }

          // Country-code selection uses only the shared welcome repository.
          26 -> {
            val welcomeRepository = singletonCImpl.welcomeRepositoryProvider.get() as WelcomeRepository
            SelectCountryCodeViewModel(welcomeRepository)
          }

          // The preferences field is filled from the same singleton component that supplied the
          // constructor arguments.
          27 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val welcomeRepository = singletonCImpl.welcomeRepositoryProvider.get() as WelcomeRepository
            // sharedPreferencesUtils is assigned after construction, so init blocks of
            // SelectCountryLanguageViewModel run before it is set and cannot use it.
            val viewModel = SelectCountryLanguageViewModel(resourceKit, welcomeRepository)
            viewModel.sharedPreferencesUtils =
                viewModelCImpl.singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            viewModel
          }

          // Settings view model: ResourceKit only.
          28 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            SettingsViewModel(resourceKit)
          }

          // Stop-over search: the stop-over repository only.
          29 -> {
            val stopOverRepository = singletonCImpl.stopOverRepositoryProvider.get() as StopOverRepository
            StopOverSearchViewModel(stopOverRepository)
          }

          // Trip store view model: ResourceKit, trip repository, preferences, trip cache,
          // TripStoreManager and both trackers.
          30 -> {
            val resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
            val tripRepository = singletonCImpl.tripRepositoryProvider.get() as TripRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val tripCacheRepository = singletonCImpl.tripCacheRepositoryProvider.get() as TripCacheRepository
            val tripStoreManager = singletonCImpl.tripStoreManagerProvider.get() as TripStoreManager
            val adobeEventTracker = singletonCImpl.createAdobeEventTracker()
            val adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
            // The same memoized SessionInterceptor that sits in the api OkHttp client, so this
            // view model sees that interceptor's state.
            val sessionInterceptor = singletonCImpl.sessionInterceptorProvider.get() as SessionInterceptor
            TripStoreViewModel(resourceKit, tripRepository, sharedPreferencesUtils, tripCacheRepository,
                tripStoreManager, adobeEventTracker, adobePageTracker, sessionInterceptor)
          }

          // Welcome view model: the welcome repository, preferences and the home-banner cache that
          // HomeViewModel also uses.
          31 -> {
            val welcomeRepository = singletonCImpl.welcomeRepositoryProvider.get() as WelcomeRepository
            val sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
            val homeBannerCacheRepository =
                singletonCImpl.homeBannerCacheRepositoryProvider.get() as HomeBannerCacheRepository
            val viewModel = WelcomeViewModel(welcomeRepository, sharedPreferencesUtils, homeBannerCacheRepository)
            viewModelCImpl.singletonCImpl.resourceKitProvider.get() as ResourceKit
            viewModel
          }

          else -> throw AssertionError(providerId)
        }
        // Unchecked cast. Fields are typed Provider of ViewModel, and every branch returns a
        // ViewModel subclass, so the cast matches.
        return instance as T
      }
    }
  }

  /**
   * Activity component. It keeps references to the singleton and retained components, and fills
   * activity fields from the singleton's providers. Fragment and view components built from it
   * share these parents.
   */
  class ActivityCImpl : EyApplication_HiltComponents.ActivityC {
    val activityCImpl: ActivityCImpl = this

    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) : super() {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * Shared set for this activity: ResourceKit, a new CalendarHelper, preferences and the
     * route-map provider.
     */
    public override fun injectEYPaymentActivity(activity: EYPaymentActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
    }

    /**
     * Same four fields as the payment activity, plus the shared LruCache that the download tasks
     * also fill.
     */
    public override fun injectWelcomeActivity(activity: WelcomeActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
      activity.cache = singletonCImpl.lruCacheProvider.get() as LruCache<String, Any>
    }

    /**
     * Besides the four shared fields and the LruCache, it gets device registration,
     * GlobalConfigTask, both trackers and the lounge airports provider. The page tracker is the
     * single shared one; the event tracker is new.
     */
    public override fun injectMainActivity(activity: MainActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
      activity.cache = singletonCImpl.lruCacheProvider.get() as LruCache<String, Any>
      activity.deviceRegistrationRepository =
          singletonCImpl.deviceRegistrationRepositoryProvider.get() as DeviceRegistrationRepository
      activity.globalConfigTask = singletonCImpl.globalConfigTaskProvider.get() as GlobalConfigTask
      activity.adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
      activity.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      activity.loungeSupportedAirportsProvider =
          singletonCImpl.loungeSupportedAirportsProviderProvider.get() as LoungeSupportedAirportsProvider
      // A new LoginAuthRepositoryImpl for this activity, separate from the memoized one, over the
      // shared login and session services.
      activity.loginAuthRepositoryImpl = LoginAuthRepositoryImpl(
          singletonCImpl.loginApiServiceProvider.get() as LoginApiService,
          singletonCImpl.sessionApiServiceProvider.get() as SessionApiService)
    }

    /**
     * Gets a new LogoutUtil but the shared SessionManager. That SessionManager holds a different
     * LogoutUtil of its own.
     */
    public override fun injectLoginActivity(activity: LoginActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
      activity.logoutUtil = SingletonCImpl.createLogoutUtil(singletonCImpl)
      activity.sessionManager = singletonCImpl.sessionManagerProvider.get() as SessionManager
    }

    /**
     * Only the four fields common to the activities.
     */
    public override fun injectAllowNotificationsActivity(activity: AllowNotificationsActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
    }

    /**
     * Only the four fields common to the activities.
     */
    public override fun injectEYBookingActivity(activity: EYBookingActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
    }

    /**
     * The base web-view activity gets the same four fields as the others.
     */
    public override fun inject(activity: EyBaseWebViewActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
    }

    /**
     * Names the view-model classes this component may create. It must list the same 32 names as
     * ViewModelCImpl.getHiltViewModelMap; a name in one and not the other means that view model
     * cannot be created through the factory.
     */
    public override fun getViewModelKeys(): Set<String> {
      // The list SetBuilder collects into.
      val builder = ArrayList<String>(32)
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.registration.ActivationOtpViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.ssci.AirlineSelectionViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.onboarding.AllowNotificationsViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.profile.BenefitsTabViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.booking.BookingViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.checkin.CancelCheckInViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation.ConfirmationViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.settings.ContactInfoViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel")
      builder.add("com.ey.base.webview.EyBaseWebViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel")
      builder.add("com.ixrerex.android.etihad.MainViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.settings.PersonalDetailsViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.settings.PrivacySecurityViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.profile.details.ProfileDetailsViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.search.RecentSearchViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.settings.SelectCountryCodeViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.language.SelectCountryLanguageViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.settings.SettingsViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel")
      builder.add("com.ixrerex.android.etihad.presentation.viewmodel.language.WelcomeViewModel")
      val keys = builder
      // With 32 names the last branch runs. HashSet drops duplicates, so a repeated name would
      // leave the set smaller than the list. The returned set is read-only.
      return if (keys.isEmpty()) {
        Collections.emptySet()
      } else if (keys.size == 1) {
        Collections.singleton(keys[0])
      } else {
        Collections.unmodifiableSet(HashSet(keys))
      }
    }

    /**
     * Four common fields plus the shared LocalizedStringProvider.
     */
    public override fun injectOnBoardingActivity(activity: OnBoardingActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
      activity.localizedStringProvider =
          singletonCImpl.localizedStringProviderProvider.get() as LocalizedStringProvider
    }

    /**
     * Only the four fields common to the activities.
     */
    public override fun injectForceUpdateActivity(activity: ForceUpdateActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
    }

    /**
     * Four common fields plus a new event tracker and the shared NetworkUtils.
     */
    public override fun injectHomeActivity(activity: HomeActivity) {
      val singletonCImpl = this.singletonCImpl
      activity.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activity.calendarHelper = SingletonCImpl.createCalendarHelper(singletonCImpl)
      activity.sharedPreferencesUtils = singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      activity.airportRouteMapProvider = singletonCImpl.airportRouteMapProviderProvider.get() as AirportRouteMapProvider
      activity.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      activity.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
    }

    /**
     * Each call returns a new builder for a fragment component under this activity, sharing its
     * retained and singleton parents.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Each call recomputes the key set and creates a new ViewModelCBuilder. The factory it returns
     * builds a fresh view-model component for each view model it creates.
     */
    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val viewModelKeys = getViewModelKeys()
      val activityRetainedCImpl = this.activityRetainedCImpl
      val singletonCImpl = this.singletonCImpl
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
          ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    /**
     * Each call returns a new builder. Building it requires a SavedStateHandle and a
     * ViewModelLifecycle.
     */
    public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      val activityRetainedCImpl = this.activityRetainedCImpl
      val singletonCImpl = this.singletonCImpl
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Each call returns a new builder for a view component. The component keeps only the
     * singleton.
     */
    public override fun viewComponentBuilder(): ViewComponentBuilder =
        ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }

  /**
   * View component. It keeps only the singleton component and injects views from its providers.
   */
  class ViewCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : EyApplication_HiltComponents.ViewC() {
    /**
     * FormTextField gets the shared ResourceKit, the same one the activities and fragments
     * receive.
     */
    public override fun inject(formTextField: FormTextField) {
      formTextField.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
    }
  }

  /**
   * Fragment component. It keeps the singleton for injection and the activity component so it can
   * return that activity's view-model factory.
   */
  class FragmentCImpl : EyApplication_HiltComponents.FragmentC {
    val singletonCImpl: SingletonCImpl

    val activityCImpl: ActivityCImpl

    /**
     * The retained component argument is accepted but not stored.
     */
    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
    ) : super() {
      this.singletonCImpl = singletonCImpl
      this.activityCImpl = activityCImpl
    }

    /**
     * ResourceKit, preferences and NetworkUtils are all the shared memoized instances.
     */
    public override fun injectAddTripFragment(addTripFragment: AddTripFragment) {
      val singletonCImpl = this.singletonCImpl
      addTripFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      addTripFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      addTripFragment.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
    }

    public override fun injectTripStoreFragment(tripStoreFragment: TripStoreFragment) {
      val singletonCImpl = this.singletonCImpl
      tripStoreFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      tripStoreFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      tripStoreFragment.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
    }

    public override fun injectActivationOTPFragment(activationOTPFragment: ActivationOTPFragment) {
      val singletonCImpl = this.singletonCImpl
      activationOTPFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      activationOTPFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Adds a new event tracker to ResourceKit and preferences.
     */
    public override fun injectBenefitsTabFragment(benefitsTabFragment: BenefitsTabFragment) {
      val singletonCImpl = this.singletonCImpl
      benefitsTabFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      benefitsTabFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      benefitsTabFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    public override fun injectSeatMappingFragment(seatMappingFragment: SeatMappingFragment) {
      val singletonCImpl = this.singletonCImpl
      seatMappingFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      seatMappingFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Adds a new event tracker to ResourceKit and preferences.
     */
    public override fun injectNotificationsSettingsFragment(notificationsSettingsFragment:
        NotificationsSettingsFragment) {
      val singletonCImpl = this.singletonCImpl
      notificationsSettingsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      notificationsSettingsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      notificationsSettingsFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    /**
     * Adds a new event tracker to ResourceKit and preferences.
     */
    public override fun injectPassengerInformationFragment(passengerInformationFragment:
        PassengerInformationFragment) {
      val singletonCImpl = this.singletonCImpl
      passengerInformationFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      passengerInformationFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      passengerInformationFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    public override fun injectContactInfoFragment(contactInfoFragment: ContactInfoFragment) {
      val singletonCImpl = this.singletonCImpl
      contactInfoFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      contactInfoFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectAccountSuccessFragment(accountSuccessFragment: AccountSuccessFragment) {
      val singletonCImpl = this.singletonCImpl
      accountSuccessFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      accountSuccessFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectSearchFragment(searchFragment: SearchFragment) {
      val singletonCImpl = this.singletonCImpl
      searchFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      searchFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Gets both trackers: the single shared page tracker and a new event tracker.
     */
    public override fun injectBookingFragment(bookingFragment: BookingFragment) {
      val singletonCImpl = this.singletonCImpl
      bookingFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      bookingFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      bookingFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      bookingFragment.adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
    }

    public override fun injectLoginRegistrationLandingFragment(loginRegistrationLandingFragment:
        LoginRegistrationLandingFragment) {
      val singletonCImpl = this.singletonCImpl
      loginRegistrationLandingFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      loginRegistrationLandingFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectProfileMyDetailsFragment(profileMyDetailsFragment: ProfileMyDetailsFragment) {
      val singletonCImpl = this.singletonCImpl
      profileMyDetailsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      profileMyDetailsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      profileMyDetailsFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    public override fun injectSearchSummaryFragment(searchSummaryFragment: SearchSummaryFragment) {
      val singletonCImpl = this.singletonCImpl
      searchSummaryFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      searchSummaryFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      searchSummaryFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    /**
     * Profile fragment: ResourceKit, preferences, a new LogoutUtil, the shared SessionManager, a
     * new event tracker and the api OkHttpClient.
     */
    public override fun injectProfileFragment(profileFragment: ProfileFragment) {
      val singletonCImpl = this.singletonCImpl
      profileFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      profileFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      profileFragment.logoutUtil = SingletonCImpl.createLogoutUtil(singletonCImpl)
      profileFragment.sessionManager = singletonCImpl.sessionManagerProvider.get() as SessionManager
      profileFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      // The same memoized client that carries the session interceptor and backs the api Retrofit.
      profileFragment.okHttpClient = singletonCImpl.apiOkHttpClientProvider.get() as OkHttpClient
    }

    public override fun injectEnterMobileFragment(enterMobileFragment: EnterMobileFragment) {
      val singletonCImpl = this.singletonCImpl
      enterMobileFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      enterMobileFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Adds a new event tracker and the shared NetworkUtils to ResourceKit and preferences.
     */
    public override fun injectWelcomeFragment(welcomeFragment: WelcomeFragment) {
      val singletonCImpl = this.singletonCImpl
      welcomeFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      welcomeFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      welcomeFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      welcomeFragment.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
    }

    public override fun injectSelectCountryLanguageFragment(selectCountryLanguageFragment:
        SelectCountryLanguageFragment) {
      val singletonCImpl = this.singletonCImpl
      selectCountryLanguageFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      selectCountryLanguageFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectMultiCityFragment(multiCityFragment: MultiCityFragment) {
      val singletonCImpl = this.singletonCImpl
      multiCityFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      multiCityFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
      val singletonCImpl = this.singletonCImpl
      settingsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      settingsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      settingsFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    public override fun injectCreatePasswordFragment(createPasswordFragment: CreatePasswordFragment) {
      val singletonCImpl = this.singletonCImpl
      createPasswordFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      createPasswordFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectPassengerSelectionFragment(passengerSelectionFragment: PassengerSelectionFragment) {
      val singletonCImpl = this.singletonCImpl
      passengerSelectionFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      passengerSelectionFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectAncillariesFragment(ancillariesFragment: AncillariesFragment) {
      val singletonCImpl = this.singletonCImpl
      ancillariesFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      ancillariesFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectEnterAddressFragment(enterAddressFragment: EnterAddressFragment) {
      val singletonCImpl = this.singletonCImpl
      enterAddressFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      enterAddressFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Adds the shared NetworkUtils to ResourceKit and preferences.
     */
    public override fun injectRegionalSettingsFragment(regionalSettingsFragment: RegionalSettingsFragment) {
      val singletonCImpl = this.singletonCImpl
      regionalSettingsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      regionalSettingsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      regionalSettingsFragment.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
    }

    public override fun injectNotificationsCenterFragment(notificationsCenterFragment:
        NotificationsCenterFragment) {
      val singletonCImpl = this.singletonCImpl
      notificationsCenterFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      notificationsCenterFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectBoardingPassFragment(boardingPassFragment: BoardingPassFragment) {
      val singletonCImpl = this.singletonCImpl
      boardingPassFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      boardingPassFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      boardingPassFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    public override fun injectRateUsFragment(rateUsFragment: RateUsFragment) {
      val singletonCImpl = this.singletonCImpl
      rateUsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      rateUsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      rateUsFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    /**
     * Also receives the shared build configuration, the same object the URL bindings and
     * GlobalConfigTask read.
     */
    public override fun injectPrivacySecuritySettingsFragment(privacySecuritySettingsFragment:
        PrivacySecuritySettingsFragment) {
      val singletonCImpl = this.singletonCImpl
      privacySecuritySettingsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      privacySecuritySettingsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      privacySecuritySettingsFragment.configuration =
          singletonCImpl.eyBuildConfigurationProvider.get() as EyBuildConfiguration
      privacySecuritySettingsFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
    }

    /**
     * Home fragment: eight fields, all shared except the event tracker. They include the localized
     * strings, the page tracker, NetworkUtils, the geolocation provider and FileManager.
     */
    public override fun injectHomeFragment(homeFragment: HomeFragment) {
      val singletonCImpl = this.singletonCImpl
      homeFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      homeFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
      homeFragment.localizedStringProvider =
          singletonCImpl.localizedStringProviderProvider.get() as LocalizedStringProvider
      homeFragment.adobeEventTracker = singletonCImpl.createAdobeEventTracker()
      homeFragment.adobePageTracker = singletonCImpl.adobePageTrackerDelegate.get() as AdobePageTracker
      homeFragment.networkUtils = singletonCImpl.networkUtilsProvider.get() as NetworkUtils
      homeFragment.geoLocationProvider = singletonCImpl.geoLocationProviderProvider.get() as GeoLocationProvider
      homeFragment.filesManager = singletonCImpl.fileManagerProvider.get() as FileManager
    }

    public override fun injectCreateAccountFragment(createAccountFragment: CreateAccountFragment) {
      val singletonCImpl = this.singletonCImpl
      createAccountFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      createAccountFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectCalendarFragment(calendarFragment: CalendarFragment) {
      val singletonCImpl = this.singletonCImpl
      calendarFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      calendarFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectSelectCountryCodeFragment(selectCountryCodeFragment: SelectCountryCodeFragment) {
      val singletonCImpl = this.singletonCImpl
      selectCountryCodeFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      selectCountryCodeFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectPersonalDetailsFragment(personalDetailsFragment: PersonalDetailsFragment) {
      val singletonCImpl = this.singletonCImpl
      personalDetailsFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      personalDetailsFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectLoungeAccessFragment(loungeAccessFragment: LoungeAccessFragment) {
      val singletonCImpl = this.singletonCImpl
      loungeAccessFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      loungeAccessFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectAdditionalInformationFragment(additionalInformationFragment:
        AdditionalInformationFragment) {
      val singletonCImpl = this.singletonCImpl
      additionalInformationFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      additionalInformationFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Each call returns a new builder. The component it builds is empty, but building it still
     * requires a View.
     */
    public override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder()

    public override fun injectPaxClassFragment(paxClassFragment: PaxClassFragment) {
      val singletonCImpl = this.singletonCImpl
      paxClassFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      paxClassFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectCancelCheckInFragment(cancelCheckInFragment: CancelCheckInFragment) {
      val singletonCImpl = this.singletonCImpl
      cancelCheckInFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      cancelCheckInFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectConfirmationFragment(confirmationFragment: ConfirmationFragment) {
      val singletonCImpl = this.singletonCImpl
      confirmationFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      confirmationFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    public override fun injectPriorityAccessFragment(priorityAccessFragment: PriorityAccessFragment) {
      val singletonCImpl = this.singletonCImpl
      priorityAccessFragment.resourceKit = singletonCImpl.resourceKitProvider.get() as ResourceKit
      priorityAccessFragment.sharedPreferencesUtils =
          singletonCImpl.sharedPreferencesUtilsProvider.get() as SharedPreferencesUtils
    }

    /**
     * Forwards to the owning activity's component, so fragments and their activity use the same
     * view-model keys and builder.
     */
    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()
  }

  /**
   * Empty component: it has no injection methods or fields.
   */
  class ViewWithFragmentCImpl : EyApplication_HiltComponents.ViewWithFragmentC()

  /**
   * Builder for the service component. The supplied Service is only checked for presence, not
   * passed to the component.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : EyApplication_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    /**
     * checkBuilderRequirement throws IllegalStateException when service() was not called first.
     */
    public override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }

    public override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }
  }

  /**
   * Builder for the view-model component. Both arguments must be set, though neither is passed to
   * the component.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : EyApplication_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Throws IllegalStateException if either the SavedStateHandle or the ViewModelLifecycle is
     * missing. Otherwise it returns a new component.
     */
    public override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }

    public override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }
  }

  /**
   * The retained and activity components are plain constructor parameters and not stored. Only the
   * singleton reaches ViewCImpl.
   */
  class ViewCBuilder(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl,
  ) : EyApplication_HiltComponents.ViewC.Builder {
    var view: View? = null

    /**
     * Throws IllegalStateException if view() was not called. Otherwise it returns a component
     * holding the singleton.
     */
    public override fun build(): ViewComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl(singletonCImpl)
    }

    public override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }
  }

  class ViewWithFragmentCBuilder : EyApplication_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    /**
     * Throws IllegalStateException if view() was not called. The returned component has no
     * members.
     */
    public override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }

    public override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }
  }

  /**
   * Builder for a fragment component. All three parent components are passed through on build.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : EyApplication_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    /**
     * Throws IllegalStateException if fragment() was not called. The fragment itself is not passed
     * to the component.
     */
    public override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      val activityCImpl = this.activityCImpl
      val singletonCImpl = this.singletonCImpl
      val activityRetainedCImpl = this.activityRetainedCImpl
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    public override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }
  }

  /**
   * Builder for an activity component under one retained component.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : EyApplication_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    public override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    /**
     * Throws IllegalStateException if activity() was not called. Otherwise it returns a component
     * sharing the given retained and singleton components.
     */
    public override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Builder for the retained component.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : EyApplication_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Throws IllegalStateException if savedStateHandleHolder() was not called. The holder is not
     * passed to the component.
     */
    public override fun build(): ActivityRetainedComponent {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }

    public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }
  }
}
