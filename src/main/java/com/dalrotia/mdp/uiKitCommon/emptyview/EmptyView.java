/*
 * Builds an empty-state panel by inflating EmptyViewBinding into itself and caching each child
 * view in a field. The children are an icon, a heading, body text, two ActionButtons, a login
 * layout and an or label. It then styles the three text views. The ActionButtons style themselves
 * in their own constructor during inflation, so only the text needs styling here. Callers reach
 * the parts through the getters.
 */
package com.dalrotia.mdp.uiKitCommon.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import databinding.EmptyViewBinding;

import styling.ViewStyler;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyView extends ConstraintLayout {
    private EmptyViewBinding binding;
    private ImageView emptyIcon;
    private TextView emptyHeadingText;
    private TextView emptyContentText;
    private ActionButton emptyViewButton;
    private ActionButton emptyViewLoginButton;
    private ConstraintLayout emptyViewLoginLayout;
    private TextView emptyViewOrText;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EmptyViewBinding inflated = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflated;
        // Each child is checked for null and then stored through its public setter, which runs the
        // same null check again. Every field is assigned before applyTextStyles reads them.
        ImageView imageView = binding.emptyIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.emptyIcon");
        setEmptyIcon(imageView);
        TextView textView = binding.emptyHeadingText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyHeadingText");
        setEmptyHeadingText(textView);
        TextView textView2 = binding.emptyContentText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyContentText");
        setEmptyContentText(textView2);
        ActionButton button = binding.emptyViewButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.emptyViewButton");
        setEmptyViewButton(button);
        ActionButton loginButton = binding.emptyViewLoginButton;
        Intrinsics.checkNotNullExpressionValue(loginButton, "binding.emptyViewLoginButton");
        setEmptyViewLoginButton(loginButton);
        ConstraintLayout layout = binding.emptyViewLoginLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.emptyViewLoginLayout");
        setEmptyViewLoginLayout(layout);
        TextView textView3 = binding.emptyViewOrText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.emptyViewOrText");
        setEmptyViewOrText(textView3);
        // Must run after the fields are set, since it styles emptyHeadingText, emptyContentText
        // and emptyViewOrText through the fields rather than through the binding.
        applyTextStyles();
    }

    private void applyTextStyles() {
        ViewStyler.applyTextStyle(emptyHeadingText, "emptyStateHeading1", getContext());

        ViewStyler.applyTextStyle(emptyContentText, "emptyStateContent1", getContext());

        // The or label gets the same emptyStateContent1 style as the body text, so changing that
        // theme key changes both.
        ViewStyler.applyTextStyle(emptyViewOrText, "emptyStateContent1", getContext());
    }

    /**
     * Returns the binding from inflation unless setBinding has replaced it. Replacing it does not
     * update the cached view fields.
     */
    public final EmptyViewBinding getBinding() {
        return this.binding;
    }

    public final TextView getEmptyContentText() {
        return this.emptyContentText;
    }

    public final TextView getEmptyHeadingText() {
        return this.emptyHeadingText;
    }

    public final ImageView getEmptyIcon() {
        return this.emptyIcon;
    }

    /**
     * Returns the same ActionButton as binding.emptyViewButton unless a setter replaced it.
     * Calling setButtonType on it restyles the button in place.
     */
    public final ActionButton getEmptyViewButton() {
        return this.emptyViewButton;
    }

    public final ActionButton getEmptyViewLoginButton() {
        return this.emptyViewLoginButton;
    }

    public final ConstraintLayout getEmptyViewLoginLayout() {
        return this.emptyViewLoginLayout;
    }

    public final TextView getEmptyViewOrText() {
        return this.emptyViewOrText;
    }

    /**
     * The setters throw on null through the Kotlin intrinsic check and only swap the stored
     * reference. The new view is neither styled nor attached.
     */
    public final void setBinding(EmptyViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setEmptyContentText(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.emptyContentText = view;
    }

    public final void setEmptyHeadingText(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.emptyHeadingText = view;
    }

    public final void setEmptyIcon(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.emptyIcon = view;
    }

    /**
     * A replacement button keeps whatever style its own type gave it, since nothing here calls
     * setButtonType.
     */
    public final void setEmptyViewButton(ActionButton button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.emptyViewButton = button;
    }

    public final void setEmptyViewLoginButton(ActionButton button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.emptyViewLoginButton = button;
    }

    public final void setEmptyViewLoginLayout(ConstraintLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.emptyViewLoginLayout = layout;
    }

    public final void setEmptyViewOrText(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.emptyViewOrText = view;
    }
}
