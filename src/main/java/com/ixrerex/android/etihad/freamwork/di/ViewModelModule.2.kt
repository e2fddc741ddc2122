package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.login.LoginViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.EditPassengerDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsPagerViewModel
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsViewModel
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewViewModel
import org.koin.androidx.experimental.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// View models are built by reflection: the first constructor's arguments are resolved from the scope.
val viewModelModule: Module = module {
    // Entry order carries no meaning, since nothing is built until a screen asks for the type.
    // Every constructor argument must then be declared in a loaded module, or the lookup fails at
    // that moment rather than at startup. An instance is kept by the requesting
    // ViewModelStoreOwner, so two screens share one only when they ask the same owner.
    viewModel<SharedViewModel>()
    viewModel<SharedExtraNavViewModel>()
    viewModel<MulticityBookingViewModel>()
    viewModel<SearchBookingViewModel>()
    viewModel<BookingDatePickerViewModel>()
    viewModel<BookingSelectPassengersViewModel>()
    viewModel<BookingSelectClassOfServiceViewModel>()
    viewModel<WebViewViewModel>()
    viewModel<PassengerViewViewModel>()
    viewModel<FlightDetailsViewModel>()
    viewModel<EditPassengerDetailsViewModel>()
    viewModel<TripDetailsViewModel>()
    viewModel<TripDetailsPagerViewModel>()
    viewModel<LoginViewModel>()
}
