/*
 * A styled header that inflates a container holding a logo, title and content text, and applies
 * text styles to the title and content from style keys. Callers fill it in with setHeaderContent
 * or reach the inner views through the getters. The setters only swap stored references; they
 * neither re-inflate nor restyle anything.
 */
package com.dalrotia.mdp.uikit.customheader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import l4.ViewStyler;

import q4.CustomHeaderBinding;

/**
 * Custom Header with styling provided
 * <p>
 * This class provides a styled custom header and exposes custom header title, image, content properties
 * to custom the appearance.
 *
 */

public final class CustomHeader extends ConstraintLayout {

    private CustomHeaderBinding binding;
    private ConstraintLayout customHeaderContainer;
    private ImageView customHeaderLogo;
    private TextView customHeaderTitle;
    private TextView customHeaderContent;

    public CustomHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this view, so the container is a child of
        // this header.
        binding = CustomHeaderBinding.inflate(inflater, this, true);
        customHeaderContainer = binding.customHeaderContainer;
        customHeaderLogo = binding.appLogo;
        customHeaderTitle = binding.customHeaderTitle;
        customHeaderContent = binding.customHeaderContent;

        // Must follow the field assignments, because it styles the title and content views.
        applyLocalizedTexts();

    }

    /**
     * Applies ViewStyler text styles by key only; no text is set here.
     */
    private void applyLocalizedTexts() {
        ViewStyler.setTextStyle(customHeaderTitle, "customHeaderTitle", getContext());
        ViewStyler.setTextStyle(customHeaderContent, "customHeaderContent", getContext());
    }


    public final CustomHeaderBinding getBinding() {
        return binding;
    }

    /**
     * The inner view fields are not refreshed from the new binding.
     */
    public final void setBinding(CustomHeaderBinding customHeaderBinding) {
        this.binding = customHeaderBinding;
    }

    public final ConstraintLayout getCustomHeaderContainer() {
        return customHeaderContainer;
    }

    public final void setCustomHeaderContainer(ConstraintLayout constraintLayout) {
        this.customHeaderContainer = constraintLayout;
    }

    public final ImageView getCustomHeaderLogo() {
        return customHeaderLogo;
    }

    public final void setCustomHeaderLogo(ImageView imageView) {
        this.customHeaderLogo = imageView;
    }

    public final TextView getCustomHeaderTitle() {
        return customHeaderTitle;
    }

    public final void setCustomHeaderTitle(TextView textView) {
        this.customHeaderTitle = textView;
    }

    public final TextView getCustomHeaderContent() {
        return customHeaderContent;
    }

    public final void setCustomHeaderContent(TextView textView) {
        this.customHeaderContent = textView;
    }


    /**
     * Background, title and content are always replaced. The logo is set only when one is given.
     */
    public final void setHeaderContent(@NonNull Drawable drawableBackgroundImage, Drawable logoDrawable , @NonNull String title, @NonNull String content){
        // The background goes on the inner container, not on this view itself.
        customHeaderContainer.setBackground(drawableBackgroundImage);
        customHeaderTitle.setText(title);
        customHeaderContent.setText(content);

        if(logoDrawable != null) {
            customHeaderLogo.setImageDrawable(logoDrawable);
            // Visibility is restored explicitly because an earlier call with no logo set it to
            // GONE.
            customHeaderLogo.setVisibility(VISIBLE);
        } else {
            // The logo is hidden until a later call passes a drawable.
            customHeaderLogo.setVisibility(GONE);
        }
    }
}
