/*
 * Registers the screen view models with Koin so screens can get them by type instead of building
 * them. Each viewModel block is a factory that runs when a ViewModelStoreOwner first asks for that
 * type. The owner's ViewModelStore then keeps the instance and returns it to later requests from
 * that owner until the owner is cleared. Constructor arguments come from get(), which Koin
 * resolves from the other loaded modules by the type each parameter expects. Load this module into
 * Koin, together with the modules that supply those dependencies, before any screen requests one
 * of these view models.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.MainViewModel
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.presentation.screens.about.AboutViewModel
import com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates.AuhTravelUpdatesViewModel
import com.ixrerex.android.etihad.presentation.screens.base.entryPoint.EntryPointViewModel
import com.ixrerex.android.etihad.presentation.screens.contactInfo.ContactInfoViewModel
import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.HamburgerMenuViewModel
import com.ixrerex.android.etihad.presentation.screens.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.screens.languagePicker.LanguagePickerViewModel
import com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel
import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenViewModel
import com.ixrerex.android.etihad.presentation.screens.login.LoginViewModel
import com.ixrerex.android.etihad.presentation.screens.login.copyPreferences.CopyPreferencesViewModel
import com.ixrerex.android.etihad.presentation.screens.login.loginVerify.LoginVerifyViewModel
import com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences.NotificationPreferencesViewModel
import com.ixrerex.android.etihad.presentation.screens.loginprompt.LoginPromptViewModel
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsViewModel
import com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.NewBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityInfoBottomSheetViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel
import com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.PassengersSharedViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.EditPassengerDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.SelectPassengersViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeViewModel
import com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel
import com.ixrerex.android.etihad.presentation.screens.preferences.PreferencesViewModel
import com.ixrerex.android.etihad.presentation.screens.priorityaccess.PriorityAccessViewModel
import com.ixrerex.android.etihad.presentation.screens.profile.ProfileViewModel
import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppViewModel
import com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.staffTravel.StaffTravelViewModel
import com.ixrerex.android.etihad.presentation.screens.summary.TripSummaryViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsPagerViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel
import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceSearchViewModel
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The val only holds definitions. No view model exists until Koin has loaded the module and a
 * screen asks for one, so declaring entries here costs nothing at startup.
 */
val viewModelModule = module {

    // This entry has no dependencies, so resolution can never fail when it is created. Whether two
    // screens share one SharedViewModel depends on the owner they ask. Asking the hosting activity
    // gives every fragment the same instance, while asking each fragment gives each its own.
    viewModel { SharedViewModel() }

    viewModel { SharedExtraNavViewModel() }

    // Each get() resolves the declared type of the parameter in its position. The number of get()
    // calls must therefore match the constructor's parameter count. If the constructor gains or
    // loses a parameter, this line stops compiling until the get() calls match again. A parameter
    // type with no Koin definition still compiles, but it fails at runtime the first time this
    // screen requests the view model.
    viewModel { HomeViewModel(get(),get(),get(),get(),get(),get(),get(),get(), get(), get(), get(), get(), get()) }

    viewModel { RetrieveBookingViewModel(get(),get())  }

    viewModel {   ContactInfoViewModel(get(),get(),get(),get()) }

    viewModel { MyTripsPagerViewModel(get(),get(), get(), get()) }

    viewModel { MyTripsViewModel(get(), get(), get(), get()) }

    // Koin resolves all of these dependencies at once when the view model is created. If any
    // single one fails to resolve, the whole view model is not created.
    viewModel { TripSummaryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { NewBookingViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { MulticityBookingViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { SearchBookingViewModel(get(), get(), get()) }

    viewModel { BookingDatePickerViewModel(get(), get()) }

    viewModel { BookingSelectPassengersViewModel(get()) }

    viewModel { BookingSelectClassOfServiceViewModel(get()) }

    viewModel { WebViewViewModel(get(), get(), get()) }

    viewModel { PassengerViewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // It is built with no arguments, so it receives nothing from Koin.
    viewModel { FlightDetailsViewModel() }

    // Arguments are matched by type, not by name. If two constructor parameters share a type, both
    // get the same Koin definition unless qualifiers are added. For that definition, a single
    // gives both parameters one object, while a factory gives each a new one.
    viewModel { EditPassengerDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { TripDetailsViewModel(get(), get(), get()) }

    viewModel { TripDetailsPagerViewModel(get(),get(), get()) }

    // Login and its verification step are registered separately. Each gets its own instance per
    // owner, and nothing here links their state.
    viewModel { LoginViewModel(get(), get(), get(), get(), get()) }

    viewModel { LoginVerifyViewModel(get(), get(), get(), get(), get()) }

    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { StaffTravelViewModel(get(),get(), get(), get(), get(), get(), get()) }

    viewModel { AboutViewModel(get()) }

    viewModel { VoiceSearchViewModel(get(),get(),get(), get(),get(),get()) }

    viewModel { FirstEnterLocaleViewModel(get(), get(),get(), get()) }

    viewModel { LanguagePickerViewModel(get(), get(), get(), get()) }

    viewModel { MulticityInfoBottomSheetViewModel(get()) }

    // MainViewModel is resolved the same way as the screen view models. Its lifetime follows the
    // owner that requests it, not anything set in this module.
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { TripSelectDirectionViewModel(get(), get(), get(), get(), get()) }

    viewModel { SelectPassengersViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { LoadingScreenViewModel(get(), get()) }

    // Like SharedViewModel, it takes no arguments. Any sharing between the passenger edit screens
    // comes only from requesting it through a common owner.
    viewModel { PassengersSharedViewModel() }

    viewModel { LoyaltyProgramsViewModel(get(), get(), get()) }

    viewModel { FlightStatusViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { ChooseMealViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { ChooseWheelchairViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { RateAppViewModel(get(), get()) }

    viewModel { HamburgerMenuViewModel(get(),get(), get(), get(), get(), get(), get()) }

    viewModel { FlightStatusDetailViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { FlightStatusSearchResultViewModel(get(), get(), get(), get(), get()) }

    viewModel { LoginPromptViewModel(get(), get(), get(), get()) }

    viewModel { NotificationsViewModel(get(),get(),get(), get()) }

    viewModel { GenderChooserViewModel(get(),get(), get()) }

    viewModel { PinCodeViewModel(get(), get()) }

    // Its nine get() calls line up with nine constructor parameters. Reordering parameters of
    // distinct types needs no change here, because each get() takes its type from its position.
    viewModel { ResetPinViewModel(get(),get(),get(),get(), get(), get(), get(), get(), get()) }

    viewModel { PriorityAccessViewModel(get()) }

    viewModel { AuhTravelUpdatesViewModel(get(), get()) }

    viewModel { TripOptionsViewModel(get(),get(), get()) }

    viewModel { FirstEnterManageNotificationsViewModel(get(), get()) }

    // The missing spaces around the braces change nothing. This is the same viewModel definition
    // as the others.
    viewModel{PreferencesViewModel(get(), get())}

    viewModel{ NotificationPreferencesViewModel(get(), get()) }

    viewModel { CopyPreferencesViewModel(get(), get()) }

    // The order of entries within the module does not matter. Koin looks definitions up by type
    // when one is requested, not in declaration order.
    viewModel { EntryPointViewModel(get(), get()) }
}
