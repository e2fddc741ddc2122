package com.bridavia.ebtframework.ui.bluetooth_permission_disabled;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.e_2;
import androidx.navigation.fragment.a_2;

import util.ActivityUtils;

import core.Analytics;
import core.EbtStrings;
import core.FrameworkHolder;
import core.NavDestinations;

import databinding.BagtagFragmentBluetoothPermissionDisabledBinding;
import databinding.ToolbarBinding;

import analytics.ActionEvent;
import analytics.ButtonEvent;
import analytics.ImageEbtStartAction;

import base.BaseFragment;

/**
 * Shown when Bluetooth permission is missing. It sends the user to app settings and checks again
 * in v4.
 */
public final class BluetoothPermissionDisabledFragment extends BaseFragment {

    private BagtagFragmentBluetoothPermissionDisabledBinding binding;

    /**
     * Expects the application label to be a string resource. A labelRes of 0 has no string to
     * resolve.
     */
    private String getAppLabel() {
        Context context = this.requireContext();
        Context requireContext = this.requireContext();
        ApplicationInfo info = requireContext.getApplicationInfo();
        String label = context.getString(info.labelRes);
        return label;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentBluetoothPermissionDisabledBinding.inflate(inflater, container, false);
        binding.A(this);

        ToolbarBinding toolbar = binding.toolbar;
        // Default-argument bridge: mask 28 leaves the last three options at their defaults
        BaseFragment.setupToolbar$default(this, toolbar, false, false, false, null, 28, null);

        TextView description = binding.labelBluetoothPermissionDisabledDescription;
        // The app's own label fills the placeholder in the description string.
        description.setText(this.getString(EbtStrings.BLUETOOTH_PERMISSION_DISABLED_DESCRIPTION,
            this.getAppLabel()));

        binding.openSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                e_2 activity = BluetoothPermissionDisabledFragment.this.Q2();
                // If Q2 returns null, settings are not opened, but the button event is still
                // tracked.
                if (activity != null) {
                    ActivityUtils.openAppSettings(activity);
                }

                Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
                if (analytics != null) Analytics.DefaultImpls.trackButtonEvent$default(analytics, ButtonEvent.BLUETOOTH_DISABLED_OPEN_SETTINGS, null, 2, null);
            }
        });

        Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
        // This uses the same image start event as BluetoothDisabledFragment.
        if (analytics != null) Analytics.DefaultImpls.trackImageStartEvent$default(analytics, ImageEbtStartAction.BLUETOOTH_DISABLED, null, 2, null);

        View root = binding.getRoot();
        return root;
    }

    @Override
    public void v4() {
        super.v4();
        // Below API 31 this never navigates. On 31 and above, both permissions and canNavigate
        // must hold before moving to the Bluetooth-disabled screen.
        if (Build.VERSION.SDK_INT >= 31 && this.getPermissionChecker().checkBluetoothPermission()
                && this.getPermissionChecker().checkBluetoothScanPermission() && this.canNavigate()) {
            a_2.a(this).m(NavDestinations.BLUETOOTH_DISABLED);
        }

        // One of the two events is tracked on every v4 call, whether or not navigation happened
        // above.
        if (this.getPermissionChecker().checkBluetoothPermission()) {
            Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
            if (analytics != null) Analytics.DefaultImpls.trackActionEvent$default(analytics, ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_DENIED, null, 2, null);
        } else {
            Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
            if (analytics != null) Analytics.DefaultImpls.trackActionEvent$default(analytics, ActionEvent.REQUEST_PERMISSIONS_BLUETOOTH_ACCEPTED, null, 2, null);
        }
    }

}
