/*
 * Binds a passenger detail screen to a PassengerViewViewModel: it locates the views of the
 * inflated layout, including an embedded toolbar binding, then pushes view-model values into text,
 * visibility, alpha, click state and an image. Each observable the view model exposes is
 * registered under a local field id from 0 to 20. A change notification sets the matching bit in
 * mDirtyFlags, and executeBindings later re-reads only the properties whose bit, the
 * new-view-model bit (21) or the full-refresh bit (22) is set. Four click listeners route taps to
 * _internalCallbackOnClick, which posts a PassengerViewNavigation value to whichever view model is
 * current. mDirtyFlags is shared between the notification callbacks and the binding pass, and it
 * is read and written only under the instance lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.BR;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel;
import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

/**
 * Implementing OnClickListener.Listener lets the listener objects built in the constructor call
 * back into _internalCallbackOnClick with their own source id, so one method serves all four
 * clickable views.
 */
public class FragmentPassengerViewBindingImpl extends FragmentPassengerViewBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 24 binding slots of the layout; the include table tells mapBindings that the
     * item_toolbar layout nested under the root view (slot 0) is to be bound as its own binding
     * and stored in slot 21.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 24 must equal the count passed to mapBindings in the public constructor, or
        // slots 22 and 23 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {21},
            new int[] {R.layout.item_toolbar});
        // Views that carry an id but no binding expression: the swipe refresh layout goes to slot
        // 22 and baggage_info to slot 23. They are handed to the superclass as fields but nothing
        // in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 22);
        sViewsWithIds.put(R.id.baggage_info, 23);
    }
    // views
    @NonNull
    public final View mboundView10;
    @NonNull
    public final View mboundView14;
    @NonNull
    public final View mboundView18;
    /**
     * Click listeners are built once and reattached on every matching pass. The numeric suffix is
     * not the source id: mCallback9 carries 1, mCallback10 carries 2, mCallback11 carries 3 and
     * mCallback12 carries 4, and those ids are what _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;

    /**
     * mapBindings walks the root view and fills a 24-slot array, using the include table for slot
     * 21 and the id table for slots 22 and 23; the private constructor then reads the views out of
     * that array.
     */
    public FragmentPassengerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to super is the count of local observable field ids (0 to 20), which must
     * match the cases handled by onFieldChange and the slots used with updateRegistration. The
     * casts are positional, so their order must follow the superclass constructor's parameter
     * order exactly.
     */
    private FragmentPassengerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // views can be tagged again without confusing a later lookup.
        this.editInfoButton.setTag(null);
        this.extraBaggageText.setTag(null);
        this.extraBaggageLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mealButton.setTag(null);
        this.nameText.setTag(null);
        this.paxTypeText.setTag(null);
        this.baggageText.setTag(null);
        this.cabinClassText.setTag(null);
        this.mealRequestedText.setTag(null);
        this.mealText.setTag(null);
        this.seatText.setTag(null);
        this.passengerIconImage.setTag(null);
        this.actionText.setTag(null);
        this.wheelchairText.setTag(null);
        this.priorityAccessLayout.setTag(null);
        // Records this binding as the toolbar binding's container, so rebind requests raised by
        // the toolbar are routed through this binding rather than being scheduled separately.
        setContainedBinding(this.toolbar);
        this.priorityAccessTitleText.setTag(null);
        this.wheelchairButton.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from the
        // view itself.
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is the edit info button, 2 the meal button, 3 the wheelchair button and 4
        // the priority access layout; executeBindings attaches each listener to that view.
        mCallback9 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 4);
        // Starts with every bit marked dirty so the first executeBindings pass reads every
        // property and writes every view.
        invalidateAll();
    }

    /**
     * Replaces the dirty flags with bit 22 alone. That overwrites the all-ones starting value, and
     * because bit 22 is in every block mask (for example 0x600001), every read and write block
     * still runs. The toolbar is invalidated as well, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR: any bits set earlier are dropped, because bit
                // 22 alone already forces every block to run.
                mDirtyFlags = 0x400000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if the toolbar binding has its own
     * pending work. The lock keeps the read of mDirtyFlags consistent with writers on other
     * threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 17 is accepted, and it sets mViewModel; any other id returns false and
     * changes nothing. Setting bit 21 (0x200000) makes every view-model block rerun, because each
     * block mask includes 0x600000. A null view model is accepted, and the next pass then
     * unregisters all observables and writes default values.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            this.mViewModel = (PassengerViewViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            // Tells anything observing this binding itself that the view-model variable changed,
            // separately from the rebind of the views.
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the lifecycle owner to the toolbar binding so the nested binding observes with the
     * same owner as its container.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, so each case
     * must match the registration that uses that slot. For example, checkinEnabled is registered
     * in slot 2, so its change arrives as case 2 and sets 0x4. An unknown slot returns false, and
     * no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraBaggageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckinEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInfantWarningVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelExtraBaggageNoticeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCabinClass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSeats((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPaxTypeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPassengerIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelWheelchairRequest((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelExtraBaggage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsInfant((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 13 :
                return onChangeViewModelBaggage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelTabIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelMealRequested((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelPriorityAccessTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelMeal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCheckinNotice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelHasCheckin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id sent when the whole observable value
     * changes. Any other fieldId returns false, so no bit is set and no rebind is requested. The
     * true return is what makes the caller schedule executeBindings.
     */
    private boolean onChangeViewModelExtraBaggageVisible(androidx.databinding.ObservableBoolean ViewModelExtraBaggageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is filled in executeBindings with the object returned by getWheelchairRequested().
     * Its bit 0x2 controls the text written to actionText.
     */
    private boolean onChangeViewModelActionText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the block that sets the meal button's alpha, listener and clickable state.
     */
    private boolean onChangeViewModelCheckinEnabled(androidx.databinding.ObservableBoolean ViewModelCheckinEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the block that shows or hides both the meal button and the view in slot 10.
     */
    private boolean onChangeViewModelInfantWarningVisible(androidx.databinding.ObservableBoolean ViewModelInfantWarningVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 controls the visibility and clickability of the priority access layout and the view
     * in slot 18.
     */
    private boolean onChangeViewModelExtraBaggageNoticeVisible(androidx.databinding.ObservableBoolean ViewModelExtraBaggageNoticeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCabinClass(androidx.databinding.ObservableField<java.lang.String> ViewModelCabinClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeats(androidx.databinding.ObservableField<java.lang.String> ViewModelSeats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaxTypeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxTypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The icon is an ObservableInt whose value is passed to setImageResource.
     */
    private boolean onChangeViewModelPassengerIcon(androidx.databinding.ObservableInt ViewModelPassengerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWheelchairRequest(androidx.databinding.ObservableField<java.lang.String> ViewModelWheelchairRequest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraBaggage(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraBaggage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns the block that hides the wheelchair button and the view in slot 14 when the
     * value is true.
     */
    private boolean onChangeViewModelIsInfant(androidx.databinding.ObservableBoolean ViewModelIsInfant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is not in the outer mask 0x7fefffL, so it starts no block in
     * executeBindings. It only makes hasPendingBindings report true, and the true return schedules
     * a pass that ends in executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaggage(androidx.databinding.ObservableField<java.lang.String> ViewModelBaggage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reruns the block whose int is written as the toolbar tabs' visibility.
     */
    private boolean onChangeViewModelTabIndex(androidx.databinding.ObservableInt ViewModelTabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMealRequested(androidx.databinding.ObservableField<java.lang.String> ViewModelMealRequested, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriorityAccessTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPriorityAccessTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeal(androidx.databinding.ObservableField<java.lang.String> ViewModelMeal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckinNotice(androidx.databinding.ObservableBoolean ViewModelCheckinNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (bit 20) drives the edit info button; 0x700000 is that bit together with the
     * view-model and full-refresh bits.
     */
    private boolean onChangeViewModelHasCheckin(androidx.databinding.ObservableBoolean ViewModelHasCheckin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each dirty property is read from the view model and its
     * observable is re-registered; then each view whose source was read is written. The flags are
     * copied and cleared under the lock before any work starts, so a change that arrives during
     * the pass sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so that a setVariable call on another thread cannot change the
        // view model partway through the pass.
        PassengerViewViewModel viewModel = mViewModel;
        ObservableBoolean viewModelExtraBaggageVisible = null;
        boolean viewModelExtraBaggageVisibleGet = false;
        int viewModelExtraBaggageVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelActionText = null;
        String viewModelActionTextGetValue = null;
        ObservableBoolean viewModelCheckinEnabled = null;
        boolean viewModelCheckinEnabledGet = false;
        float checkinOpacity = 0;
        ObservableBoolean viewModelInfantWarningVisible = null;
        boolean viewModelInfantWarningVisibleGet = false;
        int viewModelInfantWarningVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelExtraBaggageNoticeVisible = null;
        boolean viewModelExtraBaggageNoticeVisibleGet = false;
        int viewModelExtraBaggageNoticeVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelCabinClass = null;
        String viewModelCabinClassGetValue = null;
        ObservableField<String> viewModelSeats = null;
        String viewModelSeatsGetValue = null;
        ObservableField<String> viewModelPaxTypeLabel = null;
        String viewModelPaxTypeLabelGetValue = null;
        ObservableInt viewModelPassengerIcon = null;
        int viewModelPassengerIconGet = 0;
        ObservableField<String> viewModelWheelchairRequest = null;
        String viewModelWheelchairRequestGetValue = null;
        ObservableField<String> viewModelExtraBaggage = null;
        String viewModelExtraBaggageGetValue = null;
        ObservableBoolean viewModelIsInfant = null;
        boolean viewModelIsInfantGet = false;
        int viewModelIsInfantViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelBaggage = null;
        String viewModelBaggageGetValue = null;
        ObservableInt viewModelTabIndex = null;
        int viewModelTabIndexGet = 0;
        ObservableField<String> viewModelMealRequested = null;
        String viewModelMealRequestedGetValue = null;
        ObservableField<String> viewModelPriorityAccessTitle = null;
        String viewModelPriorityAccessTitleGetValue = null;
        ObservableField<String> viewModelMeal = null;
        String viewModelMealGetValue = null;
        ObservableField<String> viewModelFullName = null;
        String viewModelFullNameGetValue = null;
        ToolbarHelper viewModelToolbarHelper = null;
        ObservableBoolean viewModelCheckinNotice = null;
        boolean viewModelCheckinNoticeGet = false;
        float checkinNoticeOpacity = 0;
        ObservableBoolean viewModelHasCheckin = null;
        boolean viewModelHasCheckinGet = false;
        int viewModelHasCheckinViewVISIBLEViewGONE = 0;

        // 0x7fefffL covers bits 0 to 11 and 13 to 22, which is every property bit plus the
        // view-model and full-refresh bits, but not the toolbar bit 12. When only the toolbar bit
        // is set, the whole read phase is skipped and the locals keep their defaults, but no write
        // block runs either.
        if ((dirtyFlags & 0x7fefffL) != 0) {


            // 0x600001 is bit 22 (full refresh), bit 21 (new view model) and bit 0. For example,
            // after setVariable the flags are 0x200000, and 0x200000 & 0x600001 is non-zero, so
            // extraBaggageVisible is fetched from the new view model.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraBaggageVisible
                        viewModelExtraBaggageVisible = viewModel.getExtraBaggageVisible();
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when the
                    // value is null, so changes to an observable from a replaced view model no
                    // longer mark this binding dirty.
                    updateRegistration(0, viewModelExtraBaggageVisible);


                    // A null observable, or a null view model, leaves the value false, so the
                    // layout ends up GONE.
                    if (viewModelExtraBaggageVisible != null) {
                        // read viewModel.extraBaggageVisible.get()
                        viewModelExtraBaggageVisibleGet = viewModelExtraBaggageVisible.get();
                    }
                // Records the branch taken in bits 33 and 34 of the local copy only; mDirtyFlags
                // itself is not touched.
                if((dirtyFlags & 0x600001L) != 0) {
                    if(viewModelExtraBaggageVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.extraBaggageVisible.get() ? View.VISIBLE : View.GONE
                    viewModelExtraBaggageVisibleViewVISIBLEViewGONE = ((viewModelExtraBaggageVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 1 is registered with the getWheelchairRequested() observable, and the text read
            // here is written to actionText in the second phase.
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wheelchairRequested
                        viewModelActionText = viewModel.getWheelchairRequested();
                    }
                    updateRegistration(1, viewModelActionText);


                    if (viewModelActionText != null) {
                        // read viewModel.actionText.get()
                        viewModelActionTextGetValue = viewModelActionText.get();
                    }
            }
            // The checkinEnabled value sets the meal button's opacity to 1.0 when true or 0.5 when
            // false, and it also sets whether the button is clickable.
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkinEnabled
                        viewModelCheckinEnabled = viewModel.getCheckinEnabled();
                    }
                    updateRegistration(2, viewModelCheckinEnabled);


                    if (viewModelCheckinEnabled != null) {
                        // read viewModel.checkinEnabled.get()
                        viewModelCheckinEnabledGet = viewModelCheckinEnabled.get();
                    }
                if((dirtyFlags & 0x600004L) != 0) {
                    if(viewModelCheckinEnabledGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.checkinEnabled.get() ? 1.0f : 0.5f
                    checkinOpacity = ((viewModelCheckinEnabledGet) ? (1.0f) : (0.5f));
            }
            // The mapping is inverted here: true gives GONE and false or null gives VISIBLE, so
            // with no view model the meal button and the slot-10 view are shown.
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infantWarningVisible
                        viewModelInfantWarningVisible = viewModel.getInfantWarningVisible();
                    }
                    updateRegistration(3, viewModelInfantWarningVisible);


                    if (viewModelInfantWarningVisible != null) {
                        // read viewModel.infantWarningVisible.get()
                        viewModelInfantWarningVisibleGet = viewModelInfantWarningVisible.get();
                    }
                if((dirtyFlags & 0x600008L) != 0) {
                    if(viewModelInfantWarningVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.infantWarningVisible.get() ? View.GONE : View.VISIBLE
                    viewModelInfantWarningVisibleViewGONEViewVISIBLE = ((viewModelInfantWarningVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            // When the value is true, both the slot-18 view and the priority access layout become
            // VISIBLE and the layout is made clickable; when it is false or null, both are GONE.
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraBaggageNoticeVisible
                        viewModelExtraBaggageNoticeVisible = viewModel.getExtraBaggageNoticeVisible();
                    }
                    updateRegistration(4, viewModelExtraBaggageNoticeVisible);


                    if (viewModelExtraBaggageNoticeVisible != null) {
                        // read viewModel.extraBaggageNoticeVisible.get()
                        viewModelExtraBaggageNoticeVisibleGet = viewModelExtraBaggageNoticeVisible.get();
                    }
                if((dirtyFlags & 0x600010L) != 0) {
                    if(viewModelExtraBaggageNoticeVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.extraBaggageNoticeVisible.get() ? View.VISIBLE : View.GONE
                    viewModelExtraBaggageNoticeVisibleViewVISIBLEViewGONE = ((viewModelExtraBaggageNoticeVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cabinClass
                        viewModelCabinClass = viewModel.getCabinClass();
                    }
                    updateRegistration(5, viewModelCabinClass);


                    if (viewModelCabinClass != null) {
                        // read viewModel.cabinClass.get()
                        viewModelCabinClassGetValue = viewModelCabinClass.get();
                    }
            }
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seats
                        viewModelSeats = viewModel.getSeats();
                    }
                    updateRegistration(6, viewModelSeats);


                    if (viewModelSeats != null) {
                        // read viewModel.seats.get()
                        viewModelSeatsGetValue = viewModelSeats.get();
                    }
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paxTypeLabel
                        viewModelPaxTypeLabel = viewModel.getPaxTypeLabel();
                    }
                    updateRegistration(7, viewModelPaxTypeLabel);


                    if (viewModelPaxTypeLabel != null) {
                        // read viewModel.paxTypeLabel.get()
                        viewModelPaxTypeLabelGetValue = viewModelPaxTypeLabel.get();
                    }
            }
            // With a null observable or a null view model, the resource id stays 0, and that 0 is
            // what is passed to setImageResource.
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerIcon
                        viewModelPassengerIcon = viewModel.getPassengerIcon();
                    }
                    updateRegistration(8, viewModelPassengerIcon);


                    if (viewModelPassengerIcon != null) {
                        // read viewModel.passengerIcon.get()
                        viewModelPassengerIconGet = viewModelPassengerIcon.get();
                    }
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wheelchairRequest
                        viewModelWheelchairRequest = viewModel.getWheelchairRequest();
                    }
                    updateRegistration(9, viewModelWheelchairRequest);


                    if (viewModelWheelchairRequest != null) {
                        // read viewModel.wheelchairRequest.get()
                        viewModelWheelchairRequestGetValue = viewModelWheelchairRequest.get();
                    }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraBaggage
                        viewModelExtraBaggage = viewModel.getExtraBaggage();
                    }
                    updateRegistration(10, viewModelExtraBaggage);


                    if (viewModelExtraBaggage != null) {
                        // read viewModel.extraBaggage.get()
                        viewModelExtraBaggageGetValue = viewModelExtraBaggage.get();
                    }
            }
            // isInfant uses the same inverted mapping: true hides the wheelchair button and the
            // slot-14 view, while false or null shows them.
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInfant
                        viewModelIsInfant = viewModel.isInfant();
                    }
                    updateRegistration(11, viewModelIsInfant);


                    if (viewModelIsInfant != null) {
                        // read viewModel.isInfant.get()
                        viewModelIsInfantGet = viewModelIsInfant.get();
                    }
                if((dirtyFlags & 0x600800L) != 0) {
                    if(viewModelIsInfantGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.isInfant.get() ? View.GONE : View.VISIBLE
                    viewModelIsInfantViewGONEViewVISIBLE = ((viewModelIsInfantGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baggage
                        viewModelBaggage = viewModel.getBaggage();
                    }
                    updateRegistration(13, viewModelBaggage);


                    if (viewModelBaggage != null) {
                        // read viewModel.baggage.get()
                        viewModelBaggageGetValue = viewModelBaggage.get();
                    }
            }
            // The int read here is passed unchanged to the toolbar tabs' setVisibility in the
            // second phase.
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    updateRegistration(14, viewModelTabIndex);


                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.get()
                        viewModelTabIndexGet = viewModelTabIndex.get();
                    }
            }
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mealRequested
                        viewModelMealRequested = viewModel.getMealRequested();
                    }
                    updateRegistration(15, viewModelMealRequested);


                    if (viewModelMealRequested != null) {
                        // read viewModel.mealRequested.get()
                        viewModelMealRequestedGetValue = viewModelMealRequested.get();
                    }
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priorityAccessTitle
                        viewModelPriorityAccessTitle = viewModel.getPriorityAccessTitle();
                    }
                    updateRegistration(16, viewModelPriorityAccessTitle);


                    if (viewModelPriorityAccessTitle != null) {
                        // read viewModel.priorityAccessTitle.get()
                        viewModelPriorityAccessTitleGetValue = viewModelPriorityAccessTitle.get();
                    }
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.meal
                        viewModelMeal = viewModel.getMeal();
                    }
                    updateRegistration(17, viewModelMeal);


                    if (viewModelMeal != null) {
                        // read viewModel.meal.get()
                        viewModelMealGetValue = viewModelMeal.get();
                    }
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.getFullName();
                    }
                    updateRegistration(18, viewModelFullName);


                    if (viewModelFullName != null) {
                        // read viewModel.fullName.get()
                        viewModelFullNameGetValue = viewModelFullName.get();
                    }
            }
            // The toolbar helper has no observable and no registration, so it is re-read only when
            // the view model is replaced or everything is invalidated. Changing the helper inside
            // the same view model does not reach the toolbar.
            if ((dirtyFlags & 0x600000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarHelper
                        viewModelToolbarHelper = viewModel.getToolbarHelper();
                    }
            }
            // checkinNotice controls the wheelchair button the way checkinEnabled controls the
            // meal button: full opacity and clickable when true, half opacity and not clickable
            // when false or null.
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkinNotice
                        viewModelCheckinNotice = viewModel.getCheckinNotice();
                    }
                    updateRegistration(19, viewModelCheckinNotice);


                    if (viewModelCheckinNotice != null) {
                        // read viewModel.checkinNotice.get()
                        viewModelCheckinNoticeGet = viewModelCheckinNotice.get();
                    }
                if((dirtyFlags & 0x680000L) != 0) {
                    if(viewModelCheckinNoticeGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read viewModel.checkinNotice.get() ? 1.0f : 0.5f
                    checkinNoticeOpacity = ((viewModelCheckinNoticeGet) ? (1.0f) : (0.5f));
            }
            // 0x700000 is bit 20 together with bits 21 and 22. When the value is true, the edit
            // info button is VISIBLE and clickable; otherwise it is GONE and not clickable.
            if ((dirtyFlags & 0x700000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCheckin
                        viewModelHasCheckin = viewModel.getHasCheckin();
                    }
                    updateRegistration(20, viewModelHasCheckin);


                    if (viewModelHasCheckin != null) {
                        // read viewModel.hasCheckin.get()
                        viewModelHasCheckinGet = viewModelHasCheckin.get();
                    }
                if((dirtyFlags & 0x700000L) != 0) {
                    if(viewModelHasCheckinGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.hasCheckin.get() ? View.VISIBLE : View.GONE
                    viewModelHasCheckinViewVISIBLEViewGONE = ((viewModelHasCheckinGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x700000L) != 0) {

            // Each write block uses the same mask as its read block, so a view is written only
            // when its value was read in this pass. Otherwise the value would still be the local
            // default.
            this.editInfoButton.setVisibility(viewModelHasCheckinViewVISIBLEViewGONE);
            // The listener is set before setClickable because View.setOnClickListener also makes
            // the view clickable. Calling setClickable afterwards lets a false hasCheckin value
            // keep the button unclickable.
            this.editInfoButton.setOnClickListener(mCallback9);
            this.editInfoButton.setClickable(viewModelHasCheckinGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows, so repeated passes with the same value do not reset the view.
            TextViewBindingAdapter.setText(this.extraBaggageText, viewModelExtraBaggageGetValue);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            this.extraBaggageLayout.setVisibility(viewModelExtraBaggageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            // Both views share one visibility value, so the meal button and the slot-10 view
            // always appear and disappear together.
            this.mboundView10.setVisibility(viewModelInfantWarningVisibleViewGONEViewVISIBLE);
            this.mealButton.setVisibility(viewModelInfantWarningVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            this.mboundView14.setVisibility(viewModelIsInfantViewGONEViewVISIBLE);
            this.wheelchairButton.setVisibility(viewModelIsInfantViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.mboundView18.setVisibility(viewModelExtraBaggageNoticeVisibleViewVISIBLEViewGONE);
            this.priorityAccessLayout.setVisibility(viewModelExtraBaggageNoticeVisibleViewVISIBLEViewGONE);
            this.priorityAccessLayout.setOnClickListener(mCallback12);
            // The same order as the edit info button: attaching the listener makes the view
            // clickable, and the following call restores the bound state.
            this.priorityAccessLayout.setClickable(viewModelExtraBaggageNoticeVisibleGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            // View.setAlpha exists only from API level 11, so opacity is skipped on older builds,
            // while the listener and clickable state are still applied.
            if (getBuildSdkInt() >= 11) {
                this.mealButton.setAlpha(checkinOpacity);
            }
            this.mealButton.setOnClickListener(mCallback10);
            // When checkinEnabled is false, the button stays visible at half opacity but does not
            // take taps, so callback 2 is never delivered.
            this.mealButton.setClickable(viewModelCheckinEnabledGet);
        }
        if ((dirtyFlags & 0x640000L) != 0) {

            // The full name goes to nameText. A null value from a missing observable or view model
            // is passed on as null.
            TextViewBindingAdapter.setText(this.nameText, viewModelFullNameGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            TextViewBindingAdapter.setText(this.paxTypeText, viewModelPaxTypeLabelGetValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            TextViewBindingAdapter.setText(this.baggageText, viewModelBaggageGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            TextViewBindingAdapter.setText(this.cabinClassText, viewModelCabinClassGetValue);
        }
        if ((dirtyFlags & 0x608000L) != 0) {

            TextViewBindingAdapter.setText(this.mealRequestedText, viewModelMealRequestedGetValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            TextViewBindingAdapter.setText(this.mealText, viewModelMealGetValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            TextViewBindingAdapter.setText(this.seatText, viewModelSeatsGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            // Written only when bit 8 or the view-model or full-refresh bit is set, which keeps
            // the image from being reloaded when other properties change.
            this.passengerIconImage.setImageResource(viewModelPassengerIconGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, viewModelActionTextGetValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            TextViewBindingAdapter.setText(this.wheelchairText, viewModelWheelchairRequestGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            // Uses the tab index observable as the visibility argument for the toolbar's tabs.
            this.toolbar.tabs.setVisibility(viewModelTabIndexGet);
        }
        if ((dirtyFlags & 0x600000L) != 0) {

            // Hands the helper to the toolbar binding, which marks the toolbar dirty for its own
            // pass at the end of this method.
            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            TextViewBindingAdapter.setText(this.priorityAccessTitleText, viewModelPriorityAccessTitleGetValue);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // Same API-level guard as the meal button; on older builds only the listener and
                // clickable state change.
                this.wheelchairButton.setAlpha(checkinNoticeOpacity);
            }
            this.wheelchairButton.setOnClickListener(mCallback11);
            this.wheelchairButton.setClickable(viewModelCheckinNoticeGet);
        }
        // Runs the toolbar binding's pending work last, after setToolbarHelper, so the helper set
        // in this pass is applied in the same pass rather than waiting for a later frame.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and posts its navigation value only when
        // that local is non-null, so taps made before a view model is set, or after it is set to
        // null, do nothing. The local is typed as BaseViewModel because postNavigation is reached
        // through that type. An id outside 1 to 4 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from the edit info button, which only takes taps while
                    // hasCheckin is true.
                    viewModel.postNavigation(com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation.NAVIGATE_EDIT_INFO);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from the meal button, which only takes taps while
                    // checkinEnabled is true.
                    viewModel.postNavigation(com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation.NAVIGATE_ADD_MEAL);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 comes from the wheelchair button, which only takes taps while
                    // checkinNotice is true.
                    viewModel.postNavigation(com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation.NAVIGATE_ADD_WHEELCHAIR);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 comes from the priority access layout, which only takes taps
                    // while extraBaggageNoticeVisible is true.
                    viewModel.postNavigation(com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation.NAVIGATE_PRIORITY_ACCESS);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extraBaggageVisible
        flag 1 (0x2L): viewModel.actionText
        flag 2 (0x4L): viewModel.checkinEnabled
        flag 3 (0x8L): viewModel.infantWarningVisible
        flag 4 (0x10L): viewModel.extraBaggageNoticeVisible
        flag 5 (0x20L): viewModel.cabinClass
        flag 6 (0x40L): viewModel.seats
        flag 7 (0x80L): viewModel.paxTypeLabel
        flag 8 (0x100L): viewModel.passengerIcon
        flag 9 (0x200L): viewModel.wheelchairRequest
        flag 10 (0x400L): viewModel.extraBaggage
        flag 11 (0x800L): viewModel.isInfant
        flag 12 (0x1000L): toolbar
        flag 13 (0x2000L): viewModel.baggage
        flag 14 (0x4000L): viewModel.tabIndex
        flag 15 (0x8000L): viewModel.mealRequested
        flag 16 (0x10000L): viewModel.priorityAccessTitle
        flag 17 (0x20000L): viewModel.meal
        flag 18 (0x40000L): viewModel.fullName
        flag 19 (0x80000L): viewModel.checkinNotice
        flag 20 (0x100000L): viewModel.hasCheckin
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
        flag 23 (0x800000L): viewModel.isInfant.get() is false
        flag 24 (0x1000000L): viewModel.isInfant.get() is true
        flag 25 (0x2000000L): viewModel.extraBaggageNoticeVisible.get() is false
        flag 26 (0x4000000L): viewModel.extraBaggageNoticeVisible.get() is true
        flag 27 (0x8000000L): viewModel.infantWarningVisible.get() is false
        flag 28 (0x10000000L): viewModel.infantWarningVisible.get() is true
        flag 29 (0x20000000L): viewModel.checkinEnabled.get() is false
        flag 30 (0x40000000L): viewModel.checkinEnabled.get() is true
        flag 31 (0x80000000L): viewModel.hasCheckin.get() is false
        flag 32 (0x100000000L): viewModel.hasCheckin.get() is true
        flag 33 (0x200000000L): viewModel.extraBaggageVisible.get() is false
        flag 34 (0x400000000L): viewModel.extraBaggageVisible.get() is true
        flag 35 (0x800000000L): viewModel.checkinNotice.get() is false
        flag 36 (0x1000000000L): viewModel.checkinNotice.get() is true
    flag mapping end*/
}
