/*
 * Builds a menu row by inflating MoreButtonBinding into itself, caching its child views in fields,
 * hiding the count badge and then painting everything from named theme colors. The cached fields
 * must be set before applyThemeColors runs, since it reads optionDescription and drawableView
 * through them. The public setters only swap stored references and do not restyle.
 */
package com.dalrotia.mdp.uiKitCommon.customButton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import databinding.MoreButtonBinding;

import styling.ThemeColors;
import styling.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

public final class MoreButton extends ConstraintLayout {
    private MoreButtonBinding binding;
    private View drawableView;
    private ImageView optionIcon;
    private View optionIconContainer;
    private TextView optionDescription;
    private View divider;

    public MoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MoreButtonBinding inflated = MoreButtonBinding.inflate(LayoutInflater.from(context), this, true);

        binding = inflated;
        setDrawableView(binding.drawableView);
        setOptionIcon(binding.optionIcon);
        setOptionIconContainer(binding.optionIconContainer);
        setOptionDescription(binding.optionDescription);
        View dividerView = binding.divider;
        Intrinsics.checkNotNullExpressionValue(dividerView, "binding.divider");
        setDivider(dividerView);
        // 8 is View.GONE, so the count badge starts hidden and takes no space until something
        // shows it.
        binding.count.setVisibility(8);
        applyThemeColors();
    }

    private void applyThemeColors() {
        ViewStyler.applyTextStyle(optionDescription, "tileItemText", getContext());
        TextView textView = binding.count;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.count");
        ViewStyler.applyTextStyleWithOptions(textView, "notification1Text", null, 2, null);
        // The badge background's current drawable must be a GradientDrawable, otherwise this cast
        // throws while the view is being built.
        GradientDrawable  bgDrawable = (GradientDrawable) binding.count.getBackground().getCurrent();
        ViewStyler.applyDrawableStyle(bgDrawable, "notification1Bg");
        ThemeColors.Palette palette = ThemeColors.palette;
        // Only the first color of each named list is used. An empty list would throw at get(0),
        // and a string Color.parseColor cannot read throws IllegalArgumentException.
        List colors = palette.getColorList("moreMenuBg");
        drawableView.setBackgroundColor(Color.parseColor((String) colors.get(0)));
        colors = palette.getColorList("color12");
        binding.divider.setBackgroundColor(Color.parseColor((String) colors.get(0)));
    }

    /**
     * Returns the binding from the constructor unless setBinding replaced it, in which case its
     * views may differ from the cached fields.
     */
    public final MoreButtonBinding getBinding() {
        return this.binding;
    }

    public final View getDivider() {
        return this.divider;
    }

    public final View getDrawableView() {
        return this.drawableView;
    }

    public final TextView getOptionDescription() {
        return this.optionDescription;
    }

    public final ImageView getOptionIcon() {
        return this.optionIcon;
    }

    public final View getOptionIconContainer() {
        return this.optionIconContainer;
    }

    /**
     * Like the other setters, this rejects null by throwing from the Kotlin intrinsic check. It
     * changes only the stored reference, leaving the styling as applyThemeColors left it.
     */
    public final void setBinding(MoreButtonBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setDivider(View divider) {
        Intrinsics.checkNotNullParameter(divider, "<set-?>");
        this.divider = divider;
    }

    public final void setDrawableView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.drawableView = view;
    }

    public final void setOptionDescription(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.optionDescription = view;
    }

    public final void setOptionIcon(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.optionIcon = view;
    }

    public final void setOptionIconContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.optionIconContainer = view;
    }
}
