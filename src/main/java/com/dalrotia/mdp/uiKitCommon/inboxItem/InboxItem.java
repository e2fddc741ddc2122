/*
 * Shows one inbox message as a swipeable row with a title, date, HTML content, read indicator,
 * category icon and delete menu, either collapsed as a summary or expanded as a full body. The
 * constructor inflates InboxItemBinding, caches its views, tints the expand arrow and applies base
 * styles, then sets the text fields to empty strings. The expanded and read flags drive rendering:
 * setContent writes into the summary or the expanded view according to the expanded flag,
 * setTextToggleLayout swaps the views, arrow rotation and background, and setReadLayout picks read
 * or unread styling. Each style or toggle pass registers a layout listener that sizes the delete
 * menu to the row's height.
 */
package com.dalrotia.mdp.uiKitCommon.inboxItem;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import background.BorderBackgroundDrawable;

import databinding.InboxItemBinding;

import styling.ViewStyler;

import imaging.ImageTintUtil;

import kotlin.jvm.internal.Intrinsics;

public final class InboxItem extends ConstraintLayout {

    private InboxItemBinding binding;
    private ConstraintLayout categoryView;
    private ImageView categoryImage;

    private TextView titleView;
    private TextView expandedContentView;
    private View drawableView;
    private TextView summaryView;
    private TextView dateTimeView;
    private ImageView expandArrow;
    private ImageView readIndicator;

    private LinearLayout itemLayout;
    private SwipeRevealLayout swipeRevealLayout;
    private String title;
    private String content;
    private String dateTime;
    /**
     * Both flags start false, so a new item renders content into the summary view. The indicator
     * gets no read styling until setRead or setExpanded is called, though applyStyles sets the
     * unread background up front.
     */
    private boolean expanded;
    private boolean read;
    private LinearLayout menuDelete;

    /**
     * Null means no category icon, and setIconCategory clears the image in that case.
     */
    private Integer iconCategory;


    public InboxItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        InboxItemBinding inflated = InboxItemBinding.inflate(LayoutInflater.from(context), this, true);


        binding = inflated;
        ConstraintLayout layout = binding.clItemView;
        Intrinsics.checkNotNullExpressionValue(layout, "clItemView");
        setDrawableView(layout);
        TextView textView = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        setTitleView(textView);
        TextView dateTimeView = binding.tvDateTime;
        Intrinsics.checkNotNullExpressionValue(dateTimeView, "tvDateTime");
        setDateTimeView(dateTimeView);
        TextView expandedContentView = binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(expandedContentView, "tvContent");
        // These two are assigned directly. Both must be set before applyStyles, which styles and
        // configures them.
        this.expandedContentView = expandedContentView;
        TextView summaryView = binding.tvSummary;
        Intrinsics.checkNotNullExpressionValue(summaryView, "tvSummary");
        this.summaryView = summaryView;
        ImageView imageView = binding.ivReadIndicator;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivReadIndicator");
        setReadIndicator(imageView);
        ImageView expandArrowView = binding.ivExpand;
        Intrinsics.checkNotNullExpressionValue(expandArrowView, "ivExpand");
        setExpandArrow(expandArrowView);
        LinearLayout linearLayout = binding.llMenuItemTrash;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llMenuItemTrash");
        setMenu_delete(linearLayout);

        SwipeRevealLayout swipeRevealLayout = binding.srlInboxItem;
        Intrinsics.checkNotNullExpressionValue(swipeRevealLayout, "srlInboxItem");
        setSwipeRevealLayout(swipeRevealLayout);
        LinearLayout linearLayout1 = binding.llItemView;
        Intrinsics.checkNotNullExpressionValue(linearLayout1, "llItemView");
        setItemLayout(linearLayout1);
        ConstraintLayout categoryView = binding.clCategory;
        Intrinsics.checkNotNullExpressionValue(categoryView, "clCategory");
        setCategoryView(categoryView);
        ImageView categoryViewIcon = binding.ivCategory;
        Intrinsics.checkNotNullExpressionValue(categoryViewIcon, "ivCategory");
        setCategoryImage(categoryViewIcon);
        // Reads expandArrow through its getter, so setExpandArrow must already have run above.
        ImageTintUtil.applyTint(getExpandArrow(), context);
        applyStyles();
        // Set after applyStyles, so the stored strings are empty but the text views keep whatever
        // the layout gave them until the setters run.
        title = "";
        dateTime = "";
        content = "";
    }

    private void setReadLayout(boolean isRead) {
        if (isRead) {
            // The indicator background's current drawable must be a GradientDrawable or this cast
            // throws. The same holds in the unread branch.
            GradientDrawable indicatorDrawable = (GradientDrawable) readIndicator.getBackground().getCurrent();
            ViewStyler.applyDrawableStyle(indicatorDrawable, "inboxReadIndicator");

            BorderBackgroundDrawable readBackground = new BorderBackgroundDrawable("inboxReadBackground", 2, null, null, "", 0.0F, 44, null);

            // Applied whether or not the item is expanded, so calling setRead while expanded
            // replaces the expand background.
            drawableView.setBackground(readBackground);
        } else {
            GradientDrawable indicatorDrawable = (GradientDrawable) readIndicator.getBackground().getCurrent();
            ViewStyler.applyDrawableStyle(indicatorDrawable, "inboxUnreadIndicator");

            BorderBackgroundDrawable unreadBackground = new BorderBackgroundDrawable("inboxUnreadBackground", 2, null, null, "", 0.0F, 44, null);

            drawableView.setBackground(unreadBackground);
        }
    }

    /**
     * Re-renders the stored content into the view for the current expanded flag and clears the
     * other view, so repeated calls with the same value keep the content.
     */
    private void setTextToggleLayout(boolean isExpanded) {
        if (isExpanded) {
            // Expanded is already true here, so setContent renders into expandedContentView. The
            // summary is emptied first so only one view shows text. For example, a collapsed item
            // given setExpanded(true) moves its HTML from the summary to the expanded view.
            summaryView.setText("");
            setContent(content);
            // 90 degrees marks the expanded state, and the collapsed branch sets it back to 0.
            expandArrow.setRotation(90F);

            BorderBackgroundDrawable expandBackground = new BorderBackgroundDrawable("inboxExpandBackground", 2, null, null, "", 0.0F, 44, null);

            drawableView.setBackground(expandBackground);

        } else {
            expandArrow.setRotation(0F);
            // Restores the read or unread background that the expand background replaced, using
            // the stored read flag.
            setReadLayout(read);
            expandedContentView.setText("");
            setContent(content);
            // Resets the delete menu height so the listener registered below can size it again
            // from the collapsed row's measured height.
            getMenu_delete().getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        registerLayoutListener();
    }

    private void applyStyles() {
        ViewStyler.applyTextStyle(titleView, "inboxItemHeader", getContext());

        ViewStyler.applyTextStyle(dateTimeView, "inboxItemDateTime", getContext());

        ViewStyler.applyTextStyle(summaryView, "inboxItemContent", getContext());

        ViewStyler.applyTextStyle(expandedContentView, "inboxItemContent", getContext());

        // Makes links in the expanded HTML clickable. The summary view gets no movement method.
        expandedContentView.setMovementMethod(LinkMovementMethod.getInstance());

        // Every new item starts on the unread background, matching the default of false for read.
        BorderBackgroundDrawable backgroundDrawable = new BorderBackgroundDrawable("inboxUnreadBackground", 2, null, null, "", 0.0F, 44, null);

        drawableView.setBackground(backgroundDrawable);
        ViewStyler.applyBackgroundStyle(menuDelete, "inboxRemoveBg");
        registerLayoutListener();
    }

    // Once laid out, match the delete menu's height to the item's height.
    private void registerLayoutListener() {
        ViewTreeObserver obsever = getMenu_delete().getViewTreeObserver();
        obsever.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Copies the row's measured height to the delete menu after a layout pass, then
                // asks for another layout so the menu takes it. For example, a row measured at 180
                // pixels gets a 180-pixel delete area.
                getMenu_delete().getLayoutParams().height = getItemLayout().getMeasuredHeight();
                getMenu_delete().requestLayout();
                InboxItem.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Shows the given drawable resource id, or clears the image when the id is null.
     */
    private void setCategoryIconResource(ImageView imageView, Integer iconRes) {
        if (iconRes != null) {
            imageView.setImageResource(iconRes.intValue());
        } else {
            imageView.setImageDrawable(null);
        }
    }

    public final ImageView getCategoryImage() {
        return this.categoryImage;
    }

    public final ConstraintLayout getCategoryView() {
        return this.categoryView;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final TextView getDateTimeView() {
        return this.dateTimeView;
    }

    public final View getDrawableView() {
        return this.drawableView;
    }

    public final ImageView getExpandArrow() {
        return this.expandArrow;
    }

    public final Integer getIconCategory() {
        return this.iconCategory;
    }

    public final LinearLayout getItemLayout() {
        return this.itemLayout;
    }

    public final LinearLayout getMenu_delete() {
        return this.menuDelete;
    }

    public final ImageView getReadIndicator() {
        return this.readIndicator;
    }

    public final SwipeRevealLayout getSwipeRevealLayout() {
        return this.swipeRevealLayout;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setCategoryImage(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.categoryImage = view;
    }

    public final void setCategoryView(ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.categoryView = view;
    }

    /**
     * Stores the raw HTML and renders it only into the view that matches the current expanded
     * flag. The other view is not cleared here; setTextToggleLayout does that. On API 24 and up it
     * parses in compact mode, and older versions use the one-argument form.
     */
    public final void setContent(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.content = value;
        if (expanded) {
            if (Build.VERSION.SDK_INT >= 24) {
                expandedContentView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
            } else {
                expandedContentView.setText(Html.fromHtml(value));
            }
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                summaryView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
            } else {
                summaryView.setText(Html.fromHtml(value));
            }
        }
    }

    /**
     * Rejects null, then stores and shows the string as plain text without HTML parsing.
     */
    public final void setDateTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.dateTime = value;
        this.dateTimeView.setText(value);
    }

    public final void setDateTimeView(TextView dateTimeView) {
        Intrinsics.checkNotNullParameter(dateTimeView, "<set-?>");
        this.dateTimeView = dateTimeView;
    }

    public final void setDrawableView(View drawableView) {
        Intrinsics.checkNotNullParameter(drawableView, "<set-?>");
        this.drawableView = drawableView;
    }

    public final void setExpandArrow(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.expandArrow = imageView;
    }

    /**
     * Both the flag and the text placement happen here. The flag must be set before
     * setTextToggleLayout, which renders content for it.
     */
    public final void setExpanded(boolean value) {
        expanded = value;
        setTextToggleLayout(value);
    }

    /**
     * Updates the stored id and the image at once, and passing null removes the icon.
     */
    public final void setIconCategory(Integer iconCategory) {
        this.iconCategory = iconCategory;
        setCategoryIconResource(categoryImage, iconCategory);
    }

    public final void setItemLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.itemLayout = linearLayout;
    }

    /**
     * Stores the delete menu, and registerLayoutListener resizes whatever view is stored here at
     * that time.
     */
    public final void setMenu_delete(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.menuDelete = linearLayout;
    }

    /**
     * Stores the flag that setTextToggleLayout reuses when collapsing, and restyles the indicator
     * and background at once.
     */
    public final void setRead(boolean value) {
        read = value;
        setReadLayout(value);
    }

    public final void setReadIndicator(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.readIndicator = imageView;
    }

    public final void setSwipeRevealLayout(SwipeRevealLayout swipeRevealLayout) {
        Intrinsics.checkNotNullParameter(swipeRevealLayout, "<set-?>");
        this.swipeRevealLayout = swipeRevealLayout;
    }


    /**
     * Plain text like setDateTime, with null rejected by the intrinsic check.
     */
    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = value;
        this.titleView.setText(value);
    }

    public final void setTitleView(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.titleView = view;
    }

}
