/*
 * A date summary widget that animates between two arrangements of a departure date and an arrival
 * date. The constructor inflates the binding, copies its views into fields, and styles them in
 * setupViews, which also works out textScale. show and hide check the expanded and animating
 * flags, then post animateShow or animateHide to dateLayout. Those methods fade the hyphen and
 * arrival views one way and the comma the other way, and they slide and scale the departure day
 * view. They set expanded at once but leave animating true until the day view's end action clears
 * it and invokes the caller's callback.
 */
package com.dalrotia.mdp.uikit.dateselector;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import styling.ViewStyler;

import theme.ColorTokens;

import bindings.DateSelectorBinding;

import background.BackgroundBuilder;

import utils.DensityUtil;
import utils.ImageTintUtil;

public final class DateSelector extends ConstraintLayout {
    private TextView arrDateView;
    private TextView arrDayView;
    private TextView arrEmpty;
    private TextView arrMonthYearView;
    private ImageView arrowView;
    /**
     * Set when a posted animation starts and cleared in the day view's end action. show and hide
     * do nothing while it is true.
     */
    private boolean animating;
    private DateSelectorBinding binding;
    private float borderWidth;
    private TextView commaView;
    private float cornerRadius;
    private ConstraintLayout dateLayout;
    private ConstraintLayout dateSelectorView;
    private FrameLayout dateHyphen;
    private TextView depDateView;
    private TextView depDayView;
    private TextView depMonthYearView;
    private TextView deptEmpty;
    private TextView emptyView;
    /**
     * Starts false, so hide has no effect until show has run. Each animation sets it when it
     * starts, not when it ends.
     */
    private boolean expanded;
    private float textScale;
    private TextView titleView;
    // Multiplier for horizontal movement: 1 for left-to-right, -1 for right-to-left layouts.
    private int direction;

    public DateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.direction = 1;
        // These two values are only stored here and exposed through getters and setters; nothing
        // else in this class reads them.
        this.borderWidth = DensityUtil.dpToPx(2);
        this.cornerRadius = DensityUtil.dpToPx(10);
        DateSelectorBinding binding = DateSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        this.titleView = binding.titleView;
        this.dateLayout = binding.dateLayout;
        this.depDateView = binding.depDateView;
        this.depMonthYearView = binding.depMonthYearView;
        this.depDayView = binding.depDayView;
        this.arrDateView = binding.arrDateView;
        this.arrMonthYearView = binding.arrMonthYearView;
        this.arrDayView = binding.arrDayView;
        this.dateHyphen = binding.dateHyphen;
        this.commaView = binding.commaView;
        this.deptEmpty = binding.deptEmpty;
        this.arrEmpty = binding.arrEmpty;
        this.emptyView = binding.emptyView;
        this.dateSelectorView = binding.dateSelectorView;
        this.arrowView = binding.arrowView;
        // Must run after every field is assigned, since it styles those views and reads their text
        // sizes.
        setupViews();
    }

    /**
     * Each animate() call here adds relative deltas (alphaBy, translationXBy, scaleXBy) to the
     * view's current values, and these hide deltas mirror the ones in animateShow.
     */
    private static void animateHide(final DateSelector dateSelector, final long duration, final Function0<Unit> onComplete) {
        // Refreshes direction before the horizontal offset below is computed from it.
        dateSelector.getLocaleFromContext();
        dateSelector.animating = true;
        dateSelector.dateHyphen.animate().alphaBy(1.0f).setDuration(duration);
        dateSelector.arrDateView.animate().alphaBy(1.0f).setDuration(duration);
        dateSelector.arrMonthYearView.animate().alphaBy(1.0f).setDuration(duration);
        dateSelector.arrDayView.animate().alphaBy(1.0f).setDuration(duration);
        dateSelector.commaView.animate().alphaBy(-1.0f).setDuration(duration);
        // Moves the day view by the month/year width plus the comma width plus 1dp, negated for
        // hiding and multiplied by direction. For example, widths of 80px and 10px with dpToPx(1)
        // at 2px give (−90 − 2) × 1 = −92px left-to-right and +92px right-to-left.
        dateSelector.depDayView.animate().translationXBy((-dateSelector.getTransX() - DensityUtil.dpToPx(1)) * dateSelector.direction).setDuration(duration);
        dateSelector.depMonthYearView.animate().translationYBy(-dateSelector.centerOffset(dateSelector.depMonthYearView) + DensityUtil.dpToPx(1)).setDuration(duration);
        dateSelector.commaView.animate().translationYBy(-dateSelector.centerOffset(dateSelector.commaView)).setDuration(duration);
        final ViewPropertyAnimator animator = dateSelector.depDayView.animate();
        // Only this animator gets an end action, so completion is tied to the day view; the other
        // animators run for the same duration and are not waited on. scaleXBy(-textScale) takes
        // back the growth that animateShow added.
        animator.scaleXBy(-dateSelector.textScale).scaleYBy(-dateSelector.textScale).translationYBy(-dateSelector.centerOffset(dateSelector.depDayView) + DensityUtil.dpToPx(1)).withEndAction(() -> onHideComplete(dateSelector, onComplete)).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // expanded flips as soon as the animation starts, while animating stays true until the end
        // action runs.
        dateSelector.expanded = false;
    }

    private static void animateShow(final DateSelector dateSelector, final long duration, final Function0<Unit> onComplete) {
        dateSelector.getLocaleFromContext();
        dateSelector.animating = true;
        dateSelector.dateHyphen.animate().alphaBy(-1.0f).setDuration(duration);
        dateSelector.arrDateView.animate().alphaBy(-1.0f).setDuration(duration);
        dateSelector.arrMonthYearView.animate().alphaBy(-1.0f).setDuration(duration);
        dateSelector.arrDayView.animate().alphaBy(-1.0f).setDuration(duration);
        dateSelector.commaView.animate().alphaBy(1.0f).setDuration(duration);
        dateSelector.depDayView.animate().translationXBy((dateSelector.getTransX() + DensityUtil.dpToPx(1)) * dateSelector.direction).setDuration(duration);
        dateSelector.depMonthYearView.animate().translationYBy(dateSelector.centerOffset(dateSelector.depMonthYearView) - DensityUtil.dpToPx(1)).setDuration(duration);
        dateSelector.commaView.animate().translationYBy(dateSelector.centerOffset(dateSelector.commaView)).setDuration(duration);
        final ViewPropertyAnimator animator = dateSelector.depDayView.animate();
        // Unlike the other deltas here, translationY sets an absolute position: the day view's
        // center offset minus 1dp.
        animator.scaleXBy(dateSelector.textScale).scaleYBy(dateSelector.textScale).translationY(dateSelector.centerOffset(dateSelector.depDayView) - DensityUtil.dpToPx(1)).withEndAction(() -> onShowComplete(dateSelector, onComplete)).setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        dateSelector.expanded = true;
    }

    // Vertical distance between the center of the departure date view and the center of the given view.
    private final float centerOffset(final View view) {
        // Uses int arithmetic, so each midpoint rounds toward zero. For example, depDateView with
        // top 0 and bottom 60 has midpoint 30, a view with top 10 and bottom 41 has midpoint 25,
        // and the result of 5 means that view's center sits 5px higher, so a translationYBy of +5
        // lines the centers up.
        return (this.depDateView.getTop() + this.depDateView.getBottom()) / 2 - (view.getTop() + view.getBottom()) / 2;
    }

    /**
     * Reads the layout direction from the application context's configuration. If any step on the
     * way returns null, direction is left unchanged.
     */
    private final void getLocaleFromContext() {
        final Context context = this.getContext();
        Configuration configuration = null;
        if (context != null) {
            final Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                final Resources resources = applicationContext.getResources();
                if (resources != null) {
                    configuration = resources.getConfiguration();
                }
            }
        }
        if (configuration != null) {
            // 1 is View.LAYOUT_DIRECTION_RTL. Nothing in this method sets direction back to 1, so
            // once right-to-left is seen, direction stays -1 for this instance.
            if (configuration.getLayoutDirection() == 1) {
                this.direction = -1;
            }
        }
    }

    /**
     * animating is cleared before the callback runs, so the callback can start the opposite
     * animation straight away instead of being ignored.
     */
    private static void onHideComplete(final DateSelector dateSelector, final Function0<Unit> onComplete) {
        dateSelector.animating = false;
        onComplete.invoke();
    }

    private static void onShowComplete(final DateSelector dateSelector, final Function0<Unit> onComplete) {
        dateSelector.animating = false;
        onComplete.invoke();
    }

    /**
     * Styles are applied before textScale is computed, so textScale uses the styled sizes. For
     * example, month/year at 16px and day at 12px give (16 − 12) / 12 ≈ 0.333, so scaling by
     * +0.333 takes the day text from 1.0 to 1.333, which is 16px.
     */
    private final void setupViews() {
        // The date area background is built from two named styles, each paired with a color token.
        this.dateLayout.setBackground(BackgroundBuilder.build(this.dateLayout, "widgetBg", ColorTokens.widgetBgColor, "widgetBorderShadow", ColorTokens.widgetBorderShadowColor));
        ViewStyler.applyBackgroundStyle(this.dateHyphen, "searchHeading3");
        ViewStyler.applyTextStyle(this.titleView, "searchHeading2", this.getContext());
        ViewStyler.applyTextStyle(this.depDateView, "searchHeading3", this.getContext());
        ViewStyler.applyTextStyle(this.depMonthYearView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.commaView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.depDayView, "searchContent3", this.getContext());
        ViewStyler.applyTextStyle(this.arrDateView, "searchHeading3", this.getContext());
        ViewStyler.applyTextStyle(this.arrMonthYearView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.arrDayView, "searchContent3", this.getContext());
        ViewStyler.applyTextStyle(this.deptEmpty, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.arrEmpty, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.emptyView, "searchContent1", this.getContext());
        final ImageView arrowView = this.arrowView;
        final Context context = this.getContext();
        ImageTintUtil.applyTint(arrowView, context);
        // Relative scale that grows the day text to the month/year text size.
        this.textScale = (this.depMonthYearView.getTextSize() - this.depDayView.getTextSize()) / this.depDayView.getTextSize();
    }

    public final TextView getArrDateView() {
        return this.arrDateView;
    }

    public final TextView getArrDayView() {
        return this.arrDayView;
    }

    public final TextView getArrEmpty() {
        return this.arrEmpty;
    }

    public final TextView getArrMonthYearView() {
        return this.arrMonthYearView;
    }

    public final ImageView getArrowView() {
        return this.arrowView;
    }

    public final DateSelectorBinding getBinding() {
        return this.binding;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final TextView getCommaView() {
        return this.commaView;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final ConstraintLayout getDateLayout() {
        return this.dateLayout;
    }

    public final ConstraintLayout getDateSelectorView() {
        return this.dateSelectorView;
    }

    public final TextView getDepDateView() {
        return this.depDateView;
    }

    public final TextView getDepDayView() {
        return this.depDayView;
    }

    public final TextView getDepMonthYearView() {
        return this.depMonthYearView;
    }

    public final TextView getDeptEmpty() {
        return this.deptEmpty;
    }

    public final TextView getEmptyView() {
        return this.emptyView;
    }

    /**
     * The distance the day view moves sideways, for example 80px + 10px = 90px. Measured widths
     * read 0 until a measure pass has run.
     */
    private final float getTransX() {
        return (float) this.depMonthYearView.getMeasuredWidth() + this.commaView.getMeasuredWidth();
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    /**
     * Posting to dateLayout defers the animation to a later message on the UI thread. The
     * positions and measured widths the animation reads are therefore taken at that later point,
     * not at this call.
     */
    public final void hide(final long duration, final Function0<Unit> onComplete) {
        if (this.expanded) {
            if (!this.animating) {
                this.dateLayout.post(() -> animateHide(this, duration, onComplete));
            }
        }
    }

    public final void setArrDateView(final TextView arrDateView) {
        this.arrDateView = arrDateView;
    }

    public final void setArrDayView(final TextView arrDayView) {
        this.arrDayView = arrDayView;
    }

    public final void setArrEmpty(final TextView arrEmpty) {
        this.arrEmpty = arrEmpty;
    }

    public final void setArrMonthYearView(final TextView arrMonthYearView) {
        this.arrMonthYearView = arrMonthYearView;
    }

    public final void setArrowView(final ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public final void setBinding(final DateSelectorBinding binding) {
        this.binding = binding;
    }

    public final void setBorderWidth(final float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public final void setCommaView(final TextView commaView) {
        this.commaView = commaView;
    }

    public final void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setDateLayout(final ConstraintLayout dateLayout) {
        this.dateLayout = dateLayout;
    }

    public final void setDateSelectorView(final ConstraintLayout dateSelectorView) {
        this.dateSelectorView = dateSelectorView;
    }

    public final void setDepDateView(final TextView depDateView) {
        this.depDateView = depDateView;
    }

    public final void setDepDayView(final TextView depDayView) {
        this.depDayView = depDayView;
    }

    public final void setDepMonthYearView(final TextView depMonthYearView) {
        this.depMonthYearView = depMonthYearView;
    }

    public final void setDeptEmpty(final TextView deptEmpty) {
        this.deptEmpty = deptEmpty;
    }

    public final void setEmptyView(final TextView emptyView) {
        this.emptyView = emptyView;
    }

    public final void setTitleView(final TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Ignored while already expanded or while animating. In those cases no animation is posted and
     * onComplete is never invoked.
     */
    public final void show(final long duration, final Function0<Unit> onComplete) {
        if (!this.expanded) {
            if (!this.animating) {
                this.dateLayout.post(() -> animateShow(this, duration, onComplete));
            }
        }
    }
}
