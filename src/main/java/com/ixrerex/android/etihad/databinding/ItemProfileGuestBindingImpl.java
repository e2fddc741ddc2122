/*
 * Renders a guest profile card from an RvModelGuest: twelve text views and an image take strings
 * and an image resource from the model. The model's getTextColorWhite flag picks one of two
 * palettes for every text colour, for the avatar tint and for three divider-like backgrounds.
 * Nineteen binding slots are resolved once in the constructor, eighteen from binding tags and one,
 * the upgrade card, by view id. setGuest or setVariable sets dirty bit 1 and invalidateAll sets
 * bit 2, and executeBindings snapshots and clears mDirtyFlags under the lock. It then computes
 * every value before writing any of them to the views in a single pass.
 */
package com.ixrerex.android.etihad.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelGuest;
import com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt;

import java.util.concurrent.atomic.AtomicBoolean;

public class ItemProfileGuestBindingImpl extends ItemProfileGuestBinding {

    /**
     * Holds the one view found by id rather than by binding tag: the passenger upgrade card,
     * placed in slot 18.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ImageView mboundView1;

    @NonNull
    public final TextView mboundView14;

    @NonNull
    public final TextView mboundView15;

    @NonNull
    public final View mboundView16;

    @NonNull
    public final TextView mboundView17;
    /**
     * Bit 1 means the guest model changed and bit 2 means a full rebind; they are read and cleared
     * only under the instance lock.
     */
    public long mDirtyFlags;

    @Override // com.ixrerex.android.etihad.databinding.ItemProfileGuestBinding
    public void setGuest(@Nullable RvModelGuest rvModelGuest) {
        // Moves observation in local field 0 to the new guest, so that its whole-object change
        // notifications reach onFieldChange.
        updateRegistration(0, rvModelGuest);
        this.mGuest = rvModelGuest;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.passenger_upgrade_card, 18);
    }

    public ItemProfileGuestBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nineteen slots cover indices 0 to 18, the highest being the card from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, viewIdMap));
    }

    private ItemProfileGuestBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each field takes a fixed slot: avatar 6, title 13, first name 5, last name 7, top
        // divider 9, bottom divider 10, seat 2, card 18, ticket 17, class 3, detail 11, status 12
        // and note 15. The base constructor does not keep the card.
        super(dataBindingComponent, view, 1, (ImageView) bindings[6], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[7], (View) bindings[9], (View) bindings[10], (TextView) bindings[2], (MaterialCardView) bindings[18], (TextView) bindings[17], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[15]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.firstNameText.setTag(null);
        this.lastNameText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // The extra bound views fill their slots as follows: mboundView1 takes slot 1,
        // mboundView14 takes 14, mboundView15 takes 16, mboundView16 takes 4 and mboundView17
        // takes 8. The numeric suffixes therefore do not always match the slot.
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[14];
        this.mboundView14 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[16];
        this.mboundView15 = textView2;
        textView2.setTag(null);
        View view2 = (View) bindings[4];
        this.mboundView16 = view2;
        view2.setTag(null);
        TextView textView3 = (TextView) bindings[8];
        this.mboundView17 = textView3;
        textView3.setTag(null);
        this.seatText.setTag(null);
        this.ticketText.setTag(null);
        this.classText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        // Attaches this binding to the root so that it can be retrieved from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Overwrites any pending model bit with bit 2 alone; executeBindings still rebinds
        // everything because it tests both bits.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        RvModelGuest rvModelGuest = (RvModelGuest) obj;
        // A notification for one specific property id is ignored; only property id 0, meaning the
        // whole object, marks the card dirty.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RvModelGuest rvModelGuest = this.mGuest;
        String guestName = null;
        // j2 is nonzero whenever bit 1 or bit 2 was pending, and it decides whether any model
        // values or colours are computed at all.
        long j2 = j & 3;
        String tierSegmentsLabelText;
        String guestMilesLabelText;
        String guestNumberLabelText;
        int avatarImageColor;
        int mboundView17Color;
        String guestMemberSince;
        String tierSegments;
        String tierMilesLabelText;
        int detailTextColor;
        String guestNumber;
        int mboundView16Color;
        String guestMiles;
        int titleTextColor;
        int bottomDividerColor;
        int seatTextColor;
        int classTextColor;
        int noteTextColor;
        int ticketTextColor;
        int mboundView15Color;
        int statusTextColor;
        int lastNameTextColor;
        String milesExpireOnDateText;
        int guestImage;
        String guestTierLevel;
        int topDividerColor;
        int mboundView14Color;
        String tierMiles;
        int firstNameTextColor;
        if (j2 != 0) {
            boolean textColorWhite;
            // With a null guest every string becomes null, guestImage becomes 0 and textColorWhite
            // becomes false, so the dark palette is used.
            if (rvModelGuest != null) {
                guestName = rvModelGuest.getGuestName();
                tierSegmentsLabelText = rvModelGuest.getTierSegmentsLabelText();
                guestMilesLabelText = rvModelGuest.getGuestMilesLabelText();
                guestNumberLabelText = rvModelGuest.getGuestNumberLabelText();
                textColorWhite = rvModelGuest.getTextColorWhite();
                guestImage = rvModelGuest.getGuestImage();
                tierMiles = rvModelGuest.getTierMiles();
                guestTierLevel = rvModelGuest.getGuestTierLevel();
                tierSegments = rvModelGuest.getTierSegments();
                milesExpireOnDateText = rvModelGuest.getMilesExpireOnDateText();
                tierMilesLabelText = rvModelGuest.getTierMilesLabelText();
                guestNumber = rvModelGuest.getGuestNumber();
                guestMemberSince = rvModelGuest.getGuestMemberSince();
                guestMiles = rvModelGuest.getGuestMiles();
            } else {
                guestMiles = null;
                guestMemberSince = null;
                tierSegments = null;
                milesExpireOnDateText = null;
                tierMilesLabelText = null;
                tierSegmentsLabelText = null;
                guestMilesLabelText = null;
                guestNumberLabelText = null;
                tierMiles = null;
                guestTierLevel = null;
                guestNumber = null;
                textColorWhite = false;
                guestImage = 0;
            }
            if (j2 != 0) {
                // One dirty bit per color choice, depending on the text color mode
                j |= textColorWhite ? 0x2AAAAAAA8L : 0x155555554L;
            }
            // Example: with textColorWhite true, the top divider gets white_50 and the title gets
            // white; with false they get black_50 and text_color_primary. The same two-way choice
            // repeats for every view below.
            if (textColorWhite) {
                topDividerColor = ViewDataBinding.getColorFromResource(this.topDivider, R.color.white_50);
            } else {
                topDividerColor = ViewDataBinding.getColorFromResource(this.topDivider, R.color.black_50);
            }
            if (textColorWhite) {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.white);
            } else {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                bottomDividerColor = ViewDataBinding.getColorFromResource(this.bottomDivider, R.color.white_50);
            } else {
                bottomDividerColor = ViewDataBinding.getColorFromResource(this.bottomDivider, R.color.black_50);
            }
            if (textColorWhite) {
                detailTextColor = ViewDataBinding.getColorFromResource(this.detailText, R.color.white);
            } else {
                detailTextColor = ViewDataBinding.getColorFromResource(this.detailText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                seatTextColor = ViewDataBinding.getColorFromResource(this.seatText, R.color.white);
            } else {
                seatTextColor = ViewDataBinding.getColorFromResource(this.seatText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                mboundView14Color = ViewDataBinding.getColorFromResource(this.mboundView14, R.color.white);
            } else {
                mboundView14Color = ViewDataBinding.getColorFromResource(this.mboundView14, R.color.text_color_primary);
            }
            if (textColorWhite) {
                avatarImageColor = ViewDataBinding.getColorFromResource(this.avatarImage, R.color.white);
            } else {
                avatarImageColor = ViewDataBinding.getColorFromResource(this.avatarImage, R.color.text_color_primary);
            }
            if (textColorWhite) {
                classTextColor = ViewDataBinding.getColorFromResource(this.classText, R.color.white);
            } else {
                classTextColor = ViewDataBinding.getColorFromResource(this.classText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                noteTextColor = ViewDataBinding.getColorFromResource(this.noteText, R.color.white);
            } else {
                noteTextColor = ViewDataBinding.getColorFromResource(this.noteText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                ticketTextColor = ViewDataBinding.getColorFromResource(this.ticketText, R.color.white);
            } else {
                ticketTextColor = ViewDataBinding.getColorFromResource(this.ticketText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                mboundView15Color = ViewDataBinding.getColorFromResource(this.mboundView15, R.color.white);
            } else {
                mboundView15Color = ViewDataBinding.getColorFromResource(this.mboundView15, R.color.text_color_primary);
            }
            if (textColorWhite) {
                statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, R.color.white);
            } else {
                statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, R.color.text_color_primary);
            }
            if (textColorWhite) {
                firstNameTextColor = ViewDataBinding.getColorFromResource(this.firstNameText, R.color.white);
            } else {
                firstNameTextColor = ViewDataBinding.getColorFromResource(this.firstNameText, R.color.text_color_primary);
            }
            // mboundView16, like the two dividers, uses the half-strength pair white_50 or
            // black_50 rather than the full text colours, because it is painted as a background.
            if (textColorWhite) {
                mboundView16Color = ViewDataBinding.getColorFromResource(this.mboundView16, R.color.white_50);
            } else {
                mboundView16Color = ViewDataBinding.getColorFromResource(this.mboundView16, R.color.black_50);
            }
            if (textColorWhite) {
                mboundView17Color = ViewDataBinding.getColorFromResource(this.mboundView17, R.color.white);
            } else {
                mboundView17Color = ViewDataBinding.getColorFromResource(this.mboundView17, R.color.text_color_primary);
            }
            if (textColorWhite) {
                lastNameTextColor = ViewDataBinding.getColorFromResource(this.lastNameText, R.color.white);
            } else {
                lastNameTextColor = ViewDataBinding.getColorFromResource(this.lastNameText, R.color.text_color_primary);
            }
        } else {
            // With no dirty bits, nothing is read from the model; these defaults only satisfy
            // definite assignment, since the write block below is skipped.
            tierSegmentsLabelText = null;
            guestMilesLabelText = null;
            guestNumberLabelText = null;
            guestMiles = null;
            tierSegments = null;
            tierMilesLabelText = null;
            tierMiles = null;
            guestTierLevel = null;
            milesExpireOnDateText = null;
            guestMemberSince = null;
            guestNumber = null;
            guestImage = 0;
            lastNameTextColor = 0;
            titleTextColor = 0;
            mboundView14Color = 0;
            bottomDividerColor = 0;
            mboundView15Color = 0;
            topDividerColor = 0;
            firstNameTextColor = 0;
            seatTextColor = 0;
            mboundView16Color = 0;
            avatarImageColor = 0;
            detailTextColor = 0;
            classTextColor = 0;
            noteTextColor = 0;
            ticketTextColor = 0;
            statusTextColor = 0;
            mboundView17Color = 0;
        }
        // Everything is written in one pass so that the text and its colour always come from the
        // same model snapshot.
        if ((j & 3) != 0) {
            // setImageTintList exists only from API level 21, so older devices keep the avatar's
            // existing tint.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.avatarImage.setImageTintList(ColorStateList.valueOf(avatarImageColor));
            }
            // The text targets come from the code, not the view names: the title shows guestMiles,
            // the last name shows guestNumberLabelText, the seat shows guestMemberSince, and the
            // ticket shows milesExpireOnDateText.
            TextViewBindingAdapter.setText(this.titleText, guestMiles);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.firstNameText, guestName);
            this.firstNameText.setTextColor(firstNameTextColor);
            TextViewBindingAdapter.setText(this.lastNameText, guestNumberLabelText);
            this.lastNameText.setTextColor(lastNameTextColor);
            View view = this.topDivider;
            AtomicBoolean atomicBoolean = DataBindingAdaptersKt.clickAllowed;
            // A new ColorDrawable is created on each pass for each divider-like view, because its
            // colour can switch between the two palettes.
            view.setBackground(new ColorDrawable(topDividerColor));
            this.bottomDivider.setBackground(new ColorDrawable(bottomDividerColor));
            // The guest image resource id is applied directly, with 0 when there is no guest.
            this.mboundView1.setImageResource(guestImage);
            TextViewBindingAdapter.setText(this.mboundView14, guestMilesLabelText);
            this.mboundView14.setTextColor(mboundView14Color);
            TextViewBindingAdapter.setText(this.mboundView15, tierSegmentsLabelText);
            this.mboundView15.setTextColor(mboundView15Color);
            this.mboundView16.setBackground(new ColorDrawable(mboundView16Color));
            TextViewBindingAdapter.setText(this.mboundView17, guestNumber);
            this.mboundView17.setTextColor(mboundView17Color);
            this.seatText.setTextColor(seatTextColor);
            TextViewBindingAdapter.setText(this.seatText, guestMemberSince);
            TextViewBindingAdapter.setText(this.ticketText, milesExpireOnDateText);
            this.ticketText.setTextColor(ticketTextColor);
            this.classText.setTextColor(classTextColor);
            // The class view shows the tier level, and the detail, status and note views below
            // show tierMiles, tierMilesLabelText and tierSegments.
            TextViewBindingAdapter.setText(this.classText, guestTierLevel);
            TextViewBindingAdapter.setText(this.detailText, tierMiles);
            this.detailText.setTextColor(detailTextColor);
            TextViewBindingAdapter.setText(this.statusText, tierMilesLabelText);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.noteText, tierSegments);
            this.noteText.setTextColor(noteTextColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 1 is the guest; other ids return false without touching the binding.
        if (1 != i) {
            return false;
        }
        setGuest((RvModelGuest) obj);
        return true;
    }
}
