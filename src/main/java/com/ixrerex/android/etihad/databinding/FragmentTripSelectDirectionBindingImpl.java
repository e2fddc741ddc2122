/*
 * Binds a direction choice sheet: four text views filled from the view model, plus three cards and
 * three images found by id and handed to the base binding. Nothing is observed, so the texts
 * refresh only when setViewModel or invalidateAll marks the binding dirty. A new value inside an
 * unchanged view model reaches the views only after one of those calls. Dirty flags are set under
 * the binding's lock and consumed by executeBindings.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTripSelectDirectionBindingImpl extends FragmentTripSelectDirectionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 5 to 10. Slots 0 to 4 are the root and the four text views, which
        // mapBindings finds without the id map, making eleven in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.uber_button, 5);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.uber_icon, 6);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.get_direction, 7);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.car_direction, 8);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.get_chauffeur, 9);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.chauffeur, 10);
    }
    // dirty flags: bit 0 viewModel, bit 1 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView actionText;

    public FragmentTripSelectDirectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, matching the highest index used (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentTripSelectDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slots 8, 10, 9, 7, 5
        // and 6. The base class keeps only the three cards (slots 9, 7 and 5) as fields. There are
        // zero local fields, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // The four text views live only in this class, in slots 1 to 4, and each one has its
        // lookup tag cleared after the cast.
        this.headingText = (android.widget.TextView) bindings[1];
        this.headingText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[3];
        this.footerText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the mask 0x3 in executeBindings catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Only id 17 is taken. Any other id returns false.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings to reread all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, this switch never matches and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelDirectionsTitle = null;
        java.lang.String viewModelChauffeurTitle = null;
        java.lang.String viewModelUberButtonTitle = null;
        java.lang.String viewModelReachAirportLabel = null;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel call during the
            // pass sets new bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel viewModel = this.viewModel;

        // Either bit triggers the reads. With a null view model the four strings stay null, and
        // the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.directionsTitle
                    viewModelDirectionsTitle = viewModel.getDirectionsTitle();
                    // read viewModel.chauffeurTitle
                    viewModelChauffeurTitle = viewModel.getEtihadChauffeurTitle();
                    // read viewModel.uberButtonTitle
                    viewModelUberButtonTitle = viewModel.getUberButtonTitle();
                    // read viewModel.reachAirportLabel
                    viewModelReachAirportLabel = viewModel.getReachAirportLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The heading shows the reach-airport label, the detail text the button title, the
            // footer the directions title and the action text the chauffeur title. All four are
            // set together on each pass that reaches here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, viewModelReachAirportLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelUberButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelDirectionsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelChauffeurTitle);
        }
    }
}
