/*
 * Binds the trips list layout to a MyTripsViewModel, switching between a list of trips and an
 * empty-state layout with a header, a subtitle and a login button. Three observables from the view
 * model are watched as local fields. The first is a boolean choosing between two sets of header
 * and subtitle strings, the second an int visibility applied to the header and button, and the
 * third a boolean deciding whether the empty layout or the list is shown. onFieldChange and
 * setVariable set bits in mDirtyFlags, and executeBindings rereads only what those bits call for.
 * Higher bits added to a local copy pick which strings to fetch.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsViewModel;

public class FragmentMyTripsBindingImpl extends FragmentMyTripsBinding {

    public FragmentMyTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped with no id table or includes; slot 0 holds the SwipeRefreshLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private FragmentMyTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one for each observable handled in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[5]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.headerText.setTag(null);
        this.emptyLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.loginButton.setTag(null);
        this.tripsRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, and each of the masks 0x1f, 0x19, 0x18, 0x1a and 0x1c
                // contains it, so a full rebind rereads every observable and the button text. The
                // string bits are then added from showPrimaryTexts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            // Sets bit 3 (0x8), which each of the masks 0x1f, 0x19, 0x18, 0x1a and 0x1c in
            // executeBindings includes.
            this.mViewModel = (MyTripsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its bit only when fieldId is 0 and returns whether it did; ids outside
        // 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPrimaryTexts((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHeaderAndActionVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPrimaryTexts(ObservableBoolean showPrimaryTexts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderAndActionVisibility(ObservableInt headerAndActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(ObservableBoolean isEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTripsViewModel viewModel = mViewModel;
        String actionButtonText = null;
        boolean showPrimaryTexts = false;
        int headerAndActionVisibility = 0;
        int emptyLayoutVisibility = 0;
        int tripsVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: a change in the boolean from getPastVisible, a new view
            // model, or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableBoolean showPrimaryTextsField = null;
                    if (viewModel != null) {
                        showPrimaryTextsField = viewModel.getPastVisible();
                    }
                    updateRegistration(0, showPrimaryTextsField);


                    if (showPrimaryTextsField != null) {
                        showPrimaryTexts = showPrimaryTextsField.get();
                    }
                // mark which header and subtitle strings are read below
                if((dirtyFlags & 0x19L) != 0) {
                    // Example: true sets 0x40 and 0x1000, so only the upcoming not-logged-in and
                    // upcoming empty texts are fetched; false sets 0x20 and 0x800 for the past
                    // ones. These bits go only on the local dirtyFlags copy, not on mDirtyFlags.
                    if(showPrimaryTexts) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // The login button text depends only on the view model, so it is read under 0x18 (bits
            // 3 and 4).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        actionButtonText = viewModel.getLoginButtonText();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    ObservableInt headerAndActionVisibilityField = null;
                    if (viewModel != null) {
                        headerAndActionVisibilityField = viewModel.getEmptyStateVisibility();
                    }
                    // Registers local field 1 for the visibility int, or unregisters it when the
                    // view model or field is null; in that case headerAndActionVisibility stays 0,
                    // which equals View.VISIBLE.
                    updateRegistration(1, headerAndActionVisibilityField);


                    if (headerAndActionVisibilityField != null) {
                        headerAndActionVisibility = headerAndActionVisibilityField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    ObservableBoolean isEmptyField = null;
                    if (viewModel != null) {
                        isEmptyField = viewModel.isEmpty();
                    }
                    updateRegistration(2, isEmptyField);


                    boolean isEmpty = false;
                    if (isEmptyField != null) {
                        isEmpty = isEmptyField.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: isEmpty true makes the empty layout VISIBLE and the list GONE. With a
                // null view model isEmpty stays false, so the list shows and the empty layout is
                // hidden.
                emptyLayoutVisibility = isEmpty ? View.VISIBLE : View.GONE;
                tripsVisibility = isEmpty ? View.GONE : View.VISIBLE;
            }
        }
        String primarySubtitleText = null;
        // Each string below is fetched only if its bit was added above, so one string of each
        // header and subtitle pair is read per pass; the other stays null and is not chosen.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    primarySubtitleText = viewModel.getUpcomingEmptyText();
                }
        }
        String secondarySubtitleText = null;
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    secondarySubtitleText = viewModel.getPastEmptyText();
                }
        }
        String primaryHeaderText = null;
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    primaryHeaderText = viewModel.getUpcomingNotLoggedInText();
                }
        }
        String secondaryHeaderText = null;
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    secondaryHeaderText = viewModel.getPastNotLoggedInText();
                }
        }
        String headerTextValue = null;
        String subtitleTextValue = null;
        // Picks the header and subtitle by showPrimaryTexts; with a null view model both strings
        // stay null and the views get null text.
        if ((dirtyFlags & 0x19L) != 0) {
            headerTextValue = showPrimaryTexts ? primaryHeaderText : secondaryHeaderText;
            subtitleTextValue = showPrimaryTexts ? primarySubtitleText : secondarySubtitleText;
        }
        // The header and the login button share one visibility value taken from the observable
        // int.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.headerText.setVisibility(headerAndActionVisibility);
            this.loginButton.setVisibility(headerAndActionVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.tripsRecyclerView.setVisibility(tripsVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.loginButton, actionButtonText);
        }
    }
    // bits 0-2: observable fields, bit 3: view model, bit 4: full rebind, higher bits: which strings to read
    public long mDirtyFlags = 0xffffffffffffffffL;
}
