/*
 * Binding type whose getRoot returns null, so it exposes no root view.
 */
package com.ey.resources.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemToolbarMenuBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
