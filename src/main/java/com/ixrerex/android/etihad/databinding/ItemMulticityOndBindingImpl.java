/*
 * Binds an origin-and-destination leg: three included input-button bindings for origin,
 * destination and date, a text view showing the model's date string, and an arrow icon whose
 * visibility comes from the model. Slots 0 to 2 stand for the origin, date and destination
 * bindings and set bits 1, 2 and 4. Slot 3 observes the model and sets bit 8, and bit 16 means
 * full invalidation. executeBindings rewrites the model-driven views when bit 8 or 16 is set and
 * sets up the fixed icons only on bit 16. It then flushes the three included bindings.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD;

public class ItemMulticityOndBindingImpl extends ItemMulticityOndBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView infoText;
    // Bit flags marking which bound values need rebinding.
    public long dirtyFlags = -1L;

    public ItemMulticityOndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are: 0 the root, 1 the arrow icon, 2 the info text, 3 to 5 the origin,
        // destination and date input buttons, and 6 to 10 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemMulticityOndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Four observable slots are reserved. The argument order pairs slot 8 with dateCard, 7
        // with destinationCard, 5 with the date button, 4 with destination, 3 with origin, 6 with
        // originCard, 1 with arrowIcon, 10 with the swap image and 9 with swapContainer.
        super(bindingComponent, root, 4, (MaterialCardView) bindings[8],
                (MaterialCardView) bindings[7], (LayoutInputButtonBinding) bindings[5],
                (LayoutInputButtonBinding) bindings[4], (LayoutInputButtonBinding) bindings[3],
                (MaterialCardView) bindings[6], (ImageView) bindings[1],
                (ImageView) bindings[10], (MaterialCardView) bindings[9]);
        if (dateSelectionButton != null) {
            setContainedBinding(dateSelectionButton);
        }
        if (destinationButton != null) {
            setContainedBinding(destinationButton);
        }
        if (originButton != null) {
            setContainedBinding(originButton);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // infoText is declared only in this class and comes from slot 2. Its tag is cleared like
        // arrowIcon's.
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.arrowIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included buttons makes the whole row pending.
        if (originButton.hasPendingBindings()) {
            return true;
        }
        if (destinationButton.hasPendingBindings()) {
            return true;
        }
        if (dateSelectionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set here. The three children are invalidated as well, so a full
            // rebind redraws them.
            dirtyFlags = 16L;
        }
        originButton.invalidateAll();
        destinationButton.invalidateAll();
        dateSelectionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slots map as 0 origin, 1 date, 2 destination and 3 the model. Each handler sets its
        // own bit (1, 2, 4 or 8) only for property id 0 and returns false otherwise.
        switch (i) {
            case 0:
                return onChangeOriginButton((LayoutInputButtonBinding) obj, i2);
            case 1:
                return onChangeDateButton((LayoutInputButtonBinding) obj, i2);
            case 2:
                return onChangeDestinationButton((LayoutInputButtonBinding) obj, i2);
            case 3:
                return onChangeDetails((RvModelMulticityOnD) obj, i2);
        }
        return false;
    }

    private boolean onChangeOriginButton(LayoutInputButtonBinding obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDateButton(LayoutInputButtonBinding obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeDestinationButton(LayoutInputButtonBinding obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeDetails(RvModelMulticityOnD obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included button gets the same lifecycle owner as this binding.
        originButton.setLifecycleOwner(lifecycleOwner);
        destinationButton.setLifecycleOwner(lifecycleOwner);
        dateSelectionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 == i) {
            setOnD((RvModelMulticityOnD) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnD(@Nullable RvModelMulticityOnD rvModelMulticityOnD) {
        // Slot 3 is the model's observer slot, which matches case 3 in onFieldChange.
        updateRegistration(3, rvModelMulticityOnD);
        this.details = rvModelMulticityOnD;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String originHint = null;
        String originText = null;
        String destinationHint = null;
        String multiText = null;
        String destinationText = null;
        int arrowVisibility = 0;
        RvModelMulticityOnD model = this.details;
        // Mask 24 is bits 8 and 16. Bits 1, 2 and 4 from the included buttons are not in it, so
        // their changes alone write none of these views.
        long dirtyFlagMask = dirtyFlags & 24L;
        // With a null model every value stays null and arrowVisibility stays 0, which is
        // View.VISIBLE, so the arrow is shown.
        if (dirtyFlagMask != 0L && model != null) {
            originText = model.getOriginTitle();
            originHint = model.getOriginHint();
            destinationHint = model.getDestinationHint();
            multiText = model.getDateStr();
            destinationText = model.getDestinationTitle();
            arrowVisibility = model.getRemoveButtonVisibility();
        }
        // Only on full invalidation, the date button's own hint and text are reset and the three
        // start icons are loaded. Model updates never touch them.
        if ((dirtyFlags & 16L) != 0L) {
            this.dateSelectionButton.setHint("");
            this.dateSelectionButton.setText("");
            this.dateSelectionButton.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_calendar));
            this.destinationButton.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_flight_land));
            this.originButton.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_flight_takeoff));
        }
        // Origin and destination show the model's hint and title, while the date string goes to
        // infoText rather than the date button. Example: setOnD leaves flags at 8, and 8 & 24 = 8,
        // so these six writes run.
        if (dirtyFlagMask != 0L) {
            this.destinationButton.setHint(destinationHint);
            this.destinationButton.setText(destinationText);
            this.originButton.setHint(originHint);
            this.originButton.setText(originText);
            TextViewBindingAdapter.setText(this.infoText, multiText);
            this.arrowIcon.setVisibility(arrowVisibility);
        }
        // The included bindings are flushed last, so the values set above reach their views in
        // this same pass.
        this.originButton.executePendingBindings();
        this.destinationButton.executePendingBindings();
        this.dateSelectionButton.executePendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Root index 0 includes layout_input_button three times, into slots 3, 4 and 5.
        sIncludes.setIncludes(0, new String[]{"layout_input_button", "layout_input_button", "layout_input_button"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_input_button, R.layout.layout_input_button, R.layout.layout_input_button});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 6 to 10.
        sViewsWithIds.put(R.id.origin_selection_buttom, 6);
        sViewsWithIds.put(R.id.destination_selection_buttom, 7);
        sViewsWithIds.put(R.id.date_selection_button, 8);
        sViewsWithIds.put(R.id.swap_click_container, 9);
        sViewsWithIds.put(R.id.swap_click, 10);
    }
}
