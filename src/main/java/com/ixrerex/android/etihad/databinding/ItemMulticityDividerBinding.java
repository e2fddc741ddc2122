package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a divider row. It exposes only its root view.
 */
public final class ItemMulticityDividerBinding implements ViewBinding {

    private final View rootView;

    private ItemMulticityDividerBinding(View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
