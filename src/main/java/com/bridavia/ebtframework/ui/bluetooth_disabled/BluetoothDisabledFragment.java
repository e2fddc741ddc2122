/*
 * Screen shown while Bluetooth is off. It offers a button that asks the adapter to switch on, and
 * it waits for the system's adapter state broadcast before leaving. The receiver lives from
 * onCreate to onDestroy, not just while the view exists. Once the adapter reports it is on and
 * canNavigate allows, the receiver navigates to the destination chosen by getDestinationId from
 * FrameworkHolder's DestinationProvider. Analytics records both the screen appearing and the
 * button press.
 */
package com.bridavia.ebtframework.ui.bluetooth_disabled;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import core.Analytics;
import core.FrameworkHolder;

import databinding.BagtagFragmentBluetoothDisabledBinding;

import navigation.DestinationProvider;

import analytics.ButtonEvent;
import analytics.ImageEbtStartAction;

import base.BaseFragment;

public final class BluetoothDisabledFragment extends BaseFragment {
    /**
     * A single instance is kept so the receiver unregistered in onDestroy is the same one
     * registered in onCreate.
     */
    private final StateChangeReceiver stateReceiver = new StateChangeReceiver();

    private BagtagFragmentBluetoothDisabledBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        this.requireContext().registerReceiver(this.stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentBluetoothDisabledBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        setupToolbar(binding.toolbar, false);

        // A shared stateless singleton is enough because the listener holds no per-fragment state;
        // the click only requests enabling, and the screen moves on when the later STATE_ON
        // broadcast arrives, not on the click itself.
        binding.turnOnButton.setOnClickListener(TurnOnClickListener.INSTANCE);

        Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
        // Tracked each time the view is created, so returning to this screen logs the impression
        // again.
        if (analytics != null) analytics.trackImageStartEvent(ImageEbtStartAction.BLUETOOTH_DISABLED, null);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.requireContext().unregisterReceiver(this.stateReceiver);
    }

    static final class TurnOnClickListener implements View.OnClickListener {
        public static final TurnOnClickListener INSTANCE;

        public final void onClick(View view) {
            // enable returns without waiting for the adapter to turn on, which is why navigation
            // is left to the broadcast receiver.
            BluetoothAdapter.getDefaultAdapter().enable();

            Analytics analytics = FrameworkHolder.Companion.getInstance().getAnalytics();
            if (analytics != null) analytics.trackButtonEvent(ButtonEvent.BLUETOOTH_DISABLED_TURN_ON, null);
        }

        static {
            INSTANCE = new TurnOnClickListener();
        }
    }

    // Moves on to the next screen once Bluetooth has been switched on
    private final class StateChangeReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Defaulting to ERROR means a broadcast without a state extra never matches
                // STATE_ON.
                int state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Intermediate states such as turning on are ignored; only the final on state
                // triggers navigation.
                if (state == BluetoothAdapter.STATE_ON) {
                    // Guards against navigating when the fragment is not in a state to navigate,
                    // since a broadcast can arrive at any point between onCreate and onDestroy.
                    if (canNavigate()) {
                        FrameworkHolder frameworkHolder = FrameworkHolder.Companion.getInstance();
                        DestinationProvider provider = frameworkHolder.getDestinationProvider();
                        // The destination is resolved at the moment of the broadcast, so it
                        // reflects the provider FrameworkHolder holds then.
                        int destination = getDestinationId(provider);
                        NavHostFragment.findNavController(BluetoothDisabledFragment.this).navigate(destination);
                    }
                }
            }
        }
    }

}
