/*
 * Builds a fixed confirmation screen as a custom ConstraintLayout. The constructor inflates the
 * generated binding into this view, copies the header, primary button, two link-style text views
 * and the root layout into fields, then styles them and fills them with localized text and header
 * drawables. Styling and text binding both read those fields, so they can only run after the
 * assignments, and all of this happens once at construction. Getters hand the child views to a
 * host so it can attach behaviour, while setters only swap the cached references.
 */
package com.dalrotia.mdp.consentmanagement.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;

import g4.LocalizedStrings;

import java.util.Objects;

import l4.ViewStyler;

import p4.IconResources;

import q4.EygPreferencesConfirmationBinding;

import x3.DensityUtil;
import x3.FlagUtils;

/**
 * Shows the Preferences confirmation page
 */
public final class EYGPreferencesConfirmationView extends ConstraintLayout {
    /**
     * Kept so the whole inflated hierarchy stays reachable; every other view field is read from it
     * in the constructor.
     */
    private EygPreferencesConfirmationBinding binding;
    private CustomHeader launchPageHeader;
    private ActionButton primaryButton;
    private TextView tvNoThanks;
    private TextView tvTermsAndConditions;
    private View mainLayout;

    /**
     * Inflating with attachToRoot true makes this view the parent of the layout's children. The
     * fields must be assigned before applyStyles and bindContent, because both dereference them
     * and a null field would throw NullPointerException.
     */
    public EYGPreferencesConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EygPreferencesConfirmationBinding binding = EygPreferencesConfirmationBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        CustomHeader customHeader = binding.launchHeader;
        this.launchPageHeader = customHeader;
        ActionButton actionButton = binding.primaryButton;
        this.primaryButton = actionButton;
        TextView textView = binding.tvNoThanks;
        this.tvNoThanks = textView;
        TextView textView1 = binding.tvTermsAndConditions;
        this.tvTermsAndConditions = textView1;
        ConstraintLayout constraintLayout = binding.mainLayout;
        this.mainLayout = constraintLayout;
        this.applyStyles();
        this.bindContent();
    }

    /**
     * ViewStyler looks up the style and color keys. Both text links get the same text style and
     * the same color so they look alike, and the root gets the page background.
     */
    private void applyStyles() {
        ViewStyler.applyTextStyle(this.tvNoThanks, "hyperLinkText1", this.getContext());
        ViewStyler.applyTextStyle(this.tvTermsAndConditions, "hyperLinkText1", this.getContext());
        ViewStyler.applyColor(this.tvNoThanks, "preferences_blue");
        ViewStyler.applyColor(this.tvTermsAndConditions, "preferences_blue");
        ViewStyler.applyColor(this.mainLayout, "pageBg");
    }

    private void bindContent() {
        com.dalrotia.mdp.uikit.customheader.CustomHeader customHeader = this.launchPageHeader;
        int headerIcon = IconResources.preferencesIcon;
        Context context = this.getContext();
        // requireNonNull makes a missing header drawable throw here, so construction fails instead
        // of showing a header without its images.
        Drawable headerDrawable = DensityUtil.getDrawable(headerIcon, context);
        Objects.requireNonNull(headerDrawable);
        Context context1 = this.getContext();
        Drawable headerImageDrawable = FlagUtils.getImageDrawable("img_preferences_notification", context1);
        Objects.requireNonNull(headerImageDrawable);
        // One shared translator instance serves every key in this method, and each returned string
        // goes straight into a view.
        LocalizedStrings.Translator localizedStrings = LocalizedStrings.instance;
        customHeader.setHeaderContent(headerDrawable, headerImageDrawable, localizedStrings.getString("tx_merciapps_eyg_confirmation_header_title"), localizedStrings.getString("tx_merciapps_eyg_confirmation_content"));
        // Only text is set on the links and button; no click listeners are attached in this class.
        this.tvTermsAndConditions.setText(localizedStrings.getString("tx_merciapps_read_terms_and_conditions"));
        this.primaryButton.setText(localizedStrings.getString("tx_merciapps_yes_please"));
        this.tvNoThanks.setText(localizedStrings.getString("tx_merciapps_no_thanks"));
    }

    public final EygPreferencesConfirmationBinding getBinding() {
        return this.binding;
    }

    public final CustomHeader getLaunchPageHeader() {
        return this.launchPageHeader;
    }

    public final View getMainLayout() {
        return this.mainLayout;
    }

    public final ActionButton getPrimaryButton() {
        return this.primaryButton;
    }

    public final TextView getTvNoThanks() {
        return this.tvNoThanks;
    }

    public final TextView getTvTermsAndConditions() {
        return this.tvTermsAndConditions;
    }

    /**
     * This setter, like the others below, replaces only the stored reference. Nothing is
     * re-inflated, re-styled or re-bound, so a view passed in keeps whatever text and style it
     * already had.
     */
    public final void setBinding(EygPreferencesConfirmationBinding binding) {
        this.binding = binding;
    }

    public final void setLaunchPageHeader(CustomHeader launchPageHeader) {
        this.launchPageHeader = launchPageHeader;
    }

    public final void setMainLayout(View mainLayout) {
        this.mainLayout = mainLayout;
    }

    public final void setPrimaryButton(ActionButton primaryButton) {
        this.primaryButton = primaryButton;
    }

    public final void setTvNoThanks(TextView tvNoThanks) {
        this.tvNoThanks = tvNoThanks;
    }

    public final void setTvTermsAndConditions(TextView tvTermsAndConditions) {
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

}
