/*
 * Binds a travel-updates screen to an AuhTravelUpdatesViewModel. Eight section TextViews, nine
 * included content items and a toolbar take their text and helper from the model's observable
 * fields. One long bit set, mDirtyFlags, ties the flow together: change handlers and setVariable
 * set bits under the instance lock, and requestRebind schedules executeBindings. executeBindings
 * then takes and clears the bits, re-reads only the fields whose bits are set, and pushes the
 * values into views and child bindings. A click on a content item returns through a numbered
 * ViewLessClickListener into _internalCallbackOnClick, which posts a web-view navigation built
 * from a translated URL and that item's current title.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrerex.android.etihad.BR;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.AuhTravelUpdatesNavigation;
import com.ixrerex.android.etihad.data.repositories.i18n.UrlsTranslationRepository;
import com.ixrerex.android.etihad.generated.callback.ViewLessClickListener;
import com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates.AuhTravelUpdatesViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

/**
 * Implements the click Listener so that each of the nine callback objects below can route a click
 * back here with its own numeric id. The bits of mDirtyFlags are laid out as follows. Bits 0 to 26
 * follow the localFieldId of each observable. Bit 27 (0x8000000) marks a new view model. Bit 28
 * (0x10000000) marks a full refresh.
 */
public class FragmentAuhTravelUpdatesBindingImpl extends FragmentAuhTravelUpdatesBinding implements com.ixrerex.android.etihad.generated.callback.ViewLessClickListener.Listener {

    /**
     * Table that mapBindings uses to learn which slots of the bindings array hold included layouts
     * instead of plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. Each one is put straight into its slot of
     * the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes 21 slots, indexes 0 to 20. This must match the count passed to mapBindings in
        // the public constructor, or the included layouts land in the wrong slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view in slot 0 (the root LinearLayoutCompat) includes the toolbar layout, and its
        // binding is stored in slot 10.
        sIncludes.setIncludes(
            0, new String[]{"item_toolbar"}, new int[]{10}, new int[]{R.layout.item_toolbar});
        // The view in slot 1 (the ConstraintLayout) includes the same content layout nine times,
        // bound into slots 11 to 19 in that order. The private constructor reads the content
        // bindings back from exactly these slots.
        sIncludes.setIncludes(
            1, new String[]{"item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content", "item_auh_travel_updates_content"}, new int[]{11, 12, 13, 14, 15, 16, 17, 18, 19}, new int[]{R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content, R.layout.item_auh_travel_updates_content});
        sViewsWithIds = new SparseIntArray();
        // The flow helper goes to slot 20, the last slot, which the private constructor passes to
        // the superclass as a Flow.
        sViewsWithIds.put(R.id.flow, 20);
    }
    /**
     * The nine click callbacks carry ids 1 to 9, and those ids are the case labels in
     * _internalCallbackOnClick. executeBindings hands each one to a content item on a full
     * refresh. For example, itemContent9 gets mCallback1, so its click runs case 1.
     */
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback6;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback1;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback7;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback2;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback8;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback3;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback9;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback5;
    @Nullable
    public final com.ixrerex.android.etihad.data.ViewLessClickListener mCallback4;

    /**
     * Walks the view tree under root and fills a 21-slot array with views and included bindings,
     * guided by sIncludes and sViewsWithIds. It then hands that array to the private constructor.
     */
    public FragmentAuhTravelUpdatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The value 27 is the number of local observable ids, matching cases 0 to 26 of onFieldChange.
     * Each cast picks a view or included binding out of the slot that mapBindings filled for it. A
     * layout change that moves a slot must be mirrored here.
     */
    private FragmentAuhTravelUpdatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (android.widget.TextView) bindings[4]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[20]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[18]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[17]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) bindings[11]
            );
        // Clears the view's tag, which mapBindings used only to place the view in its slot, so
        // later code does not see it.
        this.textView1.setTag(null);
        // Registers the included binding as a child of this one, so rebind requests raised by the
        // child are handled through this binding.
        setContainedBinding(this.itemContent1);
        this.textView2.setTag(null);
        setContainedBinding(this.itemContent2);
        this.textView3.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.itemContent3);
        setContainedBinding(this.itemContent4);
        this.textView4.setTag(null);
        setContainedBinding(this.itemContent5);
        setContainedBinding(this.itemContent6);
        this.textView5.setTag(null);
        setContainedBinding(this.toolbar);
        this.textView6.setTag(null);
        setContainedBinding(this.itemContent7);
        this.textView7.setTag(null);
        setContainedBinding(this.itemContent8);
        this.textView8.setTag(null);
        setContainedBinding(this.itemContent9);
        // Stores this binding on the root view, so it can later be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 6);
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 1);
        mCallback7 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 7);
        mCallback2 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 2);
        mCallback8 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 8);
        mCallback3 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 3);
        mCallback9 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 9);
        mCallback5 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 5);
        mCallback4 = new com.ixrerex.android.etihad.generated.callback.ViewLessClickListener(this, 4);
        // Ends construction with a full refresh. The full-refresh bit is part of every mask in
        // executeBindings, so the first pass reads every field, sets every text and attaches every
        // click listener.
        invalidateAll();
    }

    /**
     * Reports whether any rebind is waiting, either here or in a child. Own bits are checked
     * first, under the lock that the bit writers use, and the first child that reports pending
     * work ends the search.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a field change, a new view model or a full refresh is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside this binding's lock, because each child guards its own
        // pending state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (itemContent9.hasPendingBindings()) {
            return true;
        }
        if (itemContent8.hasPendingBindings()) {
            return true;
        }
        if (itemContent1.hasPendingBindings()) {
            return true;
        }
        if (itemContent7.hasPendingBindings()) {
            return true;
        }
        if (itemContent2.hasPendingBindings()) {
            return true;
        }
        if (itemContent4.hasPendingBindings()) {
            return true;
        }
        if (itemContent5.hasPendingBindings()) {
            return true;
        }
        if (itemContent3.hasPendingBindings()) {
            return true;
        }
        if (itemContent6.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding and all ten children are clean.
        return false;
    }
    /**
     * Forces every value to be re-read and re-applied on the next pass, here and in every child
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 28 alone is enough because every mask in
                // executeBindings includes 0x10000000, so any bits set earlier are covered anyway.
                mDirtyFlags = 0x10000000L;
        }
        // Children are invalidated too, so their own views refresh even where the values passed in
        // here have not changed.
        toolbar.invalidateAll();
        itemContent9.invalidateAll();
        itemContent8.invalidateAll();
        itemContent1.invalidateAll();
        itemContent7.invalidateAll();
        itemContent2.invalidateAll();
        itemContent4.invalidateAll();
        itemContent5.invalidateAll();
        itemContent3.invalidateAll();
        itemContent6.invalidateAll();
        // Schedules executeBindings rather than running it inline, so several invalidations in a
        // row cost one pass.
        requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the id it was registered with, and the matching handler turns it into a
     * dirty bit. Returning true asks for a rebind; false leaves the binding as it is.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoreInformationSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMoreInformationTitle3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMoreInformationTitle1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWellbeingSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWellbeingTitle1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItemMoreInformationUniversalSubtitle((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 6 :
                return onChangeViewModelExploreOurLoungesSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelItemMoreInformationToFromTheAirport((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 8 :
                return onChangeViewModelDineWithUsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelItemMoreInformationInStateQuarantine((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 10 :
                return onChangeViewModelItemTravelEssentialsShopAtAbuDhabi((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 11 :
                return onChangeViewModelTravelEssentialsSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelExploreOurLoungesTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTravelEssentialsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelItemWellbeingExtraWellbeingCare((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 15 :
                return onChangeViewModelToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 16 :
                return onChangeViewModelDineWithUsSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelItemWellbeingHomeRelaxation((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 18 :
                return onChangeViewModelItemNeedHelpPlanYourTrip((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 19 :
                return onChangeViewModelMoreInformationTitle2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelTravelEssentialsSectionDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelItemExploreOurLoungesAtHome((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 22 :
                return onChangeViewModelWellbeingTitle2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelNeedHelpTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelItemDineWithUsExploreOurLoungeDineOptions((com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding) object, fieldId);
            case 25 :
                return onChangeViewModelDineWithUsSectionDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelNeedHelpSectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 26 are not registered by this binding, so they cause no rebind.
        return false;
    }
    /**
     * Marks bit 0 (0x1) when the section title for more information changes. executeBindings reads
     * it under mask 0x18000001 and writes the value to textView4.
     */
    private boolean onChangeViewModelMoreInformationSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreInformationSectionTitle, int fieldId) {
        // Only a whole-object change (BR._all), which is how ObservableField reports a new value,
        // sets the bit. Any other property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Written under the lock because change notices can arrive on other threads
                    // while executeBindings takes and clears the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2). Under mask 0x18000002 the next pass updates only the text of
     * itemContent3, for example after the third more-information title is set.
     */
    private boolean onChangeViewModelMoreInformationTitle3(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreInformationTitle3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4), which drives the text of itemContent4 under mask 0x18000004.
     */
    private boolean onChangeViewModelMoreInformationTitle1(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreInformationTitle1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3 (0x8), which drives textView8 under mask 0x18000008.
     */
    private boolean onChangeViewModelWellbeingSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelWellbeingSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4 (0x10), which drives the text of itemContent9 under mask 0x18000010.
     */
    private boolean onChangeViewModelWellbeingTitle1(androidx.databinding.ObservableField<java.lang.String> ViewModelWellbeingTitle1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemMoreInformationUniversalSubtitle(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemMoreInformationUniversalSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6 (0x40), which drives textView3 under mask 0x18000040.
     */
    private boolean onChangeViewModelExploreOurLoungesSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelExploreOurLoungesSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemMoreInformationToFromTheAirport(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemMoreInformationToFromTheAirport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8 (0x100), which drives the text of itemContent1 under mask 0x18000100.
     */
    private boolean onChangeViewModelDineWithUsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDineWithUsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemMoreInformationInStateQuarantine(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemMoreInformationInStateQuarantine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTravelEssentialsShopAtAbuDhabi(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemTravelEssentialsShopAtAbuDhabi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 11 (0x800), which drives textView7 under mask 0x18000800.
     */
    private boolean onChangeViewModelTravelEssentialsSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTravelEssentialsSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 12 (0x1000), which drives the text of itemContent2 under mask 0x18001000.
     */
    private boolean onChangeViewModelExploreOurLoungesTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelExploreOurLoungesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 13 (0x2000), which drives the text of itemContent7 under mask 0x18002000.
     */
    private boolean onChangeViewModelTravelEssentialsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTravelEssentialsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemWellbeingExtraWellbeingCare(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemWellbeingExtraWellbeingCare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding ViewModelToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 16 (0x10000), which drives textView2 under mask 0x18010000.
     */
    private boolean onChangeViewModelDineWithUsSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDineWithUsSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemWellbeingHomeRelaxation(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemWellbeingHomeRelaxation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemNeedHelpPlanYourTrip(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemNeedHelpPlanYourTrip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 19 (0x80000), which drives the text of itemContent5 under mask 0x18080000.
     */
    private boolean onChangeViewModelMoreInformationTitle2(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreInformationTitle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 20 (0x100000), which drives textView6 under mask 0x18100000.
     */
    private boolean onChangeViewModelTravelEssentialsSectionDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelTravelEssentialsSectionDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemExploreOurLoungesAtHome(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemExploreOurLoungesAtHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 22 (0x400000), which drives the text of itemContent8 under mask 0x18400000.
     */
    private boolean onChangeViewModelWellbeingTitle2(androidx.databinding.ObservableField<java.lang.String> ViewModelWellbeingTitle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 23 (0x800000), which drives the text of itemContent6 under mask 0x18800000.
     */
    private boolean onChangeViewModelNeedHelpTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelNeedHelpTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDineWithUsExploreOurLoungeDineOptions(com.ixrerex.android.etihad.databinding.ItemAuhTravelUpdatesContentBinding ViewModelItemDineWithUsExploreOurLoungeDineOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 25 (0x2000000), which drives textView1 under mask 0x1a000000. That mask is
     * 0x2000000 plus the view-model and full-refresh bits.
     */
    private boolean onChangeViewModelDineWithUsSectionDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDineWithUsSectionDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 26 (0x4000000), which drives textView5 under mask 0x1c000000.
     */
    private boolean onChangeViewModelNeedHelpSectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelNeedHelpSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the toolbar and all nine content items, so no nested binding keeps
     * an older owner or none at all.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        itemContent9.setLifecycleOwner(lifecycleOwner);
        itemContent8.setLifecycleOwner(lifecycleOwner);
        itemContent1.setLifecycleOwner(lifecycleOwner);
        itemContent7.setLifecycleOwner(lifecycleOwner);
        itemContent2.setLifecycleOwner(lifecycleOwner);
        itemContent4.setLifecycleOwner(lifecycleOwner);
        itemContent5.setLifecycleOwner(lifecycleOwner);
        itemContent3.setLifecycleOwner(lifecycleOwner);
        itemContent6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the view model id. The return value tells the caller whether this binding took
     * the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            // A value of another type fails this cast with ClassCastException. Null is accepted
            // and leaves every bound text null on the next pass.
            mViewModel = (AuhTravelUpdatesViewModel) variable;
            synchronized(this) {
                // Bit 27 is part of every field mask, so a new view model makes the next pass
                // re-read all of its fields and re-register each observable.
                mDirtyFlags |= 0x8000000L;
            }
            notifyPropertyChanged(17);
            // Schedules the pass that applies the new model.
            requestRebind();
        }
        else {
            // Other ids are rejected without touching the flags or requesting a rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Receives the id of the callback that fired and opens the matching web page. Each case reads
     * its URL string resource, runs it through the model's URL translation repository, and posts
     * an OPEN_WEB_VIEW navigation whose title is the same observable title shown on that item.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId) {
        switch(callbackId) {
            // Click on itemContent9, whose text is wellbeingTitle1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A null model, before setVariable or after it was cleared, makes the click do
                // nothing instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    // The title is read at click time, not from the last pass. If wellbeingTitle1
                    // holds null, the navigation gets an empty title "".
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_what_to_expect_url)),
                            (title = viewModel.getWellbeingTitle1().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent8, paired with wellbeingTitle2 and the safety-measures URL
            // resource.
            case 2: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_safety_measures_url)),
                            (title = viewModel.getWellbeingTitle2().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent1, paired with dineWithUsTitle and the food-options URL
            // resource.
            case 3: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_food_options_url)),
                            (title = viewModel.getDineWithUsTitle().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent7, paired with travelEssentialsTitle and the shopping-options
            // URL resource.
            case 4: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_shopping_options_url)),
                            (title = viewModel.getTravelEssentialsTitle().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent2, paired with exploreOurLoungesTitle and the relax URL
            // resource.
            case 5: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_relax_url)),
                            (title = viewModel.getExploreOurLoungesTitle().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent4, paired with moreInformationTitle1 and the wayfinder URL
            // resource.
            case 6: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_wayfinder_url)),
                            (title = viewModel.getMoreInformationTitle1().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent5, paired with moreInformationTitle2 and the
            // to-and-from-the-airport URL resource.
            case 7: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_to_and_from_the_airport_url)),
                            (title = viewModel.getMoreInformationTitle2().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent3, paired with moreInformationTitle3 and the FAQ URL resource.
            case 8: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_faq_url)),
                            (title = viewModel.getMoreInformationTitle3().get()) != null ? title : ""));
                }
                break;
            }
            // Click on itemContent6, paired with needHelpTitle and the get-in-touch URL resource.
            case 9: {
                // localize variables for thread safety
                // viewModel
                AuhTravelUpdatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String title;
                    viewModel.postNavigation(new AuhTravelUpdatesNavigation(AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW,
                            viewModel.getUrlsTranslationRepository().translate(viewModel.getStringProvider().getString(R.string.auh_get_in_touch_url)),
                            (title = viewModel.getNeedHelpTitle().get()) != null ? title : ""));
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes. It copies and clears the flags, reads only the observables whose
     * bits are set, registers them for change notices, writes their values to views, and then lets
     * each child run its own pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change that arrives during this pass sets
        // a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.String> viewModelDineWithUsSectionDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDineWithUsSectionTitle = null;
        java.lang.String viewModelDineWithUsSectionTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDineWithUsTitle = null;
        java.lang.String viewModelDineWithUsTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExploreOurLoungesSectionTitle = null;
        java.lang.String viewModelDineWithUsSectionDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExploreOurLoungesTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreInformationSectionTitle = null;
        java.lang.String viewModelMoreInformationSectionTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreInformationTitle1 = null;
        java.lang.String viewModelExploreOurLoungesTitleGet = null;
        java.lang.String viewModelMoreInformationTitle1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreInformationTitle2 = null;
        java.lang.String viewModelMoreInformationTitle2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreInformationTitle3 = null;
        java.lang.String viewModelNeedHelpSectionTitleGet = null;
        java.lang.String viewModelExploreOurLoungesSectionTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNeedHelpSectionTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTravelEssentialsSectionDescription = null;
        java.lang.String viewModelWellbeingSectionTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTravelEssentialsTitle = null;
        java.lang.String viewModelTravelEssentialsTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTravelEssentialsSectionTitle = null;
        java.lang.String viewModelNeedHelpTitleGet = null;
        java.lang.String viewModelMoreInformationTitle3Get = null;
        java.lang.String viewModelTravelEssentialsSectionDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWellbeingTitle2 = null;
        java.lang.String viewModelWellbeingTitle2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNeedHelpTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWellbeingSectionTitle = null;
        java.lang.String viewModelTravelEssentialsSectionTitleGet = null;
        java.lang.String viewModelWellbeingTitle1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWellbeingTitle1 = null;
        // The model is read once, so a setVariable call on another thread cannot switch models
        // partway through this pass.
        AuhTravelUpdatesViewModel viewModel = mViewModel;
        ToolbarHelper viewModelToolbarHelper = null;

        // Mask 0x1fffffff covers bits 0 to 28. With no bit set, the reading phase is skipped and
        // only the child passes at the end run.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // Each block tests its own field bit together with the view-model bit (0x8000000) and
            // the full-refresh bit (0x10000000). For example, a change to bit 0 alone gives 0x1 &
            // 0x18000001, which is nonzero, so only this block and its matching setText run.
            if ((dirtyFlags & 0x18000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreInformationSectionTitle
                        viewModelMoreInformationSectionTitle = viewModel.getMoreInformationSectionTitle();
                    }
                    // Registers the current observable under id 0, so its later changes come back
                    // through onFieldChange with that id. A null value leaves nothing watched
                    // under that id.
                    updateRegistration(0, viewModelMoreInformationSectionTitle);


                    // When the model or its field is null, the text stays null and the view is
                    // cleared.
                    if (viewModelMoreInformationSectionTitle != null) {
                        // read viewModel.moreInformationSectionTitle.get()
                        viewModelMoreInformationSectionTitleGet = viewModelMoreInformationSectionTitle.get();
                    }
            }
            // Reads and registers moreInformationTitle3 under id 1, for itemContent3.
            if ((dirtyFlags & 0x18000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreInformationTitle3
                        viewModelMoreInformationTitle3 = viewModel.getMoreInformationTitle3();
                    }
                    updateRegistration(1, viewModelMoreInformationTitle3);


                    if (viewModelMoreInformationTitle3 != null) {
                        // read viewModel.moreInformationTitle3.get()
                        viewModelMoreInformationTitle3Get = viewModelMoreInformationTitle3.get();
                    }
            }
            // Reads and registers moreInformationTitle1 under id 2, for itemContent4.
            if ((dirtyFlags & 0x18000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreInformationTitle1
                        viewModelMoreInformationTitle1 = viewModel.getMoreInformationTitle1();
                    }
                    updateRegistration(2, viewModelMoreInformationTitle1);


                    if (viewModelMoreInformationTitle1 != null) {
                        // read viewModel.moreInformationTitle1.get()
                        viewModelMoreInformationTitle1Get = viewModelMoreInformationTitle1.get();
                    }
            }
            // Reads and registers wellbeingSectionTitle under id 3, for textView8.
            if ((dirtyFlags & 0x18000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wellbeingSectionTitle
                        viewModelWellbeingSectionTitle = viewModel.getWellbeingSectionTitle();
                    }
                    updateRegistration(3, viewModelWellbeingSectionTitle);


                    if (viewModelWellbeingSectionTitle != null) {
                        // read viewModel.wellbeingSectionTitle.get()
                        viewModelWellbeingSectionTitleGet = viewModelWellbeingSectionTitle.get();
                    }
            }
            // Reads and registers wellbeingTitle1 under id 4, for itemContent9.
            if ((dirtyFlags & 0x18000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wellbeingTitle1
                        viewModelWellbeingTitle1 = viewModel.getWellbeingTitle1();
                    }
                    updateRegistration(4, viewModelWellbeingTitle1);


                    if (viewModelWellbeingTitle1 != null) {
                        // read viewModel.wellbeingTitle1.get()
                        viewModelWellbeingTitle1Get = viewModelWellbeingTitle1.get();
                    }
            }
            // Reads and registers exploreOurLoungesSectionTitle under id 6, for textView3.
            if ((dirtyFlags & 0x18000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exploreOurLoungesSectionTitle
                        viewModelExploreOurLoungesSectionTitle = viewModel.getExploreOurLoungesSectionTitle();
                    }
                    updateRegistration(6, viewModelExploreOurLoungesSectionTitle);


                    if (viewModelExploreOurLoungesSectionTitle != null) {
                        // read viewModel.exploreOurLoungesSectionTitle.get()
                        viewModelExploreOurLoungesSectionTitleGet = viewModelExploreOurLoungesSectionTitle.get();
                    }
            }
            // Reads and registers dineWithUsTitle under id 8, for itemContent1.
            if ((dirtyFlags & 0x18000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dineWithUsTitle
                        viewModelDineWithUsTitle = viewModel.getDineWithUsTitle();
                    }
                    updateRegistration(8, viewModelDineWithUsTitle);


                    if (viewModelDineWithUsTitle != null) {
                        // read viewModel.dineWithUsTitle.get()
                        viewModelDineWithUsTitleGet = viewModelDineWithUsTitle.get();
                    }
            }
            // Reads and registers travelEssentialsSectionTitle under id 11, for textView7.
            if ((dirtyFlags & 0x18000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.travelEssentialsSectionTitle
                        viewModelTravelEssentialsSectionTitle = viewModel.getTravelEssentialsSectionTitle();
                    }
                    updateRegistration(11, viewModelTravelEssentialsSectionTitle);


                    if (viewModelTravelEssentialsSectionTitle != null) {
                        // read viewModel.travelEssentialsSectionTitle.get()
                        viewModelTravelEssentialsSectionTitleGet = viewModelTravelEssentialsSectionTitle.get();
                    }
            }
            // Reads and registers exploreOurLoungesTitle under id 12, for itemContent2.
            if ((dirtyFlags & 0x18001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exploreOurLoungesTitle
                        viewModelExploreOurLoungesTitle = viewModel.getExploreOurLoungesTitle();
                    }
                    updateRegistration(12, viewModelExploreOurLoungesTitle);


                    if (viewModelExploreOurLoungesTitle != null) {
                        // read viewModel.exploreOurLoungesTitle.get()
                        viewModelExploreOurLoungesTitleGet = viewModelExploreOurLoungesTitle.get();
                    }
            }
            // Reads and registers travelEssentialsTitle under id 13, for itemContent7.
            if ((dirtyFlags & 0x18002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.travelEssentialsTitle
                        viewModelTravelEssentialsTitle = viewModel.getTravelEssentialsTitle();
                    }
                    updateRegistration(13, viewModelTravelEssentialsTitle);


                    if (viewModelTravelEssentialsTitle != null) {
                        // read viewModel.travelEssentialsTitle.get()
                        viewModelTravelEssentialsTitleGet = viewModelTravelEssentialsTitle.get();
                    }
            }
            // Reads and registers dineWithUsSectionTitle under id 16, for textView2.
            if ((dirtyFlags & 0x18010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dineWithUsSectionTitle
                        viewModelDineWithUsSectionTitle = viewModel.getDineWithUsSectionTitle();
                    }
                    updateRegistration(16, viewModelDineWithUsSectionTitle);


                    if (viewModelDineWithUsSectionTitle != null) {
                        // read viewModel.dineWithUsSectionTitle.get()
                        viewModelDineWithUsSectionTitleGet = viewModelDineWithUsSectionTitle.get();
                    }
            }
            // Reads and registers moreInformationTitle2 under id 19, for itemContent5.
            if ((dirtyFlags & 0x18080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreInformationTitle2
                        viewModelMoreInformationTitle2 = viewModel.getMoreInformationTitle2();
                    }
                    updateRegistration(19, viewModelMoreInformationTitle2);


                    if (viewModelMoreInformationTitle2 != null) {
                        // read viewModel.moreInformationTitle2.get()
                        viewModelMoreInformationTitle2Get = viewModelMoreInformationTitle2.get();
                    }
            }
            // Reads and registers travelEssentialsSectionDescription under id 20, for textView6.
            if ((dirtyFlags & 0x18100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.travelEssentialsSectionDescription
                        viewModelTravelEssentialsSectionDescription = viewModel.getTravelEssentialsSectionDescription();
                    }
                    updateRegistration(20, viewModelTravelEssentialsSectionDescription);


                    if (viewModelTravelEssentialsSectionDescription != null) {
                        // read viewModel.travelEssentialsSectionDescription.get()
                        viewModelTravelEssentialsSectionDescriptionGet = viewModelTravelEssentialsSectionDescription.get();
                    }
            }
            // Reads and registers wellbeingTitle2 under id 22, for itemContent8.
            if ((dirtyFlags & 0x18400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wellbeingTitle2
                        viewModelWellbeingTitle2 = viewModel.getWellbeingTitle2();
                    }
                    updateRegistration(22, viewModelWellbeingTitle2);


                    if (viewModelWellbeingTitle2 != null) {
                        // read viewModel.wellbeingTitle2.get()
                        viewModelWellbeingTitle2Get = viewModelWellbeingTitle2.get();
                    }
            }
            // Reads and registers needHelpTitle under id 23, for itemContent6.
            if ((dirtyFlags & 0x18800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needHelpTitle
                        viewModelNeedHelpTitle = viewModel.getNeedHelpTitle();
                    }
                    updateRegistration(23, viewModelNeedHelpTitle);


                    if (viewModelNeedHelpTitle != null) {
                        // read viewModel.needHelpTitle.get()
                        viewModelNeedHelpTitleGet = viewModelNeedHelpTitle.get();
                    }
            }
            // Reads and registers dineWithUsSectionDescription under id 25, for textView1.
            if ((dirtyFlags & 0x1a000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dineWithUsSectionDescription
                        viewModelDineWithUsSectionDescription = viewModel.getDineWithUsSectionDescription();
                    }
                    updateRegistration(25, viewModelDineWithUsSectionDescription);


                    if (viewModelDineWithUsSectionDescription != null) {
                        // read viewModel.dineWithUsSectionDescription.get()
                        viewModelDineWithUsSectionDescriptionGet = viewModelDineWithUsSectionDescription.get();
                    }
            }
            // Reads and registers needHelpSectionTitle under id 26, for textView5.
            if ((dirtyFlags & 0x1c000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needHelpSectionTitle
                        viewModelNeedHelpSectionTitle = viewModel.getNeedHelpSectionTitle();
                    }
                    updateRegistration(26, viewModelNeedHelpSectionTitle);


                    if (viewModelNeedHelpSectionTitle != null) {
                        // read viewModel.needHelpSectionTitle.get()
                        viewModelNeedHelpSectionTitleGet = viewModelNeedHelpSectionTitle.get();
                    }
            }
            // The toolbar helper has no bit of its own and is not registered. It is re-read only
            // when the model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarHelper()
                        viewModelToolbarHelper = viewModel.getToolbarHelper();
                    }
            }
        }

        // From here on, each write uses the same mask as the read that produced its value, so a
        // view is touched only when its source may have changed. The text adapter skips the update
        // when the text is unchanged.
        if ((dirtyFlags & 0x1a000000L) != 0) {

            TextViewBindingAdapter.setText(this.textView1, viewModelDineWithUsSectionDescriptionGet);
        }
        // Click listeners only need the full-refresh bit, because the callback fields never change
        // after construction. Each item gets the callback whose case opens the page for the title
        // it shows.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.itemContent1.setClickListener(mCallback3);
            this.itemContent2.setClickListener(mCallback5);
            this.itemContent3.setClickListener(mCallback8);
            this.itemContent4.setClickListener(mCallback6);
            this.itemContent5.setClickListener(mCallback7);
            this.itemContent6.setClickListener(mCallback9);
            this.itemContent7.setClickListener(mCallback4);
            this.itemContent8.setClickListener(mCallback2);
            this.itemContent9.setClickListener(mCallback1);
        }
        // Each content item receives its title through its own binding's setText. The item's pass
        // below then applies it to the item's view.
        if ((dirtyFlags & 0x18000100L) != 0) {

            this.itemContent1.setText(viewModelDineWithUsTitleGet);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {

            TextViewBindingAdapter.setText(this.textView2, viewModelDineWithUsSectionTitleGet);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {

            this.itemContent2.setText(viewModelExploreOurLoungesTitleGet);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {

            TextViewBindingAdapter.setText(this.textView3, viewModelExploreOurLoungesSectionTitleGet);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            this.itemContent3.setText(viewModelMoreInformationTitle3Get);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {

            this.itemContent4.setText(viewModelMoreInformationTitle1Get);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {

            TextViewBindingAdapter.setText(this.textView4, viewModelMoreInformationSectionTitleGet);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            this.itemContent5.setText(viewModelMoreInformationTitle2Get);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {

            this.itemContent6.setText(viewModelNeedHelpTitleGet);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {

            TextViewBindingAdapter.setText(this.textView5, viewModelNeedHelpSectionTitleGet);
        }
        // Passes the helper, or null when there is no model, to the toolbar's binding.
        if ((dirtyFlags & 0x18000000L) != 0) {

            this.toolbar.setToolbarHelper(viewModelToolbarHelper);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            TextViewBindingAdapter.setText(this.textView6, viewModelTravelEssentialsSectionDescriptionGet);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            this.itemContent7.setText(viewModelTravelEssentialsTitleGet);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            TextViewBindingAdapter.setText(this.textView7, viewModelTravelEssentialsSectionTitleGet);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {

            this.itemContent8.setText(viewModelWellbeingTitle2Get);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {

            TextViewBindingAdapter.setText(this.textView8, viewModelWellbeingSectionTitleGet);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {

            this.itemContent9.setText(viewModelWellbeingTitle1Get);
        }
        // The child passes run last, after this pass has handed them their texts, click listeners
        // and helper, so the new values show up in the same frame.
        this.toolbar.executePendingBindings();
        this.itemContent9.executePendingBindings();
        this.itemContent8.executePendingBindings();
        this.itemContent1.executePendingBindings();
        this.itemContent7.executePendingBindings();
        this.itemContent2.executePendingBindings();
        this.itemContent4.executePendingBindings();
        this.itemContent5.executePendingBindings();
        this.itemContent3.executePendingBindings();
        this.itemContent6.executePendingBindings();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
