/*
 * Styles a Button from an integer type read from the buttonType layout attribute, which defaults
 * to 1. The constructor reads the type, sets the top and bottom padding to zero while keeping left
 * and right, and then calls applyStyleForType. applyStyleForType sends types 2, 4 and 5 to
 * applyBorderedStyle and every other value to applyPrimaryStyle. Each style branch builds a
 * BorderBackgroundDrawable from named theme keys and the screen density, then applies a matching
 * named text style. setButtonType can change the type later and reapply the style.
 */
package com.dalrotia.mdp.uiKitCommon.actionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import background.BorderBackgroundDrawable;

import uikit.R;

import styling.ViewStyler;

import json.JsonActions;

import kotlin.jvm.internal.Intrinsics;

public final class ActionButton extends Button {

    /**
     * Style selector. Types 1, 2, 4, 5 and 6 each have their own branch, while 3 and any unknown
     * value get the tertiary HP look.
     */
    private int buttonType;

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionButton);
        buttonType = array.getInt(R.styleable.ActionButton_buttonType, 1);
        // Only the vertical padding is reset. Left and right come from the inflated attributes, so
        // a layout's horizontal padding survives while top and bottom become 0.
        int paddingHorizontal = getPaddingLeft();
        int paddingVertical = 0;
        int paddingRight = getPaddingRight();
        setPadding(paddingHorizontal, paddingVertical, paddingRight, 0);
        applyStyleForType();
        // Recycling after styling is fine because buttonType was already copied out of the array.
        // The array must not be read after this call.
        array.recycle();
    }

    // Types 2, 4 and 5 use the bordered look, all others the filled one.
    private void applyStyleForType() {
        switch (buttonType) {
            case 2:
            case 4:
            case 5:
                applyBorderedStyle();
                break;
            default:
                applyPrimaryStyle();
                break;
        }
    }

    private void applyPrimaryStyle() {
        float density;
        Context context;
        BorderBackgroundDrawable borderBackgroundDrawable;
        BorderBackgroundDrawable borderBackgroundDrawable1;
        // Reached for every type except 2, 4 and 5. For example, type 3 or an unknown 9 lands in
        // the default tertiary HP branch.
        switch (buttonType) {
            case 1:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);
                borderBackgroundDrawable1 = new BorderBackgroundDrawable("selectorPrimaryButton", 5, null, null, null, density, 28, null);

                setBackground(borderBackgroundDrawable1);

                ViewStyler.applyTextStyle(this, "btnPrimaryText", getContext());
                break;
            case 6:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);

                 borderBackgroundDrawable = new BorderBackgroundDrawable("btnUberBg", 5, null, null, null, density, 28, null);

                setBackground(borderBackgroundDrawable);

                ViewStyler.applyTextStyle(this, "btnUberText", getContext());
                break;
            default:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);
                borderBackgroundDrawable = new BorderBackgroundDrawable("btnTertiaryHPBg", 5, null, null, null, density, 28, null);

                setBackground(borderBackgroundDrawable);

                ViewStyler.applyTextStyle(this, "btnTertiaryHPText", getContext());
                break;
        }
    }

    private void applyBorderedStyle() {
        float density;
        Context context;
        BorderBackgroundDrawable backgroundDrawable;
        BorderBackgroundDrawable backgroundDrawable1;
        BorderBackgroundDrawable backgroundDrawable2;
        // Only called for 2, 4 and 5, so the default branch here serves type 4 alone.
        switch (buttonType) {
            case 2:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);
                // Unlike the filled styles, the bordered ones pass a second key in the third
                // argument next to the border key, naming a separate background.
                backgroundDrawable = new BorderBackgroundDrawable("btnSecondaryBorder", 4, "btnSecondaryBg", null, null, density, 24, null);

                setBackground(backgroundDrawable);

                ViewStyler.applyTextStyle(this, "btnSecondaryText", getContext());
                break;
            case 5:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);
                backgroundDrawable2 = new BorderBackgroundDrawable("customBtn1TertiaryBorder", 4, "customBtn1TertiaryBg", null, null, density, 24, null);

                setBackground(backgroundDrawable2);
                ViewStyler.applyTextStyle(this, "customBtn1TertiaryText", getContext());

                break;
            default:
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                density = JsonActions.getDensity(context);
                backgroundDrawable1 = new BorderBackgroundDrawable("btnTertiaryLPBorder", 4, "btnTertiaryLPBg", null, null, density, 24, null);
                setBackground(backgroundDrawable1);
                ViewStyler.applyTextStyle(this, "btnTertiaryLPText", getContext());
                break;
        }
    }

    /**
     * Changing the type rebuilds the background and text style but leaves the padding as the
     * constructor set it.
     */
    public final void setButtonType(int type) {
        buttonType = type;
        applyStyleForType();
    }
}
