/*
 * Binds the booking date-picker layout to a BookingDatePickerViewModel. The constructor maps the
 * inflated view tree into fields, attaches the included toolbar binding and schedules a first full
 * bind. setVariable and the observable-change handlers only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and pushes
 * just the affected values (titles, dates, container visibility, toolbar helper) into the views.
 * Two card clicks come back into _internalCallbackOnClick through numbered OnClickListener
 * callbacks, and invalidation, lifecycle owner and pending-binding checks are forwarded to the
 * toolbar binding.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel;

/**
 * Implementing the Listener interface lets both OnClickListener instances hand each click back
 * here with the source id they were built with.
 */
public class FragmentBookingDatePickerBindingImpl extends FragmentBookingDatePickerBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    /**
     * The included item_toolbar layout sits under the root (index 0), and its binding is stored in
     * slot 9 of the 12-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0
            , new String[] {"item_toolbar"}
            , new int[] {9}
            , new int[] {R.layout.item_toolbar});
        // These views have ids but no bound values: the calendar goes to slot 10 and the button
        // container to slot 11, so mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 10);
        sViewsWithIds.put(R.id.select_date_button_container, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FragmentBookingDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 12-entry array whose indices match the
        // casts in the private constructor: slot 9 is the toolbar binding and slots 10 and 11 are
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.savvi.rangedatepicker.CalendarPickerView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[9]
            );
        // Each bound view's tag is reset to null once mapping is done, so View.getTag no longer
        // carries a binding marker.
        this.cardView1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.cardView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slot 5 is the ConstraintLayout whose visibility follows isReturnVisible in
        // executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        // Marks the toolbar binding as contained in this one; executeBindings then drives it
        // through executePendingBindings at the end of every pass.
        androidx.databinding.ViewDataBinding containedBinding = toolbar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return this
        // instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        // The first bind is only scheduled here, so views show view-model values only after
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just the full-rebind bit 0x20 is enough, because every mask tested in
                // executeBindings includes it, so all reads and view updates run on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass also counts, so callers that wait on this binding wait for the
        // included layout too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 17.
            this.mViewModel = (BookingDatePickerViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is part of every view-model mask, so replacing the view model re-reads
                // all its fields and moves the observable registrations to the new instance.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            // Unknown ids are ignored and reported with false, and the dirty flags stay as they
            // were.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets any LiveData expressions in the included toolbar follow the same
        // lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0 inbound
        // date, 2 outbound date, 3 return visibility), and slot 1 is the toolbar. A true result
        // means a bit was set, and the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInboundStringDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOutboundStringDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsReturnVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelInboundStringDate(androidx.databinding.ObservableField<java.lang.String> ViewModelInboundStringDate, int fieldId) {
        // ObservableField.set notifies with field id 0, so a new value marks the inbound date
        // dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        // Same rule as the date handlers, recording toolbar changes in bit 0x2. The toolbar's own
        // pass still runs on every executeBindings through executePendingBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutboundStringDate(androidx.databinding.ObservableField<java.lang.String> ViewModelOutboundStringDate, int fieldId) {
        // A new outbound date sets bit 0x4, which is in mask 0x34, so only textView4 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReturnVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsReturnVisible, int fieldId) {
        // A new visibility value sets bit 0x8, which is in mask 0x38, so only the container's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOutboundStringDateGet = null;
        java.lang.String viewModelInboundStringDateGet = null;
        java.lang.String viewModelInboundTitleGet = null;
        java.lang.String viewModelOutboundTitleGet = null;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelCurrentToolbarGet = null;
        java.lang.String viewModelConfirmTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOutboundStringDate = null;
        com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel viewModel = mViewModel;
        int viewModelIsReturnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsReturnVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInboundStringDate = null;
        java.lang.Boolean viewModelIsReturnVisibleGet = null;

        // 0x3d combines full rebind, view model, return visibility, outbound date and inbound
        // date, so the toolbar bit 0x2 alone never causes view-model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: after the return-date field is set, only bit 0x1 is on, so 0x1 & 0x31 is
            // non-zero and this block runs while the outbound, title and visibility blocks are
            // skipped, leaving only textView2 updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inboundStringDate
                        viewModelInboundStringDate = viewModel.getReturnDate();
                    }
                    // Re-registers slot 0 on the current field, or clears it when the field is
                    // null, so set() calls on a replaced field stop reaching this binding.
                    updateRegistration(0, viewModelInboundStringDate);


                    if (viewModelInboundStringDate != null) {
                        // read viewModel.inboundStringDate.get()
                        viewModelInboundStringDateGet = viewModelInboundStringDate.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outboundStringDate
                        viewModelOutboundStringDate = viewModel.getOutboundDate();
                    }
                    updateRegistration(2, viewModelOutboundStringDate);


                    if (viewModelOutboundStringDate != null) {
                        // read viewModel.outboundStringDate.get()
                        viewModelOutboundStringDateGet = viewModelOutboundStringDate.get();
                    }
            }
            // Titles, confirm text and toolbar helper come from plain getters, not observables, so
            // they are refreshed only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inboundTitle
                        viewModelInboundTitleGet = viewModel.getReturnText();
                        // read viewModel.outboundTitle
                        viewModelOutboundTitleGet = viewModel.getOutboundText();
                        // read viewModel.currentToolbar
                        viewModelCurrentToolbarGet = viewModel.getToolbarHelper();
                        // read viewModel.confirmText
                        viewModelConfirmTextGet = viewModel.getContinueButtonText();
                    }


            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReturnVisible
                        viewModelIsReturnVisible = viewModel.getReturnDateEnabled();
                    }
                    updateRegistration(3, viewModelIsReturnVisible);


                    if (viewModelIsReturnVisible != null) {
                        // read viewModel.isReturnVisible.get()
                        viewModelIsReturnVisibleGet = viewModelIsReturnVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReturnVisible.get())
                    boolean viewModelIsReturnVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReturnVisibleGet);
                    // Records the branch taken in the local copy of the flags only: 0x80 for
                    // visible, 0x40 for gone. mDirtyFlags is not touched.
                    if ((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= viewModelIsReturnVisibleUnboxed ? 0x80L : 0x40L;
                    }
                    // safeUnbox turns a null Boolean into false, so the container is GONE until
                    // the view model's field holds true.
                    viewModelIsReturnVisibleViewVISIBLEViewGONE = viewModelIsReturnVisibleUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Click listeners depend on no view-model value, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cardView1.setOnClickListener(this.mCallback3);
            this.cardView2.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelInboundTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelOutboundTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmTextGet);
            // The included toolbar receives the view model's helper object as its variable, and a
            // null view model passes null.
            this.toolbar.setToolbarHelper(viewModelCurrentToolbarGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelInboundStringDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelOutboundStringDateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // GONE both hides the slot-5 layout and releases its space in the parent, while
            // VISIBLE restores it.
            this.mboundView0.setVisibility(viewModelIsReturnVisibleViewVISIBLEViewGONE);
        }
        // This runs on every pass, so the toolbar's pending changes are applied in the same pass
        // as this layout's.
        this.toolbar.executePendingBindings();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 comes from cardView2's listener
        // and 2 from cardView1's.
        switch (sourceId) {
            case 1 : {
                // localize variables for thread safety
                com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // no further action is bound to this click
                    java.util.Objects.requireNonNull(viewModel);
                }
                break;
            }
            // Handled the same way as source 1, for clicks on cardView1.
            case 2 : {
                // localize variables for thread safety
                com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // no further action is bound to this click
                    java.util.Objects.requireNonNull(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long  mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inboundStringDate
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.outboundStringDate
        flag 3 (0x8L): viewModel.isReturnVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
