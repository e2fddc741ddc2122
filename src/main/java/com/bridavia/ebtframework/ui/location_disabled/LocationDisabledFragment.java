/*
 * Shows the location-off screen, whose button opens the system location settings. onResume moves
 * on to the permissions-completed screen only when both getLocationState().isEnabled() and
 * isLocationEnabled() are true. It logs location on or off from the first check alone, so the log
 * runs even after navigating away.
 */
package com.bridavia.ebtframework.ui.location_disabled;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.FragmentKt;

import qd.Analytics;
import qd.FrameworkHolder;
import qd.NavDestinations;

import vd.LocationDisabledBinding;

import yd.ActionEvent;
import yd.ButtonEvent;
import yd.ImageEbtStartAction;

import zd.BaseFragment;

public final class LocationDisabledFragment extends BaseFragment {
   private LocationDisabledBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = LocationDisabledBinding.inflate(inflater, container, false);
      this.binding.setLifecycleOwner(this);

      setupToolbar(this.binding.toolbar, false);

      this.binding.button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The settings screen is opened without a result; the user's return is picked up in
            // onResume.
            LocationDisabledFragment.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
            if (analytics != null) {
               // Logged after the settings activity is started, so the tap is recorded even though
               // the outcome is unknown here.
               analytics.logButton(ButtonEvent.LOCATION_DISABLED_TURN_ON, null);
            }

         }
      });
      Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
      if (analytics != null) {
         analytics.logStart(ImageEbtStartAction.LOCATION_DISABLED, null);
      }

      return this.binding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on first display as well as on return from settings, so a screen opened while
      // location is already on leaves at once.
      if (this.getLocationState().isEnabled() && this.isLocationEnabled()) {
         FragmentKt.findNavController(this).navigate(NavDestinations.permissionsCompleted);
      }

      Analytics analytics;
      // The on or off event is logged on every resume, including the first display.
      if (this.getLocationState().isEnabled()) {
         analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
         if (analytics != null) {
            analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_ON, null);
         }
      } else {
         analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
         if (analytics != null) {
            analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_OFF, null);
         }
      }

   }
}
