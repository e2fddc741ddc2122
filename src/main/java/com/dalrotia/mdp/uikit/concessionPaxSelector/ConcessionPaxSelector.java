/*
 * A bordered compound view that inflates its own layout and exposes the selector's label and arrow
 * for callers to fill in and restyle.
 */
package com.dalrotia.mdp.uikit.concessionPaxSelector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bc.BorderBackgroundDrawable;

import q4.ConcessionPaxSelectorBinding;

public final class ConcessionPaxSelector extends ConstraintLayout {

    private ConcessionPaxSelectorBinding binding;
    private TextView fieldSelectorText;
    private ImageView fieldSelectorArrow;

    public ConcessionPaxSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Passing true attaches the inflated layout directly to this view, so no addView call
        // follows.
        binding = ConcessionPaxSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        fieldSelectorText = binding.concessionPaxSelectorText;
        fieldSelectorArrow = binding.fieldSelectorArrow;

        // The string arguments are style keys resolved by BorderBackgroundDrawable, not literal
        // colours.
        setBackground(new BorderBackgroundDrawable("widgetBorder", 1, "widgetBg",
                "widgetBorderShadow", null, 0, 48, null));
    }

    public final ConcessionPaxSelectorBinding getBinding() {
        return binding;
    }

    /**
     * Replacing the binding does not update the text and arrow fields, which keep pointing at the
     * views inflated in the constructor.
     */
    public final void setBinding(ConcessionPaxSelectorBinding binding) {
        this.binding = binding;
    }

    public final ImageView getFieldSelectorArrow() {
        return fieldSelectorArrow;
    }

    /**
     * Only the stored reference changes; the view tree shown on screen is untouched.
     */
    public final void setFieldSelectorArrow(ImageView imageView) {
        this.fieldSelectorArrow = imageView;
    }

    public final TextView getFieldSelectorText() {
        return fieldSelectorText;
    }

    public final void setFieldSelectorText(TextView textView) {
        this.fieldSelectorText = textView;
    }

}
