/*
 * Binds the new-booking search screen's views to a NewBookingViewModel through Android data
 * binding. Construction maps the 34 views of the inflated layout into an array, clears their
 * layout tags, wraps each interactive view in a numbered listener, and calls invalidateAll so the
 * first executeBindings pass installs listeners and icons. Observable fields on the view model
 * report changes through onFieldChange, which sets one bit per field in _dirtyFlags.
 * executeBindings then takes and clears those bits under a lock and pushes only the affected
 * values to views and included bindings. User input flows the other way: each listener routes to
 * an _internalCallback method, which switches on the listener's number and calls the view model,
 * posts a navigation, or writes to BookingResultHolder.
 */
package com.ixrerex.android.etihad.databinding

import android.net.Uri
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.NewBookingNavigation
import com.ixrerex.android.etihad.generated.callback.OnCheckedChangeListener
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.generated.callback.OnTextChanged
import com.ixrerex.android.etihad.presentation.screens.newbooking.BookingResultHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.NewBookingViewModel
import com.ixrerex.android.etihad.presentation.views.setDebouncedListener
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * The superclass gets 16 as the number of observable slots, matching localFieldIds 0 to 15 used by
 * onFieldChange and updateRegistration. It also gets its typed views picked out of os by index;
 * the indices here must match the layout order that mapBindings produced.
 */
class FragmentBookingBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : FragmentBookingBinding(
    component, view, 16, os[31] as Barrier?, os[20] as MaterialButton?, os[13] as MaterialCardView?, os[19] as MaterialCardView?, os[17] as TextInputLayout?, os[18] as TextInputEditText?, os[29] as RadioGroup?, os[4] as FragmentContainerView?, os[21] as ImageView?, os[28] as NestedScrollView?, os[15] as TextView?, os[25] as LayoutInputButtonBinding?, os[24] as LayoutInputButtonBinding?, os[23] as LayoutInputButtonBinding?, os[26] as LayoutInputButtonBinding?, os[16] as MaterialCardView?, os[27] as LayoutInputButtonBinding?, os[30] as Flow?, os[6] as SwitchMaterial?, os[7] as TextView?, os[3] as AppCompatRadioButton?, os[2] as AppCompatRadioButton?, os[1] as AppCompatRadioButton?, os[33] as ConstraintLayout?, os[32] as ImageView?, os[22] as ItemToolbarBinding?), OnClickListener.Listener, OnCheckedChangeListener.Listener, OnFocusChangeListener.Listener, OnTextChanged.Listener {

    /**
     * Holds one bit per pending change. Bits 0-15 follow the localFieldId of an observed field,
     * bit 16 (0x10000) marks a new viewModel, and bit 17 (0x20000) marks the one-time setup after
     * invalidateAll. It starts with every bit set, but the invalidateAll in init replaces that
     * with 0x20000 before any pass runs. Every access in this class happens inside
     * synchronized(this).
     */
    var _dirtyFlags: Long = -0x1L

    /**
     * These seven views have no typed slot in the superclass, so init takes them from os by index
     * and clears their tags.
     */
    val dateCard: MaterialCardView

    val dateText: TextView

    val passengersCard: MaterialCardView

    val swapButton: ImageView

    val returnSection: ConstraintLayout

    val originCard: MaterialCardView

    val destinationCard: MaterialCardView
    /**
     * Each listener wrapper is built in init with a number that returns as sourceId in the
     * matching _internalCallback method, and that number alone picks the behaviour. For example,
     * swapClickListener carries 10, which sets promoCodeSelected, while searchButtonListener
     * carries 14, which swaps the airports.
     */
    val originClickListener: View.OnClickListener?
    val searchClickListener: View.OnClickListener?
    val searchButtonListener: View.OnClickListener?
    val flightTypeClickListener: View.OnClickListener?
    val classOfServiceClickListener: View.OnClickListener?
    val originCardClickListener: View.OnClickListener?
    val passengerClickListener: View.OnClickListener?
    val voiceSearchClickListener: View.OnClickListener?
    val swapClickListener: View.OnClickListener?
    val destinationCardClickListener: View.OnClickListener?
    val returnCheckedListener: CompoundButton.OnCheckedChangeListener?
    val payWithMilesClickListener: View.OnClickListener?
    val dateCardClickListener: View.OnClickListener?
    val destinationFocusListener: View.OnFocusChangeListener?
    val destinationTextWatcher: TextViewBindingAdapter.OnTextChanged?
    val passengersCardClickListener: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 34, INCLUDED_LAYOUTS, VIEW_INDEX_BY_ID))

    /**
     * os comes from mapBindings: index 0 is the root LinearLayout, 22 to 27 are the included
     * bindings, and 28 to 33 are the id-only views listed in VIEW_INDEX_BY_ID.
     */
    init {
        // Clears the layout tag that mapBindings used to locate this view, now that the view is
        // held by reference.
        searchButton.setTag(null)

        classOfServiceCard.setTag(null)

        swapAirportsCard.setTag(null)

        promoCodeLayout.setTag(null)

        promoCodeInput.setTag(null)

        // This is the only view here given a non-null tag, the string my_tag, so a tag lookup for
        // that string returns this container.
        multicityContainer.setTag("my_tag")

        voiceSearchButton.setTag(null)

        promoCodeLink.setTag(null)

        // Registers the included binding as a child of this one, so a rebind it requests is routed
        // through this root binding.
        setContainedBinding(dateInput)

        setContainedBinding(destinationInput)

        setContainedBinding(originInput)

        setContainedBinding(passengersInput)

        promoCodeCard.setTag(null)

        setContainedBinding(cabinClassInput)

        // The root view is not kept in a field; it only needs its tag cleared.
        val view2 = os[0] as LinearLayout
        view2.setTag(null)
        dateCard = os[10] as MaterialCardView
        dateCard.setTag(null)
        dateText = os[11] as TextView
        dateText.setTag(null)
        passengersCard = os[12] as MaterialCardView
        passengersCard.setTag(null)
        swapButton = os[14] as ImageView
        swapButton.setTag(null)
        returnSection = os[5] as ConstraintLayout
        returnSection.setTag(null)
        originCard = os[8] as MaterialCardView
        originCard.setTag(null)
        destinationCard = os[9] as MaterialCardView
        destinationCard.setTag(null)

        payWithMilesSwitch.setTag(null)

        payWithMilesText.setTag(null)

        multicityRadio.setTag(null)

        onewayRadio.setTag(null)

        returnRadio.setTag(null)

        setContainedBinding(toolbar)

        // Stores this binding on the root view under the library's dataBinding id, which is how
        // the binding is later found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Numbers 1 to 16 are each used once. Number 4 is the checked-change wrapper, 12 the text
        // watcher and 13 the focus listener; the rest are click wrappers, dispatched in
        // _internalCallbackOnClick.
        originClickListener = OnClickListener(this, 2)
        searchClickListener = OnClickListener(this, 15)
        searchButtonListener = OnClickListener(this, 14)
        flightTypeClickListener = OnClickListener(this, 1)
        classOfServiceClickListener = OnClickListener(this, 9)
        originCardClickListener = OnClickListener(this, 5)
        passengerClickListener = OnClickListener(this, 3)
        voiceSearchClickListener = OnClickListener(this, 16)
        swapClickListener = OnClickListener(this, 10)
        destinationCardClickListener = OnClickListener(this, 6)
        returnCheckedListener = OnCheckedChangeListener(this, 4)
        payWithMilesClickListener = OnClickListener(this, 11)
        dateCardClickListener = OnClickListener(this, 7)
        destinationFocusListener = OnFocusChangeListener(this, 13)
        destinationTextWatcher = OnTextChanged(this, 12)
        passengersCardClickListener = OnClickListener(this, 8)
        // Marks bit 17 so the first executeBindings both wires listeners and fills every value.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit, or otherwise if any of the six
     * included bindings does. The lock covers only the read of the bits, not the child checks.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return this.toolbar.hasPendingBindings() || this.originInput.hasPendingBindings() || this.destinationInput.hasPendingBindings() || this.dateInput.hasPendingBindings() || this.passengersInput.hasPendingBindings() || this.cabinClassInput.hasPendingBindings()
    }

    /**
     * Sets only bit 17, yet every mask tested in executeBindings includes 0x20000. For example,
     * 0x30001 and 0x20000 gives 0x20000, which is not zero, so a full pass follows. The included
     * bindings are invalidated too, so they also refresh completely.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 131072
        }
        this.toolbar.invalidateAll()
        this.originInput.invalidateAll()
        this.destinationInput.invalidateAll()
        this.dateInput.invalidateAll()
        this.passengersInput.invalidateAll()
        this.cabinClassInput.invalidateAll()
        requestRebind()
    }

    /**
     * Called when an observed object registered under localFieldId changes. Each id is routed to a
     * handler that sets the matching dirty bit; returning true tells the library to schedule a
     * rebind. The ids match those passed to updateRegistration in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onChangeViewModelOriginAirportText(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelDestinationAirportText(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelReturnDateButton(`object` as LayoutInputButtonBinding?, fieldId)
            }
            3 -> {
                return onChangeViewModelDatesText(`object` as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelReturnAirportButton(`object` as LayoutInputButtonBinding?, fieldId)
            }
            5 -> {
                return onChangeViewModelMulticityChecked(`object` as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeViewModelRoundTripFlag(`object` as ObservableField<*>?, fieldId)
            }
            7 -> {
                return onChangeViewModelClassOfServiceButton(`object` as LayoutInputButtonBinding?, fieldId)
            }
            8 -> {
                return onChangeViewModelPromoCodeSelected(`object` as ObservableField<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelToolbarBinding(`object` as ItemToolbarBinding?, fieldId)
            }
            10 -> {
                return onChangeViewModelPromoCodeLabel(`object` as ObservableField<*>?, fieldId)
            }
            11 -> {
                return onChangePassengerButton(`object` as LayoutInputButtonBinding?, fieldId)
            }
            12 -> {
                return onChangeViewModelSearchEnabled(`object` as ObservableBoolean?, fieldId)
            }
            13 -> {
                return onChangeViewModelPassengersText(`object` as ObservableField<*>?, fieldId)
            }
            14 -> {
                return onChangeViewModelDestinationAirportButton(`object` as LayoutInputButtonBinding?, fieldId)
            }
            15 -> {
                return onChangeViewModelClassText(`object` as ObservableField<*>?, fieldId)
            }
            else -> {
                // An unknown slot means no registration of this binding changed, so no rebind is
                // requested.
                return false
            }
        }
    }

    /**
     * Forwards the owner to all six included bindings, so any lifecycle-aware data in them follows
     * the same owner as this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbar.setLifecycleOwner(lifecycleOwner)
        this.originInput.setLifecycleOwner(lifecycleOwner)
        this.destinationInput.setLifecycleOwner(lifecycleOwner)
        this.dateInput.setLifecycleOwner(lifecycleOwner)
        this.passengersInput.setLifecycleOwner(lifecycleOwner)
        this.cabinClassInput.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 17, the view model, is accepted; any other id returns false and changes
     * nothing. A new view model sets bit 16, which every value mask includes, so the next pass
     * re-reads all fields and moves each registration to the new view model's observables.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            viewModel = `object` as NewBookingViewModel?
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x10000
            }
            // Lets observers of this binding itself learn that viewModel was replaced.
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every onChange handler follows the same pattern. Only fieldId 0, the whole-object change
     * that ObservableField and ObservableBoolean send on set, marks the bit; any other fieldId
     * returns false and leaves the flags alone.
     */
    private fun onChangeViewModelOriginAirportText(viewModelOriginAirportText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1
        }
        return true
    }

    private fun onChangeViewModelDestinationAirportText(viewModelDestinationAirportText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2
        }
        return true
    }

    private fun onChangeViewModelReturnDateButton(viewModelReturnDateButton: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4
        }
        return true
    }

    private fun onChangeViewModelDatesText(viewModelDatesText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8
        }
        return true
    }

    private fun onChangeViewModelReturnAirportButton(viewModelReturnAirportButton: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x10
        }
        return true
    }

    /**
     * Bit 0x20 drives the multicity and return-section visibility computed in executeBindings.
     */
    private fun onChangeViewModelMulticityChecked(viewModelMulticityChecked: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20
        }
        return true
    }

    private fun onChangeViewModelRoundTripFlag(viewModelRoundTripFlag: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40
        }
        return true
    }

    private fun onChangeViewModelClassOfServiceButton(viewModelClassOfServiceButton: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x80
        }
        return true
    }

    /**
     * Bit 0x100 drives the promo-code visibilities, so this fires after a click sets
     * promoCodeSelected.
     */
    private fun onChangeViewModelPromoCodeSelected(viewModelPromoCodeSelected: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x100
        }
        return true
    }

    private fun onChangeViewModelToolbarBinding(viewModelToolbarBinding: ItemToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x200
        }
        return true
    }

    private fun onChangeViewModelPromoCodeLabel(viewModelPromoCodeLabel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x400
        }
        return true
    }

    private fun onChangePassengerButton(passengerButton: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x800
        }
        return true
    }

    /**
     * Bit 0x1000 is the only value bit tested by the searchButton enabled check.
     */
    private fun onChangeViewModelSearchEnabled(viewModelSearchEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1000
        }
        return true
    }

    private fun onChangeViewModelPassengersText(viewModelPassengersText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2000
        }
        return true
    }

    private fun onChangeViewModelDestinationAirportButton(viewModelDestinationAirportButton: LayoutInputButtonBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4000
        }
        return true
    }

    private fun onChangeViewModelClassText(viewModelClassText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8000
        }
        return true
    }

    /**
     * Only promoCodeInput uses this listener, so sourceId is ignored. Losing focus posts
     * HIDE_KEYBOARD, while gaining focus or having no view model does nothing.
     */
    override fun _internalCallbackOnFocusChange(sourceId: Int, view: View, hasFocus: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            if (!hasFocus) {
                viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.HIDE_KEYBOARD))
            }
        }
    }

    /**
     * Runs on every edit of promoCodeInput and stores the whole current text, percent-encoded, in
     * BookingResultHolder.promoCode. For example, AB 12 is stored as AB%2012.
     */
    override fun _internalCallbackOnTextChanged(sourceId: Int, s: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            BookingResultHolder.promoCode = Uri.encode(s.toString())
        }
    }

    /**
     * Each branch reads this.viewModel when the click happens, so clicks follow whatever view
     * model is current, and a click with none set is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Numbers 1, 2 and 3 come from the return, one-way and multicity radios. All three
            // pass the clicked view, so the view model tells them apart by that view.
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onFlightTypeChecked(view)
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onFlightTypeChecked(view)
                }
            }
            15 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.searchFlights()
                }
            }
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onFlightTypeChecked(view)
                }
            }
            // The swap only runs when both airports are non-blank. For example, with origin A and
            // destination B, the view model is told origin B and destination A. If either is
            // blank, the click does nothing.
            14 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Swap origin and destination once both are chosen
                    if (BookingResultHolder.origin.isNotBlank() && BookingResultHolder.destination.isNotBlank()) {
                        // The old origin is kept in a local first, so it survives even if
                        // selectOrigin writes the new value back into BookingResultHolder.
                        val origin = BookingResultHolder.origin
                        viewModel.selectOrigin(BookingResultHolder.destination)
                        viewModel.selectDestination(origin)
                    }
                }
            }
            16 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_VOICE_SEARCH_BOTTOM_SHEET))
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_ORIGIN_PICKER))
                }
            }
            9 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_SELECT_CLASS_OF_SERVICE))
                }
            }
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_DESTINATION_PICKER))
                }
            }
            // Numbers 10 and 11 both set promoCodeSelected to true. That notifies slot 8, and the
            // next pass hides the promo link and swap button and shows the promo card.
            10 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.promoCodeSelected.set(true)
                }
            }
            8 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_SELECT_PASSENGERS))
                }
            }
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.postNavigation(NewBookingNavigation(NewBookingNavigation.Direction.OPEN_DATE_PICKER))
                }
            }
            11 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.promoCodeSelected.set(true)
                }
            }
        }
    }

    /**
     * Only the pay-with-miles switch uses this listener. Either direction of toggling clears both
     * chosen airports, because the award flag changes, and then recomputes whether search is
     * allowed.
     */
    override fun _internalCallbackOnCheckedChanged(sourceId: Int, compoundButton: CompoundButton?, isChecked: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.awardBooking = isChecked
            BookingResultHolder.origin = ""
            viewModel.originAirportText.set(null)
            BookingResultHolder.destination = ""
            viewModel.destinationAirportText.set(null)
            viewModel.updateSearchEnabled()
        }
    }

    /**
     * Applies pending changes to views. Values are computed first, and views are written only
     * where their dirty bits are set. The pass ends by running the six included bindings.
     */
    override fun executeBindings() {
        var localDirtyFlags = 0L
        // Takes the bits and zeroes them in one locked step. A change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            localDirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var payWithMilesLabel: String?
        var voiceSearchVisibility: Int
        var returnLabel: String?
        var multicityTitle: String?
        var placeholderGuests: String?
        var returnSectionVisibility: Int
        var promoCodeLabel: SpannableString?
        var classText: String?
        var searchButtonTitle: String?
        var enableSearch: Boolean
        var datesText: String?
        var promoShownView: Int
        var onewayLabel: String?
        var promoCodeHint: String?
        var passengersText: String?
        var placeholderCabin: String?
        var placeholderFlyingFrom: String?
        var placeholderFlyingTo: String?
        var destinationAirportText: String?
        var originAirportText: String?
        var multicityVisibility: Int
        var toolbarHelper: ToolbarHelper?
        var promoHiddenView: Int
        // 0x3b56b covers bits 16 and 17 plus the observed slots 0, 1, 3, 5, 6, 8, 10, 12, 13 and
        // 15. Every later value mask is a subset of it, so when this test fails, the defaults
        // below are never written to a view.
        if ((0x3b56bL and localDirtyFlags) != 0L) {
            if ((localDirtyFlags and 0x30001L) != 0L) {
                // updateRegistration ties slot 0 to this exact field and drops any earlier one.
                // With a null view model it registers nothing, and the text becomes null.
                val originAirportTextField = viewModel?.originAirportText
                updateRegistration(0, originAirportTextField)
                originAirportText = originAirportTextField?.get()
            } else {
                originAirportText = null
            }
            // These are plain properties, not observables. They are re-read only on a new view
            // model or after invalidateAll (bits 16 and 17), so a later change to one of them
            // stays off screen until then.
            if ((localDirtyFlags and 0x30000L) != 0L && viewModel != null) {
                placeholderFlyingFrom = viewModel.placeholderFlyingFrom
                multicityTitle = viewModel.multicityTitle
                promoCodeHint = viewModel.promoCodeHint
                onewayLabel = viewModel.onewayLabel
                placeholderFlyingTo = viewModel.placeholderFlyingTo
                placeholderGuests = viewModel.placeholderGuests
                payWithMilesLabel = viewModel.payWithMilesLabel
                searchButtonTitle = viewModel.searchButtonTitle
                returnLabel = viewModel.returnLabel
                placeholderCabin = viewModel.placeholderCabin
                toolbarHelper = viewModel.toolbarHelper
            } else {
                placeholderCabin = null
                toolbarHelper = null
                placeholderFlyingFrom = null
                multicityTitle = null
                promoCodeHint = null
                onewayLabel = null
                placeholderFlyingTo = null
                searchButtonTitle = null
                returnLabel = null
                placeholderGuests = null
                payWithMilesLabel = null
            }
            if ((localDirtyFlags and 0x30002L) != 0L) {
                val destinationAirportTextField = viewModel?.destinationAirportText
                updateRegistration(1, destinationAirportTextField)
                destinationAirportText = destinationAirportTextField?.get()
            } else {
                destinationAirportText = null
            }
            if ((localDirtyFlags and 0x30008L) != 0L) {
                val datesTextField = viewModel?.datesText
                updateRegistration(3, datesTextField)
                datesText = datesTextField?.get()
            } else {
                datesText = null
            }
            // For example, with multicity checked, multicityContainer becomes visible and
            // returnSection gone; unchecked gives the reverse. A null field counts as unchecked.
            val multicityDirtyFlags = localDirtyFlags and 0x30020L
            if (multicityDirtyFlags != 0L) {
                val multicityCheckedField = viewModel?.multicityChecked
                updateRegistration(5, multicityCheckedField)
                val multicityChecked = multicityCheckedField?.get() ?: false
                if (multicityDirtyFlags != 0L) {
                    if (multicityChecked) {
                        localDirtyFlags = localDirtyFlags or 0x80000L
                        localDirtyFlags = localDirtyFlags or 0x2000000L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x40000L
                        localDirtyFlags = localDirtyFlags or 0x1000000L
                    }
                }
                // Android's View.GONE is 8 and View.VISIBLE is 0; every visibility value in this
                // method is one of these two.
                if (multicityChecked) {
                    returnSectionVisibility = 8
                } else {
                    returnSectionVisibility = 0
                }
                multicityVisibility = if (multicityChecked) 0 else 8
            } else {
                // These defaults are never shown: the views are updated only under the same
                // 0x30020 mask that skipped this branch.
                multicityVisibility = 0
                returnSectionVisibility = 0
            }
            val roundTripDirtyFlags = localDirtyFlags and 0x30040L
            if (roundTripDirtyFlags != 0L) {
                val roundTripFlagField = viewModel?.roundTripFlag
                updateRegistration(6, roundTripFlagField)
                // safeUnbox turns a null flag into false, so a missing round-trip value leaves the
                // voice search button visible.
                val roundTripFlag = ViewDataBinding.safeUnbox(roundTripFlagField?.get())
                if (roundTripDirtyFlags != 0L) {
                    localDirtyFlags = localDirtyFlags or (if (roundTripFlag) 0x200000L else 0x100000L)
                }
                if (roundTripFlag) {
                    voiceSearchVisibility = 8
                } else {
                    voiceSearchVisibility = 0
                }
            } else {
                voiceSearchVisibility = 0
            }
            // For example, with promoCodeSelected true, promoHiddenView is 8 and promoShownView is
            // 0. The link and swap button hide and the promo card appears. With false or null, the
            // link and swap button show and the card hides.
            val promoCodeDirtyFlags = localDirtyFlags and 0x30100L
            if (promoCodeDirtyFlags != 0L) {
                val promoCodeSelectedField = viewModel?.promoCodeSelected
                promoShownView = 8
                updateRegistration(8, promoCodeSelectedField)
                val promoCodeSelected = ViewDataBinding.safeUnbox(promoCodeSelectedField?.get())
                if (promoCodeDirtyFlags != 0L) {
                    if (promoCodeSelected) {
                        localDirtyFlags = localDirtyFlags or 0x800000L
                        localDirtyFlags = localDirtyFlags or 0x8000000L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x400000L
                        localDirtyFlags = localDirtyFlags or 0x4000000L
                    }
                }
                if (promoCodeSelected) {
                    promoHiddenView = 8
                } else {
                    promoHiddenView = 0
                }
                if (promoCodeSelected) {
                    promoShownView = 0
                }
            } else {
                promoHiddenView = 0
                promoShownView = 0
            }
            if ((localDirtyFlags and 0x30400L) != 0L) {
                val promoCodeLabelField = viewModel?.promoCodeLabel
                updateRegistration(10, promoCodeLabelField)
                promoCodeLabel = promoCodeLabelField?.get()
            } else {
                promoCodeLabel = null
            }
            if ((localDirtyFlags and 0x31000L) != 0L) {
                val searchEnabledField = viewModel?.searchEnabled
                updateRegistration(12, searchEnabledField)
                // A missing view model or field gives false, so the search button stays disabled
                // until searchEnabled reports true.
                enableSearch = searchEnabledField?.get() ?: false
            } else {
                enableSearch = false
            }
            if ((localDirtyFlags and 0x32000L) != 0L) {
                val passengersTextField = viewModel?.passengersText
                updateRegistration(13, passengersTextField)
                passengersText = passengersTextField?.get()
            } else {
                passengersText = null
            }
            if ((localDirtyFlags and 0x38000L) != 0L) {
                val classTextField = viewModel?.classText
                updateRegistration(15, classTextField)
                classText = classTextField?.get()
            } else {
                classText = null
            }
        } else {
            onewayLabel = null
            placeholderCabin = null
            returnLabel = null
            searchButtonTitle = null
            placeholderFlyingTo = null
            placeholderGuests = null
            toolbarHelper = null
            promoCodeHint = null
            placeholderFlyingFrom = null
            enableSearch = false
            multicityTitle = null
            multicityVisibility = 0
            payWithMilesLabel = null
            datesText = null
            classText = null
            passengersText = null
            originAirportText = null
            destinationAirportText = null
            promoShownView = 0
            promoHiddenView = 0
            promoCodeLabel = null
            voiceSearchVisibility = 0
            returnSectionVisibility = 0
        }
        // Only the view-model bit or a searchEnabled change touches the button's enabled state.
        if ((localDirtyFlags and 0x31000L) != 0L) {
            this.searchButton.isEnabled = enableSearch
        }
        // This bit is set only by invalidateAll, so a new view model does not reinstall listeners.
        // They need no reinstalling because each callback reads this.viewModel when it fires.
        if ((localDirtyFlags and 0x20000L) != 0L) {
            this.searchButton.setDebouncedListener(searchClickListener)
            this.classOfServiceCard.setDebouncedListener(classOfServiceClickListener)
            this.swapAirportsCard.setDebouncedListener(searchButtonListener)
            this.promoCodeInput.setOnFocusChange(destinationFocusListener)
            // Installs only the on-text-changed slot, so before and after hooks stay empty.
            TextViewBindingAdapter.setTextWatcher(this.promoCodeInput, null, destinationTextWatcher, null, null)
            this.voiceSearchButton.setDebouncedListener(voiceSearchClickListener)
            this.promoCodeLink.setOnClickListener(payWithMilesClickListener)
            // The date input's hint and text are forced empty once. The dates string goes to
            // dateText instead, under bit 0x8.
            dateInput.setHint("")
            dateInput.setText("")
            // Icons are loaded from the root view's context, so they follow that context's theme.
            dateInput.startIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_calendar)
            destinationInput.startIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_flight_land)
            originInput.startIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_flight_takeoff)
            passengersInput.startIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_passenger_family)
            cabinClassInput.startIcon = AppCompatResources.getDrawable(root.context, R.drawable.ic_travel_class)
            this.dateCard.setDebouncedListener(dateCardClickListener)
            this.passengersCard.setDebouncedListener(passengersCardClickListener)
            this.swapButton.setOnClickListener(swapClickListener)
            this.originCard.setDebouncedListener(originCardClickListener)
            this.destinationCard.setDebouncedListener(destinationCardClickListener)
            // The switch reports its new state through wrapper 4; the second argument leaves no
            // inverse-binding listener.
            CompoundButtonBindingAdapter.setListeners(this.payWithMilesSwitch, returnCheckedListener, null)
            this.multicityRadio.setOnClickListener(passengerClickListener)
            this.onewayRadio.setOnClickListener(originClickListener)
            this.returnRadio.setOnClickListener(flightTypeClickListener)
        }
        // Labels, hints and the toolbar helper come from the plain properties read under bit 16 or
        // 17. On a pass with a null view model, all of them are set to null.
        if ((localDirtyFlags and 0x30000L) != 0L) {
            TextViewBindingAdapter.setText(this.searchButton, searchButtonTitle)
            this.promoCodeLayout.setHint(promoCodeHint)
            destinationInput.hint = placeholderFlyingTo
            originInput.hint = placeholderFlyingFrom
            passengersInput.hint = placeholderGuests
            cabinClassInput.hint = placeholderCabin
            TextViewBindingAdapter.setText(this.payWithMilesText, payWithMilesLabel)
            TextViewBindingAdapter.setText(this.multicityRadio, multicityTitle)
            TextViewBindingAdapter.setText(this.onewayRadio, onewayLabel)
            TextViewBindingAdapter.setText(this.returnRadio, returnLabel)
            // The helper is handed to the included toolbar binding, which applies it in its own
            // pass at the end of this method.
            this.toolbar.toolbarHelper = toolbarHelper
        }
        if ((localDirtyFlags and 0x30020L) != 0L) {
            this.multicityContainer.setVisibility(multicityVisibility)
            this.returnSection.setVisibility(returnSectionVisibility)
        }
        if ((localDirtyFlags and 0x30040L) != 0L) {
            this.voiceSearchButton.setVisibility(voiceSearchVisibility)
        }
        if ((localDirtyFlags and 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.promoCodeLink, promoCodeLabel)
        }
        // The swap button follows the link's visibility, so both vanish together when the promo
        // card is shown.
        if ((localDirtyFlags and 0x30100L) != 0L) {
            this.promoCodeLink.setVisibility(promoHiddenView)
            this.promoCodeCard.setVisibility(promoShownView)
            this.swapButton.setVisibility(promoHiddenView)
        }
        if ((localDirtyFlags and 0x30002L) != 0L) {
            this.destinationInput.text = destinationAirportText
        }
        // Written on every pass where slot 0 or bit 16 or 17 is dirty, including null after the
        // pay-with-miles switch clears the origin.
        if ((localDirtyFlags and 0x30001L) != 0L) {
            this.originInput.text = originAirportText
        }
        if ((localDirtyFlags and 0x32000L) != 0L) {
            this.passengersInput.text = passengersText
        }
        if ((localDirtyFlags and 0x38000L) != 0L) {
            this.cabinClassInput.text = classText
        }
        if ((localDirtyFlags and 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, datesText)
        }
        // The included bindings run after this binding's own views, so anything set on them above
        // is handled in this same pass rather than a later frame.
        executeBindingsOn(toolbar)
        executeBindingsOn(this.originInput)
        executeBindingsOn(this.destinationInput)
        executeBindingsOn(this.dateInput)
        executeBindingsOn(this.passengersInput)
        executeBindingsOn(this.cabinClassInput)
    }

    /**
     * These two tables are shared by all instances and are read by mapBindings when the views are
     * mapped in the secondary constructor.
     */
    companion object {
        @JvmField
        val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(34)

        @JvmField
        val VIEW_INDEX_BY_ID: SparseIntArray = SparseIntArray()

        init {
            // Root view 0 includes the toolbar at array index 22, and returnSection at index 5
            // includes five input buttons at indices 23 to 27. The superclass arguments decide
            // which of these becomes originInput, dateInput and the rest.
            INCLUDED_LAYOUTS.setIncludes(0, arrayOf("item_toolbar"), intArrayOf(22), intArrayOf(R.layout.item_toolbar))
            INCLUDED_LAYOUTS.setIncludes(5, arrayOf("layout_input_button", "layout_input_button", "layout_input_button", "layout_input_button", "layout_input_button"), intArrayOf(23, 24, 25, 26, 27), intArrayOf(R.layout.layout_input_button, R.layout.layout_input_button, R.layout.layout_input_button, R.layout.layout_input_button, R.layout.layout_input_button))
            val sparseIntArray = VIEW_INDEX_BY_ID
            // These views have ids but no binding expressions. Their indices 28 to 33 match the
            // casts in the superclass call: NestedScrollView, RadioGroup, Flow, Barrier, ImageView
            // and ConstraintLayout, in that order.
            sparseIntArray.put(R.id.just_and_id_to_keep_scroll_state, 28)
            sparseIntArray.put(R.id.flight_type_selection, 29)
            sparseIntArray.put(R.id.pay_with_miles_flow, 30)
            sparseIntArray.put(R.id.barrier, 31)
            sparseIntArray.put(R.id.swap_click, 32)
            sparseIntArray.put(R.id.search_button_container, 33)
        }
    }
}
