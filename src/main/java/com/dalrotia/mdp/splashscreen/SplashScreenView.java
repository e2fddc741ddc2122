/*
 * Inflates the splash layout into this ConstraintLayout, keeps direct references to its centre
 * text view and background layout, and styles the text from the theme. The constructor runs these
 * steps in order: inflate, copy the two views out of the binding, then style, because styling
 * reads the text view field.
 */
package com.dalrotia.mdp.splashscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import style.TextStyle;

import databinding.SplashScreenBinding;

import theme.ThemeColors;
import theme.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class implements the splash screen view.
 */
public final class SplashScreenView extends ConstraintLayout {
    private final TextView mainTextView;
    private final ConstraintLayout mainBackGround;
    private SplashScreenBinding binding;

    /**
     * Inflation attaches the layout to this view (the true flag). Each binding lookup is checked
     * and throws if the view is null.
     */
    public SplashScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SplashScreenBinding binding = SplashScreenBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;

        TextView centerTextView = binding.centerTextView;
        Intrinsics.checkNotNullExpressionValue(centerTextView, "binding.centerTextView");
        mainTextView = centerTextView;

        ConstraintLayout mainBackground = this.binding.mainBackground;
        Intrinsics.checkNotNullExpressionValue(mainBackground, "binding.mainBackground");
        mainBackGround = mainBackground;

        applyTextStyles();
    }

    /**
     * Color key color3 is always applied. The homeHeaderText style is applied only when
     * ThemeColors returns one, so a missing style leaves just the color.
     */
    private void applyTextStyles() {
        ViewStyler.applyTextColor(mainTextView, "color3");

        TextStyle homeHeaderText = ThemeColors.INSTANCE.getTextStyle("homeHeaderText");
        if (homeHeaderText != null) {
            TextView mainTextView = getMainTextView();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewStyler.applyTextStyle(mainTextView, context, homeHeaderText);
        }
    }

    public final SplashScreenBinding getBinding() {
        return binding;
    }

    /**
     * Replaces only the binding. The final view fields still point at views from the binding
     * inflated in the constructor.
     */
    public final void setBinding(SplashScreenBinding splashScreenBinding) {
        Intrinsics.checkNotNullParameter(splashScreenBinding, "<set-?>");
        binding = splashScreenBinding;
    }

    public final ConstraintLayout getMainBackGround() {
        return mainBackGround;
    }

    public final TextView getMainTextView() {
        return mainTextView;
    }
}
