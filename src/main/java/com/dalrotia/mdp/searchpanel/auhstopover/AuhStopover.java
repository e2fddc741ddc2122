/*
 * A search-panel view that offers an optional stopover. A checkbox reveals a row of numbered day
 * views and, on return trips, a departure/return choice. The host calls initialize() once to build
 * the day views, setVisibleWithData to show or hide the view with preselected data, and updateData
 * whenever the tab, the dates or the availability response change. updateData works out how many
 * days can be chosen, either from the response lists when availability is enabled or from the gap
 * between the dates. It then disables the other days, reselects a day and a type, and saves the
 * tab, dates and data so that a repeated identical call does nothing. Day, type, checkbox and link
 * events go to AuhStopoverListener, and a stored day count above the new limit posts an event on
 * the app event bus.
 */
package com.dalrotia.mdp.searchpanel.auhstopover;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import stopoverday.AuhStopoverDay;

import databinding.AuhStopoverBinding;

import model.AuhStopoverData;
import model.AuhStopoverResponse;
import model.StopoverType;
import model.TabItem;

import events.StopoverDaysLimitEvent;

import utils.FlagUtils;

import bus.AppEventBus;
import drawable.BorderBackgroundDrawable;
import resourcekit.ResourceKit;
import styling.ViewStyler;
import colors.ColorResolver;
import res.ColorTokens;
import res.IconResources;
import remoteconfig.RemoteConfigManager;

import stopoverutils.AuhStopoverUtils;

public final class AuhStopover extends ConstraintLayout implements AuhStopoverDay.DayListener {

    /**
     * One view per selectable day, in order, so index i holds day i + 1. The list is empty until
     * initialize() runs, and every method that indexes it depends on that call.
     */
    private final List<AuhStopoverDay> days;

    /**
     * Callbacks to the host. Every call site checks for a null listener, so events raised before
     * setAuhStopoverListener are dropped.
     */
    public interface AuhStopoverListener {
        void onDaysChanged(int length);
        void onSelected(AuhStopoverData auhStopoverData);
        void onDeselected();
        void onTypeSelected(StopoverType type);
        void onLinkClicked();
    }

    private final AuhStopoverBinding binding;
    private final LinearLayout mainLayout;
    private final TextView mainTitle;
    private final TextView mainSubtitle;
    private final TextView mainContent;
    private final SelectableRoundedImageView auhImage;
    private ConstraintLayout secondaryLayout;
    private final TextView daysQuestion;
    private final LinearLayout daysLayout;
    private TextView stopoverTag;
    private final TextView typesQuestion;
    private final LinearLayout typesLayout;
    private final TextView departureOption;
    private final TextView returnOption;
    private final CheckBox checkBox;
    private final AuhStopoverTag tagLayout;

    /**
     * Together with lastStart and lastEnd, this holds the tab type and dates of the last applied
     * update, which hasChanged compares against.
     */
    private String lastTabName;
    private long lastStart;
    private long lastEnd;
    /**
     * Data last handed to updateData, kept so the host can read it back.
     */
    private AuhStopoverData auhStopoverData;
    /**
     * The data reported to onSelected when the checkbox becomes checked and compared by
     * hasChanged; showWithData and saveState set it.
     */
    private AuhStopoverData selectedData;
    private AuhStopoverResponse auhStopoverResponseData;
    private AuhStopoverListener listener;
    /**
     * Set by setVisibleWithData when the preselected data has days. It makes the next updateData
     * rebuild even if nothing changed and replay that data through applySelection, and saveState
     * clears it afterwards.
     */
    private boolean forceRefresh;

    public AuhStopover(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent set to true adds the layout as a child of this view, so
        // the bound views below are already in the hierarchy.
        binding = AuhStopoverBinding.inflate(LayoutInflater.from(context), this, true);
        mainLayout = binding.mainLayout;
        mainTitle = binding.tvMainTitle;
        mainSubtitle = binding.tvMainSubtitle;
        mainContent = binding.tvMainContent;
        auhImage = binding.auhStopoverImage;
        secondaryLayout = binding.secondaryLayout;
        daysQuestion = binding.tvNumberOfDaysQuestion;
        daysLayout = binding.auhStopoverDaysLayout;
        stopoverTag = binding.tvStopoverTag;
        typesQuestion = binding.tvDepReturnQuestion;
        typesLayout = binding.depReturnOptionsLayout;
        departureOption = binding.tvDepartureOption;
        returnOption = binding.tvReturnOption;
        checkBox = binding.cbAuhStopOver;
        tagLayout = binding.auhStopoverTagLayout;
        // These run before days is created; none of them index the day list during construction.
        setLabelBorders();
        setupViews();
        setupTexts();
        // An empty start value differs from any non-empty tab type, so the first restoreSelection
        // sees a tab change and resets the type to departure.
        lastTabName = "";
        days = new ArrayList<>();
    }

    private void addDayViews() {
        // Builds one view per possible day, labelled 1 up to the maximum, with this view bound as
        // each view's DayListener.
        int length = AuhStopoverUtils.getMaxStopoverDays();
        for (int i = 1; i <= length; i++) {
            Context context = getContext();
            AuhStopoverDay auhStopoverDay = new AuhStopoverDay(context, null,
                    this, new TagWidthCallback(this), 2, null);
            auhStopoverDay.bind(i, this);
            days.add(auhStopoverDay);
            daysLayout.addView(auhStopoverDay);
        }
    }

    /**
     * Set listener
     * @param auhStopoverListener listener
     */
    public void setAuhStopoverListener(final AuhStopoverListener auhStopoverListener) {
        listener = auhStopoverListener;
    }

    /**
     * Hide AUH Stopover information
     */
    public void hideStopover() {
        // The guard skips the uncheck when the view is already hidden. Unchecking only fires the
        // checkbox listener, which resets the selection and calls onDeselected, if the box was
        // checked.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);

            checkBox.setChecked(false);
        }
    }

    /**
     * Uncheck AUH Stopover checkbox
     */
    public void uncheckStopover() {
        checkBox.setChecked(false);
    }

    private void notifyIfAbove(AuhStopoverData selectedData, int count) {
        // Posts the new limit when a stored day count no longer fits; for example, 5 stored days
        // against a limit of 3 posts an event carrying 3. Null data, or a count within the limit,
        // posts nothing.
        if (selectedData != null &&
                selectedData.getDays() > count) {
            AppEventBus.getInstance().post(
                    new StopoverDaysLimitEvent(count));
        }
    }

    /**
     * Set up UI components
     */
    private void setupViews() {
        // The radius resource is in pixels, and dividing by density gives the dp that
        // setCornerRadiiDP takes; for example, 24 px at density 3 gives 8 dp.
        final float radius = getResources()
                .getDimension(ColorTokens.imageCornerRadius) / getResources().getDisplayMetrics().density;
        auhImage.setCornerRadiiDP(radius, radius, radius, radius);

        final BorderBackgroundDrawable bgDrawable1 = new BorderBackgroundDrawable(
                "auhStopoverBorder",
                1, "auhStopoverBg", null, null, 0.0F, 56, null);
        mainLayout.setBackground(bgDrawable1);

        final BorderBackgroundDrawable bgDrawable2 = new BorderBackgroundDrawable(
                "auhStopoverTypesBg",
                1, "auhStopoverTypesBg", null, null, 0.0F, 56, null);
        typesLayout.setBackground(bgDrawable2);

        // Checking reports selectedData, which showWithData assigns before it calls setChecked.
        // Unchecking first resets the type to departure and then reports the deselection. Both
        // paths then toggle the secondary section and the tag.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (listener != null) {
                    listener.onSelected(selectedData);
                }
            } else {
                resetSelection();
                if (listener != null) {
                    listener.onDeselected();
                }
            }

            updateSecondaryVisibility(isChecked);
        });
    }

    @Override
    public void onDaySelected(AuhStopoverDay auhStopoverDay) {
        // Reports the clicked view's position counted from 1 and deselects every other day;
        // clicking the third view gives index 2 and reports 3. A view that is not in the list
        // deselects all days and reports nothing.
        int selectedIndex = 0;
        for (int i = 0, ii = days.size(); i < ii; i++) {
            AuhStopoverDay opDay =
                    days.get(i);
            if (opDay.equals(auhStopoverDay)) {
                selectedIndex = i + 1;
                if (listener != null) {
                    listener.onDaysChanged(selectedIndex);
                }
            } else {
                opDay.deselect();
            }
        }
    }

    private void setUnselectedStyle(TextView tv) {
        final BorderBackgroundDrawable bgDrawable2 = new BorderBackgroundDrawable(
                "auhStopoverTypesUnselectedBorder",
                1, "auhStopoverTypesUnselectedBg", null, null, 0.0F, 56, null);
        ViewStyler.applyStyle(tv,
                "auhStopoverTypesUnselected", tv.getContext());
        tv.setBackground(bgDrawable2);
    }

    /**
     * Disables day views from index from up to the maximum minus one. If the maximum were 7, from
     * 3 would disable days 4 to 7, while passing the maximum disables none. Only from 0 also
     * clears every highlight.
     */
    private void resetDaysFrom(int from) {
        int to = AuhStopoverUtils.getMaxStopoverDays();
        for (int i = from; i < to; i++) {
            days.get(i)
                    .disable();
        }

        if (from == 0) {
            for (AuhStopoverDay auhStopoverDay : days) {
                auhStopoverDay.setHighlighted(false);
            }
        }
    }

    /**
     * Must run once before updateData or setVisibleWithData select anything, because those index
     * the day views created here.
     */
    public void initialize() {
        addDayViews();
        setClickListeners();
    }

    /**
     * Passes the current limit to each of the first length day views; resetDaysFrom handles the
     * views beyond it.
     */
    private void updateDays(int length) {
        for (int i = 0; i < length; i++) {
            AuhStopoverDay auhStopoverDay = days.get(i);
            auhStopoverDay.setAvailableDays(length);
        }
    }

    /**
     * Without availability data the limit comes from the trip. For an outbound stopover on a
     * return tab, it is the whole days between start and end minus two, capped at the maximum and
     * floored at zero; in every other case it is the maximum.
     */
    private int computeDayCount(TabItem tabItem,
                                long start,
                                long end,
                                boolean isOutbound) {
        int count = AuhStopoverUtils.getMaxStopoverDays();
        if (isReturnTab(tabItem) && isOutbound) {
            // Truncates to whole days, so a gap of 7.5 days gives 7.
            long diff = TimeUnit.DAYS.convert(new Date(end).getTime() - new Date(start).getTime(),
                    TimeUnit.MILLISECONDS);
            // The cast applies before the subtraction. If the maximum were 10, a 6-day gap gives
            // 4, and a 1-day gap gives -1, which the next line raises to 0.
            count = Math.min((int) diff - 2, count);
            count = Math.max(count, 0);
        }

        return count;
    }

    /**
     * Returns mainText followed by linkText, where only the link part is clickable. That part is
     * drawn without an underline in the hyperlink colour and forwards taps to onLinkClicked.
     */
    private SpannableStringBuilder buildLinkText(String mainText, String linkText) {
        SpannableString spannableText = new SpannableString(linkText);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ColorResolver.getColor("hyperLinkText1"));
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onLinkClicked();
                }
            }
        }, 0, linkText.length(), 33);

        return new SpannableStringBuilder()
                .append(mainText)
                .append(spannableText);
    }

    private void setClickListeners() {
        // Each tap restyles both options and reports the chosen type through onTypeSelected.
        departureOption.setOnClickListener(v -> selectDeparture());
        returnOption.setOnClickListener(v -> selectArrival());
    }

    private void setLabelBorders() {
        ViewStyler.applyStyle(mainTitle,
                "auhStopoverMainTitle", getContext());
        ViewStyler.applyStyle(mainSubtitle,
                "auhStopoverMainSubtitle", getContext());
        ViewStyler.applyStyle(mainContent,
                "auhStopoverMainContent", getContext());
        ViewStyler.applyStyle(daysQuestion,
                "auhStopoverDaysQuestion", getContext());
        ViewStyler.applyStyle(typesQuestion,
                "auhStopoverTypesQuestion", getContext());
    }

    private boolean isReturnTab(TabItem tabViewObject) {
        // Tab type R marks a return trip; it controls the type question and the date-based day
        // limit.
        return Objects.equals(tabViewObject.getTabType(), "R");
    }

    public AuhStopoverData getAuhStopoverData() {
        return auhStopoverData;
    }

    public void setAuhStopoverData(final AuhStopoverData auhStopoverData) {
        this.auhStopoverData = auhStopoverData;
    }

    /**
     * Replays stored data. It styles the data's type, leaving the styling as it is for any other
     * type, and clicks the day view for its count, falling back to day 1 when the count is zero or
     * less; the click goes through onDaySelected.
     */
    private void applySelection(AuhStopoverData selected){

        switch (selected.getType()) {
            case DEPARTURE:
                selectDeparture();
                break;
            case ARRIVAL:
                selectArrival();
                break;
            default:
                break;
        }

        int daysCount = selected.getDays();
        if (daysCount > 0) {
            days.get(daysCount - 1).performClick();
        } else {
            days.get(0).performClick();
        }
    }

    private void setupTexts() {
        mainTitle.setText(ResourceKit.Companion.getText("tx_auh_stopover_main_title"));

        mainSubtitle.setText(ResourceKit.Companion.getText("tx_auh_stopover_main_subtitle"));

        final SpannableStringBuilder fullText = buildLinkText(ResourceKit.Companion.getText("tx_auh_stopover_main_content"),
                ResourceKit.Companion.getText("tx_auh_stopover_main_content_link"));
        mainContent.setText(fullText);
        // The movement method routes taps to the ClickableSpan, and the transparent highlight
        // hides the tap highlight.
        mainContent.setMovementMethod(LinkMovementMethod.getInstance());
        mainContent.setHighlightColor(Color.TRANSPARENT);

        daysQuestion.setText(ResourceKit.Companion.getText("tx_auh_stopover_days_question"));

        typesQuestion.setText(ResourceKit.Companion.getText("tx_auh_stopover_type_question"));

        departureOption.setText(ResourceKit.Companion.getText("tx_auh_stopover_type_departure"));

        returnOption.setText(ResourceKit.Companion.getText("tx_auh_stopover_type_return"));

        loadImage();
    }

    private void resetSelection(){
        // Passing the maximum to resetDaysFrom leaves the day views as they are, so in effect only
        // the type returns to departure.
        resetToDeparture();
        resetDaysFrom(AuhStopoverUtils.getMaxStopoverDays());
    }

    /**
     * Besides restyling, this reports the type, so resets made in code through resetToDeparture
     * also reach onTypeSelected.
     */
    private void setSelectedStyle(TextView tv,
                                  StopoverType type) {
        final BorderBackgroundDrawable bgDrawable = new BorderBackgroundDrawable(
                "auhStopoverTypesSelectedBorder",
                1, "auhStopoverTypesSelectedBg", null, null, 0.0F, 56, null);

        ViewStyler.applyStyle(tv,
                "auhStopoverTypesSelected", tv.getContext());
        tv.setBackground(bgDrawable);

        if (listener != null) {
            listener.onTypeSelected(type);
        }
    }

    private void selectDeparture() {
        setSelectedStyle(departureOption,
                StopoverType.DEPARTURE);

        setUnselectedStyle(returnOption);
    }

    private void selectArrival() {
        setUnselectedStyle(departureOption);

        setSelectedStyle(returnOption,
                StopoverType.ARRIVAL);
    }

    private void selectFirstDay() {
        if (!days.isEmpty()) {
            days.get(0).performClick();
        }
    }

    private void restoreSelection(int daysCount,
                                  String tabName,
                                  AuhStopoverData auhData) {
        // When auhData exists, its day is clicked, using index 0 if the count is zero, negative or
        // above daysCount; with daysCount 4, 6 stored days click day 1 and 3 click day 3.
        // performClick returns a Boolean, so daySelected is null only when there is no data, and
        // then day 1 is selected.
        Boolean daySelected = auhData != null ?
                days.get(auhData.getDays() <= 0 || auhData.getDays() > daysCount ?
                        0 : auhData.getDays() - 1).performClick()
                : null;

        if (daySelected == null) {
            selectFirstDay();
        }

        // lastTabName still holds the previous tab here because updateData calls saveState
        // afterwards; a tab switch resets the type to departure.
        if (!Objects.equals(lastTabName, tabName)) {
            resetToDeparture();
        }
    }

    private void resetToDeparture() {
        selectDeparture();
    }

    private void setTagMinWidth(int width) {
        // Posted so that daysLayout has been laid out and reports its width. A non-zero width sets
        // the tag's minimum width to the full width of the day row, and zero removes the minimum.
        daysLayout.post(() -> stopoverTag.setMinimumWidth(width != 0 ? daysLayout.getWidth() : 0));
    }

    private void loadImage() {
        // The image URL comes from remote config when the enableRemoteConfig parameter is true,
        // otherwise from the static parameter with the same key.
        final String url = FlagUtils.isTrue(ResourceKit.Companion.getParam("enableRemoteConfig")) ?
                RemoteConfigManager.INSTANCE.getConfig()
                        .getString("auhStopoverImageUrl")
                : ResourceKit.Companion.getParam("auhStopoverImageUrl");

        Glide.with(getContext())
                .load(url)
                .e()
                .a0(IconResources.imagePlaceholder)
                .into(auhImage);
    }

    private boolean hasDaysSelected(AuhStopoverData data) {
        return data != null && data.getDays() > 0;
    }

    private boolean hasChanged(TabItem tabViewObject, long start, long end,
                               AuhStopoverData data) {
        // Types are compared with != on enum values, with null treated as a value of its own. Any
        // difference in type, tab type, start or end triggers a rebuild.
        return (selectedData != null ? selectedData.getType() : null) !=
                (data != null ? data.getType() : null) ||
                !Objects.equals(lastTabName, tabViewObject.getTabType()) ||
                lastStart != start || lastEnd != end;
    }

    /**
     * Setup visibility and selection of checkbox based on provided settings
     * @param visible flag indicating if AUH stopover should be visible
     * @param auhStopoverData AUH Stopover data to preselect
     */
    public void setVisibleWithData(final boolean visible,
                                   final AuhStopoverData auhStopoverData) {
        // Data with at least one day sets forceRefresh so the next updateData replays it through
        // applySelection. Data without days is still shown and checked but not replayed.
        if (visible) {
            if (auhStopoverData != null && hasDaysSelected(auhStopoverData)) {
                forceRefresh = true;
            }
            showWithData(auhStopoverData);
        } else {
            hideStopover();
        }
    }

    /**
     * Default-argument form of setVisibleWithData; bit 2 of the mask leaves the data out.
     */
    public static void setVisibleWithData$default(AuhStopover stopover, boolean visible,
                                                  AuhStopoverData auhStopoverData, int mask, Object marker) {
        stopover.setVisibleWithData(visible, (mask & 2) != 0 ? null : auhStopoverData);
    }

    private void showWithData(AuhStopoverData auhStopoverData) {
        setVisibility(VISIBLE);
        // Assigned before setChecked because the checkbox listener reports selectedData to
        // onSelected.
        selectedData = auhStopoverData;
        checkBox.setChecked(auhStopoverData != null);
        // setChecked only runs the listener when the state actually changes, so the tag is updated
        // here as well; it shows only while unchecked.
        updateTagVisibility(!checkBox.isChecked());
    }

    /**
     * Set visibility if AUH Stopover data should be displayed as tag
     */
    private void updateTagVisibility(boolean flag) {
        // The tag needs both an unchecked stopover and availability enabled, and its count comes
        // from the last stored response.
        final boolean isVisible = flag && AuhStopoverUtils.isAvailabilityEnabled();
        tagLayout.setVisibility(isVisible ? VISIBLE : GONE);

        final boolean isTagVisible = tagLayout.getVisibility() == VISIBLE;
        if (isTagVisible && AuhStopoverUtils.isAvailabilityEnabled()) {
            tagLayout.updateCount(auhStopoverResponseData);
        }
    }

    /**
     * Set visibility if AUH Stopover data should be displayed
     */
    private void updateSecondaryVisibility(boolean flag) {
        secondaryLayout.setVisibility(flag ? VISIBLE : GONE);
        updateTagVisibility(!flag);
    }

    /**
     * Update available stopover days with currently provided data
     * @param tabViewObject provided tabItem
     * @param start date of start
     * @param end date of end
     * @param auhData provided data
     */
    public void updateData(TabItem tabViewObject, long start, long end,
                           final AuhStopoverData auhData,
                           final AuhStopoverResponse auhResponse,
                           boolean shouldForceRefresh) {
        // Raw lists from the response, or null when there is no response;
        // AuhStopoverUtils.getAvailableDays turns the chosen list into a day limit.
        final List availableDeparture = auhResponse == null ? null : auhResponse.getDepartures();
        final List availableArrival = auhResponse == null ?
                null : auhResponse.getArrivals();
        // Stored before the change check, so the tag uses the newest response even when no rebuild
        // happens.
        auhStopoverResponseData = auhResponse;
        auhStopoverData = auhData;
        // The type question and the departure/return options are shown only on return tabs.
        typesQuestion.setVisibility(isReturnTab(tabViewObject) ? VISIBLE : GONE);
        typesLayout.setVisibility(isReturnTab(tabViewObject) ? VISIBLE : GONE);

        if (hasChanged(tabViewObject, start, end, auhData) || forceRefresh || shouldForceRefresh) {
            // Departure availability applies unless a non-departure type is selected
            int selectedLength = AuhStopoverUtils.isAvailabilityEnabled() ?
                    auhData != null && auhData.getType() != null
                            && auhData.getType() != StopoverType.DEPARTURE ?
                            AuhStopoverUtils.getAvailableDays(availableArrival) :
                            AuhStopoverUtils.getAvailableDays(availableDeparture)
                    : computeDayCount(
                    tabViewObject, start, end,
                    auhData != null && auhData.getType() == StopoverType.DEPARTURE);

            // Checks the incoming data, not selectedData, against the new limit.
            notifyIfAbove(auhData, selectedLength);

            // On a return tab with a departure stopover, a limit of 0 replaces the question with
            // the not-eligible message.
            if (isReturnTab(tabViewObject) &&
                    auhData != null && auhData.getType() == StopoverType.DEPARTURE) {
                daysQuestion.setText(selectedLength == 0 ?
                        ResourceKit.Companion.getText(
                                "tx_auh_stopover_not_eligible_message") :
                        ResourceKit.Companion.getText("tx_auh_stopover_days_question"));
            } else {
                daysQuestion.setText(ResourceKit.Companion.getText("tx_auh_stopover_days_question"));
            }
            // The order is to set the limit on the first selectedLength views, disable the rest,
            // and then select a day.
            updateDays(selectedLength);

            resetDaysFrom(selectedLength);

            // Replays the preselected data only when setVisibleWithData forced the refresh;
            // otherwise restoreSelection clicks the stored day or the first one.
            if (auhData != null && forceRefresh) {
                applySelection(auhData);
            } else {
                restoreSelection(selectedLength, tabViewObject.getTabType(), auhData);
            }

            // Must come after restoreSelection, which reads the previous lastTabName; this call
            // also clears forceRefresh.
            saveState(tabViewObject, start, end, auhData);

            // With no selectable days, the host is told the count is 0 after any click made above.
            if (selectedLength == 0 && listener != null) {
                listener.onDaysChanged(0);
            }

            if (AuhStopoverUtils.isAvailabilityEnabled()) {
                tagLayout.updateCount(auhResponse);
            }
        }
    }

    private void saveState(TabItem tabViewObject, long start, long end, final AuhStopoverData data) {
        selectedData = data;
        lastTabName = tabViewObject.getTabType();
        lastStart = start;
        lastEnd = end;
        forceRefresh = false;
    }

    /**
     * Function reference to setTagMinWidth handed to each day view.
     */
    private static final class TagWidthCallback extends FunctionReferenceImpl implements Function1 {
        TagWidthCallback(final Object target) {
            // Arity 1, the bound receiver, and the target method's name and JVM signature, which
            // takes an int and returns void.
            super(1, target, AuhStopover.class, "setTagMinWidth",
                    "setTagMinWidth(I)V", 0);
        }

        @Override
        public Object invoke(final Object obj) {
            // Unboxes the width and calls setTagMinWidth on the AuhStopover held as the receiver.
            // Unit is returned because a Kotlin function type must return a value.
            applyWidth(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        public void applyWidth(final int width) {
            ((AuhStopover) receiver).setTagMinWidth(width);
        }
    }

    public AuhStopoverResponse getAuhStopoverResponseData() {
        return auhStopoverResponseData;
    }

    public void setAuhStopoverResponseData(AuhStopoverResponse auhStopoverResponseData) {
        this.auhStopoverResponseData = auhStopoverResponseData;
    }
}
