/*
 * Shows the location-permission-denied screen, names the app in its text, and sends the user to
 * the app settings page through ActivityUtils. onResume re-checks on every return and navigates to
 * permissions-completed once location is granted, the location service is on, and Bluetooth is
 * granted or the device is below Android 12. Each resume also logs whether location is now
 * granted.
 */
package com.bridavia.ebtframework.ui.location_permission_disabled;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import he.ActivityUtils;

import qd.Analytics;
import qd.FrameworkHolder;
import qd.NavDestinations;
import qd.EbtStrings;

import vd.LocationPermissionDisabledBinding;

import yd.ActionEvent;
import yd.ButtonEvent;
import yd.ImageEbtStartAction;

import zd.BaseFragment;

public final class LocationPermissionDisabledFragment extends BaseFragment {
   private LocationPermissionDisabledBinding binding;

   private final String getAppName() {
      Context context = this.requireContext();
      // Resolves the application's label resource id through the context, giving that string in
      // the current locale.
      return context.getString(context.getApplicationInfo().labelRes);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = LocationPermissionDisabledBinding.inflate(inflater, container, false);
      this.binding.setLifecycleOwner(this);

      setupToolbar(this.binding.toolbar, false);

      TextView description = this.binding.description;
      // The app name fills the format argument of the description string.
      description.setText(this.getString(EbtStrings.locationPermissionDisabledDescription, this.getAppName()));

      this.binding.button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FragmentActivity activity = LocationPermissionDisabledFragment.this.getActivity();
            // getActivity() returns null once the fragment is detached; then the settings call is
            // skipped, but the tap is still logged.
            if (activity != null) {
               ActivityUtils.openAppSettings(activity);
            }

            Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
            if (analytics != null) {
               analytics.logButton(ButtonEvent.LOCATION_DISABLED_OPEN_SETTINGS, null);
            }

         }
      });
      Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
      if (analytics != null) {
         // The same LOCATION_DISABLED start action is used by the location-disabled screen, so
         // both screens log the same start event.
         analytics.logStart(ImageEbtStartAction.LOCATION_DISABLED, null);
      }

      return this.binding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Bluetooth runtime permissions only exist from Android 12 on
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S || this.getPermissionState().isBluetoothGranted()) && this.getPermissionState().isLocationGranted() && this.isLocationEnabled()) {
         FragmentKt.findNavController(this).navigate(NavDestinations.permissionsCompleted);
      }

      Analytics analytics;
      // Accepted or denied is logged on every resume, including the first display, whether or not
      // navigation happened above.
      if (this.getPermissionState().isLocationGranted()) {
         analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
         if (analytics != null) {
            analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_ACCEPTED, null);
         }
      } else {
         analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
         if (analytics != null) {
            analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_DENIED, null);
         }
      }

   }
}
