/*
 * Adapts NavController destination changes to HomeActivity: each onDestinationChanged call is
 * forwarded, with controller, destination and arguments unchanged, to the static
 * HomeActivity.onNavControllerDestinationChanged together with the activity captured at
 * construction.
 */
package com.ixrerex.android.etihad.presentation.ui.home;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import org.jetbrains.annotations.NotNull;

public final class HomeNavigationListener implements NavController.OnDestinationChangedListener {
    @NotNull
    private final HomeActivity activity;

    public HomeNavigationListener(@NotNull HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        HomeActivity.onNavControllerDestinationChanged(activity, controller, destination, arguments);
    }
}
