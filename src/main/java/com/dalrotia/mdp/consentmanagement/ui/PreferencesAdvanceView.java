/*
 * Builds the advanced preferences screen as a custom ConstraintLayout, with ten switches, their
 * description texts, three section titles, a heading description, phone-number views and an update
 * button. The constructor inflates the generated binding into itself and copies each child into a
 * field. It then runs applyStyles and bindContent, which read those fields and so must follow the
 * assignments. Unlike the other two preference views there is no header and no drawable loading,
 * so construction has no requireNonNull failure path. Nothing here attaches listeners or reads
 * switch state; getters hand children to a host, and setters only swap cached references.
 */
package com.dalrotia.mdp.consentmanagement.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;

import g4.LocalizedStrings;

import l4.ViewStyler;

import q4.PreferencesAdvanceBinding;

/**
 * Shows the Preferences advance page
 */
public final class PreferencesAdvanceView extends ConstraintLayout {
    /**
     * Root binding of the inflated layout; every other view field is taken from it in the
     * constructor.
     */
    private PreferencesAdvanceBinding binding;
    /**
     * Holds the binding's primaryButton, which bindContent labels with the update-preferences text
     * shared with the basic page.
     */
    private ActionButton updatePreferences;
    /**
     * These switches are all styled with the section-title style and given localized labels. The
     * first three reuse the basic page's topic label keys, while the channel switches have their
     * own keys.
     */
    private Switch researchAndFeedBackSwitch;
    private Switch productsAndOfferSwitch;
    private Switch newsSwitch;
    private Switch emailSwitch;
    private Switch pushNotificationsSwitch;
    private Switch callSwitch;
    private Switch smsSwitch;
    private Switch whatsAppSwitch;
    /**
     * The container, country code, phone input and line view are cached and exposed. Only
     * countryCode is styled here, and none of the four receives text from this class.
     */
    private LinearLayout whatsAppContainer;
    private TextView tvWhatsappDescription;
    private TextView countryCode;
    private TextInput phoneNumber;
    private View lineView;
    /**
     * The getter and setter for airlinePartnersSwitch, and for its description, use names that
     * differ from the field names.
     */
    private Switch otherCompaniesSwitch;
    private Switch airlinePartnersSwitch;
    /**
     * The section titles get the section-title style. The heading description and every
     * description text get the content style.
     */
    private TextView tvPreferencesHeadingDesc;
    private TextView tvChannelsTitle;
    private TextView tvPreferencesTitle;
    private TextView tvPermissionTitle;
    private TextView tvNewsDesc;
    private TextView tvRNODesc;
    private TextView tvPNODesc;
    private TextView tvSmsDesc;
    private TextView tvOtherCompaniesDesc;
    private TextView tvAirlinePartnersDesc;
    private View mainLayout;

    /**
     * attachToRoot true places the inflated views under this layout. Several fields are named
     * differently from their binding ids: tvRNODesc comes from tvRNFDescription, tvPNODesc from
     * tvPNODescription and tvPermissionTitle from tvPersmissionTitle. Search by binding id when
     * tracing a field back to the layout.
     */
    public PreferencesAdvanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreferencesAdvanceBinding binding = PreferencesAdvanceBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        ActionButton actionButton = binding.primaryButton;
        this.updatePreferences = actionButton;
        Switch switch1 = binding.swResearchAndFeedback;
        this.researchAndFeedBackSwitch = switch1;
        Switch switch2 = binding.swProductAndOffers;
        this.productsAndOfferSwitch = switch2;
        Switch switch3 = binding.swNews;
        this.newsSwitch = switch3;
        Switch switch4 = binding.swEmail;
        this.emailSwitch = switch4;
        Switch switch5 = binding.swPushNotification;
        this.pushNotificationsSwitch = switch5;
        Switch switch6 = binding.swCall;
        this.callSwitch = switch6;
        Switch switch7 = binding.swSMS;
        this.smsSwitch = switch7;
        Switch switch8 = binding.swWhatsapp;
        this.whatsAppSwitch = switch8;
        LinearLayout linearLayout = binding.whatsAppContainer;
        this.whatsAppContainer = linearLayout;
        TextView textView = binding.countryCode;
        this.countryCode = textView;
        TextView textView1 = binding.tvWhatsappDescription;
        this.tvWhatsappDescription = textView1;
        TextInput textInput = binding.phoneNumber;
        this.phoneNumber = textInput;
        View view = binding.lineView;
        this.lineView = view;
        Switch switch9 = binding.swOtherCompanies;
        this.otherCompaniesSwitch = switch9;
        Switch switch10 = binding.swAirlinePartners;
        this.airlinePartnersSwitch = switch10;
        TextView textView2 = binding.tvPreferencesHeadingDesc;
        this.tvPreferencesHeadingDesc = textView2;
        TextView textView3 = binding.tvNewsDescription;
        this.tvNewsDesc = textView3;
        TextView textView4 = binding.tvRNFDescription;
        this.tvRNODesc = textView4;
        TextView textView5 = binding.tvPNODescription;
        this.tvPNODesc = textView5;
        TextView textView6 = binding.tvAirlinePartnersDescription;
        this.tvAirlinePartnersDesc = textView6;
        TextView textView7 = binding.tvSmsDescription;
        this.tvSmsDesc = textView7;
        TextView textView8 = binding.tvWhatsappDescription;
        this.tvWhatsappDescription = textView8;
        TextView textView9 = binding.tvOtherCompaniesDescription;
        this.tvOtherCompaniesDesc = textView9;
        TextView textView10 = binding.tvChannelsTitle;
        this.tvChannelsTitle = textView10;
        TextView textView11 = binding.tvPreferencesTitle;
        this.tvPreferencesTitle = textView11;
        TextView textView12 = binding.tvPersmissionTitle;
        this.tvPermissionTitle = textView12;
        // The field is typed as View but holds the binding's ConstraintLayout. applyStyles gives
        // it the page background color.
        ConstraintLayout constraintLayout = binding.mainLayout;
        this.mainLayout = constraintLayout;
        // Both calls depend on every field above being set; moving either call earlier would
        // dereference null fields.
        this.applyStyles();
        this.bindContent();
    }

    /**
     * Two text styles split the views: all ten switches and the three section titles use
     * settingsSectionTitle, while all seven descriptions, the heading description and the country
     * code use settingsContent. Only the root gets a color, and unlike the basic page no view gets
     * the link color. The update button, phone input and line view are not styled here.
     */
    private void applyStyles() {
        ViewStyler.applyTextStyle(this.newsSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.researchAndFeedBackSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.productsAndOfferSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.emailSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.callSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.smsSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.whatsAppSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.pushNotificationsSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.otherCompaniesSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.airlinePartnersSwitch, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.tvNewsDesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvRNODesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvPNODesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvSmsDesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvWhatsappDescription, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.countryCode, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvAirlinePartnersDesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvOtherCompaniesDesc, "settingsContent", this.getContext());
        ViewStyler.applyTextStyle(this.tvPermissionTitle, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.tvPreferencesTitle, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.tvChannelsTitle, "settingsSectionTitle", this.getContext());
        ViewStyler.applyTextStyle(this.tvPreferencesHeadingDesc, "settingsContent", this.getContext());
        ViewStyler.applyColor(this.mainLayout, "pageBg");
    }

    /**
     * Every label comes from the shared translator, and each topic or channel switch with a
     * description view is set next to that description. The email, call and push switches have no
     * description field, so they get only a label. Keys are passed exactly as written, so a key
     * renamed in the string tables must be renamed here too.
     */
    private void bindContent() {
        LocalizedStrings.Translator localizedStrings = LocalizedStrings.instance;
        this.tvPreferencesHeadingDesc.setText(localizedStrings.getString("tx_merciapps_preferences_advance_main_heading"));
        this.newsSwitch.setText(localizedStrings.getString("tx_merciapps_news"));
        this.tvNewsDesc.setText(localizedStrings.getString("tx_merciapps_preferences_news_description"));
        this.researchAndFeedBackSwitch.setText(localizedStrings.getString("tx_merciapps_research_and_feedback"));
        this.tvRNODesc.setText(localizedStrings.getString("tx_merciapps_preferences_research_and_feedback_description"));
        this.productsAndOfferSwitch.setText(localizedStrings.getString("tx_merciapps_product_and_offers"));
        this.tvPNODesc.setText(localizedStrings.getString("tx_merciapps_preferences_product_and_offer_description"));
        // The button label is set between the topic rows and the section titles. Order has no
        // effect here because each call targets a different view.
        this.updatePreferences.setText(localizedStrings.getString("tx_merciapps_update_preferences_button"));
        this.tvChannelsTitle.setText(localizedStrings.getString("tx_merciapps_preferences_channel_header"));
        this.tvPermissionTitle.setText(localizedStrings.getString("tx_merciapps_preferences_permission_header"));
        this.tvPreferencesTitle.setText(localizedStrings.getString("tx_merciapps_preferences_pref_header"));
        this.emailSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_emial"));
        this.callSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_call"));
        this.pushNotificationsSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_push_notification"));
        this.smsSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_sms"));
        this.whatsAppSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_whatsapp"));
        this.tvSmsDesc.setText(localizedStrings.getString("tx_merciapps_preferences_sms_description"));
        // This description belongs to the whatsAppSwitch row; the country code and phone input
        // next to it get no text in this class.
        this.tvWhatsappDescription.setText(localizedStrings.getString("tx_merciapps_preferences_whatsapp_description"));
        // The field for this switch is airlinePartnersSwitch, which is bound from
        // swAirlinePartners.
        this.airlinePartnersSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_etihad_partners"));
        this.otherCompaniesSwitch.setText(localizedStrings.getString("tx_merciapps_preferences_other_companies"));
        this.tvAirlinePartnersDesc.setText(localizedStrings.getString("tx_merciapps_preferences_etihad_partners_description"));
        this.tvOtherCompaniesDesc.setText(localizedStrings.getString("tx_merciapps_preferences_other_companies_description"));
    }

    /**
     * The getters below return cached references without checks, so a setter called earlier
     * changes what they return.
     */
    public final PreferencesAdvanceBinding getBinding() {
        return this.binding;
    }

    public final Switch getCallSwitch() {
        return this.callSwitch;
    }

    public final TextView getCountryCode() {
        return this.countryCode;
    }

    public final Switch getEmailSwitch() {
        return this.emailSwitch;
    }

    /**
     * Returns airlinePartnersSwitch, the view bound from swAirlinePartners, even though the method
     * name differs from the field.
     */
    public final Switch getEtihadPartnersSwitch() {
        return this.airlinePartnersSwitch;
    }

    public final View getLineView() {
        return this.lineView;
    }

    public final View getMainLayout() {
        return this.mainLayout;
    }

    public final Switch getNewsSwitch() {
        return this.newsSwitch;
    }

    public final Switch getOtherCompaniesSwitch() {
        return this.otherCompaniesSwitch;
    }

    /**
     * Returns the phone input from the binding. This class neither styles it nor sets its text, so
     * its content comes from the layout or from a host.
     */
    public final TextInput getPhoneNumber() {
        return this.phoneNumber;
    }

    public final Switch getProductsAndOfferSwitch() {
        return this.productsAndOfferSwitch;
    }

    public final Switch getPushNotificationsSwitch() {
        return this.pushNotificationsSwitch;
    }

    public final Switch getResearchAndFeedBackSwitch() {
        return this.researchAndFeedBackSwitch;
    }

    public final Switch getSmsSwitch() {
        return this.smsSwitch;
    }

    public final TextView getTvChannelsTitle() {
        return this.tvChannelsTitle;
    }

    /**
     * Returns tvAirlinePartnersDesc, the view bound from tvAirlinePartnersDescription.
     */
    public final TextView getTvEtihadPartnersDesc() {
        return this.tvAirlinePartnersDesc;
    }

    public final TextView getTvNewsDesc() {
        return this.tvNewsDesc;
    }

    public final TextView getTvOtherCompaniesDesc() {
        return this.tvOtherCompaniesDesc;
    }

    public final TextView getTvPNODesc() {
        return this.tvPNODesc;
    }

    public final TextView getTvPermissionTitle() {
        return this.tvPermissionTitle;
    }

    public final TextView getTvPreferencesHeadingDesc() {
        return this.tvPreferencesHeadingDesc;
    }

    public final TextView getTvPreferencesTitle() {
        return this.tvPreferencesTitle;
    }

    public final TextView getTvRNODesc() {
        return this.tvRNODesc;
    }

    public final TextView getTvSmsDesc() {
        return this.tvSmsDesc;
    }

    public final TextView getTvWhatsappDescription() {
        return this.tvWhatsappDescription;
    }

    /**
     * Returns the binding's primaryButton under the updatePreferences name.
     */
    public final ActionButton getUpdatePreferences() {
        return this.updatePreferences;
    }

    public final LinearLayout getWhatsAppContainer() {
        return this.whatsAppContainer;
    }

    public final Switch getWhatsAppSwitch() {
        return this.whatsAppSwitch;
    }

    /**
     * Replaces only the stored binding, so every view field still refers to children of the
     * binding inflated in the constructor.
     */
    public final void setBinding(PreferencesAdvanceBinding binding) {
        this.binding = binding;
    }

    public final void setCallSwitch(Switch callSwitch) {
        this.callSwitch = callSwitch;
    }

    public final void setCountryCode(TextView countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmailSwitch(Switch emailSwitch) {
        this.emailSwitch = emailSwitch;
    }

    /**
     * Writes airlinePartnersSwitch; the new switch is not restyled or relabelled and is not added
     * to the layout.
     */
    public final void setEtihadPartnersSwitch(Switch partnersSwitch) {
        this.airlinePartnersSwitch = partnersSwitch;
    }

    public final void setLineView(View lineView) {
        this.lineView = lineView;
    }

    public final void setMainLayout(View mainLayout) {
        this.mainLayout = mainLayout;
    }

    public final void setNewsSwitch(Switch newsSwitch) {
        this.newsSwitch = newsSwitch;
    }

    public final void setOtherCompaniesSwitch(Switch otherCompaniesSwitch) {
        this.otherCompaniesSwitch = otherCompaniesSwitch;
    }

    /**
     * Replaces the reference only; the given input is not added to the layout, so the inflated
     * phone input stays on screen.
     */
    public final void setPhoneNumber(TextInput phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setProductsAndOfferSwitch(Switch productsAndOfferSwitch) {
        this.productsAndOfferSwitch = productsAndOfferSwitch;
    }

    public final void setPushNotificationsSwitch(Switch pushNotificationsSwitch) {
        this.pushNotificationsSwitch = pushNotificationsSwitch;
    }

    public final void setResearchAndFeedBackSwitch(Switch researchAndFeedBackSwitch) {
        this.researchAndFeedBackSwitch = researchAndFeedBackSwitch;
    }

    public final void setSmsSwitch(Switch smsSwitch) {
        this.smsSwitch = smsSwitch;
    }

    public final void setTvChannelsTitle(TextView tvChannelsTitle) {
        this.tvChannelsTitle = tvChannelsTitle;
    }

    /**
     * Writes tvAirlinePartnersDesc without applying the content style or description text that the
     * constructor gave the original view.
     */
    public final void setTvEtihadPartnersDesc(TextView partnersDesc) {
        this.tvAirlinePartnersDesc = partnersDesc;
    }

    public final void setTvNewsDesc(TextView tvNewsDesc) {
        this.tvNewsDesc = tvNewsDesc;
    }

    public final void setTvOtherCompaniesDesc(TextView tvOtherCompaniesDesc) {
        this.tvOtherCompaniesDesc = tvOtherCompaniesDesc;
    }

    public final void setTvPNODesc(TextView tvPNODesc) {
        this.tvPNODesc = tvPNODesc;
    }

    public final void setTvPermissionTitle(TextView tvPermissionTitle) {
        this.tvPermissionTitle = tvPermissionTitle;
    }

    public final void setTvPreferencesHeadingDesc(TextView tvPreferencesHeadingDesc) {
        this.tvPreferencesHeadingDesc = tvPreferencesHeadingDesc;
    }

    public final void setTvPreferencesTitle(TextView tvPreferencesTitle) {
        this.tvPreferencesTitle = tvPreferencesTitle;
    }

    public final void setTvRNODesc(TextView tvRNODesc) {
        this.tvRNODesc = tvRNODesc;
    }

    public final void setTvSmsDesc(TextView tvSmsDesc) {
        this.tvSmsDesc = tvSmsDesc;
    }

    public final void setTvWhatsappDescription(TextView tvWhatsappDescription) {
        this.tvWhatsappDescription = tvWhatsappDescription;
    }

    public final void setUpdatePreferences(ActionButton updatePreferences) {
        this.updatePreferences = updatePreferences;
    }

    /**
     * Swaps the cached container reference; the inflated container stays in the hierarchy, and no
     * style or text is applied to the new one.
     */
    public final void setWhatsAppContainer(LinearLayout whatsAppContainer) {
        this.whatsAppContainer = whatsAppContainer;
    }

    public final void setWhatsAppSwitch(Switch whatsAppSwitch) {
        this.whatsAppSwitch = whatsAppSwitch;
    }

}
