/*
 * Binds a staff-travel seat list item to an RvModelStaffTravelSeat model. The item shows the staff
 * name, a seat or boarding-priority value with its label, a boarding-chances badge, and an upgrade
 * block with its own colors. setSeat, or a change the model reports, sets bit 0x1, and
 * invalidateAll sets 0x2; both schedule executeBindings. That method reads the model once and
 * marks in extra local bits which branch of the seat-number test applies. It then fetches only the
 * labels that branch needs and writes every view. Whether textSeatNumber is null decides the badge
 * visibility, the label and the number shown.
 */
package com.ixrerex.android.etihad.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannedString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat;
import com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt;

import java.util.concurrent.atomic.AtomicBoolean;

public class ItemStaffTravelSeatBindingImpl extends ItemStaffTravelSeatBinding {

    /**
     * Slots 11 to 14 hold the card, the staff icon and the two priority circles, found by id;
     * slots 0 to 10 hold tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passenger_card, 11);
        sViewsWithIds.put(R.id.staff_icon, 12);
        sViewsWithIds.put(R.id.boarding_priority_circle, 13);
        sViewsWithIds.put(R.id.update_priority_circle, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    public ItemStaffTravelSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array. Slot 13 becomes boardingPriorityCircle, 5
        // boardingPriorityValue, 14 updatePriorityCircle, 10 updatePriorityValue, 4 seatText and 9
        // statusText; slots 11 and 12 go only to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ItemStaffTravelSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Only tagged views have their tags cleared; the four views found by id keep theirs.
        this.boardingPriorityValue.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.seatText.setTag(null);
        this.statusText.setTag(null);
        this.updatePriorityValue.setTag(null);
        // Stores this binding on the root so a later lookup of the root's binding returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with all bindings pending, so the first pass fills every view even before a seat
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // variable id of the bound model
        if (1 == variableId) {
            setSeat((com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeat(@Nullable com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat Seat) {
        // Moves the change listener from the previous model to the new one in slot 0, so the new
        // model's later changes reach onFieldChange.
        updateRegistration(0, Seat);
        this.mSeat = Seat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 1, then defers the view writes to the next scheduled
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0 by the model in slot 0 marks it dirty; anything
        // else returns false.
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
        // Copying and clearing the flags under the lock lets a change made during this pass get
        // its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int updateCircleColor = 0;
        int updateTextColor = 0;
        java.lang.CharSequence textBoardingPriorityValue = null;
        RvModelStaffTravelSeat seat = mSeat;
        java.lang.String labelUpgrade = null;
        java.lang.String labelBoarding = null;
        int updateVisibility = 0;
        int boardingCircleColor = 0;
        int boardingTextColor = 0;
        SpannedString textUpgradePriorityValue = null;
        int boardingCircleVisibility = 0;
        java.lang.String labelYouSeat = null;
        java.lang.CharSequence textSeatNumber = null;
        RvModelStaffTravelSeat.BoardingChances boardingChances = null;
        RvModelStaffTravelSeat.UpgradeChances upgradeChances = null;
        java.lang.String textUpgradeChances = null;
        java.lang.String staffName = null;
        boolean showBoardingIcons = false;
        java.lang.String textBoardingChances = null;
        boolean seatSeatNumberNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null seat every value keeps its default: null strings, colors 0 and
                // upgradeVisibility false. Both upgrade views are then GONE, and the badge is
                // VISIBLE because the seat number counts as null.
                if (seat != null) {
                    // read seat.textSeatNumber
                    textSeatNumber = seat.getTextSeatNumber();
                    // read seat.textUpgradePriorityValue
                    textUpgradePriorityValue = seat.getTextUpgradePriorityValue();
                    // read seat.boardingChances
                    boardingChances = seat.getBoardingChances();
                    // read seat.upgradeChances
                    upgradeChances = seat.getUpgradeChances();
                    // read seat.textUpgradeChances
                    textUpgradeChances = seat.getTextUpgradeChances();
                    // read seat.labelUpgrade
                    labelUpgrade = seat.getLabelUpgradeSeat();
                    // read seat.staffName
                    staffName = seat.getStaffName();
                    // read seat.upgradeVisibility
                    showBoardingIcons = seat.getUpgradeVisibility();
                    // read seat.textBoardingChances
                    textBoardingChances = seat.getTextBoardingChances();
                }


                // 0x20 and 0x10 only record the upgradeVisibility branch for this pass;
                // updateVisibility below is taken directly from the boolean.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showBoardingIcons) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read seat.textSeatNumber == null
                boolean seatSeatNumberNull = (textSeatNumber) == (null);
                // read seat.textSeatNumber != null
                seatSeatNumberNotNull = (textSeatNumber) != (null);
            // read seat.upgradeVisibility ? View.VISIBLE : View.GONE
            updateVisibility = showBoardingIcons ? android.view.View.VISIBLE : android.view.View.GONE;


                if((dirtyFlags & 0x3L) != 0) {
                    if(seatSeatNumberNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // 0x80 and 0x200 mark the non-null seat-number branch, and 0x40 and 0x100 mark the
                // null branch. The reads after this block test 0x80, 0x40 and 0x100, so only the
                // values the chosen branch shows are fetched from the model.
                if((dirtyFlags & 0x3L) != 0) {
                    if(seatSeatNumberNotNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // A null chances object leaves its colors at 0. ColorDrawable draws 0 as fully
            // transparent, and setTextColor takes it as transparent text.
            if(boardingChances != null) {
                boardingCircleColor = boardingChances.getBackgroundColor();
                boardingTextColor = boardingChances.getTextColor();
            }
            if(upgradeChances != null) {
                updateTextColor = upgradeChances.getTextColor();
                updateCircleColor = upgradeChances.getBackgroundColor();
            }
            // read seat.textSeatNumber == null ? View.VISIBLE : View.GONE
            boardingCircleVisibility = seatSeatNumberNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: textSeatNumber "12A" sets 0x80 and 0x200, so only labelYouSeat is read.
        // seatText shows that label, boardingPriorityValue shows "12A", and the badge in
        // mboundView2 is GONE.
        if ((dirtyFlags & 0x80L) != 0) {

                if (seat != null) {
                    // read seat.labelYouSeat
                    labelYouSeat = seat.getLabelYouSeat();
                }
        }
        // Example: a null textSeatNumber sets 0x40 and 0x100, so labelBoarding and
        // textBoardingPriorityValue are read instead and the badge becomes VISIBLE.
        if ((dirtyFlags & 0x40L) != 0) {

                if (seat != null) {
                    // read seat.labelBoarding
                    labelBoarding = seat.getLabelBoarding();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (seat != null) {
                    // read seat.textBoardingPriorityValue
                    textBoardingPriorityValue = seat.getTextBoardingPriorityValue();
                }
        }
        java.lang.String seatLabel = null;
        java.lang.CharSequence seatNumberValue = null;

        // Both choices depend on the branch reads above: the value not chosen was never read and
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read seat.textSeatNumber != null ? seat.labelYouSeat : seat.labelBoarding
                seatLabel = seatSeatNumberNotNull ? labelYouSeat : labelBoarding;
                // read seat.textSeatNumber != null ? seat.textSeatNumber : seat.textBoardingPriorityValue
                seatNumberValue = seatSeatNumberNotNull ? textSeatNumber : textBoardingPriorityValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.boardingPriorityValue, seatNumberValue);
            TextViewBindingAdapter.setText(this.mboundView1, staffName);
            AtomicBoolean adaptersFlag = DataBindingAdaptersKt.clickAllowed;
            // A new ColorDrawable is built on every pass. The badge frame takes its color from
            // boardingChances, and mboundView6 takes its color from upgradeChances.
            this.mboundView2.setBackground(new ColorDrawable(boardingCircleColor));
            this.mboundView2.setVisibility(boardingCircleVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, textBoardingChances);
            this.mboundView3.setTextColor(boardingTextColor);
            this.mboundView6.setBackground(new ColorDrawable(updateCircleColor));
            // updateVisibility drives both mboundView6 and mboundView8, so the upgrade frame and
            // its layout show or hide together.
            this.mboundView6.setVisibility(updateVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, textUpgradeChances);
            this.mboundView7.setTextColor(updateTextColor);
            this.mboundView8.setVisibility(updateVisibility);
            TextViewBindingAdapter.setText(this.seatText, seatLabel);
            // statusText shows getLabelUpgradeSeat, and updatePriorityValue shows the spanned
            // upgrade priority text; neither depends on the seat-number branch.
            TextViewBindingAdapter.setText(this.statusText, labelUpgrade);
            TextViewBindingAdapter.setText(this.updatePriorityValue, textUpgradePriorityValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
