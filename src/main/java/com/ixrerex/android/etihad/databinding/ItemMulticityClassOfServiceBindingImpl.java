/*
 * Binds the class-of-service row: an included input-button layout shows the model's hint and text,
 * with a fixed travel-class start icon. Slot 0 observes the included binding and sets bit 1 of
 * dirtyFlags; slot 1 observes the service model and sets bit 2; bit 4 stands for full
 * invalidation. executeBindings copies the model values when bit 2 or 4 is set and loads the icon
 * only on full invalidation. It then flushes the included binding, so its views update in the same
 * pass.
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
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService;

public class ItemMulticityClassOfServiceBindingImpl extends ItemMulticityClassOfServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bound values need rebinding.
    public long dirtyFlags = -1L;

    public ItemMulticityClassOfServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are: 0 the root, 1 the included input-button binding (from sIncludes), and 2
        // the card found by id (from sViewsWithIds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMulticityClassOfServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LayoutInputButtonBinding) bindings[1], (MaterialCardView) bindings[2]);
        if (classOfServiceInput != null) {
            // Registers the included binding as a child, so it follows this binding's lifecycle
            // and rebinds with it.
            setContainedBinding(classOfServiceInput);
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
        // Pending work in the included binding also counts, so a caller waiting on this row also
        // waits for the input button.
        if (classOfServiceInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the input button.
        this.classOfServiceInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 events come from the included binding and set bit 1. Slot 1 events come from the
        // service model and set bit 2. Either one is honoured only for property id 0, the
        // whole-object change.
        switch (i) {
            case 0:
                return onChangeInputButton((LayoutInputButtonBinding) obj, i2);
            case 1:
                return onChangeServices((RvModelMulticityClassOfService) obj, i2);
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

    private boolean onChangeServices(RvModelMulticityClassOfService obj, int i2) {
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
        // Passed on so the included binding runs under the same lifecycle as this one.
        this.classOfServiceInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 == i) {
            setService((RvModelMulticityClassOfService) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setService(@Nullable RvModelMulticityClassOfService rvModelMulticityClassOfService) {
        updateRegistration(1, rvModelMulticityClassOfService);
        this.service = rvModelMulticityClassOfService;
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
            this.dirtyFlags = 0L;
        }
        String service;
        String serviceText = null;
        RvModelMulticityClassOfService model = this.service;
        // Mask 6 covers the model bit 2 and the full-invalidation bit 4. Example: setService alone
        // leaves flags at 2, and 2 & 6 = 2, so hint and text are rewritten. A null model writes
        // null to both.
        long dirtyFlagMask = dirtyFlags & 6L;
        if (dirtyFlagMask != 0L && model != null) {
            service = model.getHint();
            serviceText = model.getText();
        } else {
            service = null;
        }
        if (dirtyFlagMask != 0L) {
            this.classOfServiceInput.setHint(service);
            this.classOfServiceInput.setText(serviceText);
        }
        // The icon does not depend on the model, so it is loaded only on full invalidation, as
        // after construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.classOfServiceInput.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_travel_class));
        }
        // Runs the included binding's own pending work now, after its hint, text and icon were set
        // above.
        this.classOfServiceInput.executePendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes layout_input_button into binding slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_input_button"}, new int[]{1}, new int[]{R.layout.layout_input_button});
        sViewsWithIds = new SparseIntArray();
        // The card with this id is placed in slot 2.
        sViewsWithIds.put(R.id.select_class_of_service_button, 2);
    }
}
