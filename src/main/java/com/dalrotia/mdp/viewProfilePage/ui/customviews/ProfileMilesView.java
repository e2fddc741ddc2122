/*
 * Shows the redeemable miles balance and a message about expiring miles for a ProfileData, plus a
 * how-to-redeem link and an info icon that run callbacks from the caller. The constructor inflates
 * the layout and styles and labels the text views. bind fills in the miles only when the profile
 * has a non-empty tier code, and it always wires both click listeners. The expiring-miles line
 * appears only when expiry entries exist, ProfileFormatter does not hide expiring miles for the
 * profile's tier, and ExpiryCalculator returns a non-empty amount; in every other case
 * tvExpiringMiles is set to GONE.
 */
package com.dalrotia.mdp.viewProfilePage.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ProfileMilesBinding;

import expiry.ExpiryCalculator;

import gp.j_2;

import icons.IconResources;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import localization.LocalizedStrings;

import loyaltymodel.ExpiryDate;

import mo.k_2;

import profile.ProfileFormatter;

import profilemodel.ExpiryInfo;
import profilemodel.MilesEntry;
import profilemodel.ProfileData;

import styling.ViewStyler;

import utils.FlagUtils;

public final class ProfileMilesView extends ConstraintLayout {
    private ProfileMilesBinding binding;

    public ProfileMilesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ProfileMilesBinding profileMilesBinding = ProfileMilesBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(profileMilesBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = profileMilesBinding;
        setupLabels();
    }

    /**
     * Of the four exits here, only one leaves tvExpiringMiles visible: expiry entries present, a
     * tier that does not hide expiring miles, and a non-empty amount.
     */
    private final void bindExpiringMiles(ProfileData profileData) {
        if ((profileData == null ? null : profileData.getExpiryEntries()) != null) {
            TextView textView = this.binding.tvExpiringMiles;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExpiringMiles");
            // Made visible first, then set back to GONE by each branch below that has nothing to
            // show.
            textView.setVisibility(0);
            ExpiryInfo expiryInfo = ProfileFormatter.toExpiryInfo(profileData.getExpiryEntries());
            if (!ProfileFormatter.hidesExpiringMiles(ProfileFormatter.getTier$default(profileData.getTierCode(), profileData.getSubTierCode(), false, 4, (Object) null))) {
                // The Pair gives the expiring amount as text and its date, unpacked through
                // component1 and component2.
                Pair<String, ExpiryDate> expiry = ExpiryCalculator.INSTANCE.getExpiringMiles(expiryInfo);
                String expiringMiles = expiry.component1();
                ExpiryDate expiryDate = expiry.component2();
                // An empty amount means nothing is due to expire, so the line is hidden and the
                // method returns.
                if (expiringMiles.length() == 0) {
                    TextView textView2 = this.binding.tvExpiringMiles;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvExpiringMiles");
                    textView2.setVisibility(8);
                    return;
                }
                TextView textView3 = this.binding.tvExpiringMiles;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvExpiringMiles");
                textView3.setVisibility(0);
                // The date text is day, month and year in that order, joined by single spaces.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(expiryDate.getDay());
                sb2.append(" ");
                sb2.append(expiryDate.getMonth());
                sb2.append(" ");
                sb2.append(expiryDate.getYear());
                String expiryDateText = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(expiryDateText, "StringBuilder().append(e\u2026piryDate.year).toString()");
                // The amount and the date text are passed to formatString in that order to fill
                // the localized message.
                String message = FlagUtils.formatString(LocalizedStrings.Companion.getString("tx_eyg_profile_loyalty_expiring_miles_message"), k_2.j(new String[]{expiringMiles, expiryDateText}));
                TextView textView4 = this.binding.tvExpiringMiles;
                textView4.setText(message);
                return;
            }
            TextView textView5 = this.binding.tvExpiringMiles;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvExpiringMiles");
            textView5.setVisibility(8);
            return;
        }
        TextView textView6 = this.binding.tvExpiringMiles;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvExpiringMiles");
        textView6.setVisibility(8);
    }

    /**
     * Makes the root visible and uses the amount of the first MilesEntry whose type is "R". str
     * stays empty when the balances list is null, no entry matches, or the matched amount is null.
     */
    private final void bindGuestMiles(ProfileData profileData) {
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        root.setVisibility(0);
        Iterable milesBalances = profileData.getMilesBalances();
        String str = "";
        if (milesBalances != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : milesBalances) {
                // Intrinsics.areEqual handles null, so entries with a null type are skipped
                // without an exception.
                if (Intrinsics.areEqual(((MilesEntry) next).getType(), "R")) {
                    arrayList.add(next);
                }
            }
            // Only the first matching entry counts; any later "R" entries are ignored.
            MilesEntry milesEntry = arrayList.isEmpty() ? null : (MilesEntry) arrayList.get(0);
            if (milesEntry != null) {
                String amount = milesEntry.getAmount();
                if (amount != null) {
                    str = amount;
                }
            }
        }
        // tvMilesCount is written only when j_2.s(str) is false; otherwise it keeps its earlier
        // text.
        if (!j_2.s(str)) {
            this.binding.tvMilesCount.setText(str);
        }
    }

    /**
     * Runs once from the constructor to set styles and localized text; it does not depend on any
     * profile data.
     */
    private final void setupLabels() {
        TextView howToRedeem = this.binding.tvHowToRedeem;
        Intrinsics.checkNotNullExpressionValue(howToRedeem, "");
        ViewStyler.applyStyle(howToRedeem, "profileHowToRedeem", howToRedeem.getContext());
        LocalizedStrings.Companion localizedStrings = LocalizedStrings.Companion;
        howToRedeem.setText(localizedStrings.getString("tx_eyg_profile_how_to_redeem"));
        TextView textView = this.binding.tvExpiringMiles;
        Intrinsics.checkNotNullExpressionValue(textView, "");
        ViewStyler.applyStyle(textView, "profileExpiringMiles", textView.getContext());
        TextView textView2 = this.binding.tvGuestMiles;
        Intrinsics.checkNotNullExpressionValue(textView2, "");
        ViewStyler.applyStyle(textView2, "profileGuestMiles", textView2.getContext());
        textView2.setText(localizedStrings.getString("tx_eyg_profile_guest_miles"));
        TextView textView3 = this.binding.tvMilesCount;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMilesCount");
        ViewStyler.applyStyle(textView3, "profileGuestMilesCount", getContext());
        TextView howToRedeemLink = this.binding.tvHowToRedeem;
        int redeemIcon = IconResources.howToRedeemIcon;
        // The icon goes on the start side when isRtl() holds, otherwise on the end side.
        howToRedeemLink.setCompoundDrawablesRelativeWithIntrinsicBounds(isRtl() ? redeemIcon : 0, 0, isRtl() ? 0 : redeemIcon, 0);
    }

    /**
     * Static helper for the click lambda; it just runs the captured callback.
     */
    private static final void onHowToRedeemClicked(Function0<Unit> howToRedeemCallBack, View view) {
        Intrinsics.checkNotNullParameter(howToRedeemCallBack, "$howToRedeemCallBack");
        howToRedeemCallBack.invoke();
    }

    private static final void onMilesInfoClicked(Function0<Unit> milesInfoCallBack, View view) {
        Intrinsics.checkNotNullParameter(milesInfoCallBack, "$milesInfoCallBack");
        milesInfoCallBack.invoke();
    }

    /**
     * Miles are bound only for a non-null profile with a non-empty tier code. The two click
     * listeners are set in every case, replacing any set by an earlier bind.
     */
    public final void bind(ProfileData profileData, Function0<Unit> milesInfoCallBack, Function0<Unit> howToRedeemCallBack) {
        boolean hasTier;
        Intrinsics.checkNotNullParameter(milesInfoCallBack, "milesInfoCallBack");
        Intrinsics.checkNotNullParameter(howToRedeemCallBack, "howToRedeemCallBack");
        if (!(profileData == null || profileData.getTierCode().length() <= 0)) {
            hasTier = true;
        } else {
            hasTier = false;
        }
        if (hasTier) {
            // bindGuestMiles also makes the root visible, so without a tier the root's visibility
            // is left as it was.
            bindGuestMiles(profileData);
            bindExpiringMiles(profileData);
        }
        this.binding.tvHowToRedeem.setOnClickListener(view -> onHowToRedeemClicked(howToRedeemCallBack, view));
        this.binding.milesInfoIcon.setOnClickListener(view -> onMilesInfoClicked(milesInfoCallBack, view));
    }
}
