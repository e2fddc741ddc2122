/*
 * Tells the user which app lacks the Bluetooth permission by inserting the app's label into the
 * description text. A settings button opens the app's system settings, which is where the
 * permission is granted. Each time the screen is shown again, the permission checker decides
 * whether to move on to the Bluetooth-disabled screen. Permission outcomes and button presses are
 * reported to the optional analytics from FrameworkHolder.
 */
package com.bridavia.ebtframework.ui.bluetooth_permission_disabled;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import util.ActivityUtils;

import core.Analytics;
import core.EbtStrings;
import core.FrameworkHolder;
import core.NavDestinations;

import databinding.BagtagFragmentBluetoothPermissionDisabledBinding;

import analytics.ActionEvent;
import analytics.ButtonEvent;
import analytics.ImageEbtStartAction;

import base.BaseFragment;

/**
 * Shown when Bluetooth permission is missing. It sends the user to app settings and checks again
 * in onResume.
 */
public final class BluetoothPermissionDisabledFragment extends BaseFragment {

    private BagtagFragmentBluetoothPermissionDisabledBinding binding;

    private String getAppLabel() {
        Context context = this.requireContext();
        ApplicationInfo info = context.getApplicationInfo();
        // Reads the label resource id from the manifest's application entry, so the text shows the
        // app's localized name.
        return context.getString(info.labelRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentBluetoothPermissionDisabledBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        setupToolbar(binding.toolbar, false);

        TextView description = binding.labelBluetoothPermissionDisabledDescription;
        // The app label fills the placeholder in the formatted description string.
        description.setText(this.getString(EbtStrings.BLUETOOTH_PERMISSION_DISABLED_DESCRIPTION,
            this.getAppLabel()));

        binding.openSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = BluetoothPermissionDisabledFragment.this.getActivity();
                // If getActivity returns null, settings are not opened, but the button event is
                // still tracked.
                if (activity != null) {
                    ActivityUtils.openAppSettings(activity);
                }

                Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
                if (analytics != null) analytics.trackButtonEvent(ButtonEvent.BLUETOOTH_DISABLED_OPEN_SETTINGS, null);
            }
        });

        Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
        // Uses the same start action value as BluetoothDisabledFragment, so both screens report
        // the same impression.
        if (analytics != null) analytics.trackImageStartEvent(ImageEbtStartAction.BLUETOOTH_DISABLED, null);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The conditions short-circuit in order. Below Android S the permission checker is never
        // consulted for navigation, so the user stays here. For example, on API 30 with permission
        // granted, nothing navigates. On S and above, both checks must pass and canNavigate must
        // allow it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this.getPermissionChecker().checkBluetoothPermission()
                && this.getPermissionChecker().checkBluetoothScanPermission() && this.canNavigate()) {
            // Moves to the Bluetooth-disabled screen, which then waits for the adapter to be
            // switched on.
            NavHostFragment.findNavController(this).navigate(NavDestinations.BLUETOOTH_DISABLED);
        }

        // One of the two events is tracked on every onResume call, whether or not navigation
        // happened above.
        if (!this.getPermissionChecker().checkBluetoothPermission()) {
            Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
            if (analytics != null) analytics.trackActionEvent(ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_DENIED, null);
        } else {
            Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
            if (analytics != null) analytics.trackActionEvent(ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_ACCEPTED, null);
        }
    }

}
