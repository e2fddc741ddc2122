/*
 * Maps an inflated layout to its binding class. Each supported layout resource id becomes a small
 * internal id, and the root view's tag must equal the one string that layout carries before the
 * matching BindingImpl is built. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP and splits internal ids into blocks of fifty, each with its own
 * switch; ids 101 to 150 go to internalGetViewDataBinding2. getLayoutId runs the other way, from
 * tag to resource id, and convertBrIdToString turns a small variable id into its name. The
 * constants, the lookup, the switch cases and the tag table must list the same layouts, and the
 * methods here only read these tables.
 */
package com.ixrerex.android.etihad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.databinding.FragmentAboutBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentAuhTravelUpdatesBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentBookingDatePickerBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentBookingSearchBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentBookingSelectClassOfSerciceBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentBookingSelectPassengersBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentChooseMealBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentChooseWheelchairBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentContactInfoBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentCopyPreferencesBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentDialogInfoBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentEditPassengerDetailsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFirstEnterLocaleBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFirstEnterManageNotificationsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFlightDetailsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusDetailBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusSearchResultBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentGenderChooserBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentHamburgerMenuBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLanguagePickerBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLoadingScreenBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLoginBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLoginPromptBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLoginVerifyBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentLoyaltyProgramsSearchBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentMulticityBookingBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentMyTripsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentMyTripsPagerBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentNotificationPreferencesBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentNotificationsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentPassengerViewBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentPinCodeBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentPreferencesBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentPriorityAccessBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentProfileBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentRateAppBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentResetPinBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentRetrieveBookingBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentSelectPassengersBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentStaffTravelBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentTripDetailsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentTripDetailsPagerBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentTripOptionsBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentTripSelectDirectionBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentTripSummaryBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentVoiceSearchBindingImpl;
import com.ixrerex.android.etihad.databinding.FragmentWebViewBindingImpl;
import com.ixrerex.android.etihad.databinding.HandBaggageInfoFragmentBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemAirportSearchBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemBoardingPassBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemChooseMealBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemChooseMealHeaderBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemChooseWheelchairBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemDestinationBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemDestinationContainerBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemFlightLoadGraphsBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemFlightLoadNumbersBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemFlightStatusDetailBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemFlightStatusTrackerBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemGenderChooserBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemHamburgerMenuContainerBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemHamburgerMenuItemBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemHomeIncidentMessageBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemHomeMarketingPersonalContainerBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemHomeMarketingWidgetBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemLanguageBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemLoyaltyProgramsSearchBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityAddRemoveBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityClassOfServiceBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityInfoBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityOndBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityPassengersBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticityPromoCodeBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMulticitySearchBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemMyTripsBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemNotificationBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemPreferenceDefaultBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemPreferenceDescriptionBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemPreferenceHeaderBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemPreferenceUpdateButtonBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemPressReaderBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemProfileGuestBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemProfileInfoBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemProfileSectionBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemProfileSingleTransactionBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemProfileTransactionsBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemQueueTimesBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemSearchFlightBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemSelectPassengerBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemStaffTravelCheckInBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemStaffTravelSeatBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemToolbarBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripCheckInBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripDetailsDefaultBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripDetailsInfoBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripDetailsLayoverBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripDetailsPairBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemTripSummaryBindingImpl;
import com.ixrerex.android.etihad.databinding.ItemYourFeedbackBindingImpl;
import com.ixrerex.android.etihad.databinding.LayoutFlightStatusLastUpdatedBindingImpl;
import com.ixrerex.android.etihad.databinding.LayoutFlightStatusNoTrackedFlightsBindingImpl;
import com.ixrerex.android.etihad.databinding.LayoutInputButtonBindingImpl;
import com.ixrerex.android.etihad.databinding.LayoutLoadingScreenBindingImpl;
import com.ixrerex.android.etihad.databinding.LayoutNoInternetBindingImpl;
import com.ixrerex.android.etihad.databinding.MulticityInfoBottomSheetFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resource ids from R.layout are not small consecutive numbers, so each layout here also gets a
 * dense internal id starting at 1. The switches then test these constants, which stay the same
 * however the resource ids are numbered. Adding a layout means adding a constant, a put in the
 * static block, a case in the switch for its block and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Id 1 opens block 0, which spans ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, so every
   * id in that range is handled by the first switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 1;

  private static final int LAYOUT_FRAGMENTAUHTRAVELUPDATES = 2;

  private static final int LAYOUT_FRAGMENTBOOKING = 3;

  private static final int LAYOUT_FRAGMENTBOOKINGDATEPICKER = 4;

  private static final int LAYOUT_FRAGMENTBOOKINGSEARCH = 5;

  private static final int LAYOUT_FRAGMENTBOOKINGSELECTCLASSOFSERCICE = 6;

  private static final int LAYOUT_FRAGMENTBOOKINGSELECTPASSENGERS = 7;

  private static final int LAYOUT_FRAGMENTCHOOSEMEAL = 8;

  private static final int LAYOUT_FRAGMENTCHOOSEWHEELCHAIR = 9;

  private static final int LAYOUT_FRAGMENTCONTACTINFO = 10;

  private static final int LAYOUT_FRAGMENTCOPYPREFERENCES = 11;

  private static final int LAYOUT_FRAGMENTDIALOGINFO = 12;

  private static final int LAYOUT_FRAGMENTEDITPASSENGERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTFIRSTENTERLOCALE = 14;

  private static final int LAYOUT_FRAGMENTFIRSTENTERMANAGENOTIFICATIONS = 15;

  private static final int LAYOUT_FRAGMENTFLIGHTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTFLIGHTSTATUS = 17;

  private static final int LAYOUT_FRAGMENTFLIGHTSTATUSDETAIL = 18;

  private static final int LAYOUT_FRAGMENTFLIGHTSTATUSSEARCHRESULT = 19;

  private static final int LAYOUT_FRAGMENTGENDERCHOOSER = 20;

  private static final int LAYOUT_FRAGMENTHAMBURGERMENU = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTLANGUAGEPICKER = 23;

  private static final int LAYOUT_FRAGMENTLOADINGSCREEN = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTLOGINPROMPT = 26;

  private static final int LAYOUT_FRAGMENTLOGINVERIFY = 27;

  private static final int LAYOUT_FRAGMENTLOYALTYPROGRAMSSEARCH = 28;

  private static final int LAYOUT_FRAGMENTMULTICITYBOOKING = 29;

  private static final int LAYOUT_FRAGMENTMYTRIPS = 30;

  private static final int LAYOUT_FRAGMENTMYTRIPSPAGER = 31;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES = 32;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 33;

  private static final int LAYOUT_FRAGMENTPASSENGERVIEW = 34;

  private static final int LAYOUT_FRAGMENTPINCODE = 35;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 36;

  private static final int LAYOUT_FRAGMENTPRIORITYACCESS = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTRATEAPP = 39;

  private static final int LAYOUT_FRAGMENTRESETPIN = 40;

  private static final int LAYOUT_FRAGMENTRETRIEVEBOOKING = 41;

  private static final int LAYOUT_FRAGMENTSELECTPASSENGERS = 42;

  private static final int LAYOUT_FRAGMENTSTAFFTRAVEL = 43;

  private static final int LAYOUT_FRAGMENTTRIPDETAILS = 44;

  private static final int LAYOUT_FRAGMENTTRIPDETAILSPAGER = 45;

  private static final int LAYOUT_FRAGMENTTRIPOPTIONS = 46;

  private static final int LAYOUT_FRAGMENTTRIPSELECTDIRECTION = 47;

  private static final int LAYOUT_FRAGMENTTRIPSUMMARY = 48;

  private static final int LAYOUT_FRAGMENTVOICESEARCH = 49;

  /**
   * Id 50 is the last id block 0 can hold, since (50 - 1) / 50 = 0. A layout given 50 must be
   * cased in the first switch, not the second.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 50;

  /**
   * Id 51 starts block 1, since (51 - 1) / 50 = 1. A case for any id from 51 to 100 belongs in the
   * second switch of getDataBinder. Placed in the first switch it would never run.
   */
  private static final int LAYOUT_HANDBAGGAGEINFOFRAGMENT = 51;

  private static final int LAYOUT_ITEMAIRPORTSEARCH = 52;

  private static final int LAYOUT_ITEMAUHTRAVELUPDATES = 53;

  private static final int LAYOUT_ITEMAUHTRAVELUPDATESCONTENT = 54;

  private static final int LAYOUT_ITEMBOARDINGPASS = 55;

  private static final int LAYOUT_ITEMCHOOSEMEAL = 56;

  private static final int LAYOUT_ITEMCHOOSEMEALHEADER = 57;

  private static final int LAYOUT_ITEMCHOOSEWHEELCHAIR = 58;

  private static final int LAYOUT_ITEMDESTINATION = 59;

  private static final int LAYOUT_ITEMDESTINATIONCONTAINER = 60;

  private static final int LAYOUT_ITEMFLIGHTLOADGRAPHS = 61;

  private static final int LAYOUT_ITEMFLIGHTLOADNUMBERS = 62;

  private static final int LAYOUT_ITEMFLIGHTSTATUSDETAIL = 63;

  private static final int LAYOUT_ITEMFLIGHTSTATUSTRACKER = 64;

  private static final int LAYOUT_ITEMGENDERCHOOSER = 65;

  private static final int LAYOUT_ITEMHAMBURGERMENUCONTAINER = 66;

  private static final int LAYOUT_ITEMHAMBURGERMENUITEM = 67;

  private static final int LAYOUT_ITEMHOMEINCIDENTMESSAGE = 68;

  private static final int LAYOUT_ITEMHOMEMARKETINGPERSONALCONTAINER = 69;

  private static final int LAYOUT_ITEMHOMEMARKETINGWIDGET = 70;

  private static final int LAYOUT_ITEMLANGUAGE = 71;

  private static final int LAYOUT_ITEMLOYALTYPROGRAMSSEARCH = 72;

  private static final int LAYOUT_ITEMMULTICITYADDREMOVE = 73;

  private static final int LAYOUT_ITEMMULTICITYCLASSOFSERVICE = 74;

  private static final int LAYOUT_ITEMMULTICITYINFO = 75;

  private static final int LAYOUT_ITEMMULTICITYOND = 76;

  private static final int LAYOUT_ITEMMULTICITYPASSENGERS = 77;

  private static final int LAYOUT_ITEMMULTICITYPROMOCODE = 78;

  private static final int LAYOUT_ITEMMULTICITYSEARCH = 79;

  private static final int LAYOUT_ITEMMYTRIPS = 80;

  private static final int LAYOUT_ITEMNOTIFICATION = 81;

  private static final int LAYOUT_ITEMPREFERENCEDEFAULT = 82;

  private static final int LAYOUT_ITEMPREFERENCEDESCRIPTION = 83;

  private static final int LAYOUT_ITEMPREFERENCEHEADER = 84;

  private static final int LAYOUT_ITEMPREFERENCEUPDATEBUTTON = 85;

  private static final int LAYOUT_ITEMPRESSREADER = 86;

  private static final int LAYOUT_ITEMPROFILEGUEST = 87;

  private static final int LAYOUT_ITEMPROFILEINFO = 88;

  private static final int LAYOUT_ITEMPROFILESECTION = 89;

  private static final int LAYOUT_ITEMPROFILESINGLETRANSACTION = 90;

  private static final int LAYOUT_ITEMPROFILETRANSACTIONS = 91;

  private static final int LAYOUT_ITEMQUEUETIMES = 92;

  private static final int LAYOUT_ITEMSEARCHFLIGHT = 93;

  private static final int LAYOUT_ITEMSELECTPASSENGER = 94;

  private static final int LAYOUT_ITEMSTAFFTRAVELCHECKIN = 95;

  private static final int LAYOUT_ITEMSTAFFTRAVELSEAT = 96;

  private static final int LAYOUT_ITEMTOOLBAR = 97;

  private static final int LAYOUT_ITEMTRIPCHECKIN = 98;

  private static final int LAYOUT_ITEMTRIPDETAILSDEFAULT = 99;

  private static final int LAYOUT_ITEMTRIPDETAILSINFO = 100;

  /**
   * Id 101 is the first id routed to internalGetViewDataBinding2: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMTRIPDETAILSLAYOVER = 101;

  private static final int LAYOUT_ITEMTRIPDETAILSPAIR = 102;

  private static final int LAYOUT_ITEMTRIPSUMMARY = 103;

  private static final int LAYOUT_ITEMYOURFEEDBACK = 104;

  private static final int LAYOUT_LAYOUTFLIGHTSTATUSLASTUPDATED = 105;

  private static final int LAYOUT_LAYOUTFLIGHTSTATUSNOTRACKEDFLIGHTS = 106;

  private static final int LAYOUT_LAYOUTINPUTBUTTON = 107;

  private static final int LAYOUT_LAYOUTLOADINGSCREEN = 108;

  private static final int LAYOUT_LAYOUTNOINTERNET = 109;

  /**
   * 110 is the highest internal id and still falls in block 2, since (110 - 1) / 50 = 2. A new
   * layout could take 111 to 150 and be cased in internalGetViewDataBinding2. Id 151 would give
   * block 3, which getDataBinder has no branch for, so it would return null without looking at the
   * tag.
   */
  private static final int LAYOUT_MULTICITYINFOBOTTOMSHEETFRAGMENT = 110;

  /**
   * Every value stored here is 1 or more, which leaves 0 free to mean "not handled by this
   * mapper". An internal id of 0 or below must never be assigned, because getDataBinder's
   * greater-than-zero test would skip it. The field is static, so all instances of the mapper
   * share one table. The constructor argument is only an initial capacity; the array grows if more
   * pairs are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Each put pairs one layout with its constant. The pair must agree with the case that constant
    // selects, because the switch uses only the internal id to decide which binding class to build
    // and which tag to expect. Putting the same resource id twice keeps only the later value, as
    // SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auh_travel_updates, LAYOUT_FRAGMENTAUHTRAVELUPDATES);
    // fragment_booking and fragment_home are the main version's view-binding layouts (FragmentBookingBinding,
    // FragmentHomeBinding): they carry no binding tags, so they are not paired here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_date_picker, LAYOUT_FRAGMENTBOOKINGDATEPICKER);
    // The order of these puts does not matter to lookups. SparseIntArray keeps its keys sorted
    // internally and finds them by binary search, whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_search, LAYOUT_FRAGMENTBOOKINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_select_class_of_sercice, LAYOUT_FRAGMENTBOOKINGSELECTCLASSOFSERCICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_select_passengers, LAYOUT_FRAGMENTBOOKINGSELECTPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_meal, LAYOUT_FRAGMENTCHOOSEMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_wheelchair, LAYOUT_FRAGMENTCHOOSEWHEELCHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_info, LAYOUT_FRAGMENTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_preferences, LAYOUT_FRAGMENTCOPYPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_info, LAYOUT_FRAGMENTDIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_passenger_details, LAYOUT_FRAGMENTEDITPASSENGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_enter_locale, LAYOUT_FRAGMENTFIRSTENTERLOCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_enter_manage_notifications, LAYOUT_FRAGMENTFIRSTENTERMANAGENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_details, LAYOUT_FRAGMENTFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_status, LAYOUT_FRAGMENTFLIGHTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_status_detail, LAYOUT_FRAGMENTFLIGHTSTATUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_status_search_result, LAYOUT_FRAGMENTFLIGHTSTATUSSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender_chooser, LAYOUT_FRAGMENTGENDERCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hamburger_menu, LAYOUT_FRAGMENTHAMBURGERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_picker, LAYOUT_FRAGMENTLANGUAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_screen, LAYOUT_FRAGMENTLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_prompt, LAYOUT_FRAGMENTLOGINPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_verify, LAYOUT_FRAGMENTLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_programs_search, LAYOUT_FRAGMENTLOYALTYPROGRAMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multicity_booking, LAYOUT_FRAGMENTMULTICITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trips, LAYOUT_FRAGMENTMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trips_pager, LAYOUT_FRAGMENTMYTRIPSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_preferences, LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger_view, LAYOUT_FRAGMENTPASSENGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_code, LAYOUT_FRAGMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_priority_access, LAYOUT_FRAGMENTPRIORITYACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_app, LAYOUT_FRAGMENTRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pin, LAYOUT_FRAGMENTRESETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_booking, LAYOUT_FRAGMENTRETRIEVEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_passengers, LAYOUT_FRAGMENTSELECTPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_staff_travel, LAYOUT_FRAGMENTSTAFFTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_details, LAYOUT_FRAGMENTTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_details_pager, LAYOUT_FRAGMENTTRIPDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_options, LAYOUT_FRAGMENTTRIPOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_select_direction, LAYOUT_FRAGMENTTRIPSELECTDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_summary, LAYOUT_FRAGMENTTRIPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_search, LAYOUT_FRAGMENTVOICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    // Here the values cross into block 1. hand_baggage_info_fragment gets 51, so its case sits in
    // the second switch with the item layouts, not among the fragment_ layouts of the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hand_baggage_info_fragment, LAYOUT_HANDBAGGAGEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_airport_search, LAYOUT_ITEMAIRPORTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auh_travel_updates, LAYOUT_ITEMAUHTRAVELUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auh_travel_updates_content, LAYOUT_ITEMAUHTRAVELUPDATESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boarding_pass, LAYOUT_ITEMBOARDINGPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_meal, LAYOUT_ITEMCHOOSEMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_meal_header, LAYOUT_ITEMCHOOSEMEALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_wheelchair, LAYOUT_ITEMCHOOSEWHEELCHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination, LAYOUT_ITEMDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_container, LAYOUT_ITEMDESTINATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_load_graphs, LAYOUT_ITEMFLIGHTLOADGRAPHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_load_numbers, LAYOUT_ITEMFLIGHTLOADNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_status_detail, LAYOUT_ITEMFLIGHTSTATUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_status_tracker, LAYOUT_ITEMFLIGHTSTATUSTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gender_chooser, LAYOUT_ITEMGENDERCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hamburger_menu_container, LAYOUT_ITEMHAMBURGERMENUCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hamburger_menu_item, LAYOUT_ITEMHAMBURGERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_incident_message, LAYOUT_ITEMHOMEINCIDENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_marketing_personal_container, LAYOUT_ITEMHOMEMARKETINGPERSONALCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_marketing_widget, LAYOUT_ITEMHOMEMARKETINGWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_programs_search, LAYOUT_ITEMLOYALTYPROGRAMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_add_remove, LAYOUT_ITEMMULTICITYADDREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_class_of_service, LAYOUT_ITEMMULTICITYCLASSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_info, LAYOUT_ITEMMULTICITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_ond, LAYOUT_ITEMMULTICITYOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_passengers, LAYOUT_ITEMMULTICITYPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_promo_code, LAYOUT_ITEMMULTICITYPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multicity_search, LAYOUT_ITEMMULTICITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_trips, LAYOUT_ITEMMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_default, LAYOUT_ITEMPREFERENCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_description, LAYOUT_ITEMPREFERENCEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_header, LAYOUT_ITEMPREFERENCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_update_button, LAYOUT_ITEMPREFERENCEUPDATEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_press_reader, LAYOUT_ITEMPRESSREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_guest, LAYOUT_ITEMPROFILEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info, LAYOUT_ITEMPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_section, LAYOUT_ITEMPROFILESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_single_transaction, LAYOUT_ITEMPROFILESINGLETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_transactions, LAYOUT_ITEMPROFILETRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_queue_times, LAYOUT_ITEMQUEUETIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_flight, LAYOUT_ITEMSEARCHFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_passenger, LAYOUT_ITEMSELECTPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_travel_check_in, LAYOUT_ITEMSTAFFTRAVELCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_travel_seat, LAYOUT_ITEMSTAFFTRAVELSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_check_in, LAYOUT_ITEMTRIPCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_details_default, LAYOUT_ITEMTRIPDETAILSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_details_info, LAYOUT_ITEMTRIPDETAILSINFO);
    // From item_trip_details_layover on, the values are 101 or more. getDataBinder therefore
    // forwards these layouts to internalGetViewDataBinding2 instead of testing them in its own
    // switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_details_layover, LAYOUT_ITEMTRIPDETAILSLAYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_details_pair, LAYOUT_ITEMTRIPDETAILSPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_summary, LAYOUT_ITEMTRIPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_feedback, LAYOUT_ITEMYOURFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flight_status_last_updated, LAYOUT_LAYOUTFLIGHTSTATUSLASTUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flight_status_no_tracked_flights, LAYOUT_LAYOUTFLIGHTSTATUSNOTRACKEDFLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_button, LAYOUT_LAYOUTINPUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_screen, LAYOUT_LAYOUTLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    // The static block runs once, when the class is initialized. Every pair is therefore in place
    // before any getDataBinder call on this class reads the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multicity_info_bottom_sheet_fragment, LAYOUT_MULTICITYINFOBOTTOMSHEETFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below; the list would still grow if more were
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so that anything registered in that
    // library is looked up through its own mapper. The tables in this class list only this
    // package's layouts and variable names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id becomes an internal
   * id, the root view's tag must be non-null, and the internal id picks a block and then a case.
   * That case checks the tag before constructing the binding. Resource ids this class does not
   * know return null without touching the view. A known id with the wrong tag throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_about gives 1, while a resource id with no put in the static
    // block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to read the tag. For an unknown layout the view's tag may be
    // anything, including null, and the method still returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once. That same object is used in every comparison below and, for block 2,
      // is passed to internalGetViewDataBinding2, so the helper sees exactly what the null check
      // saw.
      final Object tag = view.getTag();
      // A null tag fails here for every known layout, before any block or case is chosen, so this
      // message does not name the layout. A non-null tag with the wrong value is caught later by
      // its case, whose message does name it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 holds internal ids 1 to 50, the layouts from fragment_about through
      // fragment_web_view in the static block.
      if (block == 0) {
        switch(localizedLayoutId) {
          // Worked example: R.layout.fragment_about maps to 1, and (1 - 1) / 50 = 0, so this case
          // runs. With the tag "layout/fragment_about_0" it returns a FragmentAboutBindingImpl;
          // with any other non-null tag it throws.
          case  LAYOUT_FRAGMENTABOUT: {
            // The literal is the receiver of equals. A tag that is not a String, such as an
            // Integer, therefore compares false and leads to the exception below, not to a
            // ClassCastException.
            if ("layout/fragment_about_0".equals(tag)) {
              return new FragmentAboutBindingImpl(component, view);
            }
            // The message includes the received tag through string concatenation, which calls the
            // tag's toString. Every later case follows the same return-or-throw pattern with its
            // own layout name.
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUHTRAVELUPDATES: {
            // The binding is created only after the tag matches. A view inflated from a different
            // layout but passed with this layout's id is rejected, not bound to the wrong class.
            if ("layout/fragment_auh_travel_updates_0".equals(tag)) {
              return new FragmentAuhTravelUpdatesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_auh_travel_updates is invalid. Received: " + tag);
          }
          // Case labels need not be consecutive or in order, because the switch matches by value.
          // This case runs only when the lookup yielded exactly its constant.
          case  LAYOUT_FRAGMENTBOOKINGDATEPICKER: {
            if ("layout/fragment_booking_date_picker_0".equals(tag)) {
              return new FragmentBookingDatePickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_booking_date_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKINGSEARCH: {
            if ("layout/fragment_booking_search_0".equals(tag)) {
              // The binding is constructed from the same component and view the caller passed, and
              // this method keeps no reference to either after returning.
              return new FragmentBookingSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_booking_search is invalid. Received: " + tag);
          }
          // The constant, this tag literal, the message and the resource name in the static block
          // all spell the layout the same way. Renaming the layout means changing all four, plus
          // its key in InnerLayoutIdLookup, or the tag test or the reverse lookup stops matching.
          case  LAYOUT_FRAGMENTBOOKINGSELECTCLASSOFSERCICE: {
            if ("layout/fragment_booking_select_class_of_sercice_0".equals(tag)) {
              return new FragmentBookingSelectClassOfSerciceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_booking_select_class_of_sercice is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKINGSELECTPASSENGERS: {
            if ("layout/fragment_booking_select_passengers_0".equals(tag)) {
              return new FragmentBookingSelectPassengersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_booking_select_passengers is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHOOSEMEAL: {
            if ("layout/fragment_choose_meal_0".equals(tag)) {
              return new FragmentChooseMealBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_meal is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHOOSEWHEELCHAIR: {
            if ("layout/fragment_choose_wheelchair_0".equals(tag)) {
              return new FragmentChooseWheelchairBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_wheelchair is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTACTINFO: {
            if ("layout/fragment_contact_info_0".equals(tag)) {
              return new FragmentContactInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOPYPREFERENCES: {
            if ("layout/fragment_copy_preferences_0".equals(tag)) {
              return new FragmentCopyPreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_copy_preferences is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGINFO: {
            if ("layout/fragment_dialog_info_0".equals(tag)) {
              return new FragmentDialogInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_info is invalid. Received: " + tag);
          }
          // Each case ends by returning or throwing, so no case falls through to the next. A new
          // case must keep that form, or control would run into the following case's tag test.
          case  LAYOUT_FRAGMENTEDITPASSENGERDETAILS: {
            if ("layout/fragment_edit_passenger_details_0".equals(tag)) {
              return new FragmentEditPassengerDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_passenger_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIRSTENTERLOCALE: {
            if ("layout/fragment_first_enter_locale_0".equals(tag)) {
              return new FragmentFirstEnterLocaleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_first_enter_locale is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIRSTENTERMANAGENOTIFICATIONS: {
            if ("layout/fragment_first_enter_manage_notifications_0".equals(tag)) {
              return new FragmentFirstEnterManageNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_first_enter_manage_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHTDETAILS: {
            if ("layout/fragment_flight_details_0".equals(tag)) {
              return new FragmentFlightDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHTSTATUS: {
            if ("layout/fragment_flight_status_0".equals(tag)) {
              return new FragmentFlightStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_status is invalid. Received: " + tag);
          }
          // fragment_flight_status and fragment_flight_status_detail are different layouts with
          // different tags. The test is an exact string match, so one layout's tag never satisfies
          // the other's case.
          case  LAYOUT_FRAGMENTFLIGHTSTATUSDETAIL: {
            if ("layout/fragment_flight_status_detail_0".equals(tag)) {
              return new FragmentFlightStatusDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_status_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHTSTATUSSEARCHRESULT: {
            if ("layout/fragment_flight_status_search_result_0".equals(tag)) {
              return new FragmentFlightStatusSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_status_search_result is invalid. Received: " + tag);
          }
          // fragment_gender_chooser has internal id 20, so it is dispatched in block 0. Its item
          // counterpart has a different id and tag.
          case  LAYOUT_FRAGMENTGENDERCHOOSER: {
            if ("layout/fragment_gender_chooser_0".equals(tag)) {
              return new FragmentGenderChooserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gender_chooser is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHAMBURGERMENU: {
            if ("layout/fragment_hamburger_menu_0".equals(tag)) {
              return new FragmentHamburgerMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hamburger_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGEPICKER: {
            if ("layout/fragment_language_picker_0".equals(tag)) {
              return new FragmentLanguagePickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOADINGSCREEN: {
            if ("layout/fragment_loading_screen_0".equals(tag)) {
              return new FragmentLoadingScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loading_screen is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          // equals compares the whole string, so "layout/fragment_login_0" fails this case even
          // though it is a prefix of "layout/fragment_login_prompt_0". The reverse holds for the
          // fragment_login case.
          case  LAYOUT_FRAGMENTLOGINPROMPT: {
            if ("layout/fragment_login_prompt_0".equals(tag)) {
              return new FragmentLoginPromptBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_prompt is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINVERIFY: {
            if ("layout/fragment_login_verify_0".equals(tag)) {
              return new FragmentLoginVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOYALTYPROGRAMSSEARCH: {
            if ("layout/fragment_loyalty_programs_search_0".equals(tag)) {
              return new FragmentLoyaltyProgramsSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loyalty_programs_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMULTICITYBOOKING: {
            if ("layout/fragment_multicity_booking_0".equals(tag)) {
              return new FragmentMulticityBookingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_multicity_booking is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTRIPS: {
            if ("layout/fragment_my_trips_0".equals(tag)) {
              return new FragmentMyTripsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_trips is invalid. Received: " + tag);
          }
          // fragment_my_trips_pager has id 31 and fragment_my_trips has 30. Both fall in block 0,
          // yet each case accepts only its own tag.
          case  LAYOUT_FRAGMENTMYTRIPSPAGER: {
            if ("layout/fragment_my_trips_pager_0".equals(tag)) {
              return new FragmentMyTripsPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_trips_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES: {
            if ("layout/fragment_notification_preferences_0".equals(tag)) {
              return new FragmentNotificationPreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONS: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new FragmentNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPASSENGERVIEW: {
            if ("layout/fragment_passenger_view_0".equals(tag)) {
              return new FragmentPassengerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_passenger_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPINCODE: {
            if ("layout/fragment_pin_code_0".equals(tag)) {
              return new FragmentPinCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pin_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPREFERENCES: {
            if ("layout/fragment_preferences_0".equals(tag)) {
              return new FragmentPreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRIORITYACCESS: {
            if ("layout/fragment_priority_access_0".equals(tag)) {
              return new FragmentPriorityAccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_priority_access is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRATEAPP: {
            if ("layout/fragment_rate_app_0".equals(tag)) {
              return new FragmentRateAppBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rate_app is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRESETPIN: {
            if ("layout/fragment_reset_pin_0".equals(tag)) {
              return new FragmentResetPinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRETRIEVEBOOKING: {
            if ("layout/fragment_retrieve_booking_0".equals(tag)) {
              return new FragmentRetrieveBookingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_retrieve_booking is invalid. Received: " + tag);
          }
          // fragment_select_passengers (42) and fragment_booking_select_passengers (7) are
          // separate entries, each with its own constant, case and tag.
          case  LAYOUT_FRAGMENTSELECTPASSENGERS: {
            if ("layout/fragment_select_passengers_0".equals(tag)) {
              return new FragmentSelectPassengersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_passengers is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTAFFTRAVEL: {
            if ("layout/fragment_staff_travel_0".equals(tag)) {
              return new FragmentStaffTravelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_staff_travel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRIPDETAILS: {
            if ("layout/fragment_trip_details_0".equals(tag)) {
              return new FragmentTripDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trip_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRIPDETAILSPAGER: {
            if ("layout/fragment_trip_details_pager_0".equals(tag)) {
              return new FragmentTripDetailsPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trip_details_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRIPOPTIONS: {
            if ("layout/fragment_trip_options_0".equals(tag)) {
              return new FragmentTripOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trip_options is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRIPSELECTDIRECTION: {
            if ("layout/fragment_trip_select_direction_0".equals(tag)) {
              return new FragmentTripSelectDirectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trip_select_direction is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRIPSUMMARY: {
            if ("layout/fragment_trip_summary_0".equals(tag)) {
              return new FragmentTripSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_trip_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVOICESEARCH: {
            if ("layout/fragment_voice_search_0".equals(tag)) {
              return new FragmentVoiceSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voice_search is invalid. Received: " + tag);
          }
          // This is the last case of block 0. A case added here for an id of 51 or more would
          // compile but never run, because such ids are sent to a later block before this switch
          // is reached.
          case  LAYOUT_FRAGMENTWEBVIEW: {
            if ("layout/fragment_web_view_0".equals(tag)) {
              return new FragmentWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
        }
        // Reached only when an id from 1 to 50 has no case above. The caller then gets null, the
        // same result as for an unknown layout.
        return null;
      }
      // Block 1 holds internal ids 51 to 100, from hand_baggage_info_fragment through
      // item_trip_details_info.
      if (block == 1) {
        switch(localizedLayoutId) {
          // Worked example: hand_baggage_info_fragment maps to 51, and (51 - 1) / 50 = 1, so this
          // first case of block 1 runs. The tag "layout/hand_baggage_info_fragment_0" builds a
          // HandBaggageInfoFragmentBindingImpl.
          case  LAYOUT_HANDBAGGAGEINFOFRAGMENT: {
            if ("layout/hand_baggage_info_fragment_0".equals(tag)) {
              return new HandBaggageInfoFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for hand_baggage_info_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAIRPORTSEARCH: {
            if ("layout/item_airport_search_0".equals(tag)) {
              return new ItemAirportSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_airport_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAUHTRAVELUPDATES: {
            if ("layout/item_auh_travel_updates_0".equals(tag)) {
              return new ItemAuhTravelUpdatesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_auh_travel_updates is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAUHTRAVELUPDATESCONTENT: {
            if ("layout/item_auh_travel_updates_content_0".equals(tag)) {
              return new ItemAuhTravelUpdatesContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_auh_travel_updates_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOARDINGPASS: {
            if ("layout/item_boarding_pass_0".equals(tag)) {
              return new ItemBoardingPassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_boarding_pass is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHOOSEMEAL: {
            if ("layout/item_choose_meal_0".equals(tag)) {
              return new ItemChooseMealBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_meal is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHOOSEMEALHEADER: {
            if ("layout/item_choose_meal_header_0".equals(tag)) {
              return new ItemChooseMealHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_meal_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHOOSEWHEELCHAIR: {
            if ("layout/item_choose_wheelchair_0".equals(tag)) {
              return new ItemChooseWheelchairBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_wheelchair is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDESTINATION: {
            if ("layout/item_destination_0".equals(tag)) {
              return new ItemDestinationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_destination is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDESTINATIONCONTAINER: {
            if ("layout/item_destination_container_0".equals(tag)) {
              return new ItemDestinationContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_destination_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTLOADGRAPHS: {
            if ("layout/item_flight_load_graphs_0".equals(tag)) {
              return new ItemFlightLoadGraphsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_load_graphs is invalid. Received: " + tag);
          }
          // Id 62: integer division gives (62 - 1) / 50 = 1 and drops the remainder 11, so this
          // layout is tested here in block 1.
          case  LAYOUT_ITEMFLIGHTLOADNUMBERS: {
            if ("layout/item_flight_load_numbers_0".equals(tag)) {
              return new ItemFlightLoadNumbersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_load_numbers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTSTATUSDETAIL: {
            if ("layout/item_flight_status_detail_0".equals(tag)) {
              return new ItemFlightStatusDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_status_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTSTATUSTRACKER: {
            if ("layout/item_flight_status_tracker_0".equals(tag)) {
              return new ItemFlightStatusTrackerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_status_tracker is invalid. Received: " + tag);
          }
          // item_gender_chooser has id 65 against 20 for fragment_gender_chooser. The two land in
          // different blocks and expect different tags.
          case  LAYOUT_ITEMGENDERCHOOSER: {
            if ("layout/item_gender_chooser_0".equals(tag)) {
              return new ItemGenderChooserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gender_chooser is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAMBURGERMENUCONTAINER: {
            if ("layout/item_hamburger_menu_container_0".equals(tag)) {
              return new ItemHamburgerMenuContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hamburger_menu_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAMBURGERMENUITEM: {
            if ("layout/item_hamburger_menu_item_0".equals(tag)) {
              return new ItemHamburgerMenuItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hamburger_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEINCIDENTMESSAGE: {
            if ("layout/item_home_incident_message_0".equals(tag)) {
              return new ItemHomeIncidentMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_incident_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEMARKETINGPERSONALCONTAINER: {
            if ("layout/item_home_marketing_personal_container_0".equals(tag)) {
              return new ItemHomeMarketingPersonalContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_marketing_personal_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEMARKETINGWIDGET: {
            if ("layout/item_home_marketing_widget_0".equals(tag)) {
              return new ItemHomeMarketingWidgetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_marketing_widget is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLANGUAGE: {
            if ("layout/item_language_0".equals(tag)) {
              return new ItemLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLOYALTYPROGRAMSSEARCH: {
            if ("layout/item_loyalty_programs_search_0".equals(tag)) {
              return new ItemLoyaltyProgramsSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_loyalty_programs_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYADDREMOVE: {
            if ("layout/item_multicity_add_remove_0".equals(tag)) {
              return new ItemMulticityAddRemoveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_add_remove is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYCLASSOFSERVICE: {
            if ("layout/item_multicity_class_of_service_0".equals(tag)) {
              return new ItemMulticityClassOfServiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_class_of_service is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYINFO: {
            if ("layout/item_multicity_info_0".equals(tag)) {
              return new ItemMulticityInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYOND: {
            if ("layout/item_multicity_ond_0".equals(tag)) {
              return new ItemMulticityOndBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_ond is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYPASSENGERS: {
            if ("layout/item_multicity_passengers_0".equals(tag)) {
              return new ItemMulticityPassengersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_passengers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYPROMOCODE: {
            if ("layout/item_multicity_promo_code_0".equals(tag)) {
              return new ItemMulticityPromoCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_promo_code is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMULTICITYSEARCH: {
            if ("layout/item_multicity_search_0".equals(tag)) {
              return new ItemMulticitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multicity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYTRIPS: {
            if ("layout/item_my_trips_0".equals(tag)) {
              return new ItemMyTripsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_trips is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new ItemNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPREFERENCEDEFAULT: {
            if ("layout/item_preference_default_0".equals(tag)) {
              return new ItemPreferenceDefaultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preference_default is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPREFERENCEDESCRIPTION: {
            if ("layout/item_preference_description_0".equals(tag)) {
              return new ItemPreferenceDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preference_description is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPREFERENCEHEADER: {
            if ("layout/item_preference_header_0".equals(tag)) {
              return new ItemPreferenceHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preference_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPREFERENCEUPDATEBUTTON: {
            if ("layout/item_preference_update_button_0".equals(tag)) {
              return new ItemPreferenceUpdateButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preference_update_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRESSREADER: {
            if ("layout/item_press_reader_0".equals(tag)) {
              return new ItemPressReaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_press_reader is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILEGUEST: {
            if ("layout/item_profile_guest_0".equals(tag)) {
              return new ItemProfileGuestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_guest is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILEINFO: {
            if ("layout/item_profile_info_0".equals(tag)) {
              return new ItemProfileInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILESECTION: {
            if ("layout/item_profile_section_0".equals(tag)) {
              return new ItemProfileSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_section is invalid. Received: " + tag);
          }
          // item_profile_single_transaction (90) and item_profile_transactions (91) are
          // neighbouring ids with distinct tags. Either tag sent with the other's id throws.
          case  LAYOUT_ITEMPROFILESINGLETRANSACTION: {
            if ("layout/item_profile_single_transaction_0".equals(tag)) {
              return new ItemProfileSingleTransactionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_single_transaction is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILETRANSACTIONS: {
            if ("layout/item_profile_transactions_0".equals(tag)) {
              return new ItemProfileTransactionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_transactions is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMQUEUETIMES: {
            if ("layout/item_queue_times_0".equals(tag)) {
              return new ItemQueueTimesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_queue_times is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHFLIGHT: {
            if ("layout/item_search_flight_0".equals(tag)) {
              return new ItemSearchFlightBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_flight is invalid. Received: " + tag);
          }
          // item_select_passenger has id 94 and is unrelated in this table to
          // fragment_select_passengers (42). Only the id and tag link a view to its binding.
          case  LAYOUT_ITEMSELECTPASSENGER: {
            if ("layout/item_select_passenger_0".equals(tag)) {
              return new ItemSelectPassengerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTAFFTRAVELCHECKIN: {
            if ("layout/item_staff_travel_check_in_0".equals(tag)) {
              return new ItemStaffTravelCheckInBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_staff_travel_check_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTAFFTRAVELSEAT: {
            if ("layout/item_staff_travel_seat_0".equals(tag)) {
              return new ItemStaffTravelSeatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_staff_travel_seat is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOOLBAR: {
            if ("layout/item_toolbar_0".equals(tag)) {
              return new ItemToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRIPCHECKIN: {
            if ("layout/item_trip_check_in_0".equals(tag)) {
              return new ItemTripCheckInBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trip_check_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRIPDETAILSDEFAULT: {
            if ("layout/item_trip_details_default_0".equals(tag)) {
              return new ItemTripDetailsDefaultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trip_details_default is invalid. Received: " + tag);
          }
          // Id 100 is the last that block 1 can hold, since (100 - 1) / 50 = 1. The next layout,
          // id 101, is handled in internalGetViewDataBinding2.
          case  LAYOUT_ITEMTRIPDETAILSINFO: {
            if ("layout/item_trip_details_info_0".equals(tag)) {
              return new ItemTripDetailsInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trip_details_info is invalid. Received: " + tag);
          }
        }
        // As in block 0, an id from 51 to 100 with no case ends here with null.
        return null;
      }
      // Block 2 has its own method. That method receives the tag already read and null-checked
      // here. An id from 101 to 150 with no case there also yields null.
      if (block == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts, whose internal id is 0, and for internal ids of 151 and above,
    // for which no block branch exists.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. In the shown code it builds no binding.
   * It returns null for a null or empty array, for an unknown layout, and for a known layout whose
   * first view has a tag. It throws only when a known layout's first view has a null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length tests run before views[0] is read, so an empty array cannot cause an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. Only the first view's tag is checked; tags on the
    // other views are not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the first view's tag is never read, so a null tag there still yields
    // null instead of an exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder. It maps a tag string such as
   * "layout/fragment_about_0" to R.layout.fragment_about. A null tag and an unknown tag both give 0,
   * the same value the layout lookup uses for a layout it does not handle.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Its get returns null for any string never put, such as
    // "layout/fragment_about_1" or a tag that differs only in letter case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a miss yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id back into its name; for example, 13 gives "text" and 1 gives "data". The
   * id is used directly as the SparseArray key, with no offset.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, so 18 or -1 gives null. That null goes
    // straight to the caller, whereas getLayoutId turns a miss into 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Switch for block 2, internal ids 101 to 150. It expects the caller to have checked that tag is
   * non-null already. Called directly with a null tag and a known id, the case's equals returns
   * false and the message reads "Received: null".
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id. Passing an
    // R.layout value here would match no case and return null.
    switch(internalId) {
      // Worked example: item_trip_details_layover maps to 101, and (101 - 1) / 50 = 2, so
      // getDataBinder forwards it here. This case builds an ItemTripDetailsLayoverBindingImpl when
      // the tag is "layout/item_trip_details_layover_0".
      case  LAYOUT_ITEMTRIPDETAILSLAYOVER: {
        if ("layout/item_trip_details_layover_0".equals(tag)) {
          return new ItemTripDetailsLayoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_details_layover is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPDETAILSPAIR: {
        if ("layout/item_trip_details_pair_0".equals(tag)) {
          return new ItemTripDetailsPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_details_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPSUMMARY: {
        if ("layout/item_trip_summary_0".equals(tag)) {
          return new ItemTripSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYOURFEEDBACK: {
        if ("layout/item_your_feedback_0".equals(tag)) {
          return new ItemYourFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_feedback is invalid. Received: " + tag);
      }
      // Layouts named with a layout_ prefix follow the same tag rule: the layout name sits between
      // "layout/" and "_0". So layout_flight_status_last_updated expects
      // "layout/layout_flight_status_last_updated_0".
      case  LAYOUT_LAYOUTFLIGHTSTATUSLASTUPDATED: {
        if ("layout/layout_flight_status_last_updated_0".equals(tag)) {
          return new LayoutFlightStatusLastUpdatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flight_status_last_updated is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFLIGHTSTATUSNOTRACKEDFLIGHTS: {
        if ("layout/layout_flight_status_no_tracked_flights_0".equals(tag)) {
          return new LayoutFlightStatusNoTrackedFlightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flight_status_no_tracked_flights is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTBUTTON: {
        if ("layout/layout_input_button_0".equals(tag)) {
          return new LayoutInputButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGSCREEN: {
        if ("layout/layout_loading_screen_0".equals(tag)) {
          return new LayoutLoadingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOINTERNET: {
        if ("layout/layout_no_internet_0".equals(tag)) {
          return new LayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
      }
      // Id 110 is the highest in use. An id of 111 to 150 would also arrive in this method and
      // needs its case added here.
      case  LAYOUT_MULTICITYINFOBOTTOMSHEETFRAGMENT: {
        if ("layout/multicity_info_bottom_sheet_fragment_0".equals(tag)) {
          return new MulticityInfoBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multicity_info_bottom_sheet_fragment is invalid. Received: " + tag);
      }
    }
    // Returns null for an id in block 2 with no case, or for any id passed here that lies outside
    // this block.
    return null;
  }

  /**
   * Tag-to-resource table used by getLayoutId. As a nested class it is initialized on first use of
   * sKeys, not together with the outer class. Its strings are therefore loaded only once a
   * non-null tag is looked up.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Each key must equal, character for character, the tag literal tested in getDataBinder or
     * internalGetViewDataBinding2. Each value must be the resource id that
     * INTERNAL_LAYOUT_ID_LOOKUP maps for the same layout, so a tag found on a view leads back to
     * the layout id that would bind it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Example: "layout/fragment_about_0" gives R.layout.fragment_about, and that id gives 1 in
      // INTERNAL_LAYOUT_ID_LOOKUP. This closes the loop back to the first case of block 0.
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_auh_travel_updates_0", R.layout.fragment_auh_travel_updates);
      sKeys.put("layout/fragment_booking_date_picker_0", R.layout.fragment_booking_date_picker);
      sKeys.put("layout/fragment_booking_search_0", R.layout.fragment_booking_search);
      sKeys.put("layout/fragment_booking_select_class_of_sercice_0", R.layout.fragment_booking_select_class_of_sercice);
      sKeys.put("layout/fragment_booking_select_passengers_0", R.layout.fragment_booking_select_passengers);
      sKeys.put("layout/fragment_choose_meal_0", R.layout.fragment_choose_meal);
      sKeys.put("layout/fragment_choose_wheelchair_0", R.layout.fragment_choose_wheelchair);
      sKeys.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      sKeys.put("layout/fragment_copy_preferences_0", R.layout.fragment_copy_preferences);
      sKeys.put("layout/fragment_dialog_info_0", R.layout.fragment_dialog_info);
      sKeys.put("layout/fragment_edit_passenger_details_0", R.layout.fragment_edit_passenger_details);
      sKeys.put("layout/fragment_first_enter_locale_0", R.layout.fragment_first_enter_locale);
      sKeys.put("layout/fragment_first_enter_manage_notifications_0", R.layout.fragment_first_enter_manage_notifications);
      sKeys.put("layout/fragment_flight_details_0", R.layout.fragment_flight_details);
      sKeys.put("layout/fragment_flight_status_0", R.layout.fragment_flight_status);
      sKeys.put("layout/fragment_flight_status_detail_0", R.layout.fragment_flight_status_detail);
      sKeys.put("layout/fragment_flight_status_search_result_0", R.layout.fragment_flight_status_search_result);
      sKeys.put("layout/fragment_gender_chooser_0", R.layout.fragment_gender_chooser);
      sKeys.put("layout/fragment_hamburger_menu_0", R.layout.fragment_hamburger_menu);
      sKeys.put("layout/fragment_language_picker_0", R.layout.fragment_language_picker);
      sKeys.put("layout/fragment_loading_screen_0", R.layout.fragment_loading_screen);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_prompt_0", R.layout.fragment_login_prompt);
      sKeys.put("layout/fragment_login_verify_0", R.layout.fragment_login_verify);
      sKeys.put("layout/fragment_loyalty_programs_search_0", R.layout.fragment_loyalty_programs_search);
      sKeys.put("layout/fragment_multicity_booking_0", R.layout.fragment_multicity_booking);
      sKeys.put("layout/fragment_my_trips_0", R.layout.fragment_my_trips);
      sKeys.put("layout/fragment_my_trips_pager_0", R.layout.fragment_my_trips_pager);
      sKeys.put("layout/fragment_notification_preferences_0", R.layout.fragment_notification_preferences);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_passenger_view_0", R.layout.fragment_passenger_view);
      sKeys.put("layout/fragment_pin_code_0", R.layout.fragment_pin_code);
      sKeys.put("layout/fragment_preferences_0", R.layout.fragment_preferences);
      sKeys.put("layout/fragment_priority_access_0", R.layout.fragment_priority_access);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rate_app_0", R.layout.fragment_rate_app);
      sKeys.put("layout/fragment_reset_pin_0", R.layout.fragment_reset_pin);
      sKeys.put("layout/fragment_retrieve_booking_0", R.layout.fragment_retrieve_booking);
      sKeys.put("layout/fragment_select_passengers_0", R.layout.fragment_select_passengers);
      sKeys.put("layout/fragment_staff_travel_0", R.layout.fragment_staff_travel);
      sKeys.put("layout/fragment_trip_details_0", R.layout.fragment_trip_details);
      sKeys.put("layout/fragment_trip_details_pager_0", R.layout.fragment_trip_details_pager);
      sKeys.put("layout/fragment_trip_options_0", R.layout.fragment_trip_options);
      sKeys.put("layout/fragment_trip_select_direction_0", R.layout.fragment_trip_select_direction);
      sKeys.put("layout/fragment_trip_summary_0", R.layout.fragment_trip_summary);
      sKeys.put("layout/fragment_voice_search_0", R.layout.fragment_voice_search);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      // The entries follow the constants' alphabetical order, but HashMap lookups do not depend on
      // order. A duplicate key would keep only the later value.
      sKeys.put("layout/hand_baggage_info_fragment_0", R.layout.hand_baggage_info_fragment);
      sKeys.put("layout/item_airport_search_0", R.layout.item_airport_search);
      sKeys.put("layout/item_auh_travel_updates_0", R.layout.item_auh_travel_updates);
      sKeys.put("layout/item_auh_travel_updates_content_0", R.layout.item_auh_travel_updates_content);
      sKeys.put("layout/item_boarding_pass_0", R.layout.item_boarding_pass);
      sKeys.put("layout/item_choose_meal_0", R.layout.item_choose_meal);
      sKeys.put("layout/item_choose_meal_header_0", R.layout.item_choose_meal_header);
      sKeys.put("layout/item_choose_wheelchair_0", R.layout.item_choose_wheelchair);
      sKeys.put("layout/item_destination_0", R.layout.item_destination);
      sKeys.put("layout/item_destination_container_0", R.layout.item_destination_container);
      sKeys.put("layout/item_flight_load_graphs_0", R.layout.item_flight_load_graphs);
      sKeys.put("layout/item_flight_load_numbers_0", R.layout.item_flight_load_numbers);
      sKeys.put("layout/item_flight_status_detail_0", R.layout.item_flight_status_detail);
      sKeys.put("layout/item_flight_status_tracker_0", R.layout.item_flight_status_tracker);
      sKeys.put("layout/item_gender_chooser_0", R.layout.item_gender_chooser);
      sKeys.put("layout/item_hamburger_menu_container_0", R.layout.item_hamburger_menu_container);
      sKeys.put("layout/item_hamburger_menu_item_0", R.layout.item_hamburger_menu_item);
      sKeys.put("layout/item_home_incident_message_0", R.layout.item_home_incident_message);
      sKeys.put("layout/item_home_marketing_personal_container_0", R.layout.item_home_marketing_personal_container);
      sKeys.put("layout/item_home_marketing_widget_0", R.layout.item_home_marketing_widget);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_loyalty_programs_search_0", R.layout.item_loyalty_programs_search);
      sKeys.put("layout/item_multicity_add_remove_0", R.layout.item_multicity_add_remove);
      sKeys.put("layout/item_multicity_class_of_service_0", R.layout.item_multicity_class_of_service);
      sKeys.put("layout/item_multicity_info_0", R.layout.item_multicity_info);
      sKeys.put("layout/item_multicity_ond_0", R.layout.item_multicity_ond);
      sKeys.put("layout/item_multicity_passengers_0", R.layout.item_multicity_passengers);
      sKeys.put("layout/item_multicity_promo_code_0", R.layout.item_multicity_promo_code);
      sKeys.put("layout/item_multicity_search_0", R.layout.item_multicity_search);
      sKeys.put("layout/item_my_trips_0", R.layout.item_my_trips);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_preference_default_0", R.layout.item_preference_default);
      sKeys.put("layout/item_preference_description_0", R.layout.item_preference_description);
      sKeys.put("layout/item_preference_header_0", R.layout.item_preference_header);
      sKeys.put("layout/item_preference_update_button_0", R.layout.item_preference_update_button);
      sKeys.put("layout/item_press_reader_0", R.layout.item_press_reader);
      sKeys.put("layout/item_profile_guest_0", R.layout.item_profile_guest);
      sKeys.put("layout/item_profile_info_0", R.layout.item_profile_info);
      sKeys.put("layout/item_profile_section_0", R.layout.item_profile_section);
      sKeys.put("layout/item_profile_single_transaction_0", R.layout.item_profile_single_transaction);
      sKeys.put("layout/item_profile_transactions_0", R.layout.item_profile_transactions);
      sKeys.put("layout/item_queue_times_0", R.layout.item_queue_times);
      sKeys.put("layout/item_search_flight_0", R.layout.item_search_flight);
      sKeys.put("layout/item_select_passenger_0", R.layout.item_select_passenger);
      sKeys.put("layout/item_staff_travel_check_in_0", R.layout.item_staff_travel_check_in);
      sKeys.put("layout/item_staff_travel_seat_0", R.layout.item_staff_travel_seat);
      sKeys.put("layout/item_toolbar_0", R.layout.item_toolbar);
      sKeys.put("layout/item_trip_check_in_0", R.layout.item_trip_check_in);
      sKeys.put("layout/item_trip_details_default_0", R.layout.item_trip_details_default);
      sKeys.put("layout/item_trip_details_info_0", R.layout.item_trip_details_info);
      // Tags for block 2 layouts live in the same map as the rest; getLayoutId does not depend on
      // the block a layout falls in.
      sKeys.put("layout/item_trip_details_layover_0", R.layout.item_trip_details_layover);
      sKeys.put("layout/item_trip_details_pair_0", R.layout.item_trip_details_pair);
      sKeys.put("layout/item_trip_summary_0", R.layout.item_trip_summary);
      sKeys.put("layout/item_your_feedback_0", R.layout.item_your_feedback);
      sKeys.put("layout/layout_flight_status_last_updated_0", R.layout.layout_flight_status_last_updated);
      sKeys.put("layout/layout_flight_status_no_tracked_flights_0", R.layout.layout_flight_status_no_tracked_flights);
      sKeys.put("layout/layout_input_button_0", R.layout.layout_input_button);
      sKeys.put("layout/layout_loading_screen_0", R.layout.layout_loading_screen);
      sKeys.put("layout/layout_no_internet_0", R.layout.layout_no_internet);
      sKeys.put("layout/multicity_info_bottom_sheet_fragment_0", R.layout.multicity_info_bottom_sheet_fragment);
    }
  }

  /**
   * Variable names used by convertBrIdToString, keyed by small integer ids starting at 0. Like
   * InnerLayoutIdLookup, it is initialized on first access to its sKeys field.
   */
  public static class InnerBrLookup {
    /**
     * The ids run from 0 to 17 with no gaps, so 18 entries exactly fill this initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is a real key with the name "_all". So convertBrIdToString(0) returns "_all", not
      // null; only ids never put give null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "hint");
      sKeys.put(3, "image");
      sKeys.put(4, "locale");
      sKeys.put(5, "noInternetBody");
      sKeys.put(6, "noInternetLastUpdatedBody");
      sKeys.put(7, "noInternetLastUpdatedTitle");
      sKeys.put(8, "noInternetTitle");
      sKeys.put(9, "noTrackedFlightsBody");
      sKeys.put(10, "noTrackedFlightsTitle");
      // After "_all", the ids rise with the alphabetical order of the names. "onClick" is 11
      // because ten names sort before it, from "data" to "noTrackedFlightsTitle".
      sKeys.put(11, "onClick");
      sKeys.put(12, "spannable");
      sKeys.put(13, "text");
      sKeys.put(14, "title");
      sKeys.put(15, "toolbarHelper");
      sKeys.put(16, "transaction");
      // Id 17 is the highest, so convertBrIdToString(17) returns "viewModel" and 18 returns null.
      sKeys.put(17, "viewModel");
    }
  }
}
