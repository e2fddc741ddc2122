/*
 * A two-tab date header, one tab for departure and one for return, built from an inflated binding.
 * The constructor fills both titles and both date fields with localized text, then makes the
 * departure tab active. selectDeparture and selectReturn flip the expanded flag and pass the
 * chosen tab's container, title and date to applyTabStyles as the active group. applyTabStyles
 * gives that group the active background and text styles and gives the other group the inactive
 * ones. Each select call does nothing when its tab is already active, so repeated calls restyle
 * nothing.
 */
package com.dalrotia.mdp.uikit.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drawables.BorderBackgroundDrawable;

import localization.LocalizedStrings;

import styling.ViewStyler;

import bindings.DatePickerBinding;

public final class DatePicker extends RelativeLayout {
    private TextView departureDate;
    private TextView departureTitle;
    // True while the departure tab is the active one.
    private boolean expanded;
    private TextView returnDate;
    private TextView returnTitle;
    /**
     * Set in the constructor. The select methods read their views from here, not from the TextView
     * fields, so replacing it through setBinding changes which views they restyle.
     */
    private DatePickerBinding binding;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent set to true adds the layout's views as children of this
        // RelativeLayout.
        DatePickerBinding datePickerBinding = DatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = datePickerBinding;
        this.departureTitle = datePickerBinding.departureTitleText;
        this.departureDate = datePickerBinding.departureDateText;
        this.returnTitle = datePickerBinding.returnTitleText;
        this.returnDate = datePickerBinding.returnDateText;
        this.departureTitle.setText(LocalizedStrings.instance.getString("tx_merciapps_departure"));
        this.returnTitle.setText(LocalizedStrings.instance.getString("tx_merciapps_return"));
        // Both date fields start with the same select-date placeholder until a caller writes a
        // date into them.
        this.departureDate.setText(LocalizedStrings.instance.getString("tx_merciapps_select_date"));
        this.returnDate.setText(LocalizedStrings.instance.getString("tx_merciapps_select_date"));
        // expanded starts false, so this call always runs and leaves the departure tab styled as
        // active with expanded set to true. Without it, neither tab would get its tab background
        // or text styles.
        selectDeparture();
    }

    private final void setTabBackgrounds(final ViewGroup viewGroup, final ViewGroup viewGroup2) {
        viewGroup.setBackground(new BorderBackgroundDrawable("datePickerTabActiveBorder", 1, "datePickerTabActiveBg", null, "TL,BR,BL,TR", 0.0f, 40, null));
        viewGroup2.setBackground(new BorderBackgroundDrawable("datePickerTabInActiveBorder", 1, "datePickerTabInActiveBg", null, "TL,BR,BL,TR", 0.0f, 40, null));
    }

    private final void applyHeadingStyles(final TextView textView, final TextView textView2) {
        ViewStyler.applyTextStyle(textView, "datePickerTabActiveHeadingText", getContext());
        ViewStyler.applyTextStyle(textView2, "datePickerTabInActiveHeadingText", getContext());
    }

    private final void applyContentStyles(final TextView textView, final TextView textView2) {
        ViewStyler.applyTextStyle(textView, "datePickerTabActiveContentText", getContext());
        ViewStyler.applyTextStyle(textView2, "datePickerTabInActiveContentText", getContext());
    }

    /**
     * The first container and its two texts get the active styling and the second group gets the
     * inactive styling. Callers switch tabs by swapping the two groups.
     */
    private final void applyTabStyles(final ViewGroup viewGroup, final TextView textView, final TextView textView2, final ViewGroup viewGroup2, final TextView textView3, final TextView textView4) {
        setTabBackgrounds(viewGroup, viewGroup2);
        applyHeadingStyles(textView, textView3);
        applyContentStyles(textView2, textView4);
    }

    public final DatePickerBinding getBinding() {
        return this.binding;
    }

    public final TextView getDepartureDate() {
        return this.departureDate;
    }

    public final TextView getDepartureTitle() {
        return this.departureTitle;
    }

    public final TextView getReturnDate() {
        return this.returnDate;
    }

    public final TextView getReturnTitle() {
        return this.returnTitle;
    }

    public final void selectDeparture() {
        // Skipped when departure is already active, because it would apply the same styles again.
        if (!this.expanded) {
            FrameLayout frameLayout = this.binding.departureContainer;
            TextView textView = this.binding.departureTitleText;
            TextView textView2 = this.binding.departureDateText;
            FrameLayout frameLayout2 = this.binding.returnContainer;
            TextView textView3 = this.binding.returnTitleText;
            TextView textView4 = this.binding.returnDateText;
            applyTabStyles(frameLayout, textView, textView2, frameLayout2, textView3, textView4);
            this.expanded = true;
        }
    }

    public final void selectReturn() {
        // Runs only while departure is active. Afterwards expanded is false, so only
        // selectDeparture can restyle the tabs again.
        if (this.expanded) {
            FrameLayout frameLayout = this.binding.returnContainer;
            TextView textView = this.binding.returnTitleText;
            TextView textView2 = this.binding.returnDateText;
            FrameLayout frameLayout2 = this.binding.departureContainer;
            TextView textView3 = this.binding.departureTitleText;
            TextView textView4 = this.binding.departureDateText;
            applyTabStyles(frameLayout, textView, textView2, frameLayout2, textView3, textView4);
            this.expanded = false;
        }
    }

    public final void setBinding(final DatePickerBinding datePickerBinding) {
        this.binding = datePickerBinding;
    }

    /**
     * Replaces only the field returned by getDepartureDate. The select methods keep styling the
     * view held by the binding.
     */
    public final void setDepartureDate(final TextView textView) {
        this.departureDate = textView;
    }

    public final void setDepartureTitle(final TextView textView) {
        this.departureTitle = textView;
    }

    public final void setReturnDate(final TextView textView) {
        this.returnDate = textView;
    }

    public final void setReturnTitle(final TextView textView) {
        this.returnTitle = textView;
    }
}
