/*
 * Hosts the update flow's navigation graph through data binding and passes the launch intent's
 * string extras into a StartViewModel. It also controls how the flow is left. Pressing back on the
 * start destination opens a confirmation dialog instead of leaving. Confirming hands the library's
 * result to the ResultCallback held by FrameworkHolder and then finishes. Analytics comes from
 * FrameworkHolder and may be null, in which case each tracking call is skipped. The library is
 * fetched lazily from AppComponent, and only finishWithResult reads it.
 */
package com.bridavia.ebtframework.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

import kotlin.Lazy;
import kotlin.LazyKt;

import core.Analytics;
import core.EbtStrings;
import core.FrameworkHolder;
import core.LayoutIds;
import core.NavDestinations;
import core.ResultCallback;

import databinding.BagtagActivityUpdateBinding;

import di.AppComponent;

import navigation.NavigationHost;

import analytics.ButtonEvent;

import base.EbtBaseActivity;
import base.StartViewModel;

public final class BridaviaUpdateEbtActivity extends EbtBaseActivity implements NavigationHost {
    /**
     * Keys for string extras read in onCreate; when a key is absent, the matching view model
     * setter is simply not called.
     */
    public static final String EXTRA_SHOW_DANGEROUS_GOODS = "extra_show_dangerous_goods";
    public static final String EXTRA_EMAIL_ADDRESS = "extra_email_address";
    public static final String EXTRA_ACCESS_TOKEN = "extra_access_token";
    public static final Companion Companion = new Companion();
    /**
     * Assigned in the instance initializer block at the end of the class, so this final field is
     * set during construction while the library itself is only fetched on the first getValue call.
     */
    private final Lazy<BridaviaEbtLibrary> ebtLibraryLazy;

    private BagtagActivityUpdateBinding binding;

    private StartViewModel viewModel;

    private BridaviaEbtLibrary getEbtLibrary() {
        return this.ebtLibraryLazy.getValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Depends on binding having been set in onCreate, since the nav host view is taken from
        // it.
        return Navigation.findNavController(this.binding.navHostFragment).navigateUp();
    }

    /**
     * The callback receives whatever result the library holds at this moment; finish runs even
     * when no callback is registered, so the flow always closes.
     */
    public void finishWithResult() {
        ResultCallback callback = FrameworkHolder.Companion.getInstance().getResultCallback();
        if (callback != null) callback.onResult(getEbtLibrary().getResult());
        finish();
    }

    @Override
    public void showCloseDialog() {
        Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
        // The opening is tracked before the dialog appears; each button then tracks its own
        // outcome, so every shown dialog produces an open event plus at most one proceed or cancel
        // event.
        if (analytics != null) analytics.trackButtonEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_OPEN, null);

        new AlertDialog.Builder(this)
            .setTitle(getString(EbtStrings.CLOSE_DIALOG_TITLE))
            .setMessage(getString(EbtStrings.CLOSE_DIALOG_MESSAGE))
            .setPositiveButton(getString(EbtStrings.CLOSE_DIALOG_YES), (dialog, which) -> {
                // The dialog is dismissed before finishing so it is not left attached to a
                // finishing activity.
                dialog.dismiss();

                Analytics analytics2 = FrameworkHolder.Companion.getInstance().getAnalytics();
                if (analytics2 != null) analytics2.trackButtonEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_PROCEED, null);

                finishWithResult();
            })
            .setNegativeButton(getString(EbtStrings.CLOSE_DIALOG_NO), (dialog, which) -> {
                Analytics analytics2 = FrameworkHolder.Companion.getInstance().getAnalytics();
                if (analytics2 != null) analytics2.trackButtonEvent(ButtonEvent.CLOSE_FRAMEWORK_DIALOG_CANCEL, null);

                dialog.dismiss();
            }).create().show();
    }

    @Override
    public void onBackPressed() {
        // Only the start destination intercepts back; on any other destination, or when no
        // destination is current, the default handling pops the back stack.
        NavDestination currentDestination = Navigation.findNavController(this, NavDestinations.NAV_GRAPH).getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == NavDestinations.START_DESTINATION) {
            showCloseDialog();
        } else super.onBackPressed();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any extras are read because each extra is written into this view model;
        // the factory comes from AppComponent.
        viewModel = new ViewModelProvider(this, AppComponent.getInstance().getComponentBuilder())
            .get(StartViewModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String emailAddress = bundle.getString(EXTRA_EMAIL_ADDRESS);
            if (emailAddress != null) viewModel.setEmailAddress(emailAddress);
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_UPDATE);
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.setLifecycleOwner(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String accessToken = extras.getString(EXTRA_ACCESS_TOKEN);
            if (accessToken != null) viewModel.setAccessToken(accessToken);
        }

        Bundle showDangerousGoodsExtras = getIntent().getExtras();
        if (showDangerousGoodsExtras != null) {
            // The value stored under the show-dangerous-goods key is passed on as the dangerous
            // goods URL.
            String dangerousGoodsUrl = showDangerousGoodsExtras.getString(EXTRA_SHOW_DANGEROUS_GOODS);
            if (dangerousGoodsUrl != null)  viewModel.setDangerousGoodsUrl(dangerousGoodsUrl);
        }
    }

    {
        // Runs during construction, before onCreate, so getEbtLibrary never sees an unset field.
        this.ebtLibraryLazy = LazyKt.lazy(() -> AppComponent.getInstance().getEbtLibrary());
    }
}
