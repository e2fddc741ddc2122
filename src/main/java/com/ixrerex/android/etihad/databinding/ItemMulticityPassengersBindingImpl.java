/*
 * Binds the passengers row: an included input-button layout shows the model's hint and text, with
 * a fixed passenger start icon. Slot 0 observes the included binding and sets bit 1, slot 1
 * observes the passengers model and sets bit 2, and invalidateAll sets bit 4. executeBindings
 * rewrites hint and text when bit 2 or 4 is set and loads the icon only on bit 4. It then flushes
 * the included binding.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers;

public class ItemMulticityPassengersBindingImpl extends ItemMulticityPassengersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bound values need rebinding.
    public long dirtyFlags = -1L;

    public ItemMulticityPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 the root, 1 the included input button (from sIncludes), and 2 the card
        // with id select_passengers (from sViewsWithIds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMulticityPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LayoutInputButtonBinding) bindings[1], (MaterialCardView) bindings[2]);
        if (this.passengersInput != null) {
            // Attaching the child ties it to this binding's lifecycle and rebind cycle.
            this.setContainedBinding(passengersInput);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Pending bindings in the included button count as pending here too.
        if (passengersInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the input button's own
        // views.
        this.passengersInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the included button and slot 1 the passengers model. Each handler marks its
        // bit only when the property id is 0, the whole-object change, and returns false
        // otherwise.
        switch (i) {
            case 0:
                return onChangeInputButton((LayoutInputButtonBinding) obj, i2);
            case 1:
                return onChangePassengers((RvModelMulticityPassengers) obj, i2);
        }
        return false;
    }

    private boolean onChangeInputButton(LayoutInputButtonBinding obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangePassengers(RvModelMulticityPassengers obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included button shares the owner so it runs under the same lifecycle.
        this.passengersInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 == i) {
            setPassengers((RvModelMulticityPassengers) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPassengers(@Nullable RvModelMulticityPassengers rvModelMulticityPassengers) {
        // Moves the slot 1 observer from the old model to the new one before storing it.
        updateRegistration(1, rvModelMulticityPassengers);
        this.passengers = rvModelMulticityPassengers;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared atomically, so updates made while binding are kept for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        String passengers;
        String passengersAndClass = null;
        RvModelMulticityPassengers model = this.passengers;
        // Mask 6 is bits 2 and 4. Example: after invalidateAll, flags 4 & 6 = 4, so hint and text
        // are written and, below, the icon too. Bit 1 alone, from the included button, writes
        // neither.
        long dirtyFlagMask = dirtyFlags & 6L;
        if (dirtyFlagMask != 0L && model != null) {
            passengers = model.getHint();
            passengersAndClass = model.getText();
        } else {
            passengers = null;
        }
        if (dirtyFlagMask != 0L) {
            this.passengersInput.setHint(passengers);
            this.passengersInput.setText(passengersAndClass);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.passengersInput.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_passenger_family));
        }
        // Runs last, so the hint, text and icon set above are applied to the included views now.
        this.passengersInput.executePendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root index 0 includes layout_input_button into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_input_button"}, new int[]{1}, new int[]{R.layout.layout_input_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_passengers, 2);
    }
}
