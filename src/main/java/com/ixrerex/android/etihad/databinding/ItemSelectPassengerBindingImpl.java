/*
 * Binds a select-passenger list item to an RvModelSelectPassengers model. setPassengers, or a
 * change reported by the observed model, sets bit 0x1 in mDirtyFlags, and invalidateAll sets bit
 * 0x2; either path schedules executeBindings through requestRebind. executeBindings takes and
 * clears the flags under the lock, reads the model once, and derives texts, visibilities, an icon
 * and an alpha. It then writes them to the card, the icon, two subtitle texts, the layout and the
 * title. The constructor must run mapBindings first, because every view field comes from the array
 * that call fills.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemSelectPassengerBindingImpl extends ItemSelectPassengerBinding {

    /**
     * Maps views that are not bound to expressions, found by id, to slots 6 and 7 of the bindings
     * array; the tagged views occupy slots 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_internal, 6);
        sViewsWithIds.put(R.id.image_chevron, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the tree under root and returns an 8-slot array. Each tagged view sits at
     * its tag index and each id in sViewsWithIds at its mapped index; the private constructor then
     * casts those slots into the fields.
     */
    public ItemSelectPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemSelectPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the single model slot 0 that
        // updateRegistration and onFieldChange use. Slot 1 becomes chevron, while slots 6 and 7 go
        // only to the base constructor, which keeps no field for them.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags these views carried so mapBindings could place them in the array,
        // leaving each view's plain tag free.
        this.container.setTag(null);
        this.chevron.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.layout.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root under the dataBinding key, so a later lookup of the
        // root's binding returns this instance instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with every binding pending, so the first pass after creation fills all views even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone makes the 0x3 masks in executeBindings true,
                // so every view is rewritten from the current model, even a null one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either 0x1 from a model change or 0x2 from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the model variable. Any other id returns false, so a caller setting variables
        // generically can tell that this layout has no such variable.
        boolean variableSet = true;
        // variable id of the bound model
        if (1 == variableId) {
            setPassengers((com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.RvModelSelectPassengers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassengers(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.RvModelSelectPassengers Passengers) {
        // Moves the change listener from the previous model to this one in local slot 0, so
        // changes the new model reports later reach onFieldChange.
        updateRegistration(0, Passengers);
        this.mPassengers = Passengers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed. requestRebind then schedules
        // executeBindings instead of binding at once, so several setter calls before the next
        // frame cost only one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed. A change reported with field id 0 marks the model
        // dirty and returns true; any other field id returns false and schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean passengersEnabled = false;
        float passengersAlpha = 0.0f;
        int passengersChevronVisibility = 0;
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.RvModelSelectPassengers passengers = mPassengers;
        java.lang.String passengersSubtitle = null;
        boolean passengersSubtitleEmpty = false;
        java.lang.String passengersTitle = null;
        int passengersSubtitle2Visibility = 0;
        java.lang.String passengersSubtitle2 = null;
        int passengersIconLeft = 0;
        boolean passengersTitleEmpty = false;
        int passengersTitleVisibility = 0;
        int passengersSubtitleVisibility = 0;
        boolean passengersSubtitle2Empty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: not enabled, null texts, icon 0
                // and layout visibility 0, which is View.VISIBLE. So the card is drawn at alpha
                // 0.5 and all three text views stay visible with no text.
                if (passengers != null) {
                    // read passengers.enabled
                    passengersEnabled = passengers.getEnabled();
                    // hidden when both subtitles are empty
                    passengersChevronVisibility = passengers.getSubtitle().length() == 0 && passengers.getSubtitleHighlighted().length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read passengers.subtitle
                    passengersSubtitle = passengers.getSubtitle();
                    // read passengers.title
                    passengersTitle = passengers.getTitle();
                    // read passengers.subtitle2
                    passengersSubtitle2 = passengers.getSubtitleHighlighted();
                    // read passengers.iconLeft
                    passengersIconLeft = passengers.getIconLeft();
                }


                // The bits ORed into the local dirtyFlags here record which branch each value took
                // for this pass only; the view writes below test just the 0x3 mask.
                if((dirtyFlags & 0x3L) != 0) {
                    if(passengersEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read passengers.subtitle is empty
                    passengersSubtitleEmpty = passengersSubtitle != null ? passengersSubtitle.isEmpty() : false;


                // A null string counts as not empty, so only a non-null empty string hides its
                // text view. For example, a subtitle of "" gives mboundView5 GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(passengersSubtitleEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read passengers.title is empty
                    passengersTitleEmpty = passengersTitle != null ? passengersTitle.isEmpty() : false;


                // Example: subtitle "Adult" with highlighted subtitle "" gives mboundView5
                // VISIBLE, mboundView4 GONE and layout VISIBLE, because layout hides only when
                // both strings have length 0. With enabled false the card alpha is 0.5.
                if((dirtyFlags & 0x3L) != 0) {
                    if(passengersTitleEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read passengers.subtitle2 is empty
                    passengersSubtitle2Empty = passengersSubtitle2 != null ? passengersSubtitle2.isEmpty() : false;


                if((dirtyFlags & 0x3L) != 0) {
                    if(passengersSubtitle2Empty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read passengers.enabled ? 1.0f : 0.5f
                passengersAlpha = passengersEnabled ? 1.0f : 0.5f;
            // read passengers.title is empty ? View.GONE : View.VISIBLE
            passengersTitleVisibility = passengersTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read passengers.subtitle is empty ? View.GONE : View.VISIBLE
            passengersSubtitleVisibility = passengersSubtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read passengers.subtitle2 is empty ? View.GONE : View.VISIBLE
            passengersSubtitle2Visibility = passengersSubtitle2Empty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists from API 11 onward, so older builds skip the dimming and leave
            // the card's alpha unchanged.
            if (getBuildSdkInt() >= 11) {

                    this.container.setAlpha(passengersAlpha);
            }

            // The model's iconLeft resource goes to chevron, which holds the ImageView from slot
            // 1.
            this.chevron.setImageResource(passengersIconLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, passengersSubtitle2);
            this.mboundView4.setVisibility(passengersSubtitle2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, passengersSubtitle);
            this.mboundView5.setVisibility(passengersSubtitleVisibility);
            // The layout's visibility comes from the rule that both subtitles are empty, not from
            // a separate model flag.
            this.layout.setVisibility(passengersChevronVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, passengersTitle);
            this.title.setVisibility(passengersTitleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
