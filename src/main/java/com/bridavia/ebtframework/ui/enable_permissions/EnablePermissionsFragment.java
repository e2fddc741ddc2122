/*
 * Runs the permission-request screen. Its button asks for location first. On Android 12 (API 31)
 * and later it then asks for Bluetooth scan and connect. Both launchers are registered in the
 * constructor, and their callbacks ignore the returned map and re-read the fragment's permission
 * state to pick the next screen. Success with the location service on leads to
 * getNextDestination's screen, otherwise to the location-disabled or a permission-denied screen,
 * and analytics record start, taps and each grant or denial.
 */
package com.bridavia.ebtframework.ui.enable_permissions;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.FragmentKt;

import java.util.Map;

import qd.Analytics;
import qd.FrameworkHolder;
import qd.NavDestinations;

import vd.EnablePermissionsBinding;

import yd.ActionEvent;
import yd.ButtonEvent;
import yd.ImageEbtStartAction;

import zd.BaseFragment;

public final class EnablePermissionsFragment extends BaseFragment {
   private EnablePermissionsBinding binding;
   /**
    * Read once when the fragment is built and may be null, so every use checks it. The click
    * handler instead fetches analytics from the holder at click time.
    */
   private final Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
   private final ActivityResultLauncher<String[]> locationPermissionLauncher;
   private final ActivityResultLauncher<String[]> bluetoothPermissionLauncher;

   public EnablePermissionsFragment() {
      // Registration happens in the constructor because AndroidX requires launchers to be
      // registered before the fragment is created; registering later throws IllegalStateException.
      this.locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
         @Override
         public final void onActivityResult(Map<String, Boolean> result) {
            // The result map is not read. The decision rests on a fresh getPermissionState()
            // check, so the outcome follows that check rather than the dialog's reply.
            if (EnablePermissionsFragment.this.getPermissionState().isLocationGranted()) {
               // Android 12+ needs the Bluetooth runtime permissions as well
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !EnablePermissionsFragment.this.getPermissionState().isBluetoothGranted()) {
                  // Chains straight into the Bluetooth dialog, whose callback then decides
                  // navigation, so the location-accepted event is not logged on this path.
                  EnablePermissionsFragment.this.launchBluetoothPermissionRequest();
               } else if (EnablePermissionsFragment.this.isLocationEnabled()) {
                  // The next screen comes from getNextDestination, fed by the SDK's destination
                  // provider.
                  int destination = EnablePermissionsFragment.this.getNextDestination(FrameworkHolder.ebtSdkHolder.getInstance().getDestinationProvider());
                  FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(destination);
                  Analytics analytics = EnablePermissionsFragment.this.analytics;
                  if (analytics != null) {
                     analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_ACCEPTED, null);
                  }
               } else {
                  // Location is granted but the device location service is off
                  FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(NavDestinations.locationDisabled);
               }
            } else {
               // The denial is logged before leaving for the location-permission-denied screen.
               Analytics analytics = EnablePermissionsFragment.this.analytics;
               if (analytics != null) {
                  analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_DENIED, null);
               }
               FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(NavDestinations.locationPermissionDenied);
            }
         }
      });
      // Only launched from branches gated on API 31 and reached after location was found granted,
      // so this callback checks only Bluetooth before navigating.
      this.bluetoothPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
         @Override
         public final void onActivityResult(Map<String, Boolean> result) {
            // As with location, the grant is re-checked through getPermissionState() instead of
            // the returned map.
            if (EnablePermissionsFragment.this.getPermissionState().isBluetoothGranted()) {
               if (EnablePermissionsFragment.this.isLocationEnabled()) {
                  int destination = EnablePermissionsFragment.this.getNextDestination(FrameworkHolder.ebtSdkHolder.getInstance().getDestinationProvider());
                  FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(destination);
                  Analytics analytics = EnablePermissionsFragment.this.analytics;
                  if (analytics != null) {
                     analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_ACCEPTED, null);
                  }
               } else {
                  // Bluetooth is granted but the location service is off, so the flow goes to the
                  // same location-disabled screen as the location callback.
                  FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(NavDestinations.locationDisabled);
               }
            } else {
               Analytics analytics = EnablePermissionsFragment.this.analytics;
               if (analytics != null) {
                  analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_DENIED, null);
               }
               FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(NavDestinations.bluetoothPermissionDenied);
            }
         }
      });
   }

   private final void launchBluetoothPermissionRequest() {
      // Both Bluetooth permissions are requested in a single system dialog.
      this.bluetoothPermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
   }

   private final void launchLocationPermissionRequest() {
      // Coarse and fine location are asked for together in one dialog.
      this.locationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = EnablePermissionsBinding.inflate(inflater, container, false);
      this.binding.setLifecycleOwner(this);

      setupToolbar(this.binding.toolbar, false);
      // For each permission not yet held, a denied event is logged as soon as the view is built,
      // before any dialog is shown.
      if (!this.getPermissionState().isLocationGranted()) {
         if (this.analytics != null) {
            this.analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_LOCATION_DENIED, null);
         }
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !this.getPermissionState().isBluetoothGranted()) {
         if (this.analytics != null) {
            this.analytics.logAction(ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_DENIED, null);
         }
      }

      this.binding.button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Location always comes first. Bluetooth is asked for only once location is held. If
            // both are already granted, a click opens the location-disabled screen while the
            // location service is off, and otherwise only logs the button event.
            if (!EnablePermissionsFragment.this.getPermissionState().isLocationGranted()) {
               EnablePermissionsFragment.this.launchLocationPermissionRequest();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !EnablePermissionsFragment.this.getPermissionState().isBluetoothGranted()) {
               EnablePermissionsFragment.this.launchBluetoothPermissionRequest();
            } else if (!EnablePermissionsFragment.this.isLocationEnabled()) {
               FragmentKt.findNavController(EnablePermissionsFragment.this).navigate(NavDestinations.locationDisabled);
            }

            // The button event is logged on every click, whichever branch ran.
            Analytics analytics = FrameworkHolder.ebtSdkHolder.getInstance().getAnalytics();
            if (analytics != null) {
               analytics.logButton(ButtonEvent.REQUEST_PERMISSIONS_TURN_ON, null);
            }

         }
      });
      if (this.analytics != null) {
         // The start event is logged once per view creation, after the listener is set.
         this.analytics.logStart(ImageEbtStartAction.REQUEST_PERMISSIONS, null);
      }

      return this.binding.getRoot();
   }
}
