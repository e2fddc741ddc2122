/*
 * Binds one travel-update content card: its text view shows mText, and a click on the card is
 * forwarded to mClickListener. The setters only record dirty bits and request a rebind.
 * executeBindings writes the text and, on a full rebind only, hands the card a single click
 * callback. That callback reads mClickListener at the moment of the click, so swapping the
 * listener later needs no rebinding of the card.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.generated.callback.Function0;

public class ItemAuhTravelUpdatesContentBindingImpl extends ItemAuhTravelUpdatesContentBinding implements Function0.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the navigate-out image is found by id, in slot 3. The card and text view are tagged
        // and land in slots 1 and 2.
        sViewsWithIds.put(R.id.navigate_out, 3);
    }
    // click callback of the card, dispatched to _internalCallbackInvoke
    @Nullable
    public final kotlin.jvm.functions.Function0 mCallback1;

    public ItemAuhTravelUpdatesContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemAuhTravelUpdatesContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots: neither the String nor the listener is observed, so
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback is built once, before invalidateAll, so the first executeBindings already
        // has a callback to attach.
        mCallback1 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (14 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setClickListener((com.ixrerex.android.etihad.data.ViewLessClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.ixrerex.android.etihad.data.ViewLessClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String text = mText;

        if ((dirtyFlags & 0x4L) != 0) {
            // The handler is attached only when the full-rebind bit 0x4 is set, that is, after
            // invalidateAll. A later setClickListener sets only 0x2 and leaves the card's handler
            // as it is.
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.setClickDebounced(this.cardView, this.mCallback1);
        }
        // The mask 0x5 covers a text change or a full rebind. Example: after setClickListener
        // alone, the flags are 0x2, and 0x2 & 0x5 is 0, so the text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.ixrerex.android.etihad.data.ViewLessClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // The flag is true when a listener is present. With no listener set, a click does nothing.
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick();
        }
        return null;
    }
    // 0x1: text changed, 0x2: click listener changed, 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
