/*
 * Declares the dependency-injection component tree for the app: one root @Singleton component and
 * seven scoped subcomponents, each listing the injector interfaces it fulfils. The tree is wired
 * through builder entry points: the root supplies builders for the activity-retained and service
 * components, the activity-retained component builds activity components, an activity component
 * exposes builders for fragment, view and view-model components, and a fragment component builds
 * view-with-fragment components. A class that needs injection reaches its component through Hilt's
 * managers and casts it to its own injector interface, so that interface must appear on the right
 * component here.
 */
package com.ixrerex.android.etihad;

import com.ey.base.webview.EyBaseWebViewActivity_GeneratedInjector;
import com.ey.network.syncmanager.calender.CalendarWorkerEntryPoint;
import com.ey.network.syncmanager.referencedata.ReferenceDataDownloadWorkerEntryPoint;
import com.ey.network.syncmanager.routemap.RouteMapDownloadWorkerEntryPoint;
import com.ey.resources.ui.FormTextField_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.boardingPass.BoardingPassFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.book.BookingFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.AncillariesFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.LoungeAccessFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment.PriorityAccessFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.ConfirmationFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInformationFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerSelection.PassengerSelectionFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.SeatMappingFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.language.fragment.SelectCountryLanguageFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.language.fragment.WelcomeFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.login.LoginActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.multiCity.MultiCityFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.notifications.NotificationsCenterFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.notifications.NotificationsSettingsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.onboarding.AllowNotificationsActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.onboarding.LoginRegistrationLandingFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.profile.ProfileFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.profile.benefits.BenefitsTabFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.profile.details.ProfileMyDetailsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.AccountSuccessFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.ActivationOTPFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.AdditionalInformationFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.CreateAccountFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.registration.fragment.CreatePasswordFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.search.PaxClassFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.search.SearchFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.search.SearchSummaryFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.ContactInfoFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.EnterAddressFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.EnterMobileFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PersonalDetailsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PrivacySecuritySettingsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.RateUsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.RegionalSettingsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SelectCountryCodeFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SettingsFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.trips.AddTripFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.trips.TripStoreFragment_GeneratedInjector;
import com.ixrerex.android.etihad.presentation.ui.update.ForceUpdateActivity_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * A collection of Hilt generated components.
 */
public final class EyApplication_HiltComponents {
  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements CalendarWorkerEntryPoint,
      ReferenceDataDownloadWorkerEntryPoint,
      RouteMapDownloadWorkerEntryPoint,
      EyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Fragment-scoped subcomponent; each listed *_GeneratedInjector declares the inject method for
   * one fragment, and that fragment's Hilt base class casts this component to the interface. A
   * fragment missing from this list fails that cast at runtime with ClassCastException. It also
   * supplies the default view-model factory for fragments and the builder for ViewWithFragmentC,
   * so views tied to a fragment hang off the fragment's component.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements BoardingPassFragment_GeneratedInjector,
      BookingFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      CancelCheckInFragment_GeneratedInjector,
      AncillariesFragment_GeneratedInjector,
      LoungeAccessFragment_GeneratedInjector,
      PriorityAccessFragment_GeneratedInjector,
      ConfirmationFragment_GeneratedInjector,
      PassengerInformationFragment_GeneratedInjector,
      PassengerSelectionFragment_GeneratedInjector,
      SeatMappingFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      SelectCountryLanguageFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      MultiCityFragment_GeneratedInjector,
      NotificationsCenterFragment_GeneratedInjector,
      NotificationsSettingsFragment_GeneratedInjector,
      LoginRegistrationLandingFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      BenefitsTabFragment_GeneratedInjector,
      ProfileMyDetailsFragment_GeneratedInjector,
      AccountSuccessFragment_GeneratedInjector,
      ActivationOTPFragment_GeneratedInjector,
      AdditionalInformationFragment_GeneratedInjector,
      CreateAccountFragment_GeneratedInjector,
      CreatePasswordFragment_GeneratedInjector,
      PaxClassFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchSummaryFragment_GeneratedInjector,
      ContactInfoFragment_GeneratedInjector,
      EnterAddressFragment_GeneratedInjector,
      EnterMobileFragment_GeneratedInjector,
      PersonalDetailsFragment_GeneratedInjector,
      PrivacySecuritySettingsFragment_GeneratedInjector,
      RateUsFragment_GeneratedInjector,
      RegionalSettingsFragment_GeneratedInjector,
      SelectCountryCodeFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      AddTripFragment_GeneratedInjector,
      TripStoreFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits the FragmentComponentBuilder contract: it is seeded with the fragment instance
    // before build(), so the fragment is available as a binding inside this component.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped subcomponent for views tied to a fragment; unlike ViewC it carries only the
   * component interfaces, so a view whose injector must be reached here needs its interface added
   * to this list.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Seeded with the view instance before build(), per ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      FormTextField_GeneratedInjector,
      GeneratedComponent {
    /**
     * Seeded with the view instance before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Reached through the activity component's view-model creator entry point, which
     * HiltViewModelFactory uses to make one ViewModelC per view model.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements EyBaseWebViewActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      EYPaymentActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      AllowNotificationsActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      EYBookingActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Seeded with the activity instance before build(); obtained through ActivityRetainedC's
     * builder entry point.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service-scoped subcomponent built from SingletonC's service builder entry point;
   * Hilt_EyFirebaseMessagingService.inject casts this component to
   * EyFirebaseMessagingService_GeneratedInjector, so that interface must stay in the list.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      EyFirebaseMessagingService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Seeded with the service instance before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }
}
