/*
 * Binds the flight status screen's views to a FlightStatusViewModel, and turns clicks, focus loss
 * and text edits on that screen into view model calls. Pending changes are kept as bits in
 * mDirtyFlags. Observable view model fields set their bit through onFieldChange, setVariable sets
 * the view model bit, and invalidateAll sets the full-refresh bit. executeBindings takes and
 * clears those bits, reads only the dirty values, pushes them into the views and the five included
 * child bindings, and then runs the children's own bindings. Events reach the _internalCallback
 * methods through listener objects that carry a numeric id, and the swap and search actions read
 * and write the shared FlightStatusValueHolder and WebViewValueHolder state.
 */
package com.ixrerex.android.etihad.databinding

import util.QueryAppender

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FlightStatusNavigation
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.formatDateEnglish
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.generated.callback.OnTextChanged
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusValueHolder
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusViewModel
import com.ixrerex.android.etihad.presentation.screens.flightStatus.SearchType
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewValueHolder
import com.ixrerex.android.etihad.presentation.views.setDebouncedListener
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * The super call passes 15 as the count of observable local fields, which matches ids 0 to 14 in
 * onFieldChange. It also picks the superclass's views and child bindings out of the mapped array
 * by slot number, and those slots are assigned by includedLayouts and viewsWithIds in the
 * companion. Implementing the three Listener interfaces lets this one object receive every click,
 * text and focus callback and route it by id.
 */
class FragmentFlightStatusBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentFlightStatusBinding(
    component, view, 15,
    os[13] as MaterialButton?, os[8] as TextInputLayout?, os[9] as TextInputEditText?, os[12] as TextInputLayout?,
    os[22] as AutoCompleteTextView?, os[20] as RadioGroup?, os[18] as LayoutFlightStatusLastUpdatedBinding?,
    os[17] as LayoutInputButtonBinding?, os[16] as LayoutInputButtonBinding?, os[2] as AppCompatRadioButton?,
    os[3] as AppCompatRadioButton?, os[4] as AppCompatRadioButton?, os[14] as RecyclerView?, os[21] as ImageView?,
    os[10] as MaterialCardView?, os[15] as ItemToolbarBinding?, os[5] as ConstraintLayout?
), OnClickListener.Listener, OnTextChanged.Listener, OnFocusChangeListener.Listener {
    /**
     * Bits 0 to 14 mark one observable view model field each, using the same number as its
     * localFieldId. Bit 15 (0x8000) marks a new view model and bit 16 (0x10000) marks a full
     * refresh. Bits above 16 are only ORed in by executeBindings to record which branch was taken.
     * The starting value of -1 sets every bit, until the invalidateAll call in init replaces it
     * with 0x10000.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The superclass does not expose these views, so they are taken straight from the mapped array
     * in init.
     */
    val searchCard: MaterialCardView
    val noTrackedFlightsBinding: LayoutFlightStatusNoTrackedFlightsBinding?
    val originCard: MaterialCardView
    val destinationCard: MaterialCardView
    /**
     * Each listener forwards to this binding's _internalCallback methods with a fixed id. The ids
     * are 1 to 3 for the search-type radio buttons, 4 for origin, 5 for destination, 6 for text
     * change, 7 for focus, 8 for swap and 9 for search.
     */
    val searchClickListener: View.OnClickListener?
    val destinationClickListener: View.OnClickListener?
    val routeTypeClickListener: View.OnClickListener?
    val textChangedListener: TextViewBindingAdapter.OnTextChanged?
    val flightNumberTypeClickListener: View.OnClickListener?
    val focusChangeListener: View.OnFocusChangeListener?
    val trackerTypeClickListener: View.OnClickListener?
    val swapClickListener: View.OnClickListener?
    val originClickListener: View.OnClickListener?

    init {
        // Clears the layout tag that mapBindings used to find this view, so the view no longer
        // carries that tag.
        searchButton.setTag(null)
        flightNumberLayout.setTag(null)
        flightNumberInput.setTag(null)
        dateInputLayout.setTag(null)
        // Registers each included layout's binding as a child of this one, so it is tied to this
        // binding's lifecycle and rebinds.
        setContainedBinding(lastUpdatedBinding)
        setContainedBinding(inputButtonOneBinding)
        setContainedBinding(inputButtonTwoBinding)
        (os[0] as LinearLayout).setTag(null)
        (os[1] as ConstraintLayout).setTag(null)
        searchCard = os[11] as MaterialCardView
        searchCard.setTag(null)
        noTrackedFlightsBinding = os[19] as LayoutFlightStatusNoTrackedFlightsBinding?
        setContainedBinding(noTrackedFlightsBinding)
        originCard = os[6] as MaterialCardView
        originCard.setTag(null)
        destinationCard = os[7] as MaterialCardView
        destinationCard.setTag(null)
        radioButtonOne.setTag(null)
        radioButtonTwo.setTag(null)
        radioButtonThree.setTag(null)
        resultsList.setTag(null)
        swapCard.setTag(null)
        setContainedBinding(toolbarBinding)
        rootLayout.setTag(null)
        // Stores this binding on the root view, so code holding only the view can get the binding
        // back through DataBindingUtil.getBinding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        searchClickListener = OnClickListener(this, 9)
        destinationClickListener = OnClickListener(this, 5)
        routeTypeClickListener = OnClickListener(this, 1)
        textChangedListener = OnTextChanged(this, 6)
        flightNumberTypeClickListener = OnClickListener(this, 2)
        focusChangeListener = OnFocusChangeListener(this, 7)
        trackerTypeClickListener = OnClickListener(this, 3)
        swapClickListener = OnClickListener(this, 8)
        originClickListener = OnClickListener(this, 4)
        // Runs last in init, after every listener field is assigned, because the rebind it
        // schedules attaches those listeners under the 0x10000 bit.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view tree once and fills 23 slots. Views are placed by their
     * layout tag, included layouts by includedLayouts, and the three plain id'd views by
     * viewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 23, includedLayouts, viewsWithIds)
    )

    /**
     * Passes the same owner to all five child bindings so that their observers follow this
     * fragment's lifecycle as well.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
        inputButtonTwoBinding.setLifecycleOwner(lifecycleOwner)
        inputButtonOneBinding.setLifecycleOwner(lifecycleOwner)
        lastUpdatedBinding.setLifecycleOwner(lifecycleOwner)
        noTrackedFlightsBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each child in turn. It
     * returns true as soon as any of them still has work to do.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (inputButtonTwoBinding.hasPendingBindings()) {
            return true
        }
        if (inputButtonOneBinding.hasPendingBindings()) {
            return true
        }
        if (lastUpdatedBinding.hasPendingBindings()) {
            return true
        }
        if (noTrackedFlightsBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them in. That works because bit 16 is part
            // of every mask in executeBindings, so every value is recomputed and every listener is
            // attached again anyway.
            mDirtyFlags = 0x10000L
        }
        // Children are invalidated too, so that their own bindings are redone when
        // executeBindingsOn runs them at the end of executeBindings.
        toolbarBinding.invalidateAll()
        inputButtonTwoBinding.invalidateAll()
        inputButtonOneBinding.invalidateAll()
        lastUpdatedBinding.invalidateAll()
        noTrackedFlightsBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id that was given
     * to updateRegistration in executeBindings. Returning true marks the change as taken and leads
     * to a rebind, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsNoTrackedFlightsVisible(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelOriginAirportText(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsTrackerSearch(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelDestinationAirportText(`object` as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelDepartureDateText(`object` as ObservableField<*>?, fieldId)
            }
            5 -> {
                return onChangeInputButtonTwoBinding(`object` as LayoutInputButtonBinding?, fieldId)
            }
            6 -> {
                return onChangeViewModelFlightNumberText(`object` as ObservableField<*>?, fieldId)
            }
            7 -> {
                return onChangeLastUpdatedBinding(`object` as LayoutFlightStatusLastUpdatedBinding?, fieldId)
            }
            8 -> {
                return onChangeViewModelIsSearchButtonEnabled(`object` as ObservableBoolean?, fieldId)
            }
            9 -> {
                return onChangeInputButtonOneBinding(`object` as LayoutInputButtonBinding?, fieldId)
            }
            10 -> {
                return onChangeViewModelIsFlightNumberSearch(`object` as ObservableBoolean?, fieldId)
            }
            11 -> {
                return onChangeToolbarBinding(`object` as ItemToolbarBinding?, fieldId)
            }
            12 -> {
                return onChangeViewModelLastUpdatedText(`object` as ObservableField<*>?, fieldId)
            }
            13 -> {
                return onChangeViewModelIsLastUpdatedVisible(`object` as ObservableBoolean?, fieldId)
            }
            14 -> {
                return onChangeViewModelIsRouteSearch(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsNoTrackedFlightsVisible(viewModelIsNoTrackedFlightsVisible: ObservableBoolean?, fieldId: Int): Boolean {
        // Only the whole-object change id counts here. Any other fieldId is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOriginAirportText(viewModelOriginAirportText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsTrackerSearch(viewModelIsTrackerSearch: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDestinationAirportText(viewModelDestinationAirportText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDepartureDateText(viewModelDepartureDateText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * The bits for the four child bindings (0x20, 0x80, 0x200 and 0x800) are not in the 0x1f55f
     * mask. A child's change therefore recomputes no view model value here, and the child is
     * refreshed only by its own executeBindingsOn call.
     */
    private fun onChangeInputButtonTwoBinding(inputButtonTwoBinding: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFlightNumberText(viewModelFlightNumberText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeLastUpdatedBinding(lastUpdatedBinding: LayoutFlightStatusLastUpdatedBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSearchButtonEnabled(viewModelIsSearchButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeInputButtonOneBinding(inputButtonOneBinding: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsFlightNumberSearch(viewModelIsFlightNumberSearch: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarBinding(toolbarBinding: ItemToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLastUpdatedText(viewModelLastUpdatedText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLastUpdatedVisible(viewModelIsLastUpdatedVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsRouteSearch(viewModelIsRouteSearch: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and cleared inside one lock. A change that arrives while the views
        // are being updated sets a fresh bit and leads to another pass, instead of being wiped
        // out.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The view model is read once into a local, so one pass uses the same instance throughout
        // even if setVariable replaces it meanwhile.
        val model = viewModel
        // These defaults are used when the view model or one of its observables is null. Booleans
        // read as false and texts as null, so most sections then hide their views.
        var searchButtonEnabled = false
        var findButtonText: String? = null
        var flightPrefix: String? = null
        var routeCheckboxLabel: String? = null
        var flightNumberCheckboxLabel: String? = null
        var trackerCheckboxLabel: String? = null
        var noTrackedFlightsTitle: String? = null
        var noTrackedFlightsBody: String? = null
        var originTitle: String? = null
        var destinationTitle: String? = null
        var lastUpdatedTitle: String? = null
        var toolbarHelper: ToolbarHelper? = null
        var originAirportText: String? = null
        var destinationAirportText: String? = null
        var departureDateText: String? = null
        var flightNumberText: String? = null
        var lastUpdatedText: String? = null
        var noTrackedFlightsVisibility = 0
        var lastUpdatedVisibility = 0
        var flightNumberVisibility = 0
        var trackerVisibility = 0
        var searchVisibility = 0
        var routeVisibility = 0

        // 0x1f55f covers the fifteen view model bits except the four child-binding bits, plus bits
        // 15 and 16. Each section below uses its own bit ORed with 0x18000. For example, 0x18004
        // runs when isTrackerSearch changed, when the view model was replaced, or when everything
        // was invalidated.
        if (dirtyFlags and 0x1f55fL != 0L) {
            val noTrackedFlightsFlags = dirtyFlags and 0x18001L
            if (noTrackedFlightsFlags != 0L) {
                val viewModelIsNoTrackedFlightsVisible = model?.isNoTrackedFlightsVisible
                // Moves the change listener for local field 0 onto the current observable, so
                // later changes come back through onFieldChange with id 0. When the observable is
                // null, no listener stays registered for that slot.
                updateRegistration(0, viewModelIsNoTrackedFlightsVisible)
                val isNoTrackedFlightsVisible = viewModelIsNoTrackedFlightsVisible?.get() ?: false
                if (noTrackedFlightsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isNoTrackedFlightsVisible) 0x40000000L else 0x20000000L
                }
                // With no view model, isNoTrackedFlightsVisible reads as false, so the
                // no-tracked-flights block is GONE.
                noTrackedFlightsVisibility = if (!isNoTrackedFlightsVisible) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x18002L != 0L) {
                val viewModelOriginAirportText = model?.originAirportText
                updateRegistration(1, viewModelOriginAirportText)
                if (viewModelOriginAirportText != null) {
                    originAirportText = viewModelOriginAirportText.get()
                }
            }
            val trackerFlags = dirtyFlags and 0x18004L
            if (trackerFlags != 0L) {
                val viewModelIsTrackerSearch = model?.isTrackerSearch
                updateRegistration(2, viewModelIsTrackerSearch)
                val isTrackerSearch = viewModelIsTrackerSearch?.get() ?: false
                if (trackerFlags != 0L) {
                    dirtyFlags = if (isTrackerSearch) {
                        dirtyFlags or 0x40000L or 0x400000L
                    } else {
                        dirtyFlags or 0x20000L or 0x200000L
                    }
                }
                // The two visibilities are always opposite. A tracker search shows the results
                // list and hides the search button and card. With isTrackerSearch false or
                // missing, the search button and card are VISIBLE and the list is GONE.
                trackerVisibility = if (isTrackerSearch) View.VISIBLE else View.GONE
                searchVisibility = if (isTrackerSearch) View.GONE else View.VISIBLE
            }
            // These values are plain properties, not observables, so nothing is registered for
            // them. They are refreshed only when the view model is replaced or everything is
            // invalidated.
            val viewModelFlags = dirtyFlags and 0x18000L
            if (viewModelFlags != 0L) {
                var isRtlLayout = false
                if (model != null) {
                    noTrackedFlightsTitle = model.noTrackedFlightsTitle
                    originTitle = model.departureAirportPlaceholder
                    routeCheckboxLabel = model.routeCheckboxLabel
                    flightNumberCheckboxLabel = model.flightNumberCheckboxLabel
                    noTrackedFlightsBody = model.noTrackedFlightsBody
                    destinationTitle = model.destinationAirportPlaceholder
                    findButtonText = model.findButtonText
                    isRtlLayout = model.isRtlLayout
                    trackerCheckboxLabel = model.trackerCheckboxLabel
                    lastUpdatedTitle = model.noInternetLastUpdatedTitle
                    toolbarHelper = model.toolbarHelper
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isRtlLayout) 0x1000000L else 0x800000L
                }
                // The colon is placed on the other side of the prefix text when the layout is
                // right-to-left. When there is no view model, isRtlLayout stays false and the
                // left-to-right form is used.
                flightPrefix = if (isRtlLayout) ":EY" else "EY:"
            }
            if (dirtyFlags and 0x18008L != 0L) {
                val viewModelDestinationAirportText = model?.destinationAirportText
                updateRegistration(3, viewModelDestinationAirportText)
                if (viewModelDestinationAirportText != null) {
                    destinationAirportText = viewModelDestinationAirportText.get()
                }
            }
            if (dirtyFlags and 0x18010L != 0L) {
                val viewModelDepartureDateText = model?.departureDateText
                updateRegistration(4, viewModelDepartureDateText)
                if (viewModelDepartureDateText != null) {
                    departureDateText = viewModelDepartureDateText.get()
                }
            }
            if (dirtyFlags and 0x18040L != 0L) {
                val viewModelFlightNumberText = model?.flightNumberText
                updateRegistration(6, viewModelFlightNumberText)
                if (viewModelFlightNumberText != null) {
                    flightNumberText = viewModelFlightNumberText.get()
                }
            }
            if (dirtyFlags and 0x18100L != 0L) {
                val viewModelIsSearchButtonEnabled = model?.isSearchButtonEnabled
                updateRegistration(8, viewModelIsSearchButtonEnabled)
                if (viewModelIsSearchButtonEnabled != null) {
                    searchButtonEnabled = viewModelIsSearchButtonEnabled.get()
                }
            }
            val flightNumberFlags = dirtyFlags and 0x18400L
            if (flightNumberFlags != 0L) {
                val viewModelIsFlightNumberSearch = model?.isFlightNumberSearch
                updateRegistration(10, viewModelIsFlightNumberSearch)
                val isFlightNumberSearch = viewModelIsFlightNumberSearch?.get() ?: false
                if (flightNumberFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isFlightNumberSearch) 0x4000000L else 0x2000000L
                }
                flightNumberVisibility = if (!isFlightNumberSearch) View.GONE else View.VISIBLE
            }
            // 0x19000 is bit 12 (lastUpdatedText) plus bits 15 and 16. The visibility section
            // below uses bit 13, so the text and its visibility refresh separately.
            if (dirtyFlags and 0x19000L != 0L) {
                val viewModelLastUpdatedText = model?.lastUpdatedText
                updateRegistration(12, viewModelLastUpdatedText)
                if (viewModelLastUpdatedText != null) {
                    lastUpdatedText = viewModelLastUpdatedText.get()
                }
            }
            val lastUpdatedFlags = dirtyFlags and 0x1a000L
            if (lastUpdatedFlags != 0L) {
                val viewModelIsLastUpdatedVisible = model?.isLastUpdatedVisible
                updateRegistration(13, viewModelIsLastUpdatedVisible)
                val isLastUpdatedVisible = viewModelIsLastUpdatedVisible?.get() ?: false
                if (lastUpdatedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isLastUpdatedVisible) 0x10000000L else 0x8000000L
                }
                lastUpdatedVisibility = if (!isLastUpdatedVisible) View.GONE else View.VISIBLE
            }
            val routeFlags = dirtyFlags and 0x1c000L
            if (routeFlags != 0L) {
                val viewModelIsRouteSearch = model?.isRouteSearch
                updateRegistration(14, viewModelIsRouteSearch)
                val isRouteSearch = viewModelIsRouteSearch?.get() ?: false
                if (routeFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isRouteSearch) 0x100000L else 0x80000L
                }
                // Unlike the three Boolean visibilities above it, this one ends up VISIBLE only
                // when isRouteSearch is true. It then controls the five route widgets set further
                // down.
                routeVisibility = if (isRouteSearch) View.VISIBLE else View.GONE
            }
        }
        // From here on, values are written to the views using the same masks that computed them. A
        // view is only touched when its source bit, the view model bit or the full-refresh bit is
        // set.
        if (dirtyFlags and 0x18100L != 0L) {
            searchButton.setEnabled(searchButtonEnabled)
        }
        // Bit 16 is set only by invalidateAll, so listeners and start icons are attached once per
        // full refresh and not on every data change.
        if (dirtyFlags and 0x10000L != 0L) {
            searchButton.setDebouncedListener(searchClickListener)
            flightNumberInput.setOnFocusChange(focusChangeListener)
            TextViewBindingAdapter.setTextWatcher(flightNumberInput, null, textChangedListener, null, null)
            // inputButtonOneBinding gets the landing icon and shows the destination text further
            // down. inputButtonTwoBinding gets the takeoff icon and shows the origin text.
            inputButtonOneBinding.setStartIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_flight_land))
            inputButtonTwoBinding.setStartIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_flight_takeoff))
            originCard.setOnClickListener(originClickListener)
            destinationCard.setOnClickListener(destinationClickListener)
            radioButtonOne.setOnClickListener(routeTypeClickListener)
            radioButtonTwo.setOnClickListener(flightNumberTypeClickListener)
            radioButtonThree.setOnClickListener(trackerTypeClickListener)
            swapCard.setOnClickListener(swapClickListener)
        }
        // The hints here pair the destination placeholder with inputButtonOneBinding and the
        // origin placeholder with inputButtonTwoBinding. This matches the icons above and the
        // texts set further down.
        if (dirtyFlags and 0x18000L != 0L) {
            TextViewBindingAdapter.setText(searchButton, findButtonText)
            flightNumberLayout.setPrefixText(flightPrefix)
            lastUpdatedBinding.setTitle(lastUpdatedTitle)
            inputButtonOneBinding.setHint(destinationTitle)
            inputButtonTwoBinding.setHint(originTitle)
            noTrackedFlightsBinding!!.setTitle(noTrackedFlightsTitle)
            noTrackedFlightsBinding!!.setMessage(noTrackedFlightsBody)
            TextViewBindingAdapter.setText(radioButtonOne, routeCheckboxLabel)
            TextViewBindingAdapter.setText(radioButtonTwo, flightNumberCheckboxLabel)
            TextViewBindingAdapter.setText(radioButtonThree, trackerCheckboxLabel)
            toolbarBinding.setToolbarHelper(toolbarHelper)
        }
        if (dirtyFlags and 0x18004L != 0L) {
            searchButton.setVisibility(searchVisibility)
            searchCard.setVisibility(searchVisibility)
            resultsList.setVisibility(trackerVisibility)
        }
        if (dirtyFlags and 0x18400L != 0L) {
            flightNumberLayout.setVisibility(flightNumberVisibility)
        }
        if (dirtyFlags and 0x18040L != 0L) {
            flightNumberLayout.setHint(flightNumberText)
        }
        if (dirtyFlags and 0x18010L != 0L) {
            dateInputLayout.setHint(departureDateText)
        }
        if (dirtyFlags and 0x1a000L != 0L) {
            lastUpdatedBinding.root.setVisibility(lastUpdatedVisibility)
        }
        if (dirtyFlags and 0x19000L != 0L) {
            lastUpdatedBinding.setSubtitle(lastUpdatedText)
        }
        if (dirtyFlags and 0x18008L != 0L) {
            inputButtonOneBinding.setText(destinationAirportText)
        }
        // One route flag shows or hides all five route widgets together, both input buttons, both
        // cards and the swap card, so they cannot get out of step.
        if (dirtyFlags and 0x1c000L != 0L) {
            inputButtonOneBinding.root.setVisibility(routeVisibility)
            inputButtonTwoBinding.root.setVisibility(routeVisibility)
            originCard.setVisibility(routeVisibility)
            destinationCard.setVisibility(routeVisibility)
            swapCard.setVisibility(routeVisibility)
        }
        if (dirtyFlags and 0x18002L != 0L) {
            inputButtonTwoBinding.setText(originAirportText)
        }
        if (dirtyFlags and 0x18001L != 0L) {
            noTrackedFlightsBinding!!.root.setVisibility(noTrackedFlightsVisibility)
        }
        // Children run after this binding has pushed titles, hints, texts and the toolbar helper
        // into them. Each child therefore applies the values set in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
        ViewDataBinding.executeBindingsOn(inputButtonTwoBinding)
        ViewDataBinding.executeBindingsOn(inputButtonOneBinding)
        ViewDataBinding.executeBindingsOn(lastUpdatedBinding)
        ViewDataBinding.executeBindingsOn(noTrackedFlightsBinding)
    }

    // callback impls
    override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        // Every branch does nothing when no view model is set yet. Ids 6 and 7 never arrive here,
        // because they come through the text and focus callbacks.
        val model = viewModel
        when (callbackId) {
            1 -> {
                if (model != null) {
                    // All three radio buttons share this call and pass the clicked view, so
                    // onSearchTypeSelected has to tell the search type apart by that view.
                    model.onSearchTypeSelected(view)
                }
            }
            2 -> {
                if (model != null) {
                    model.onSearchTypeSelected(view)
                }
            }
            3 -> {
                if (model != null) {
                    model.onSearchTypeSelected(view)
                }
            }
            4 -> {
                if (model != null) {
                    // The origin and destination cards only post a navigation request, and the
                    // view model's observer is what opens the picker.
                    model.postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.OPEN_ORIGIN_PICKER))
                }
            }
            5 -> {
                if (model != null) {
                    model.postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.OPEN_DESTINATION_PICKER))
                }
            }
            8 -> {
                if (model != null) {
                    // Swaps origin and destination once both are set
                    if (!FlightStatusValueHolder.selectedIata.isBlank() && !FlightStatusValueHolder.searchHintText.isBlank()) {
                        // The current origin is held in a local before onOriginSelected runs, so the
                        // destination receives the previous origin whatever onOriginSelected writes.
                        val origin = FlightStatusValueHolder.selectedIata
                        model.onOriginSelected(FlightStatusValueHolder.searchHintText)
                        model.onDestinationSelected(origin)
                    }
                }
            }
            9 -> {
                if (model != null) {
                    // The analytics event sends a departure date only for a ROUTE search and a
                    // flight number only for a FLIGHT_NUMBER search. Both are taken from
                    // FlightStatusValueHolder.searchType, and for any other search type both are
                    // null.
                    val builder = AnalyticsTask.Builder()
                    builder.setPageType(AnalyticsTask.PageType.APP)
                    builder.setFlowType(AnalyticsTask.FlowType.FLIGHT_STATUS)
                    builder.setLinkName(AnalyticsTask.LinkName.FLIGHT_STATUS_FIND)
                    builder.setLinkPage(AnalyticsTask.LinkPage.FLIGHT_STATUS)
                    builder.searchInstance = "1"
                    builder.setDepartureDate(if (FlightStatusValueHolder.searchType == SearchType.ROUTE) FlightStatusValueHolder.selectedDate else null)
                    builder.flightNumber = if (FlightStatusValueHolder.searchType == SearchType.FLIGHT_NUMBER) FlightStatusValueHolder.searchText else null
                    builder.build().trackAction(AnalyticsTask.Action.FLIGHT_STATUS_ACTION)
                    val sb = StringBuilder("https://dxbooking.airline.example/dx/EYDX//#/flight-status?")
                    // The date is formatted month-first. A selected date of 5 March of a given
                    // year becomes 03-05 followed by that year.
                    QueryAppender.append("date=", FlightStatusValueHolder.selectedDate.formatDateEnglish("MM-dd-yyyy"), sb)
                    QueryAppender.append("&searchType=", model.queryFormatter.format(FlightStatusValueHolder.searchType.name), sb)
                    sb.append("&journeyType=" + model.queryFormatter.format(FlightStatusValueHolder.flightType.name))
                    sb.append("&airlineCode=EY")
                    sb.append("&redirection=false")
                    sb.append("&source=amobile")
                    // This branch follows the view model's isFlightNumberSearch observable, while
                    // the analytics above follow FlightStatusValueHolder.searchType. The two stay
                    // consistent only while both sources agree.
                    if (model.isFlightNumberSearch.get()) {
                        QueryAppender.append("&flightNumber=", FlightStatusValueHolder.searchText, sb)
                        // The WebViewValueHolder fields are written before navigation is posted,
                        // so they are in place when the web view screen reads them.
                        WebViewValueHolder.flightStatusNumber = "EY:" + FlightStatusValueHolder.searchText
                        WebViewValueHolder.searchType = SearchType.FLIGHT_NUMBER
                    } else {
                        QueryAppender.append("&origin=", FlightStatusValueHolder.selectedIata, sb)
                        QueryAppender.append("&destination=", FlightStatusValueHolder.searchHintText, sb)
                        // This builds the route label from four holder values. For example,
                        // lastSearchIata "A", selectedIata "B", toolbarTitleText "C" and
                        // searchHintText "D" give "A, B - C, D".
                        WebViewValueHolder.flightStatusRoute = FlightStatusValueHolder.lastSearchIata + ", " + FlightStatusValueHolder.selectedIata +
                            " - " + FlightStatusValueHolder.toolbarTitleText + ", " + FlightStatusValueHolder.searchHintText
                        WebViewValueHolder.searchType = SearchType.ROUTE
                    }
                    // A locale parameter is appended only for the "ar" locale, and every other
                    // locale adds no parameter.
                    if (model.appPersistedStorage.locale == "ar") {
                        sb.append("&locale=ar-AE")
                    }
                    // The finished query string goes to the navigation event, and the receiving
                    // web view is the one that loads it.
                    model.postNavigation(FlightStatusNavigation(FlightStatusNavigation.Direction.OPEN_WEB_VIEW, sb.toString()))
                }
            }
        }
    }

    /**
     * callbackId is not checked because only one focus listener exists. Losing focus hides the
     * keyboard, and gaining focus does nothing.
     */
    override fun _internalCallbackOnFocusChange(callbackId: Int, view: View?, hasFocus: Boolean) {
        val model = viewModel
        if (model != null) {
            if (!hasFocus) {
                model.hideKeyboard()
            }
        }
    }

    /**
     * The text is written to the shared holder before the button state is updated. Any read of the
     * holder during that update therefore sees the text just typed. With no view model, the text
     * is not stored at all.
     */
    override fun _internalCallbackOnTextChanged(callbackId: Int, text: CharSequence, start: Int, before: Int, count: Int) {
        val model = viewModel
        if (model != null) {
            FlightStatusValueHolder.searchText = text.toString()
            model.updateSearchButtonState()
        }
    }

    /**
     * Only the view model variable is accepted. Any other id returns false, which tells the caller
     * that this binding does not have that variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17 is the id of the view model variable
        if (17 == variableId) {
            mViewModel = variable as FlightStatusViewModel?
            synchronized(this) {
                // Bit 15 is ORed into every section's mask. Replacing the view model therefore
                // recomputes every value and registers each observable again on the new instance.
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Holds the include slots for the 23 mapped entries. Each setIncludes call names the
         * parent slot, the included layout names, their target slots and their layout resources.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23)
        /**
         * Lists views that have an id but no binding expression, together with the array slot that
         * mapBindings puts each one in.
         */
        private val viewsWithIds: SparseIntArray

        init {
            // The root slot 0 includes the toolbar at slot 15, slot 1 includes the last-updated
            // block at 18 and the no-tracked-flights block at 19, and slot 5 includes the two
            // input buttons at 16 and 17.
            includedLayouts.setIncludes(0, arrayOf("item_toolbar"), intArrayOf(15), intArrayOf(R.layout.item_toolbar))
            includedLayouts.setIncludes(1, arrayOf("layout_flight_status_last_updated", "layout_flight_status_no_tracked_flights"), intArrayOf(18, 19), intArrayOf(R.layout.layout_flight_status_last_updated, R.layout.layout_flight_status_no_tracked_flights))
            includedLayouts.setIncludes(5, arrayOf("layout_input_button", "layout_input_button"), intArrayOf(16, 17), intArrayOf(R.layout.layout_input_button, R.layout.layout_input_button))
            viewsWithIds = SparseIntArray()
            // These three views fill slots 20 to 22, which the super call casts to the
            // type-selection RadioGroup, the swap ImageView and the date AutoCompleteTextView.
            viewsWithIds.put(R.id.flight_status_type_selection, 20)
            viewsWithIds.put(R.id.swap_click, 21)
            viewsWithIds.put(R.id.flight_status_date_selector, 22)
        }
    }
}
