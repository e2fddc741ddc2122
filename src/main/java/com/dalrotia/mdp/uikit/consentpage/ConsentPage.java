/*
 * A consent screen that inflates a header, a primary action button and a text-styled secondary
 * action, then applies the page background and link text styles. Callers use the getters to fill
 * in the header and wire the two actions.
 */
package com.dalrotia.mdp.uikit.consentpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;

import l4.ViewStyler;

import q4.ConsentPageBinding;

public final class ConsentPage extends ConstraintLayout {

    private final View mainLayout;
    private final CustomHeader launchPageHeader;
    private final ActionButton primaryButton;
    private final TextView secondaryButton;
    private final ConsentPageBinding binding;

    public ConsentPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view at inflation time.
        binding = ConsentPageBinding.inflate(LayoutInflater.from(context), this, true);
        launchPageHeader = binding.header;
        primaryButton = binding.btPrimaryAction;
        secondaryButton = binding.tvSecondaryAction;
        mainLayout = binding.mainLayout;
        // Must run after the field assignments above, because it styles mainLayout and
        // secondaryButton.
        applyStyles();
    }

    /**
     * Both styles are looked up by key through ViewStyler; the secondary action is a plain
     * TextView styled to look like a link.
     */
    private void applyStyles() {
        ViewStyler.setBackgroundStyle(mainLayout, "pageBg");
        ViewStyler.setTextStyle(secondaryButton, "preferences_blue", getContext());
    }

    public final CustomHeader getLaunchPageHeader() {
        return launchPageHeader;
    }

    public final View getMainLayout() {
        return mainLayout;
    }

    public final ActionButton getPrimaryButton() {
        return primaryButton;
    }

    public final TextView getSecondaryButton() {
        return secondaryButton;
    }
}
