/*
 * Displays a profile's name, account number, tier badge and joined date, filled in from a
 * ProfileData passed to bind. The constructor inflates the layout, styles the labels and wires the
 * view-my-card button. That button's click runs the showCardDialog callback stored by bind, so a
 * click before bind throws an uninitialized-property exception. setAccountNumber, setJoinedDate
 * and bindTierInfo skip null or empty input, leaving those views as they were. Tapping the account
 * number copies the raw number to the clipboard through ClipboardHelper.
 */
package com.dalrotia.mdp.viewProfilePage.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clipboard.ClipboardHelper;

import databinding.ProfileInfoBinding;

import drawables.BorderBackgroundDrawable;

import gp.j_2;

import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import localization.LocalizedStrings;

import mo.k_2;

import profile.ProfileFormatter;

import profilemodel.ProfileData;

import styling.ViewStyler;

import utils.DensityUtil;
import utils.FlagUtils;

public final class ProfileInfoView extends ConstraintLayout {
    private ProfileInfoBinding binding;

    /**
     * Assigned only in bind with a non-null profile; read by onViewMyCardClicked.
     */
    private Function0<Unit> showCardDialog;

    public ProfileInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        ProfileInfoBinding profileInfoBinding = ProfileInfoBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(profileInfoBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = profileInfoBinding;
        // Styles are applied before any text is set; setProfileName applies the profileName style
        // again later.
        applyLabels();

        Button button = this.binding.btnViewMyCard;
        LocalizedStrings.Companion localizedStrings = LocalizedStrings.Companion;
        button.setText(localizedStrings.getString("tx_eyg_profile_view_my_card"));
        button.setOnClickListener(view -> onViewMyCardClicked(this, view));
    }

    /**
     * Only a non-empty tierCode makes tvTierName visible, with the tier label, text color and a
     * bordered background from ProfileFormatter, and then shows btnViewMyCard. For a null or empty
     * tierCode it returns early, and neither view's visibility is changed.
     */
    private final void bindTierInfo(String tierCode, String subTierCode) {
        Button button;
        boolean hasTier;
        if (!(tierCode == null || tierCode.length() <= 0)) {
            hasTier = true;
        } else {
            hasTier = false;
        }
        if (hasTier) {
            TextView textView = this.binding.tvTierName;
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
            textView.setText(ProfileFormatter.getTierLabel(tierCode, subTierCode, true));
            String tierColor = ProfileFormatter.getTierColor(tierCode, subTierCode);
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            textView.setTextColor(ProfileFormatter.getTierTextColor(tierCode, subTierCode, context));
            BorderBackgroundDrawable tierBackground = new BorderBackgroundDrawable(tierColor, 2, null, null, "TR,BR,TL,BL", 0.0f, 44, null);
            // The corner radius is 16 dp converted to pixels for the screen density.
            tierBackground.setCornerRadiusPx(DensityUtil.dpToPx(16));
            textView.setBackground(tierBackground);
            button = this.binding.btnViewMyCard;
        } else {
            return;
        }
        button.setVisibility(0);
    }

    /**
     * A non-empty number is inserted into the localized label through FlagUtils.formatString, and
     * the text view becomes clickable to copy it.
     */
    private final void setAccountNumber(String accountNumber) {
        boolean hasAccountNumber;
        if (!(accountNumber == null || accountNumber.length() <= 0)) {
            hasAccountNumber = true;
        } else {
            hasAccountNumber = false;
        }
        if (hasAccountNumber) {
            TextView textView = this.binding.tvCardNumber;
            LocalizedStrings.Companion localizedStrings = LocalizedStrings.Companion;
            textView.setText(FlagUtils.formatString(localizedStrings.getString("tx_eyg_profile_ffNo"), k_2.b(accountNumber)));
            // The lambda captures accountNumber itself, so the clipboard receives the bare number
            // and not the formatted label text.
            textView.setOnClickListener(view -> copyAccountNumber(textView, accountNumber, view));
        }
    }

    private final void setJoinedDate(String joinedDate) {
        boolean hasJoinedDate;
        if (!(joinedDate == null || joinedDate.length() <= 0)) {
            hasJoinedDate = true;
        } else {
            hasJoinedDate = false;
        }
        if (hasJoinedDate) {
            TextView textView = this.binding.tvJoinedDate;
            LocalizedStrings.Companion localizedStrings = LocalizedStrings.Companion;
            String joinedOnLabel = localizedStrings.getString("tx_eyg_profile_joined_on");
            // The result is converted from the pattern yyyy-MM-dd to dd MMM, yyyy with
            // Locale.ENGLISH, then placed into the localized joined-on label.
            String datePart = j_2.M0(joinedDate, "T", null, 2, null);
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            textView.setText(FlagUtils.formatString(joinedOnLabel, k_2.b(FlagUtils.convertDateFormat(datePart, "yyyy-MM-dd", "dd MMM, yyyy", locale))));
        }
    }

    /**
     * The name is written as given, even when null, and the profileName style is reapplied after
     * the text changes.
     */
    private final void setProfileName(String name) {
        TextView textView = this.binding.profileName;
        textView.setText(name);
        Intrinsics.checkNotNullExpressionValue(textView, "");
        ViewStyler.applyStyle(textView, "profileName", textView.getContext());
    }

    /**
     * If bind has not stored showCardDialog yet, throwUninitializedPropertyAccessException throws,
     * so the null assignment and the invoke are never reached.
     */
    private static final void onViewMyCardClicked(ProfileInfoView profileInfoView, View view) {
        Intrinsics.checkNotNullParameter(profileInfoView, "this$0");
        Function0<Unit> function = profileInfoView.showCardDialog;
        if (function == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showCardDialog");
            function = null;
        }
        function.invoke();
    }

    /**
     * textView supplies only the Context; the copied text is accountNumber, and a localized
     * confirmation string is passed along with it.
     */
    private static final void copyAccountNumber(TextView textView, String accountNumber, View view) {
        Intrinsics.checkNotNullParameter(textView, "$this_run");
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ClipboardHelper.copyToClipboard$default(clipboardHelper, context, null, accountNumber, LocalizedStrings.Companion.getString("tx_eyg_profile_accunt_number_copied"), 2, null);
    }

    /**
     * tvCardNumber and tvJoinedDate share the profileFFPNumber style, while the name and the tier
     * label each get their own.
     */
    private final void applyLabels() {
        TextView textView = this.binding.tvCardNumber;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCardNumber");
        ViewStyler.applyStyle(textView, "profileFFPNumber", getContext());
        TextView textView2 = this.binding.profileName;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.profileName");
        ViewStyler.applyStyle(textView2, "profileName", getContext());
        TextView textView3 = this.binding.tvTierName;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvTierName");
        ViewStyler.applyStyle(textView3, "profileTierName", getContext());
        TextView textView4 = this.binding.tvJoinedDate;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvJoinedDate");
        ViewStyler.applyStyle(textView4, "profileFFPNumber", getContext());
    }

    public final ProfileInfoBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ProfileInfoBinding profileInfoBinding) {
        Intrinsics.checkNotNullParameter(profileInfoBinding, "<set-?>");
        this.binding = profileInfoBinding;
    }

    /**
     * A null profileData changes nothing: the root's visibility, the callback and every field stay
     * as they were. For a non-null profile, the joined date is set only when hasJoinedDate is
     * true, and the name is written last.
     */
    public final void bind(ProfileData profileData, Function0<Unit> showCardDialog) {
        Intrinsics.checkNotNullParameter(showCardDialog, "showCardDialog");
        if (profileData != null) {
            // 0 is View.VISIBLE.
            getBinding().getRoot().setVisibility(0);
            this.showCardDialog = showCardDialog;
            setAccountNumber(profileData.getAccountNumber());
            bindTierInfo(profileData.getTierCode(), profileData.getSubTierCode());
            if (profileData.hasJoinedDate()) {
                setJoinedDate(profileData.getJoinedDate());
            }
            setProfileName(ProfileFormatter.getFullName(profileData));
        }
    }
}
