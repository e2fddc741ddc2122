/*
 * Builds a styled card for one recent search. The constructor inflates the binding, copies each
 * bound child view into its own field through the setters, and then calls applyCardStyles.
 * applyCardStyles applies the themed background, text styles and icon tints from named style keys.
 * It ends with applyCornerRadii, which reads the "cardCornerType" setting to round chosen corners
 * of the destination and backdrop images. No search content is set in this code. The getters
 * expose the child views to the code that owns the card.
 */
package com.dalrotia.mdp.searchpage.recentsearchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import backgrounds.BackgroundBuilder;

import com.joooonho.SelectableRoundedImageView;

import databinding.RecentSearchCardBinding;

import imaging.ImageTintUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import localization.LocalizedStrings;

import resources.ColorTokens;

import styling.ViewStyler;

import themecolors.ColorResolver;

public final class RecentSearchCard extends ConstraintLayout {

    /** Inflated root binding. */
    private RecentSearchCardBinding binding;

    /** View for the destination image. */
    private SelectableRoundedImageView destImg;

    /** View for the departure airport code. */
    private TextView departureCode;

    /** View for the arrival airport code. */
    private TextView arrivalCode;

    /** View that renders the arrow icon. */
    private ImageView arrowIcon;

    /** View for the formatted travel date line. */
    private TextView dateText;

    /** View for the formatted travel cabin line. */
    private TextView cabinText;

    /** View for the formatted passenger count line. */
    private TextView paxText;

    /** Layout holding the card content. */
    private ConstraintLayout recentSearchLayout;

    /** View that hosts the travellers icon. */
    private ImageView passImg;

    /** Decorative image used as the card backdrop. */
    private SelectableRoundedImageView recentSearchCardBg;

    /** View that displays the city count. */
    private TextView cityCountView;

    /**
     * The radii start at 0 and are set to 10 only for corners named in cardCornerType. Nothing
     * resets them to 0, so a later applyCornerRadii call after the setting changes keeps any
     * corner already rounded.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RecentSearchCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaches the inflated layout to this card as its parent.
        RecentSearchCardBinding recentSearchCardBinding = RecentSearchCardBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(recentSearchCardBinding, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(recentSearchCardBinding);
        // Each view is copied into its field before applyCardStyles. That method reads the fields
        // directly, so the styling call must stay last in the constructor.
        SelectableRoundedImageView selectableRoundedImageView = getBinding().destImg;
        Intrinsics.e(selectableRoundedImageView, "binding.destImg");
        setDestImg(selectableRoundedImageView);
        TextView textView = getBinding().departureCode;
        Intrinsics.e(textView, "binding.departureCode");
        setDepartureCode(textView);
        TextView textView2 = getBinding().arrivalCode;
        Intrinsics.e(textView2, "binding.arrivalCode");
        setArrivalCode(textView2);
        ImageView imageView = getBinding().arrowIcon;
        Intrinsics.e(imageView, "binding.arrowIcon");
        setArrowIcon(imageView);
        TextView textView3 = getBinding().dateText;
        Intrinsics.e(textView3, "binding.dateText");
        setDateText(textView3);
        TextView textView4 = getBinding().cabinText;
        Intrinsics.e(textView4, "binding.cabinText");
        setCabinText(textView4);
        TextView textView5 = getBinding().paxText;
        Intrinsics.e(textView5, "binding.paxText");
        setPaxText(textView5);
        ConstraintLayout constraintLayout = getBinding().recentSearchLayout;
        Intrinsics.e(constraintLayout, "binding.recentSearchLayout");
        setRecentSearchLayout(constraintLayout);
        ImageView imageView2 = getBinding().passImg;
        Intrinsics.e(imageView2, "binding.passImg");
        setPassImg(imageView2);
        SelectableRoundedImageView selectableRoundedImageView2 = getBinding().recentSearchCardBg;
        Intrinsics.e(selectableRoundedImageView2, "binding.recentSearchCardBg");
        setRecentSearchCardBg(selectableRoundedImageView2);
        TextView textView6 = getBinding().cityCountView;
        Intrinsics.e(textView6, "binding.cityCountView");
        setCityCountView(textView6);
        applyCardStyles();
    }

    /** Maps the `cardCornerType` tokens onto the per-corner radii of the card images. */
    private final void applyCornerRadii() {
        String str = LocalizedStrings.instance.getSetting("cardCornerType");
        // An empty setting skips token matching, so the radii keep their current values (all 0 on
        // the first call).
        if (str.length() > 0) {
            for (String corner : (List<String>) StringsKt.v0(str, new String[]{","}, false, 0, 6, null)) {
                // Each token is compared case-sensitively with "TL", "TR", "BL" and "BR". Any
                // other token is ignored, and a corner listed twice is just set to 10 again.
                String string = StringsKt.N0(corner).toString();
                // Hash codes of "BL", "BR", "TL" and "TR".
                int hashCode = string.hashCode();
                // The hash switch only narrows the candidates, and equals then confirms the exact
                // token, so another string with the same hash code sets nothing.
                if (hashCode != 2122) {
                    if (hashCode != 2128) {
                        if (hashCode != 2680) {
                            if (hashCode == 2686 && string.equals("TR")) {
                                this.topRightRadius = 10.0f;
                            }
                        } else if (string.equals("TL")) {
                            this.topLeftRadius = 10.0f;
                        }
                    } else if (string.equals("BR")) {
                        this.bottomRightRadius = 10.0f;
                    }
                } else if (string.equals("BL")) {
                    this.bottomLeftRadius = 10.0f;
                }
            }
        }
        // destImg gets only the left-side radii, with 0 in its second and fourth arguments. For
        // example, "TL,TR" gives destImg (10, 0, 0, 0) and the backdrop (10, 10, 0, 0).
        this.destImg.b(this.topLeftRadius, 0.0f, this.bottomLeftRadius, 0.0f);
        this.recentSearchCardBg.b(this.topLeftRadius, this.topRightRadius, this.bottomLeftRadius, this.bottomRightRadius);
    }

    /**
     * The getters return the same view instances held in the fields, which the constructor fills
     * from the binding.
     */
    public final TextView getArrivalCode() {
        return this.arrivalCode;
    }

    public final ImageView getArrowIcon() {
        return this.arrowIcon;
    }

    public final RecentSearchCardBinding getBinding() {
        return this.binding;
    }

    public final TextView getCabinText() {
        return this.cabinText;
    }

    public final TextView getCityCountView() {
        return this.cityCountView;
    }

    public final TextView getDateText() {
        return this.dateText;
    }

    public final TextView getDepartureCode() {
        return this.departureCode;
    }

    public final SelectableRoundedImageView getDestImg() {
        return this.destImg;
    }

    public final ImageView getPassImg() {
        return this.passImg;
    }

    public final TextView getPaxText() {
        return this.paxText;
    }

    public final SelectableRoundedImageView getRecentSearchCardBg() {
        return this.recentSearchCardBg;
    }

    public final ConstraintLayout getRecentSearchLayout() {
        return this.recentSearchLayout;
    }

    public final void setArrivalCode(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.arrivalCode = textView;
    }

    public final void setArrowIcon(ImageView imageView) {
        Intrinsics.f(imageView, "<set-?>");
        this.arrowIcon = imageView;
    }

    public final void setBinding(RecentSearchCardBinding recentSearchCardBinding) {
        Intrinsics.f(recentSearchCardBinding, "<set-?>");
        this.binding = recentSearchCardBinding;
    }

    public final void setCabinText(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.cabinText = textView;
    }

    public final void setCityCountView(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.cityCountView = textView;
    }

    public final void setDateText(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.dateText = textView;
    }

    public final void setDepartureCode(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.departureCode = textView;
    }

    public final void setDestImg(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.f(selectableRoundedImageView, "<set-?>");
        this.destImg = selectableRoundedImageView;
    }

    public final void setPassImg(ImageView imageView) {
        Intrinsics.f(imageView, "<set-?>");
        this.passImg = imageView;
    }

    public final void setPaxText(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.paxText = textView;
    }

    public final void setRecentSearchCardBg(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.f(selectableRoundedImageView, "<set-?>");
        this.recentSearchCardBg = selectableRoundedImageView;
    }

    public final void setRecentSearchLayout(ConstraintLayout constraintLayout) {
        Intrinsics.f(constraintLayout, "<set-?>");
        this.recentSearchLayout = constraintLayout;
    }

    /** Applies the themed background, text styles, icon tints and corner radii. */
    public final void applyCardStyles() {
        // createBackground receives the layout and two style keys, the container background and
        // the container shadow, each paired with a ColorTokens value.
        this.recentSearchLayout.setBackground(BackgroundBuilder.createBackground(this.recentSearchLayout, "card3ContainerBg", ColorTokens.cardBackground, "card3ContainerShadow", ColorTokens.cardShadow));
        ViewStyler.styleText(this.departureCode, "card3Title");
        // The arrow takes the card3Title color, the same key used for the departure and arrival
        // codes on either side of it.
        this.arrowIcon.setColorFilter(ColorResolver.getColor("card3Title"));
        ImageView imageView = this.arrowIcon;
        Context context = getContext();
        Intrinsics.e(context, "context");
        // The arrow is passed to ImageTintUtil.adjustImage after its color filter is set, and the
        // same call is made for both rounded images further down.
        ImageTintUtil.adjustImage(imageView, context);
        ViewStyler.styleText(this.arrivalCode, "card3Title");
        ViewStyler.styleText(this.dateText, "card3Content");
        ViewStyler.styleText(this.cabinText, "card3Content");
        // The passenger line uses the priority content style, while the date and cabin lines use
        // the plain content style.
        ViewStyler.styleText(this.paxText, "card3ContentPriority");
        SelectableRoundedImageView selectableRoundedImageView = this.destImg;
        Context context2 = getContext();
        Intrinsics.e(context2, "context");
        ImageTintUtil.adjustImage(selectableRoundedImageView, context2);
        SelectableRoundedImageView selectableRoundedImageView2 = this.recentSearchCardBg;
        Context context3 = getContext();
        Intrinsics.e(context3, "context");
        ImageTintUtil.adjustImage(selectableRoundedImageView2, context3);
        // Runs after the image adjustments, so the corner radii are the last change made to
        // destImg and recentSearchCardBg.
        applyCornerRadii();
        // The travellers icon takes the same card3ContentPriority color as the passenger count
        // text styled above.
        this.passImg.setColorFilter(ColorResolver.getColor("card3ContentPriority"));
    }
}
