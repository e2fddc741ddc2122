/*
 * Chooses one of two preferences screens when the activity is created and asks the shared
 * NavigationManager to show it, forwarding the caller's preferences string to that screen.
 */
package com.dalrotia.mdp.consentmanagement.ui;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.lang.ref.WeakReference;

import kotlin.TuplesKt;

import q4.PreferencesActivityBinding;

import v9.ScreenRequest;

import w3.BaseActivity;

import xa.NavigationManager;

/**
 * Hosts the preferences screens: the basic preferences page when an EY profile
 * exists, otherwise the preferences confirmation page.
 */

public final class PreferencesActivity extends BaseActivity {

    private PreferencesActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PreferencesActivityBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // The intent's PREFERENCES string is repackaged under the same key. If the extra is
        // absent, getStringExtra returns null and the bundle carries null.
        Bundle arguments = BundleKt.bundleOf(TuplesKt.to("PREFERENCES", this.getIntent().getStringExtra("PREFERENCES")));
        // With a default of true, an intent lacking EY_PROFILE_EXIST goes to the basic page rather
        // than the confirmation page.
        if (this.getIntent().getBooleanExtra("EY_PROFILE_EXIST", true)) {
            // Both branches send the same arguments. The activity is wrapped in a WeakReference,
            // so the request alone does not keep it from being garbage-collected.
            NavigationManager.getInstance().navigate(
                    new ScreenRequest("HOME", "PREFERENCES_BASIC_FRAGMENT", new WeakReference(this), arguments)
            );
        } else {
            NavigationManager.getInstance().navigate(
                    new ScreenRequest("HOME", "PREFERENCES_CONFIRMATION", new WeakReference(this), arguments)
            );
        }
    }

}
