/*
 * Builds one trip card. The constructor inflates the card layout into this LinearLayout, copies
 * each needed child view out of the binding into a field through its setter, styles the message
 * icon, and tints the arrow image. It then hands the card to a TripCardPresenter and calls its
 * initialize. Most view fields follow one pattern: the setter rejects null, and the getter throws
 * UninitializedPropertyAccessException while the field is still null. As a result, any getter
 * called before its setter would fail. The share button is the exception: it is nullable, is never
 * set in the constructor, and its getter returns whatever was stored.
 */
package com.dalrotia.mdp.triplistpage.tripcard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.joooonho.SelectableRoundedImageView;

import drawable.BorderBackgroundDrawable;

import localization.LocalizedStrings;

import presenter.TripCardPresenter;

import view.TripCardView;

import databinding.MyTripsCardBinding;

import util.DensityUtil;
import util.FlagUtils;
import util.ImageTintUtil;

import kotlin.jvm.internal.Intrinsics;

public class MyTripsCard extends LinearLayout implements TripCardView {

    /**
     * Evaluated once per card when the instance is created, before the constructor body runs. The
     * localized value under enableSharingUpcomingTrips is turned into a boolean by FlagUtils, so a
     * later change to that value only affects cards built afterwards.
     */
    private final boolean sharingEnabled = FlagUtils.isEnabled(LocalizedStrings.INSTANCE.getValue("enableSharingUpcomingTrips"));
    /**
     * The public view fields below are written once by the constructor through their setters.
     * Because they are public, code can also read or overwrite them directly, which skips the null
     * checks in the setters.
     */
    public ActionButton tripDisruptiveContinueButton;
    public ConstraintLayout tripConstLayout;
    public TextView tripDetailsText;
    /**
     * Holds the inflated card layout, which is the source of every child view the constructor
     * copies into the fields.
     */
    private MyTripsCardBinding binding;
    /**
     * Created at the end of the constructor with this card and not reassigned anywhere in this
     * class.
     */
    private TripCardPresenter presenter;
    public ConstraintLayout tripMainLayout;
    public TextView tripBookingRefText;
    public SelectableRoundedImageView tripCardImage;
    public TextView tripDepartureCity;
    public TextView tripArrivalCity;
    public TextView tripPrimaryBtn;
    public TextView tripSecondaryBtn;
    public TextView travelDates;
    public TextView staffPnrTextView;
    public ImageView tripArrowImage;
    public TextView tripMessageText;
    public LinearLayout tripMessageLayout;
    public ActionButton tripOverFlowBtn;
    public TextView tripMsg;
    public ImageView tripMessageIcon;
    public ConstraintLayout tripButtonLayout;
    public TextView cityCountText;
    public TextView bookReferenceLabel;
    public View startHorizontalView;
    public View endHorizontalView;
    public MaterialCardView tripMaterialCardView;
    public ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Nullable and not assigned by the constructor. It stays null until setShareButton is called.
     */
    private ActionButton shareButton;

    /**
     * Inflation uses attach set to true, so the card layout becomes a child of this LinearLayout.
     * Every lookup from the binding is checked and throws if the view is null, which aborts
     * construction.
     */
    public MyTripsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        MyTripsCardBinding binding = MyTripsCardBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
        // Each block copies one child view into its field through the matching setter. The order
        // matters wherever a later step reads a field, as the icon styling and the arrow tint
        // below do.
        ConstraintLayout tripMainLayoutView = getBinding().tripMainLayoutView;
        Intrinsics.checkNotNullExpressionValue(tripMainLayoutView, "binding.tripMainLayoutView");
        setTripMainLayout(tripMainLayoutView);
        TextView tripBookingRefTextView = getBinding().tripBookingRefTextView;
        Intrinsics.checkNotNullExpressionValue(tripBookingRefTextView, "binding.tripBookingRefTextView");
        setTripBookingRefText(tripBookingRefTextView);
        SelectableRoundedImageView tripCardImageView = getBinding().tripCardImageView;
        Intrinsics.checkNotNullExpressionValue(tripCardImageView, "binding.tripCardImageView");
        setTripCardImage(tripCardImageView);
        TextView tripMsg = getBinding().tripMsg;
        Intrinsics.checkNotNullExpressionValue(tripMsg, "binding.tripMsg");
        setTripMsg(tripMsg);
        TextView tripTravelDatesView = getBinding().tripTravelDatesView;
        Intrinsics.checkNotNullExpressionValue(tripTravelDatesView, "binding.tripTravelDatesView");
        setTripTravelDates(tripTravelDatesView);
        TextView staffPnrView = getBinding().staffPnrView;
        Intrinsics.checkNotNullExpressionValue(staffPnrView, "binding.staffPnrView");
        setStaffPnrTextView(staffPnrView);
        TextView tripDepartureCityView = getBinding().tripDepartureCityView;
        Intrinsics.checkNotNullExpressionValue(tripDepartureCityView, "binding.tripDepartureCityView");
        setTripDepartureCity(tripDepartureCityView);
        ImageView tripFlightImageView = getBinding().tripFlightImageView;
        Intrinsics.checkNotNullExpressionValue(tripFlightImageView, "binding.tripFlightImageView");
        setTripArrowImage(tripFlightImageView);
        TextView tripArrivalCityView = getBinding().tripArrivalCityView;
        Intrinsics.checkNotNullExpressionValue(tripArrivalCityView, "binding.tripArrivalCityView");
        setTripArrivalCity(tripArrivalCityView);
        LinearLayout tripMessageView = getBinding().tripMessageView;
        Intrinsics.checkNotNullExpressionValue(tripMessageView, "binding.tripMessageView");
        setTripMessageLayout(tripMessageView);
        ImageView tripMessageIconView = getBinding().tripMessageIconView;
        Intrinsics.checkNotNullExpressionValue(tripMessageIconView, "binding.tripMessageIconView");
        setTripMessageIcon(tripMessageIconView);
        TextView tripMessageTextView = getBinding().tripMessageTextView;
        Intrinsics.checkNotNullExpressionValue(tripMessageTextView, "binding.tripMessageTextView");
        setTripMessageText(tripMessageTextView);
        ConstraintLayout tripButtonLayoutView = getBinding().tripButtonLayoutView;
        Intrinsics.checkNotNullExpressionValue(tripButtonLayoutView, "binding.tripButtonLayoutView");
        setTripButtonLayout(tripButtonLayoutView);
        ActionButton tripOverflowBtn = getBinding().tripOverflow;
        Intrinsics.checkNotNullExpressionValue(tripOverflowBtn, "binding.tripOverflow");
        setTripOverFlowBtn(tripOverflowBtn);
        // Reads the field that was set from tripMessageIconView just above. Calling this before
        // setTripMessageIcon would throw, because the field would still be null.
        ImageView tripMessageIcon = getTripMessageIcon();
        // The icon background takes the snackbarErrorBgColor key for both of its color arguments.
        // Corner radius and stroke width are then given as 8 dp and 1 dp and converted to pixels,
        // so both scale with screen density.
        BorderBackgroundDrawable background = new BorderBackgroundDrawable("snackbarErrorBgColor", 2, "snackbarErrorBgColor", null, null, 0.0f, 56, null);
        background.setCornerRadius(DensityUtil.dpToPx(8));
        background.setStrokeWidth(DensityUtil.dpToPx(1));
        tripMessageIcon.setBackground(background);
        TextView tripSecondaryBtn = getBinding().tripSecondaryBtnView;
        Intrinsics.checkNotNullExpressionValue(tripSecondaryBtn, "binding.tripSecondaryBtnView");
        setTripSecondaryBtn(tripSecondaryBtn);
        TextView tripPrimaryBtn = getBinding().tripPrimaryBtnView;
        Intrinsics.checkNotNullExpressionValue(tripPrimaryBtn, "binding.tripPrimaryBtnView");
        setTripPrimaryBtn(tripPrimaryBtn);
        TextView cityCountView = getBinding().cityCountView;
        Intrinsics.checkNotNullExpressionValue(cityCountView, "binding.cityCountView");
        setCityCountText(cityCountView);
        // From here the binding is read through the field rather than getBinding(). Both give the
        // same object during construction.
        TextView tvBookingRefLabel = this.binding.tvBookingRefLabel;
        Intrinsics.checkNotNullExpressionValue(tvBookingRefLabel, "binding.tvBookingRefLabel");
        setBookReferenceLabel(tvBookingRefLabel);
        View startHorizontalView = this.binding.startHorizontalView;
        Intrinsics.checkNotNullExpressionValue(startHorizontalView, "binding.startHorizontalView");
        setStartHorizontalView(startHorizontalView);
        View endHorizontalView = this.binding.endHorizontalView;
        Intrinsics.checkNotNullExpressionValue(endHorizontalView, "binding.endHorizontalView");
        setEndHorizontalView(endHorizontalView);
        MaterialCardView tripMaterialCardView = this.binding.tripMaterialCardView;
        Intrinsics.checkNotNullExpressionValue(tripMaterialCardView, "binding.tripMaterialCardView");
        setTripMaterialCardView(tripMaterialCardView);
        ShimmerFrameLayout shimmerViewContainer = this.binding.shimmerViewContainer;
        Intrinsics.checkNotNullExpressionValue(shimmerViewContainer, "binding.shimmerViewContainer");
        setShimmerFrameLayout(shimmerViewContainer);
        ActionButton tripDisruptiveContinueButton = this.binding.tripDisruptiveContinueButton;
        Intrinsics.checkNotNullExpressionValue(tripDisruptiveContinueButton, "binding.tripDisruptiveContinueButton");
        setTripDisruptiveContinueButton(tripDisruptiveContinueButton);
        ConstraintLayout tripConstLayout = this.binding.tripConstLayout;
        Intrinsics.checkNotNullExpressionValue(tripConstLayout, "binding.tripConstLayout");
        setTripConstLayout(tripConstLayout);
        TextView tripDetails = this.binding.tripDetails;
        Intrinsics.checkNotNullExpressionValue(tripDetails, "binding.tripDetails");
        setTripDetailsText(tripDetails);
        // Tints the arrow image, set earlier from tripFlightImageView, using the context passed to
        // the constructor.
        ImageTintUtil.applyTint(getTripArrowImage(), context);
        // The presenter is created only after every view field is set, so any getter it calls
        // during initialize returns a view instead of throwing. The card is passed as both the
        // second and the third argument.
        this.presenter = new TripCardPresenter(context, this, this);
        this.presenter.initialize();
    }

    public final MyTripsCardBinding getBinding() {
        return this.binding;
    }

    /**
     * Null is rejected. Replacing the binding does not refresh the view fields; they keep the
     * views from the binding inflated in the constructor.
     */
    public final void setBinding(MyTripsCardBinding myTripsCardBinding) {
        Intrinsics.checkNotNullParameter(myTripsCardBinding, "<set-?>");
        this.binding = myTripsCardBinding;
    }



    /**
     * Returns the layout taken from tripMainLayoutView. Like the other checked getters, it throws
     * when the field is null, and the return null after that call is never reached because the
     * call always throws.
     */
    public ConstraintLayout getTripMainLayout() {
        ConstraintLayout constraintLayout = this.tripMainLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMainLayout");
        return null;
    }

    /**
     * checkNotNullParameter throws on null, so this setter can never put the field back to null.
     */
    @Override
    public void setTripMainLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.tripMainLayout = constraintLayout;
    }


    /**
     * Holds cityCountView from the binding and throws if read before setCityCountText.
     */
    @Override
    public TextView getCityCountText() {
        TextView textView = this.cityCountText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cityCountText");
        return null;
    }

    @Override
    public void setCityCountText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.cityCountText = textView;
    }

    /**
     * Returns the label bound from tvBookingRefLabel. It throws until setBookReferenceLabel has
     * run.
     */
    @Override
    public TextView getBookReferenceLabel() {
        TextView textView = this.bookReferenceLabel;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookReferenceLabel");
        return null;
    }

    public void setBookReferenceLabel(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.bookReferenceLabel = textView;
    }

    /**
     * Holds tripBookingRefTextView, which is one of the first views copied in the constructor.
     */
    @Override
    public TextView getTripBookingRefText() {
        TextView textView = this.tripBookingRefText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripBookingRefText");
        return null;
    }

    @Override
    public void setTripBookingRefText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripBookingRefText = textView;
    }

    /**
     * No uninitialized check is made here, so callers must handle a null result.
     */
    public ActionButton getShareButton() {
        return this.shareButton;
    }

    /**
     * Accepts null, so it can also clear a button that was set earlier.
     */
    public void setShareButton(ActionButton actionButton) {
        this.shareButton = actionButton;
    }

    /**
     * Returns startHorizontalView from the binding, exposed only as a plain View. It throws until
     * setStartHorizontalView has run.
     */
    @Override
    public View getStartHorizontalView() {
        View view = this.startHorizontalView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startHorizontalView");
        return null;
    }

    public void setStartHorizontalView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.startHorizontalView = view;
    }

    /**
     * Returns endHorizontalView from the binding. It is checked the same way as the start view.
     */
    @Override
    public View getEndHorizontalView() {
        View view = this.endHorizontalView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("endHorizontalView");
        return null;
    }

    public void setEndHorizontalView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.endHorizontalView = view;
    }

    /**
     * Holds staffPnrView from the binding.
     */
    @Override
    public TextView getStaffPnrTextView() {
        TextView textView = this.staffPnrTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("staffPnrTextView");
        return null;
    }

    @Override
    public void setStaffPnrTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.staffPnrTextView = textView;
    }

    /**
     * Returns the MaterialCardView copied from the binding, and throws if read before
     * setTripMaterialCardView.
     */
    public MaterialCardView getTripMaterialCardView() {
        MaterialCardView materialCardView = this.tripMaterialCardView;
        if (materialCardView != null) {
            return materialCardView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMaterialCardView");
        return null;
    }

    public void setTripMaterialCardView(MaterialCardView materialCardView) {
        Intrinsics.checkNotNullParameter(materialCardView, "<set-?>");
        this.tripMaterialCardView = materialCardView;
    }

    /**
     * Returns shimmerViewContainer from the binding. Like the other views, it is set only once, in
     * the constructor.
     */
    public ShimmerFrameLayout getShimmerFrameLayout() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
        if (shimmerFrameLayout != null) {
            return shimmerFrameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
        return null;
    }

    public void setShimmerFrameLayout(ShimmerFrameLayout shimmerFrameLayout) {
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "<set-?>");
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Returns the rounded image from tripCardImageView.
     */
    @Override
    public SelectableRoundedImageView getTripCardImage() {
        SelectableRoundedImageView selectableRoundedImageView = this.tripCardImage;
        if (selectableRoundedImageView != null) {
            return selectableRoundedImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripCardImage");
        return null;
    }

    @Override
    public void setTripCardImage(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.checkNotNullParameter(selectableRoundedImageView, "<set-?>");
        this.tripCardImage = selectableRoundedImageView;
    }

    /**
     * Holds tripDepartureCityView.
     */
    @Override
    public TextView getTripDepartureCity() {
        TextView textView = this.tripDepartureCity;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripDepartureCity");
        return null;
    }

    @Override
    public void setTripDepartureCity(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripDepartureCity = textView;
    }

    /**
     * Holds tripArrivalCityView, which the constructor sets after the arrow image.
     */
    @Override
    public TextView getTripArrivalCity() {
        TextView textView = this.tripArrivalCity;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripArrivalCity");
        return null;
    }

    @Override
    public void setTripArrivalCity(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripArrivalCity = textView;
    }

    /**
     * Returns tripPrimaryBtnView, a TextView rather than a Button.
     */
    @Override
    public TextView getTripPrimaryBtn() {
        TextView textView = this.tripPrimaryBtn;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripPrimaryBtn");
        return null;
    }

    @Override
    public void setTripPrimaryBtn(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripPrimaryBtn = textView;
    }

    /**
     * Returns tripSecondaryBtnView. The constructor sets it before the primary one, though neither
     * depends on the other.
     */
    @Override
    public TextView getTripSecondaryBtn() {
        TextView textView = this.tripSecondaryBtn;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripSecondaryBtn");
        return null;
    }

    @Override
    public void setTripSecondaryBtn(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripSecondaryBtn = textView;
    }

    /**
     * The backing field is travelDates, while the exception names tripTravelDates, so search for
     * both names when tracing a failure here.
     */
    @Override
    public TextView getTripTravelDates() {
        TextView textView = this.travelDates;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripTravelDates");
        return null;
    }

    /**
     * Stores tripTravelDatesView from the binding into travelDates.
     */
    @Override
    public void setTripTravelDates(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.travelDates = textView;
    }

    /**
     * Returns tripFlightImageView. The constructor tints it through this getter, so
     * setTripArrowImage must run first.
     */
    public ImageView getTripArrowImage() {
        ImageView imageView = this.tripArrowImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripArrowImage");
        return null;
    }

    @Override
    public void setTripArrowImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.tripArrowImage = imageView;
    }

    /**
     * Holds the tripOverflow action button.
     */
    @Override
    public ActionButton getTripOverFlowBtn() {
        ActionButton actionButton = this.tripOverFlowBtn;
        if (actionButton != null) {
            return actionButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripOverFlowBtn");
        return null;
    }

    @Override
    public void setTripOverFlowBtn(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        this.tripOverFlowBtn = actionButton;
    }

    /**
     * Holds the tripMsg view from the binding.
     */
    @Override
    public TextView getTripMsg() {
        TextView textView = this.tripMsg;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMsg");
        return null;
    }

    @Override
    public void setTripMsg(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripMsg = textView;
    }

    /**
     * The constructor reads this to give the icon its bordered background, so setTripMessageIcon
     * must come before that step.
     */
    @Override
    public ImageView getTripMessageIcon() {
        ImageView imageView = this.tripMessageIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMessageIcon");
        return null;
    }

    @Override
    public void setTripMessageIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.tripMessageIcon = imageView;
    }

    /**
     * Holds tripDisruptiveContinueButton. It is one of the last views bound before the arrow tint
     * and the presenter.
     */
    public ActionButton getTripDisruptiveContinueButton() {
        ActionButton actionButton = this.tripDisruptiveContinueButton;
        if (actionButton != null) {
            return actionButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripDisruptiveContinueButton");
        return null;
    }

    public void setTripDisruptiveContinueButton(ActionButton actionButton) {
        Intrinsics.checkNotNullParameter(actionButton, "<set-?>");
        this.tripDisruptiveContinueButton = actionButton;
    }

    /**
     * Returns tripConstLayout from the binding.
     */
    public ConstraintLayout getTripConstLayout() {
        ConstraintLayout constraintLayout = this.tripConstLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripConstLayout");
        return null;
    }

    public void setTripConstLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.tripConstLayout = constraintLayout;
    }


    /**
     * Returns tripButtonLayoutView, the layout around the primary and secondary buttons in the
     * binding.
     */
    @Override
    public ConstraintLayout getTripButtonLayout() {
        ConstraintLayout constraintLayout = this.tripButtonLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripButtonLayout");
        return null;
    }

    @Override
    public void setTripButtonLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.tripButtonLayout = constraintLayout;
    }

    /**
     * Returns the tripDetails view. Its setter is the last one the constructor calls.
     */
    @Override
    public TextView getTripDetailsText() {
        TextView textView = this.tripDetailsText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripDetailsText");
        return null;
    }

    public void setTripDetailsText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripDetailsText = textView;
    }

    /**
     * Returns tripMessageView, the layout holding the message icon and text.
     */
    @Override
    public LinearLayout getTripMessageLayout() {
        LinearLayout linearLayout = this.tripMessageLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMessageLayout");
        return null;
    }

    @Override
    public void setTripMessageLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.tripMessageLayout = linearLayout;
    }

    /**
     * Returns tripMessageTextView. It throws until setTripMessageText has run, like the other
     * checked getters.
     */
    @Override
    public TextView getTripMessageText() {
        TextView textView = this.tripMessageText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripMessageText");
        return null;
    }

    @Override
    public void setTripMessageText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tripMessageText = textView;
    }

}
