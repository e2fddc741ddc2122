/*
 * Binds a trip options sheet: two rows, each an icon and a label wrapped in a constraint group,
 * plus a separator and a subtitle, all reached by binding index rather than by id. The view model
 * supplies three texts and three ObservableBoolean flags that this binding observes. Each flag
 * switches one row group or the separator between VISIBLE and GONE. Click listeners on the icons
 * and labels go through _internalCallbackOnClick back to the view model. Setters and observable
 * callbacks set dirty bits under the lock, and executeBindings redoes only the views those bits
 * affect.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.library.R;

/**
 * Implementing this Listener lets each OnClickListener forward its numeric id to
 * _internalCallbackOnClick.
 */
public class FragmentTripOptionsBindingImpl extends FragmentTripOptionsBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    // dirty flags: bits 0-2 the three observables, bit 3 viewModel, bit 4 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final Group primaryGroup;
    @NonNull
    public final Group secondaryGroup;
    /**
     * The four click listeners carry ids 1 to 4, and the id selects the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FragmentTripOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots and no id map. The root is 0, the subtitle 1, the secondary label 2, the
        // secondary icon 3, the primary group 4, the separator 5, the primary label 6, the primary
        // icon 7 and the secondary group 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private FragmentTripOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is canManage, 1 is canExchange and 2 is canCancel. These match the
        // cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.separator.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.primaryGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.primaryGroup.setTag(null);
        this.secondaryGroup = (androidx.constraintlayout.widget.Group) bindings[8];
        this.secondaryGroup.setTag(null);
        this.primaryIcon.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        // Stores this binding on the root so the library can return it for that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so the first pass has them ready to
        // attach.
        mCallback3 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is set. Every mask in executeBindings includes it,
                // so all views refresh and the listeners are attached.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread the three texts and the three observables. That
            // pass also moves observation to the new view model's flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts the object to the observable that was registered under that
                // local field id.
                return onChangeViewModelCanManage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCanExchange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCanCancel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangeViewModelCanManage(androidx.databinding.ObservableBoolean ViewModelCanManage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind. Any other field id is
            // ignored.
            return true;
        }
        return false;
    }
    /**
     * Same rule for canExchange, which sets 0x2. canCancel below follows the same rule and sets
     * 0x4.
     */
    private boolean onChangeViewModelCanExchange(androidx.databinding.ObservableBoolean ViewModelCanExchange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCancel(androidx.databinding.ObservableBoolean ViewModelCanCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelSubTitle = null;
        androidx.databinding.ObservableBoolean viewModelCanManage = null;
        int viewModelCanManageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCanExchange = null;
        int viewModelCanExchangeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCanCancel = null;
        String viewModelCancelDescription = null;
        String viewModelExchangeDescription = null;
        int viewModelCanCancelViewVISIBLEViewGONE = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a flag that flips during the pass marks the
            // binding again instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel viewModel = this.viewModel;

        // 0x1f covers every dirty bit, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // The texts depend only on the view model, not on the flags. Mask 0x18 is the view
                // model bit or the full-rebind bit.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOptionsTitle()
                        viewModelSubTitle = viewModel.getOptionsTitle();
                        // read viewModel.getCancelRefundTitle()
                        viewModelCancelDescription = viewModel.getCancelRefundTitle();
                        // read viewModel.getExchangeBookingTitle()
                        viewModelExchangeDescription = viewModel.getExchangeBookingTitle();
                    }
                }


                // Mask 0x19 is canManage, the view model or a full rebind, so a canExchange or
                // canCancel change leaves this step out.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canManage
                        viewModelCanManage = viewModel.getCanManage();
                    }
                    // Points local field 0 at the current observable and drops the old one. With
                    // no view model it is null, which ends the observation.
                    updateRegistration(0, viewModelCanManage);
                    // read viewModel.canManage.get()
                    boolean viewModelCanManageGet = false;
                    // A missing observable reads as false, so the separator becomes GONE.
                    if (viewModelCanManage != null) {
                        viewModelCanManageGet = viewModelCanManage.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelCanManageGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.canManage.get() ? View.VISIBLE : View.GONE
                    viewModelCanManageViewVISIBLEViewGONE = ((viewModelCanManageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same steps for canExchange under mask 0x1a, registered as field 1. Its value
                // drives the secondary group.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canExchange
                        viewModelCanExchange = viewModel.getCanExchange();
                    }
                    updateRegistration(1, viewModelCanExchange);
                    // read viewModel.canExchange.get()
                    boolean viewModelCanExchangeGet = false;
                    if (viewModelCanExchange != null) {
                        viewModelCanExchangeGet = viewModelCanExchange.get();
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCanExchangeGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.canExchange.get() ? View.VISIBLE : View.GONE
                    viewModelCanExchangeViewVISIBLEViewGONE = ((viewModelCanExchangeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // canCancel uses mask 0x1c and field 2. When only canCancel changes, the flags are
                // 0x4: 0x19 and 0x1a give 0 and 0x1c gives 4, so only the primary group's
                // visibility is set.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canCancel
                        viewModelCanCancel = viewModel.getCanCancel();
                    }
                    updateRegistration(2, viewModelCanCancel);
                    // read viewModel.canCancel.get()
                    boolean viewModelCanCancelGet = false;
                    if (viewModelCanCancel != null) {
                        viewModelCanCancelGet = viewModelCanCancel.get();
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelCanCancelGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.canCancel.get() ? View.VISIBLE : View.GONE
                    viewModelCanCancelViewVISIBLEViewGONE = ((viewModelCanCancelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // canManage controls the separator rather than a row.
            this.separator.setVisibility(viewModelCanManageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // canExchange shows or hides the secondary row, and canCancel below does the same for
            // the primary row.
            this.secondaryGroup.setVisibility(viewModelCanExchangeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.primaryGroup.setVisibility(viewModelCanCancelViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, because the fields holding them never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            // Both parts of the primary row lead to openCancelRefund (ids 4 and 3). Both parts of
            // the secondary row lead to openExchangeBooking (ids 2 and 1).
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.setDebouncedListener(this.primaryIcon, mCallback4);
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.setDebouncedListener(this.primaryLabel, mCallback3);
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.setDebouncedListener(this.secondaryIcon, mCallback2);
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.setDebouncedListener(this.secondaryLabel, mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The primary label shows the cancel-refund title, the secondary label the exchange
            // title and the subtitle the options title. A null view model leaves all three strings
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, viewModelCancelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, viewModelExchangeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, viewModelSubTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id passed to each listener's constructor selects the action here.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made while no view model is set does nothing. The other three branches
                // follow the same rule.
                if (viewModelJavaLangObjectNull) {




                    viewModel.openExchangeBooking();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCancelRefund();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCancelRefund();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openExchangeBooking();
                }
                break;
            }
        }
    }
}
