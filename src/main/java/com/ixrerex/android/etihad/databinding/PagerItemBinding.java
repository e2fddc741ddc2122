package com.ixrerex.android.etihad.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root layout. The flow, image and text views given to the constructor are not
 * stored, so none of them can be reached through this binding.
 */
public final class PagerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public PagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parent, @NonNull Flow labelsFlow, @NonNull ImageView pagerImg, @NonNull TextView pagerSubtitle, @NonNull TextView pagerTitle) {
        this.rootView = rootView;
    }
}
