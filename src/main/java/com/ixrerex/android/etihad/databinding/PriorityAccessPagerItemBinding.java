package com.ixrerex.android.etihad.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root layout. The title, flow, image and subtitle views passed in are not stored,
 * so this binding exposes none of them.
 */
public final class PriorityAccessPagerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public PriorityAccessPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView paTitle, @NonNull ConstraintLayout parent, @NonNull Flow labelsFlow, @NonNull ImageView pagerImg, @NonNull TextView pagerSubtitle) {
        this.rootView = rootView;
    }
}
