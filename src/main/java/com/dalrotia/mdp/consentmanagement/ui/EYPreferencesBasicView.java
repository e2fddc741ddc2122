/*
 * Builds the basic preferences screen: a header with icon, image, title and body, three topic
 * switches, a primary update button and a text link used as the secondary action. The constructor
 * inflates the generated binding into this layout and caches each child view. It then applies text
 * styles and colors, and finally sets localized text; both later steps read the cached fields, so
 * the order matters. No click or checked-change listener is attached here, so a host reaches the
 * switches and buttons through the getters, and the setters only replace cached references.
 */
package com.dalrotia.mdp.consentmanagement.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;

import g4.LocalizedStrings;

import java.util.Objects;

import l4.ViewStyler;

import p4.IconResources;

import q4.PreferencesBasicBinding;

import x3.DensityUtil;
import x3.FlagUtils;

/**
 * Shows the basic Preferences page
 */
public final class EYPreferencesBasicView extends ConstraintLayout {
    /**
     * Root binding of the inflated layout; every other field below is one of its children.
     */
    private PreferencesBasicBinding binding;
    private CustomHeader launchPageHeader;
    private ActionButton primaryButton;
    private Switch newsSwitch;
    private Switch researchAndFeedBackSwitch;
    private Switch productsAndOfferSwitch;
    /**
     * Declared as a plain TextView rather than a button, it is the view that bindContent labels
     * with the no-thanks text.
     */
    private TextView secondaryButton;
    private View mainLayout;

    /**
     * attachToRoot true adds the layout's views under this ConstraintLayout. Field assignments
     * come first because applyStyles and bindContent dereference them.
     */
    public EYPreferencesBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreferencesBasicBinding binding = PreferencesBasicBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        CustomHeader customHeader = binding.launchHeader;
        this.launchPageHeader = customHeader;
        ActionButton actionButton = binding.primaryButton;
        this.primaryButton = actionButton;
        Switch switch1 = binding.swNews;
        this.newsSwitch = switch1;
        Switch switch2 = binding.swResearchAndFeedback;
        this.researchAndFeedBackSwitch = switch2;
        Switch switch3 = binding.swProductAndOffers;
        this.productsAndOfferSwitch = switch3;
        Switch switch4 = binding.swNews;
        this.newsSwitch = switch4;
        // The secondary action is the binding's tvNoThanks text view.
        TextView textView = binding.tvNoThanks;
        this.secondaryButton = textView;
        ConstraintLayout constraintLayout = binding.mainLayout;
        this.mainLayout = constraintLayout;
        this.applyStyles();
        this.bindContent();
    }

    /**
     * All three switches share one text style so the topic rows match. The secondary link gets the
     * link text style and its own color, and the root gets the page background; the primary button
     * is left unstyled here.
     */
    private void applyStyles() {
        ViewStyler.applyTextStyle(this.newsSwitch, "searchHeading2", this.getContext());
        ViewStyler.applyTextStyle(this.researchAndFeedBackSwitch, "searchHeading2", this.getContext());
        ViewStyler.applyTextStyle(this.productsAndOfferSwitch, "searchHeading2", this.getContext());
        ViewStyler.applyTextStyle(this.secondaryButton, "hyperLinkText1", this.getContext());
        ViewStyler.applyColor(this.secondaryButton, "preferences_blue");
        ViewStyler.applyColor(this.mainLayout, "pageBg");
    }

    private void bindContent() {
        com.dalrotia.mdp.uikit.customheader.CustomHeader customHeader = this.launchPageHeader;
        int headerIcon = IconResources.preferencesIcon;
        Context context = this.getContext();
        // The header drawables are loaded as on the confirmation page, and requireNonNull throws
        // NullPointerException if either is missing, which aborts construction.
        Drawable headerDrawable = DensityUtil.getDrawable(headerIcon, context);
        Objects.requireNonNull(headerDrawable);
        Context context1 = this.getContext();
        Drawable headerImageDrawable = FlagUtils.getImageDrawable("img_preferences_notification", context1);
        Objects.requireNonNull(headerImageDrawable);
        LocalizedStrings.Translator localizedStrings = LocalizedStrings.instance;
        // The header uses the basic-preferences title and content keys. The switch labels and
        // update-button key below are the same keys the advanced page uses, and the no-thanks key
        // is shared with the confirmation page, so a changed translation shows on several screens.
        customHeader.setHeaderContent(headerDrawable, headerImageDrawable, localizedStrings.getString("tx_merciapps_basic_preferences_title"), localizedStrings.getString("tx_merciapps_basic_preferences_content"));
        this.newsSwitch.setText(localizedStrings.getString("tx_merciapps_news"));
        this.researchAndFeedBackSwitch.setText(localizedStrings.getString("tx_merciapps_research_and_feedback"));
        this.productsAndOfferSwitch.setText(localizedStrings.getString("tx_merciapps_product_and_offers"));
        this.primaryButton.setText(localizedStrings.getString("tx_merciapps_update_preferences_button"));
        this.secondaryButton.setText(localizedStrings.getString("tx_merciapps_no_thanks"));
    }

    public final PreferencesBasicBinding getBinding() {
        return this.binding;
    }

    public final CustomHeader getLaunchPageHeader() {
        return this.launchPageHeader;
    }

    public final View getMainLayout() {
        return this.mainLayout;
    }

    public final Switch getNewsSwitch() {
        return this.newsSwitch;
    }

    public final ActionButton getPrimaryButton() {
        return this.primaryButton;
    }

    public final Switch getProductsAndOfferSwitch() {
        return this.productsAndOfferSwitch;
    }

    public final Switch getResearchAndFeedBackSwitch() {
        return this.researchAndFeedBackSwitch;
    }

    public final TextView getSecondaryButton() {
        return this.secondaryButton;
    }

    /**
     * Replaces only the stored binding. The view fields keep pointing at children of the binding
     * inflated in the constructor.
     */
    public final void setBinding(PreferencesBasicBinding binding) {
        this.binding = binding;
    }

    public final void setLaunchPageHeader(CustomHeader launchPageHeader) {
        this.launchPageHeader = launchPageHeader;
    }

    public final void setMainLayout(View mainLayout) {
        this.mainLayout = mainLayout;
    }

    public final void setNewsSwitch(Switch newsSwitch) {
        this.newsSwitch = newsSwitch;
    }

    public final void setPrimaryButton(ActionButton primaryButton) {
        this.primaryButton = primaryButton;
    }

    public final void setProductsAndOfferSwitch(Switch productsAndOfferSwitch) {
        this.productsAndOfferSwitch = productsAndOfferSwitch;
    }

    public final void setResearchAndFeedBackSwitch(Switch researchAndFeedBackSwitch) {
        this.researchAndFeedBackSwitch = researchAndFeedBackSwitch;
    }

    public final void setSecondaryButton(TextView secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

}
