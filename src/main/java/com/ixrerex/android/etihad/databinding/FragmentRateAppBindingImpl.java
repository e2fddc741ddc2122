/*
 * Binds the rate-app card. A title, a subtitle and three text buttons are filled from a
 * RateAppViewModel, and the star images and other views are only looked up by id. Setting the view
 * model marks bit 1 and invalidateAll marks bit 2. executeBindings reads the five strings when
 * either bit is set, but attaches click listeners only on bit 2. Clicks return as source ids
 * through _internalCallbackOnClick and call dismiss, rate-now, or the dismiss-forever path that
 * writes storage and posts navigation. Nothing is observed, so changed texts inside the view model
 * reach the views only after a new setViewModel or invalidateAll.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.RateAppNavigation;
import com.ixrerex.android.etihad.data.storage.RateAppStorage;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppViewModel;

public class FragmentRateAppBindingImpl extends FragmentRateAppBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 14 hold views found by id. Slots 1 to 5 are the text views and slot 0 is the
        // root card, which gives the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rate_items_container, 6);
        sViewsWithIds.put(R.id.iv_rate_1, 7);
        sViewsWithIds.put(R.id.iv_rate_2, 8);
        sViewsWithIds.put(R.id.iv_rate_3, 9);
        sViewsWithIds.put(R.id.iv_rate_4, 10);
        sViewsWithIds.put(R.id.iv_rate_5, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view4, 14);
    }

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FragmentRateAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table is passed because this layout has no nested bindings.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Receives the views mapped by the public constructor.
     */
    protected FragmentRateAppBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero local fields are declared, which is why onFieldChange always returns false. The
        // cast order here is stars 7 to 11, container 6, then title 1, yes 3, no 4, later 5 and
        // subtitle 2, then plain views 12 to 14.
        super(bindingComponent, root,
                0,
                (ImageView) bindings[7]
                ,(ImageView) bindings[8]
                ,(ImageView) bindings[9]
                ,(ImageView) bindings[10]
                ,(ImageView) bindings[11]
                ,(LinearLayout) bindings[6]
                ,(TextView) bindings[1]
                ,(TextView) bindings[3]
                ,(TextView) bindings[4]
                ,(TextView) bindings[5]
                ,(TextView) bindings[2]
                ,(View) bindings[12]
                ,(View) bindings[13]
                ,(View) bindings[14]
        );

        // Marks everything dirty until invalidateAll below replaces it with bit 2.
        mDirtyFlags = -1;

        ((MaterialCardView) bindings[0]).setTag(null);
        titleText.setTag(null);
        yesButton.setTag(null);
        noButton.setTag(null);
        laterButton.setTag(null);
        subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // The source ids are what matter: mCallback1 (3) goes on the yes button, mCallback2 (1) on
        // the no button and mCallback3 (2) on the later button, as wired in executeBindings.
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and bit 1 a new view model. Both fall in mask 3 for the
            // texts, but only bit 2 attaches listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no nested bindings, only this binding's own flags decide whether work is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Both setter paths go through setViewModel, so they mark the same bit and send the
            // same notification.
            setViewModel((RateAppViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RateAppViewModel viewModel) {
        // Example: flags 0 become 1, so 1 & 3 rereads the texts while 1 & 2 = 0 leaves the
        // existing listeners in place.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    // Applies the bindings whose dirty flags are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLaterText = null;
        String viewModelYesButtonText = null;
        String viewModelNoButtonText = null;
        String viewModelMessageText = null;
        String viewModelTitleText = null;
        RateAppViewModel viewModel = mViewModel;

        // With a null view model all five strings stay null and are still pushed, which blanks the
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLaterText = viewModel.getLaterButtonTitle();
                viewModelYesButtonText = viewModel.getRateNowButtonTitle();
                viewModelTitleText = viewModel.getTitle();
                viewModelNoButtonText = viewModel.getRateNoButtonTitle();
                viewModelMessageText = viewModel.getDescription();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.yesButton, viewModelYesButtonText);
            TextViewBindingAdapter.setText(this.noButton, viewModelNoButtonText);
            TextViewBindingAdapter.setText(this.laterButton, viewModelLaterText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageText);
        }
        // This matches only on the first pass after construction or after a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.yesButton.setOnClickListener(mCallback1);
            this.noButton.setOnClickListener(mCallback2);
            this.laterButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Trace: the later button sends 2 and dismisses, the yes button sends 3 and rates now, and
        // the no button sends 1 and takes the dismiss-forever path.
        switch (sourceId) {
            case 2: {
                onDismissClick();
                break;
            }
            case 3: {
                onRateNowClick();
                break;
            }
            case 1: {
                onDismissForeverClick();
                break;
            }
        }
    }

    private void onDismissClick() {
        // localize variables for thread safety
        RateAppViewModel viewModel = mViewModel;
        // A click arriving before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.dismiss();
        }
    }

    private void onRateNowClick() {
        // localize variables for thread safety
        RateAppViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.rateNow();
        }
    }

    /**
     * Unlike onDismissClick, this path stores the choice through the view model's storage and then
     * posts navigation itself.
     */
    private void onDismissForeverClick() {
        // localize variables for thread safety
        RateAppViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Storage is written before navigation is posted: never show again is set and the counter
            // is reset to 0 first.
            viewModel.getStorage().setNeverShowRateDialog(true);
            viewModel.getStorage().setCountToPromptDialog(0);
            viewModel.postNavigation(RateAppNavigation.NAVIGATE_DISMISS);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object e, int fieldId) {
        // No fields are observed, so every change is reported as not handled.
        return false;
    }
}
