/*
 * A search picker for airports, countries or languages: it shows a filterable list with header
 * rows for recent, favorite, trip, nearby and popular entries. The constructor reads styled
 * attributes into customModel; setup must run next, since it inflates the layout, binds the views,
 * loads the recent, favorite and trip rows, and creates the click callback and the text watcher.
 * setData then builds displayList with its headers, picks displayMode from a sample entry,
 * snapshots the result into objectsWithInjectedHeadersSaved and attaches a new
 * AutoCompleteListAdapter. Typing filters the adapter, and an empty query rebuilds the adapter
 * from the snapshot. A tap goes through onItemSelected, which updates the stored recents under
 * mKey, builds a selection key or picks a trip, and reports it to the ItemClickListener, which
 * must already be set.
 */
package com.dalrotia.mdp.uikit.autocomplete

import adapters.AutoCompleteListAdapter
import adapters.NearestAirportsListAdapter
import analytics.AutoCompleteAnalytics
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidlibs.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appstate.AppState
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import com.dalrotia.mdp.uikit.searchbox.SearchBox
import config.AppConfig
import fragments.AutoCompleteFragment
import gp.j_2
import helpers.DateFormatter
import helpers.JsonHelper
import items.ListObject
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import lo.n_2
import localization.Translations
import location.NearbyAirport
import logging.Logger
import models.CustomModel
import models.EbtSdk
import models.NearbyAirportObject
import org.json.JSONArray
import org.json.JSONObject
import prefs.Preferences
import settings.LocaleSettings
import storage.TinyDB
import store.Store
import styling.ThemeColors
import styling.ViewStyler
import tracking.SelectionTracker
import trips.Trip
import utils.ContextUtils
import utils.DateUtils
import utils.StringUtils
import utils.ViewUtils

/**
 * Also serves as the adapter's filter-result listener, so an empty filter result turns on the
 * empty view.
 */
class AutoCompleteView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    AutoCompleteListAdapter.FilterResultListener {

    companion object {
        private val TAG = AutoCompleteView::class.java.simpleName

        /**
         * Builds a new row field by field, so calling setRecent on the copy leaves the source row
         * unchanged; unlike copyAll, it does not carry over the icon or the alias.
         */
        private fun copyAirport(item: ListObject): ListObject {
            val copy = ListObject()
            copy.setName(item.getName())
            copy.setCode(item.getCode())
            copy.setSecondaryName(item.getSecondaryName())
            copy.setSubtitle(item.getSubtitle())
            copy.setRecent(item.isRecent())
            copy.setCategory(item.getCategory())
            copy.setDescription(item.getDescription())
            copy.setLabel(item.getLabel())
            copy.setTripMarker(item.getTripMarker())
            copy.setValue(item.getValue())
            return copy
        }

        /**
         * Returns new row objects in the same order, so changes made through an adapter's list
         * never reach the saved snapshot they were copied from; setData and refreshAdapter both
         * rely on this.
         */
        fun copyAll(listObjects: List<ListObject>): ArrayList<ListObject> {
            val list = arrayListOf<ListObject>()
            listObjects.forEach {
                val copy = ListObject()
                copy.setName(it.getName())
                copy.setCode(it.getCode())
                copy.setSecondaryName(it.getSecondaryName())
                copy.setSubtitle(it.getSubtitle())
                copy.setRecent(it.isRecent())
                copy.setIcon(it.getIcon())
                copy.setAlias(it.getAlias())
                copy.setCategory(it.getCategory())
                copy.setDescription(it.getDescription())
                copy.setLabel(it.getLabel())
                copy.setTripMarker(it.getTripMarker())
                copy.setValue(it.getValue())
                list.add(copy)
            }
            return list
        }
    }

    private lateinit var mainLayout: View
    var searchBoxEditText: EditText? = null
    private lateinit var clearSearch: ImageView
    private var recyclerView: RecyclerView? = null
    private var listHeader: TextView? = null
    var listAdapter: AutoCompleteListAdapter? = null
    /**
     * Picks the selection-key format in onItemSelected (1 to 4); setData sets it from the fields
     * of a sample entry.
     */
    private var displayMode: Int = 1
    private lateinit var backButton: ImageView
    var spinner: ProgressBar? = null
    lateinit var nearestAirportsListAdapter: NearestAirportsListAdapter
    private lateinit var searchIcon: ImageView
    private lateinit var header: LinearLayout
    private lateinit var emptyView: EmptyView
    private lateinit var dialogTitle: TextView
    /**
     * Recent, favorite and trip rows, with index 0 shown first; onItemSelected edits this same
     * list in place and writes it to TinyDB.
     */
    private var recentAirports = ArrayList<ListObject>()
    private lateinit var searchBox: SearchBox
    /**
     * Trips passed to setup. Their order matters, because tripAt maps a trip row back to a trip by
     * counting kept trips in this order.
     */
    private var rawRecords: ArrayList<Trip>? = ArrayList()
    /**
     * TinyDB key under which onItemSelected stores the updated recents list; set in setup.
     */
    private lateinit var mKey: String
    /**
     * Written to preferences under "airportCodeList" each time loadRecentAirports runs.
     */
    var airportCodeList: Set<String> = LinkedHashSet()
    lateinit var currentLocationImageView: ImageView
    /**
     * setData's own copy of the caller's list; addRecentGroup removes the leading favorites from
     * it.
     */
    private var listObjects = ArrayList<ListObject>()
    private lateinit var itemClickListener: ItemClickListener
    private lateinit var nearbyAirports: RelativeLayout
    private lateinit var nearbyAirportsHeader: TextView
    /**
     * While true, each query change is also passed to the nearby adapter's filter.
     */
    var isNearbyAirportsView: Boolean = false
        internal set
    var isNearbyLoading: Boolean = false
        internal set
    private var nearestAirportsRecycler: RecyclerView? = null
    private var currentLocationEnabled: Boolean = false
    /**
     * Created in setup and handed to every list adapter and to the nearby adapter, so
     * setupRecycler and setNearbyAirports only work after setup.
     */
    private lateinit var onItemClick: EbtSdk
    private lateinit var headerRelativeLayout: ConstraintLayout
    private lateinit var typedArray: TypedArray
    private lateinit var tinyDB: TinyDB
    var selectedKey: String? = null
        private set
    /**
     * Snapshot of displayList taken by setData, with nearby and popular headers inserted later.
     * refreshAdapter, tripAt and position-only clicks read it.
     */
    internal var objectsWithInjectedHeadersSaved = ArrayList<ListObject>()
    /**
     * Rebuilt on each setData call and given to the adapter directly, not as a copy.
     */
    private var displayList = ArrayList<ListObject>()
    /**
     * Each AutoCompleteView holds its own model, built from its own styled attributes.
     */
    private lateinit var customModel: CustomModel

    /**
     * Every attribute is read once here and then the TypedArray is recycled, so customModel is the
     * only place these values live afterwards.
     */
    init {
        typedArray = getContext().theme
            .obtainStyledAttributes(attrs, R.styleable.AutoCompleteView, 0, 0)

        customModel = CustomModel().apply {
            setSearchTextColor(typedArray.getColor(R.styleable.AutoCompleteView_searchTextColor, 16777216))
            setSearchHintColor(typedArray.getColor(R.styleable.AutoCompleteView_searchHintColor, 16777216))
            setSpinnerColor(typedArray.getColor(R.styleable.AutoCompleteView_spinnerColor, 16777216))
            setHeaderBackgroundColor(typedArray.getColor(R.styleable.AutoCompleteView_headerBackgroundColor, 16777216))
            setListTextColor(typedArray.getColor(R.styleable.AutoCompleteView_listTextColor, 16777216))
            setListBackgroundColor(typedArray.getColor(R.styleable.AutoCompleteView_listBackgroundColor, 16777216))
            setDividerColor(typedArray.getColor(R.styleable.AutoCompleteView_dividerColor, 16777216))
            setBackButtonColor(typedArray.getInt(R.styleable.AutoCompleteView_backButtonColor, 16777216))
            setClearSearchColor(typedArray.getInt(R.styleable.AutoCompleteView_clearSearchColor, 16777216))
            setShowDivider(typedArray.getBoolean(R.styleable.AutoCompleteView_showDivider, false))
            setBackButtonDrawable(typedArray.getDrawable(R.styleable.AutoCompleteView_backButtonDrawable))
            setSearchIconDrawable(typedArray.getDrawable(R.styleable.AutoCompleteView_searchIconDrawable))
            setClearSearchDrawable(typedArray.getDrawable(R.styleable.AutoCompleteView_clearSearchDrawable))
            setSearchIconColor(typedArray.getColor(R.styleable.AutoCompleteView_searchIconColor, 16777216))
            setCurrentLocationId(typedArray.getResourceId(R.styleable.AutoCompleteView_currentLocationId, 16777216))
            setHeaderTextColor(typedArray.getColor(R.styleable.AutoCompleteView_headerTextColor, 16777216))
            setSectionHeaderColor(typedArray.getColor(R.styleable.AutoCompleteView_sectionHeaderColor, 16777216))
            setItemTextColor(typedArray.getColor(R.styleable.AutoCompleteView_itemTextColor, 16777216))
            setItemSecondaryTextColor(typedArray.getColor(R.styleable.AutoCompleteView_itemSecondaryTextColor, 16777216))
        }
        // Recycling must come after the last read; any read after this point would hit a recycled
        // array.
        typedArray.recycle()
    }

    /**
     * Compares against the start of the current day, so a departure at any time earlier today
     * still counts as today.
     */
    private fun isBeforeToday(time: Long?): Boolean {

        // A null time becomes 0, which is always before today, so trips without a departure time
        // are skipped.
        return (time ?: 0L) < DateUtils.getStartOfDay(System.currentTimeMillis()).timeInMillis
    }

    /**
     * Restores the unfiltered list after the query becomes empty. The location icon comes back
     * only when enabled and no nearby lookup is running.
     */
    private fun refreshAdapter() {
        clearSearch.visibility = GONE
        if (currentLocationEnabled && !isNearbyLoading) currentLocationImageView.visibility = VISIBLE
        emptyView.visibility = GONE
        // The copy keeps the new adapter's filtering from mutating the snapshot that later
        // refreshes and tripAt depend on.
        val list = copyAll(objectsWithInjectedHeadersSaved)
        listAdapter = AutoCompleteListAdapter(
            context, list,
            displayMode, customModel

        )
        setupRecycler(recyclerView, listAdapter)
    }

    /**
     * For each recent row, adds that recent once for every non-favorite entry in listObjects with
     * the same code. A recent with code "X" and two matching entries appears twice, and a recent
     * with no match is dropped; the order follows recentAirports.
     */
    private fun buildAirportPairs(): ArrayList<ListObject> {
        val iterable = listObjects.toList()
        return recentAirports.flatMap { recent ->
            iterable
                .filter { recent.getCode() == it.getCode() && !it.isFavorite() }
                .map { recent }
        } as ArrayList<ListObject>
    }


    /**
     * Page, header and search-box styles come from ViewStyler keys, while icon and spinner tints
     * come from customModel; bindViews must have run first.
     */
    private fun applyColors() {
        val model = customModel
        ViewStyler.applyBackground(mainLayout, "pageBg")
        ViewStyler.applyBackground(header, "headerSearchBg")
        ViewStyler.applyBackground(headerRelativeLayout, "headerBg")
        val theme = ThemeColors.getColor("headerSearchInActiveText")
        ViewStyler.setHintColor(searchBoxEditText!!, theme)
        ViewStyler.applyTextStyle(searchBoxEditText!!, "headerSearchActiveText", context)

        // Tints are plain color filters, so they override any colors in custom drawables set later
        // by applyCustomImages.
        backButton.setColorFilter(model.getBackButtonColor())
        searchIcon.setColorFilter(model.getSearchIconColor())
        clearSearch.setColorFilter(model.getClearSearchColor())
        clearSearch.setColorFilter(model.getClearSearchColor())
        ViewStyler.applyTextStyle(nearbyAirportsHeader, "list2TitleText", context)
        ViewStyler.applyTextStyle(dialogTitle, "headerText", context)

        // SRC_IN keeps the spinner's shape and replaces only its color.
        val spinnerDrawable: Drawable = spinner!!.getIndeterminateDrawable()
        spinnerDrawable.setColorFilter(model.getSpinnerColor(), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Replaces the location view's layout id with the resource id from the currentLocationId
     * attribute, so it can be found by that id.
     */
    private fun applyCurrentLocationId() {
        currentLocationImageView.id = customModel.getCurrentLocationId()
    }

    /**
     * Each drawable is replaced only when its attribute was given; otherwise the layout's image
     * stays.
     */
    private fun applyCustomImages() {
        val model = customModel
        model.getBackButtonDrawable()?.let(backButton::setImageDrawable)
        model.getClearSearchDrawable()?.let(clearSearch::setImageDrawable)
        model.getSearchIconDrawable()?.let(searchIcon::setImageDrawable)
    }

    /**
     * Attaches a fresh linear layout manager and a default animator on every call, then installs
     * the shared click callback.
     */
    private fun setupRecycler(view: RecyclerView?, adapter: AutoCompleteListAdapter?) {
        view!!.apply {
            layoutManager = LinearLayoutManager(this@AutoCompleteView.context)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }
        // onItemClick is lateinit and created in setup, so this line throws if setData runs before
        // setup.
        adapter!!.setItemClickCallback(onItemClick)
    }

    /**
     * Only selections of recent rows are reported to SelectionTracker.
     */
    private fun onSearchFinished(isRecent: Boolean) {
        if (isRecent) {
            SelectionTracker.onRecentSelected()
        }
    }

    private fun showCurrentLocationIcon() {
        currentLocationImageView.apply {
            setImageDrawable(
                ContextUtils.getDrawableCompat(
                    this@AutoCompleteView.context,
                    R.drawable.ic_location_active
                )
            )
            visibility = VISIBLE
        }
    }

    /**
     * Persists airportCodeList first, then reads an "array" of objects with "name" and "code".
     * getString throws if either key is missing.
     */
    private fun loadRecentAirports(obj: JSONObject) {
        val prefs = Preferences.getPreferences()
        val editor = prefs.edit()
        // apply() writes asynchronously, so a read right after may still see the old set.
        editor.putStringSet("airportCodeList", airportCodeList)
        editor.apply()

        val jsonArray = obj.getJSONArray("array")
        for (i in 0 until jsonArray.length()) {
            val item = ListObject()
            val entry = jsonArray.getJSONObject(i)
            item.setName(entry.getString("name"))
            item.setCode(entry.getString("code"))
            val copy = copyAirport(item)
            // Prepending reverses the JSON order: an array A, B, C leaves C, B, A at the top of
            // recentAirports.
            recentAirports.add(0, copy)
            copy.setRecent(true)
        }
    }

    /**
     * Same as the recents loader, but each entry also needs "secondaryName"; the rows are
     * prepended and marked recent in the same way.
     */
    private fun loadFavoriteAirports(obj: JSONObject) {
        val jsonArray = obj.getJSONArray("array")
        for (i in 0 until jsonArray.length()) {
            val item = ListObject()
            val entry = jsonArray.getJSONObject(i)
            item.setName(entry.getString("name"))
            item.setCode(entry.getString("code"))
            item.setSecondaryName(entry.getString("secondaryName"))
            val copy = copyAirport(item)
            recentAirports.add(0, copy)
            copy.setRecent(true)
        }
    }

    /**
     * Replaces the whole list instead of prepending, which is why setup runs it before the
     * favorite and recent loaders.
     */
    private fun loadDateRangeAirports(obj: JSONObject) {
        recentAirports = buildDateRangeItems(obj)
    }

    /**
     * Needs the layout inflated by setup. The text field, the clear icon and the location icon
     * come from the SearchBox child, not from findViewById.
     */
    private fun bindViews() {
        mainLayout = findViewById(R.id.main_layout)

        headerRelativeLayout = findViewById(R.id.header_relative_layout)

        searchBox = findViewById(R.id.search_box)
        // searchBoxEditText is nullable but is set here, and later code dereferences it with !!,
        // so it must run before any of that code.
        searchBoxEditText = searchBox.searchText
        clearSearch = searchBox.clearSearch
        clearSearch.visibility = GONE
        recyclerView = findViewById(R.id.recycler_view)
        listHeader = findViewById(R.id.list_header)

        nearestAirportsRecycler = findViewById(R.id.nearby_airports_list)

        backButton = findViewById(R.id.back_btn)

        searchIcon = findViewById(R.id.search_icon)

        header = findViewById(R.id.header)

        emptyView = findViewById(R.id.empty_view)

        dialogTitle = findViewById(R.id.dialog_title)

        currentLocationImageView = searchBox.currentLocation

        nearbyAirports = findViewById(R.id.nearby_airports)
        nearbyAirportsHeader = findViewById(R.id.nearby_airports_header)
        spinner = findViewById(R.id.progress_bar)

        ViewStyler.applyTextStyle(emptyView.emptyHeadingText, "emptyStateHeading1", context)
        ViewStyler.applyTextStyle(emptyView.emptyContentText, "emptyStateContent1", context)
    }

    /**
     * Only logs missing header strings and never throws, so the header setters must be called
     * before setup for these checks to pass quietly.
     */
    private fun validateCustomModel() {
        customModel.let {
            if (it.isRecentsEnabled()) {
                if (TextUtils.isEmpty(it.getRecentHeader())) Logger.log(
                    TAG,
                    "You need to set a recent header string if recents is enabled"
                )
                if (TextUtils.isEmpty(it.getAllAirportsHeader())) Logger.log(
                    TAG,
                    "You need to set a all airports string if recents is enabled"
                )
            }
            if (it.isFavoritesEnabled()) {
                if (TextUtils.isEmpty(it.getFavoritesHeader())) Logger.log(
                    TAG,
                    "You need to set a favorites header string if recents is enabled"
                )
                if (TextUtils.isEmpty(it.getAllAirportsHeader())) Logger.log(
                    TAG,
                    "You need to set a all airports string if favorites is enabled"
                )
            }
        }
    }

    /**
     * Scans the keys for an exact match and returns that nested object, or null when the code is
     * absent; getJSONObject throws if the value is not an object.
     */
    private fun findJsonObject(s: String, obj: JSONObject): JSONObject? {
        for (key in obj.keys()) {
            if (s == key) {
                return obj.getJSONObject(key)
            }
        }
        return null
    }

    /**
     * Formats as day, abbreviated month name and four-digit year in the default locale. The String
     * half of the pair goes to setTimeZone, and the Long half becomes the Date in milliseconds.
     */
    private fun formatDate(pair: n_2<Long, String>): String {
        val locale = Locale.getDefault()
        return DateFormatter("d MMM yyyy", locale).apply { setTimeZone(pair.f()) }.format(Date(pair.e()))
    }

    /**
     * Turns upcoming trips into rows marked as recent, with the trip marker "true". tripAt applies
     * the same two filters to map a row back to its trip.
     */
    private fun buildDateRangeItems(obj: JSONObject): ArrayList<ListObject> {
        val list = ArrayList<ListObject>()

        rawRecords?.forEach { trip ->
            val dates = trip.getDates()
            val departureTime = dates.getDepartureTime()
            // Trips that depart before today are skipped entirely.
            if (isBeforeToday(departureTime)) return@forEach

            // Journey type "C" produces no row; every other type does.
            if (trip.getItinerary().getJourneyType().getCode() != "C") {
                val item = ListObject()
                val departure = findJsonObject(trip.getRoute().getOriginCode(), obj)
                val arrival = findJsonObject(trip.getRoute().getDestinationCode(), obj)

                item.setRecent(true)
                item.setTripMarker("true")

                item.setDates(
                    if (trip.getItinerary().getJourneyType().getCode() == "R") {
                        // Type "R" shows departure and return dates joined by " - ", while other
                        // types show the departure date only.
                        formatDate(dates.getDepartureDate()) + " - " + formatDate(dates.getReturnDate())
                    } else {
                        formatDate(dates.getDepartureDate())
                    }
                )

                // Uses each airport's cityName from the airport-cities JSON when the code is
                // present there, otherwise the raw code, for example "CityA - XYZ".
                item.setDescription(
                    (departure?.getString("cityName") ?: trip.getRoute().getOriginCode()) + " - " +
                        (arrival?.getString("cityName") ?: trip.getRoute().getDestinationCode())
                )
                list.add(item)
            }
        }
        return list

    }

    /**
     * Picks the empty-state icon by comparing the title text with translated strings. Branches are
     * checked in order, and a title that matches none of them gets the search icon.
     */
    private fun setEmptyIcon(s: String) {
        val emptyIcon = emptyView.emptyIcon
        when (s) {
            Translations.getString("tx_merciapps_lbl_select_language") -> {
                emptyIcon.setImageDrawable(ContextUtils.getDrawableCompat(emptyIcon.context, R.drawable.ic_empty_language))
            }

            Translations.getString("tx_merciapps_hint_country"),
            Translations.getString("tx_merciapps_loyalty_nationality_hint"),
            Translations.getString("tx_merciapps_loyalty_phone_country_hint"),
            Translations.getString("tx_merciapps_select_country"),
            Translations.getString("tx_merciapps_loyalty_placeholder_select_state"),
            Translations.getString("tx_merciapps_loyalty_placeholder_select_city") -> {
                emptyIcon.setImageDrawable(ContextUtils.getDrawableCompat(emptyIcon.context, R.drawable.ic_empty_country))
            }

            Translations.getString("tx_merciapps_recent") -> {

                emptyIcon.setImageDrawable(ContextUtils.getDrawableCompat(emptyIcon.context, R.drawable.ic_empty_recent))
            }

            else -> {
                emptyIcon.setImageDrawable(ContextUtils.getDrawableCompat(emptyIcon.context, R.drawable.ic_empty_search))
            }
        }
    }

    /**
     * Updates the stored recents when enabled, builds the selection key, then hands either a trip
     * or the key to the listener.
     */
    private fun onItemSelected(item: ListObject, position: Int) {
        val fullList = recentAirports
        val model = customModel

        // Example with recents A,B,C,D,E: selecting F gives F,A,B,C,D; selecting C moves it to
        // give C,A,B,D,E.
        if (model.isRecentsEnabled()) {
            val found = fullList.withIndex().firstOrNull {
                it.value.getCode() == item.getCode()
            }?.index

            if (found == null) {
                // A new code pushes out the last entry only when the list already holds exactly 5.
                if (fullList.size == 5) {
                    fullList.removeAt(fullList.size - 1)
                }
            } else {
                fullList.removeAt(found)
            }

            // A copy is stored so that marking it recent does not change the tapped row.
            val copy = copyAirport(item)
            copy.setRecent(true)
            fullList.add(0, copy)

            tinyDB.putListObject(mKey, fullList)
        }

        // Example: code "XYZ" and name "City" give "XYZ#City" in mode 2. Null parts become the
        // text "null" in the template, and any other mode keeps the previous key.
        selectedKey = when (displayMode) {
            1 -> item.getName()
            2 -> "${item.getCode()}#${item.getName()}"
            3 -> "${item.getCode()}#${item.getName()}#${item.getSecondaryName()}"
            4 -> "${item.getCode()}#${item.getCategory()}#${item.getDescription()}#${item.getLabel()}#${item.getValue()}#${item.getTripMarker()}"
            else -> selectedKey
        }

        val segments = (Store.getInstance().getState() as AppState).getTripState()?.getTrip()?.getSegments()

        // Trip rows hand over the trip record instead of the selection key
        val selection: Any? = if (segments != null && segments.isNotEmpty()) {
            // Only trip rows (trip marker "true") do; saved recent and favorite airports are recent
            // entries too but hand over the key. For language and country searches the key is
            // handed over instead, even for trip rows.
            if (item.getTripMarker() == "true" && !(if (AutoCompleteFragment.isLanguageSearch()) true else false) && (!AutoCompleteFragment.isCountrySearch())) {
                tripAt(position)
            } else {
                selectedKey!!
            }
        } else {
            if (item.getTripMarker() == "true" && !(if (AutoCompleteFragment.isLanguageSearch()) true else false) && (!AutoCompleteFragment.isCountrySearch())) {
                tripAt(position)
            } else {
                selectedKey!!
            }
        }


        // The listener is skipped when tripAt returns null, but analytics and tracking still
        // record the selection.
        val isRecent = item.isRecent()
        if (selection != null) {
            itemClickListener.onItemClicked(selection, isRecent)
        }
        AutoCompleteAnalytics.logSelection(isRecent)
        this.onSearchFinished(isRecent)
    }

    /**
     * The trip of the trip row at [position] of the saved list. The trip rows list the trips that
     * buildDateRangeItems keeps (not before today, journey type not "C") in rawRecords order, after
     * the header and any saved recent and favorite airports.
     */
    private fun tripAt(position: Int): Trip? {
        // Example: a saved list of header, recent X, trip1, trip2 and position 3 gives one trip
        // row before it, so this returns the second kept trip.
        val tripRow = objectsWithInjectedHeadersSaved.take(position).count { it.getTripMarker() == "true" }
        // Must apply the same filters as buildDateRangeItems, otherwise the counted index points
        // at a different trip.
        return rawRecords?.filter {
            !isBeforeToday(it.getDates().getDepartureTime()) && it.getItinerary().getJourneyType().getCode() != "C"
        }?.get(tripRow)
    }

    /**
     * Clears the query and rebuilds the unfiltered list from the snapshot.
     */
    private fun onClearClick(view: View?) {
        searchBoxEditText!!.text.clear()
        refreshAdapter()
    }

    /**
     * Hands the back action to the listener; setItemClickListener must have been called first.
     */
    private fun onBackClick(view: View?) {
        itemClickListener.onBack()

    }

    /**
     * Focus must come before showSoftInput, which only opens the keyboard for the view that holds
     * focus.
     */
    private fun onSearchIconClick(view: View?) {
        searchBoxEditText!!.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchBoxEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Moves the leading run of favorites from list into displayList under the favorites header,
     * stopping at the first non-favorite, then adds the all-airports header and whatever remains.
     * Example: F1,F2,N1,F3 gives favorites header, F1, F2, all header, N1, F3, and list is left as
     * N1,F3.
     */
    private fun addRecentGroup(list: ArrayList<ListObject>, favoritesHeader: ListObject, allAirportsHeader: ListObject) {
        // The loop runs over a snapshot because removing from list while iterating it directly
        // would throw ConcurrentModificationException.
        val snapshot = list.toList()
        displayList.add(favoritesHeader)
        for (entry in snapshot) {
            if (!entry.isFavorite()) break
            displayList.add(entry)
            list.remove(entry)
        }
        displayList.add(allAirportsHeader)
        list.forEach { displayList.add(it) }
    }

    /**
     * Country and language lists suggest every recent row; other lists suggest only recents that
     * match a non-favorite entry. Suggestions are ordered by the name comparator and shown under
     * the recent header.
     */
    private fun addSuggestedSection(recentHeader: ListObject, favoritesHeader: ListObject, allAirportsHeader: ListObject) {
        val model = customModel
        // When a list is both a country list and a language list, the country branch comes first,
        // and both use recentAirports.
        val list = when {
            model.isCountryList() -> recentAirports
            model.isLanguageList() -> recentAirports
            else -> buildAirportPairs()
        }
        val sortedList = list.sortedWith { first: ListObject, second: ListObject -> no.a_2.a(first.getName(), second.getName()) }

        if (sortedList.size > 0) {
            displayList.add(recentHeader)
            sortedList.forEach { displayList.add(it) }

            // Checks whether any suggestion already matches the current locale: the country code
            // for country lists, otherwise "GLB" in global mode or the language code.
            val hasMatchingDefaultRecent = sortedList.any { airport ->
                when {
                    customModel.isCountryList() -> airport.getCode() == LocaleSettings.getCountryCode()
                    else -> airport.getCode() == if (AppConfig.isGlobal()) "GLB" else LocaleSettings.getLanguageCode()
                }
            }

            // True unless the language name is "English" and the site code is "GLB".
            val addHeaderOnLocationMismatch =
                LocaleSettings.getLanguageName() != "English" || LocaleSettings.getSiteCode() != "GLB"

            // The list header appears only for country or language lists with no suggestion for
            // the current locale; language lists name the language first and country lists name
            // the country first.
            if (!hasMatchingDefaultRecent && addHeaderOnLocationMismatch && (customModel.isCountryList() || customModel.isLanguageList())) {
                listHeader?.visibility = VISIBLE
                listHeader?.text = if (customModel.isLanguageList()) {
                    StringUtils.format(
                        Translations.getString("tx_merciapps_autocomplete_header_text"),
                        mo.k_2.j(
                            arrayOf(
                                LocaleSettings.getLanguageName(),
                                LocaleSettings.getCountryName(),
                                "Language"
                            )
                        )
                    )
                } else {
                    StringUtils.format(
                        Translations.getString("tx_merciapps_autocomplete_header_text"),
                        mo.k_2.j(
                            arrayOf(
                                LocaleSettings.getCountryName(),
                                LocaleSettings.getLanguageName(),
                                "Country"
                            )
                        )
                    )
                }
            }
        }

        // With favorites enabled, addRecentGroup removes the leading favorites from listObjects as
        // it groups them.
        if (customModel.isFavoritesEnabled()) {
            addRecentGroup(listObjects, favoritesHeader, allAirportsHeader)
        } else {
            if (model.isCountryList() || model.isLanguageList()) {
                // Country and language lists get the all-airports header only when they have more
                // than one entry; other lists always get it.
                if (listObjects.size > 1) displayList.add(allAirportsHeader)
            } else {
                displayList.add(allAirportsHeader)
            }

            for (entry in listObjects) {
                val name = entry.getName()
                // A translated global header row is inserted before each entry for which this
                // check passes, so several passing entries each get their own header.
                if (name != null && j_2.K(name, "Global", false, 2, null)) {
                    val globalHeader = ListObject().apply {
                        setName(
                            if (customModel.isCountryList()) {
                                Translations.getString("tx_merciapps_autocomplete_global_country_header")
                            } else {
                                Translations.getString("tx_merciapps_autocomplete_global_language_header")
                            }
                        )
                        setHeader(true)
                    }
                    displayList.add(globalHeader)
                }
                displayList.add(entry)
            }
        }
    }

    /**
     * Used when recent rows exist: every recent row follows the recent header unfiltered, then
     * come favorites and all entries.
     */
    private fun addDefaultSection(recentHeader: ListObject, favoritesHeader: ListObject, allAirportsHeader: ListObject) {
        displayList.add(recentHeader)
        recentAirports.forEach { displayList.add(it) }
        if (customModel.isFavoritesEnabled()) {
            addRecentGroup(listObjects, favoritesHeader, allAirportsHeader)
        } else {
            displayList.add(allAirportsHeader)
            listObjects.forEach { displayList.add(it) }
        }
    }

    /**
     * Moves the AUH and LHR rows to the front and keeps the relative order in both groups: CDG,
     * LHR, JFK, AUH becomes LHR, AUH, CDG, JFK.
     */
    fun filterMajorAirports(listObjects: List<ListObject>): List<ListObject> {
        val major = listObjects.filter { it.getCode() == "AUH" || it.getCode() == "LHR" }
        val regular = listObjects.filter { !(it.getCode() == "AUH" || it.getCode() == "LHR") }
        return major + regular
    }

    /**
     * Ends the loading state and shows the inactive location icon.
     */
    fun showLocationIcon() {
        spinner?.visibility = GONE
        isNearbyLoading = false
        currentLocationImageView.setImageDrawable(
            ContextUtils.getDrawableCompat(
                context,
                R.drawable.ic_location
            )
        );
        currentLocationImageView.visibility = VISIBLE
    }

    /**
     * Swaps the main list for the nearby panel in every case; the active icon appears and loading
     * ends only when a location is available.
     */
    fun showNearbyAirports(isLocationAvailable: Boolean) {
        if (isLocationAvailable) {
            showCurrentLocationIcon()
            hideNearbyLoading()
        }
        recyclerView?.visibility = GONE
        nearbyAirports.visibility = VISIBLE
        isNearbyAirportsView = true
    }

    /**
     * While isNearbyLoading is true, typing does not show the clear icon and refreshAdapter does
     * not bring back the location icon.
     */
    fun showNearbyLoading() {
        spinner?.visibility = View.VISIBLE
        isNearbyLoading = true
        currentLocationImageView.visibility = View.GONE
    }

    /**
     * The empty texts come from setup's arguments, and the icon is chosen by the title.
     */
    override fun onFilterResult(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView.visibility = VISIBLE
            customModel.let {
                emptyView.emptyHeadingText.text = it.getEmptyTitle()
                emptyView.emptyContentText.text = it.getEmptyText()
                setEmptyIcon(it.getTitle())

            }
        } else {
            emptyView.visibility = GONE
        }
    }

    /**
     * Reads the list stored by setNearbyAirports under "NEARBY_AIRPORTS".
     */
    fun getCachedNearbyAirportsList(): List<NearbyAirportObject> {
        return tinyDB.getListObject(
            "NEARBY_AIRPORTS",
            NearbyAirportObject::class.java
        )
    }

    /**
     * Removes the cached nearby list so getCachedNearbyAirportsList no longer finds it.
     */
    fun clearCachedNearbyAirports() {
        tinyDB.remove("NEARBY_AIRPORTS")
    }

    /**
     * Sets the flag that refreshAdapter checks before showing the location icon again.
     */
    fun enableCurrentLocation() {
        currentLocationEnabled = true
        currentLocationImageView.visibility = VISIBLE
    }

    /**
     * Returns to the main list, resets the icon to inactive and hides any empty view left over
     * from nearby filtering.
     */
    fun hideNearbyAirports() {
        currentLocationImageView.setImageDrawable(
            ContextUtils.getDrawableCompat(
                context,
                R.drawable.ic_location
            )
        );
        recyclerView?.visibility = VISIBLE
        nearbyAirports.visibility = GONE
        if (emptyView.visibility == VISIBLE) emptyView.visibility = GONE
        isNearbyAirportsView = false
    }

    /**
     * Ends loading and shows the location icon again, without changing its image.
     */
    fun hideNearbyLoading() {
        spinner?.visibility = View.GONE
        isNearbyLoading = false
        currentLocationImageView.visibility = View.VISIBLE
    }

    /**
     * Must run before setData and any method that touches views, since the views, tinyDB and
     * onItemClick are all created here.
     */
    fun setup(
        context: Context, key: String, title: String, hint: String?,
        emptyTitle: String, emptyText: String, showTrips: Boolean, showSuggestions: Boolean,
        showRecents: Boolean, showFavorites: Boolean, trips: ArrayList<Trip>?,
    ) {
        // Stored as given, so later changes to the caller's list show up in tripAt.
        rawRecords = trips

        customModel.apply {
            setShowTrips(showTrips)
            setShowSuggestions(showSuggestions)
            setShowTrips(showTrips)
            setShowFavorites(showFavorites)
            setShowRecents(showRecents)
            setShowSuggestions(showSuggestions)
            setTitle(title)
            setEmptyTitle(emptyTitle)
            setEmptyText(emptyText)
        }

        // Runs before the layout is inflated, so it checks only header strings already set through
        // the setters.
        validateCustomModel()

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, which bindViews then searches.
        layoutInflater.inflate(R.layout.auto_complete_view, this, true)

        tinyDB = TinyDB(context)

        bindViews()
        applyCurrentLocationId()
        this.mKey = key
        applyColors()
        searchBoxEditText!!.hint = hint
        applyCustomImages()
        customModel.getSearchTypeface()?.let {
            searchBoxEditText!!.typeface = it
        }

        // A size of 0 means unset and keeps the layout's size; other values are applied in sp.
        if (customModel.getSearchTextSize() != 0) searchBoxEditText!!.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            customModel.getSearchTextSize().toFloat()
        )
        if (customModel.getTitleTypeface() != null) customModel.getTitleTypeface() else Typeface.DEFAULT
        dialogTitle.setText(customModel.getTitle())

        tinyDB = TinyDB(context)

        // Order matters: trips replace recentAirports, then favorites and then recents are
        // prepended, so recent rows come first, followed by favorites and then trips.
        if (showTrips) loadDateRangeAirports(
            JsonHelper.toJsonObject(AppConfig.getAirportCitiesJson())
        )
        if (showFavorites) loadFavoriteAirports(
            JsonHelper.toJsonObject(AppConfig.getFavoriteAirportsJson())
        )
        if (showRecents) loadRecentAirports(
            JsonHelper.toJsonObject(AppConfig.getRecentAirportsJson())
        )
        // The same callback serves the main list and the nearby list.
        onItemClick = object : EbtSdk {
            override fun onNearbyAirportClick(nearbyAirport: NearbyAirportObject) {
                val item = ListObject()
                item.setName(nearbyAirport.getName())
                item.setCode(nearbyAirport.getCode())
                // Nearby items are built without the trip marker, so position 0 never reaches
                // rawRecords and the selection key is passed on.
                onItemSelected(item, 0)
            }

            override fun onItemClick(item: ListObject?, position: Int) {
                // A null item is resolved from the saved snapshot by position, so the position
                // must index objectsWithInjectedHeadersSaved.
                if (item == null) {
                    onItemSelected(
                        objectsWithInjectedHeadersSaved[position],
                        position
                    )
                } else {
                    onItemSelected(item, position)
                }
            }

        }
        searchBoxEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                query: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The query is read from the field and lowercased with the default locale before
                // filtering.
                val searchText = searchBoxEditText!!.text.toString().lowercase(Locale.getDefault())
                // The nearby list receives every query, including the empty one.
                if (isNearbyAirportsView) nearestAirportsListAdapter.filterByQuery(searchText)
                if (searchText.isNotEmpty()) {
                    if (!isNearbyLoading) clearSearch.visibility =
                        VISIBLE
                    currentLocationImageView.visibility = GONE
                    // Filtering runs asynchronously on the current adapter, and its result comes
                    // back through onFilterResult.
                    listAdapter?.filter?.filter(searchText)
                } else {
                    refreshAdapter()
                }

                // Re-registered on every change because refreshAdapter creates a new adapter
                // without a listener.
                listAdapter?.setFilterResultListener(this@AutoCompleteView)
            }
        })
        clearSearch.setOnClickListener { onClearClick(it) }
        backButton.setOnClickListener { view -> onBackClick(view) }
        searchIcon.setOnClickListener { view -> onSearchIconClick(view) }
    }

    /**
     * Header setters only change customModel, so they must be called before setData builds its
     * header rows.
     */
    fun setAllAirportsHeader(allAirportsHeader: String) {
        customModel.setAllAirportsHeader(allAirportsHeader)
    }

    /**
     * Builds the list shown before any query; it must follow setup, and each call replaces the
     * adapter.
     */
    fun setData(listObjects: ArrayList<ListObject>) {
        // A shallow clone, so removals and reordering here leave the caller's list unchanged while
        // the rows themselves are shared.
        this.listObjects = listObjects.clone() as ArrayList<ListObject>
        if (AutoCompleteFragment.isLanguageSearch() || AutoCompleteFragment.isCountrySearch()) {
            // Sorts all but the first entry by name and moves the first entry to the end
            val list = mo.k_2.e0(
                mo.k_2.X(
                    mo.k_2.B(
                        this.listObjects,
                        1
                    )
                ) { first: ListObject, second: ListObject ->
                    no.a_2.a(
                        first.getName(),
                        second.getName()
                    )
                })
            list.add(mo.k_2.Q(this.listObjects))
            this.listObjects.clear()
            this.listObjects.addAll(list)
        }
        val recentHeader = ListObject()
        val favoritesHeader = ListObject()
        val allAirportsHeader = ListObject()
        recentHeader.setName(customModel.getRecentHeader())
        recentHeader.setHeader(true)
        favoritesHeader.setName(customModel.getFavoritesHeader())
        favoritesHeader.setHeader(true)
        allAirportsHeader.setName(customModel.getAllAirportsHeader())
        allAirportsHeader.setHeader(true)
        displayList.clear()
        // Branch precedence: recents outside country and language lists, then country and language
        // lists, then favorites only, then a plain list.
        if (recentAirports.isNotEmpty() && !customModel.isLanguageList() && !customModel.isCountryList()) {
            addDefaultSection(recentHeader, favoritesHeader, allAirportsHeader)
        } else if (customModel.isLanguageList() || customModel.isCountryList()) {
            addSuggestedSection(recentHeader, favoritesHeader, allAirportsHeader)
        } else if (customModel.isFavoritesEnabled()) {
            addRecentGroup(this.listObjects, favoritesHeader, allAirportsHeader)
        } else {
            if (recentAirports.isEmpty() && AutoCompleteFragment.isAirportSearch()) {
                displayList.add(allAirportsHeader)
            }
            val iterator = this.listObjects.iterator()
            while (iterator.hasNext()) {
                displayList.add(iterator.next())
            }
        }
        // The sample comes from the parameter as passed, before any reordering; an empty list
        // gives a blank row and therefore mode 1.
        val sample = if (listObjects.isEmpty()) ListObject() else {
            if (1 <= mo.k_2.i(listObjects)) listObjects[1] else listObjects[0]

        }

        // The fields present on a sample entry decide which parts make up the selection key
        displayMode = when {
            // Example: a sample with a code and a secondary name but no category gives mode 3; a
            // code alone gives mode 2.
            sample.getCode() != null && sample.getCategory() != null && sample.getDescription() != null -> 4
            sample.getCode() != null && sample.getSecondaryName() != null -> 3
            sample.getCode() != null -> 2
            else -> 1
        }

        // Snapshot taken before the adapter gets displayList, so later injected headers reach the
        // adapter only through updateItems.
        objectsWithInjectedHeadersSaved = copyAll(displayList)
        listAdapter = AutoCompleteListAdapter(
            context,
            displayList,
            displayMode,
            customModel

        )
        listAdapter?.setFilterResultListener((this@AutoCompleteView))
        setupRecycler(recyclerView, listAdapter)
        // isRtl may be null, and only a true value switches the header and the list to
        // right-to-left; mirrorForRtl runs in every case.
        val isRtl = ContextUtils.isRtl(context)
        if (isRtl != null && isRtl) {
            headerRelativeLayout.layoutDirection = LAYOUT_DIRECTION_RTL
            recyclerView?.layoutDirection = LAYOUT_DIRECTION_RTL
        }
        ViewUtils.mirrorForRtl(backButton, context)
    }

    fun setFavoritesHeader(favoritesHeader: String) {
        customModel.setFavoritesHeader(favoritesHeader)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Creates a new nearby adapter on every call, shares the click callback, and caches the list
     * for later reads.
     */
    fun setNearbyAirports(nearestAirportObjects: List<NearbyAirportObject>) {

        nearestAirportsListAdapter =
            NearestAirportsListAdapter(
                context, nearestAirportObjects,
                customModel,
                onItemClick
            )
        nearestAirportsRecycler?.let {
            it.layoutManager =
                LinearLayoutManager(it.context)
            it.adapter = nearestAirportsListAdapter
        }
        nearbyAirportsHeader.text =
            Translations.getString("tx_merciapps_nearby_airports_cap")
        // Stored under the same key that getCachedNearbyAirportsList reads and
        // clearCachedNearbyAirports removes.
        tinyDB.putList("NEARBY_AIRPORTS", nearestAirportObjects)
    }

    fun setNearbyAirportsHeader(nearbyAirportsHeader: String) {
        customModel.setNearbyAirportsHeader(nearbyAirportsHeader)
    }


    /**
     * Puts the nearby header first and moves each matching snapshot row right behind it, in nearby
     * order; a null or empty list changes nothing.
     */
    fun setNearbyAirportsList(list: List<NearbyAirport>?) {
        if (list == null || list.isEmpty()) return
        val header = ListObject()
        header.setName(customModel.getNearbyAirportsHeader())
        header.setHeader(true)
        // Example: H,A,B,C with nearby C,A becomes N,H,A,B,C, then N,C,H,A,B, then N,C,A,H,B.
        objectsWithInjectedHeadersSaved.add(0, header)
        for ((index, nearby) in list.withIndex()) {
            val match = objectsWithInjectedHeadersSaved
                .firstOrNull { it.getCode() == nearby.getCode() }
            match?.let { elem ->
                objectsWithInjectedHeadersSaved.remove(elem)
                // Removing before inserting keeps the target index counted without the moved row.
                objectsWithInjectedHeadersSaved.add(index + 1, elem)
            }
        }
        listAdapter?.updateItems(objectsWithInjectedHeadersSaved)
    }

    /**
     * The JSON must contain a "popularDestinations" object. The lowercased site code picks the
     * array, falling back to "global".
     */
    fun setPopularDestinationsData(json: String) {
        val header = ListObject()
        header.setName(
            customModel.getPopularDestinationsHeader()
        )
        header.setHeader(true)
        objectsWithInjectedHeadersSaved.add(0, header);
        val obj = JSONObject(json)
        // Keys are compared in lowercase, so the site code must match the lowercase keys in the
        // JSON.
        val countryKey = LocaleSettings.getSiteCode().lowercase(Locale.getDefault())
        val destinations = obj.getJSONObject("popularDestinations")
        val destinationsForCountry: JSONArray =
            destinations.optJSONArray(countryKey) ?: destinations.optJSONArray("global")
        AutoCompleteAnalytics.setPopularDestinations(destinationsForCountry)
        val list = ArrayList<ListObject>()
        for (index in 0 until destinationsForCountry.length()) {
            // Header rows are skipped, and the first row with the code wins, so destinations come
            // out in the JSON array's order.
            val match = objectsWithInjectedHeadersSaved.firstOrNull {
                !it.isHeader() && it.getCode() == destinationsForCountry.getString(
                    index
                )
            }
            if (match != null) {
                list.add(match)
            }
        }
        // Example: destinations CDG, LHR give LHR, CDG after this step.
        val filteredMajor = filterMajorAirports(list)
        objectsWithInjectedHeadersSaved.removeAll(mo.k_2.g0(list))
        // Index 1 places the popular rows right after the popular header inserted at 0.
        objectsWithInjectedHeadersSaved.addAll(1, filteredMajor)
        listAdapter?.updateItems(objectsWithInjectedHeadersSaved)
    }

    fun setPopularDestinationsHeader(popularDestinationsHeader: String) {
        customModel.setPopularDestinationsHeader(popularDestinationsHeader)
    }

    fun setRecentHeader(recentHeader: String) {
        customModel.setRecentHeader(recentHeader)
    }

    /**
     * Receives the chosen value and back presses; setItemClickListener must be called before the
     * first tap or back press.
     */
    interface ItemClickListener {
        fun onBack()
        /**
         * item is either a Trip from tripAt or the String selection key; isRecent is the tapped
         * row's recent flag.
         */
        fun onItemClicked(item: Any, isRecent: Boolean)
    }
}
