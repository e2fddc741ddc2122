/*
 * Binds a passenger-count picker with adult, child and infant rows to a
 * BookingSelectPassengersViewModel. mDirtyFlags records what changed: invalidateAll, setViewModel
 * and onFieldChange each set bits in it, and each then calls requestRebind. executeBindings then
 * takes those bits and copies view-model values into the cards, icons and texts. While binding, it
 * registers the view model's observables so that later changes come back through onFieldChange.
 * OnClickListenerImpl and OnClickListenerImpl1 change the counts within fixed limits. The done
 * button's callback sends the final counts back to the view model as a PassengerHolder inside an
 * Event.
 */
package com.ixrerex.android.etihad.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersViewModel

/**
 * Receives every mapped view in argv and passes them by array index to the superclass, together
 * with 9, which is the number of local observable slots (ids 0 to 8 in onFieldChange). An index
 * that does not match the layout's mapping fails at the cast.
 */
class FragmentBookingSelectPassengersBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    argv: Array<out Any?>
) : FragmentBookingSelectPassengersBinding(
    component, root, 9,
    argv[4] as MaterialCardView?, argv[7] as MaterialCardView?, argv[11] as MaterialCardView?,
    argv[14] as MaterialCardView?, argv[25] as ImageView?, argv[26] as ImageView?, argv[27] as ImageView?,
    argv[24] as ImageView?, argv[18] as MaterialCardView?, argv[21] as MaterialCardView?,
    argv[28] as MaterialCardView?, argv[23] as MaterialButton?, argv[2] as TextView?, argv[9] as TextView?,
    argv[16] as TextView?, argv[3] as TextView?, argv[10] as TextView?, argv[17] as TextView?,
    argv[1] as TextView?
), OnClickListener.Listener {

    /**
     * Builds the view array from the inflated root. mapBindings fills 29 slots, and sViewIndexById
     * supplies slots 24 to 28 from view ids.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 29, null, sViewIndexById)
    )

    /**
     * Bits 0x1 to 0x100 each belong to one observable, in the order of the onFieldChange ids. Bit
     * 0x200 means the view model was replaced and 0x400 means a full rebind. The value -1 lasts
     * only until init calls invalidateAll.
     */
    @JvmField var mDirtyFlags = -1L

    /**
     * Created on first need and then reused, so each rebind only points the existing listener at
     * the current view model instead of allocating a new one.
     */
    @JvmField var mPlusClickListener: OnClickListenerImpl? = null
    @JvmField var mMinusClickListener: OnClickListenerImpl1? = null

    /**
     * Sends done-button clicks to _internalCallbackOnClick with source id 1. It is created once in
     * init and attached only when the 0x400 bit is set.
     */
    @JvmField val mCallback14: View.OnClickListener?

    @JvmField val firstMinusIcon: ImageView
    /**
     * These views are reached only through argv, unlike the cards and count texts held by the
     * superclass. Their names do not follow the rows they show: childCountText displays the child
     * count, but thirdMinusIcon and thirdPlusIcon belong to the adult row.
     */
    @JvmField val childCountText: TextView
    @JvmField val firstPlusIcon: ImageView
    @JvmField val secondMinusIcon: ImageView
    @JvmField val infantCountText: TextView
    @JvmField val secondPlusIcon: ImageView
    @JvmField val thirdMinusIcon: ImageView
    @JvmField val adultCountText: TextView
    @JvmField val thirdPlusIcon: ImageView

    /**
     * Clears the tag of each mapped view once the view array exists, so the views no longer carry
     * binding tags.
     */
    init {
        firstCard.tag = null
        secondCard.tag = null
        thirdCard.tag = null
        fourthCard.tag = null
        fifthCard.tag = null
        sixthCard.tag = null

        (argv[0] as LinearLayoutCompat).tag = null

        // These views are assigned from argv before invalidateAll runs, because executeBindings
        // reads each of them.
        firstMinusIcon = argv[12] as ImageView
        firstMinusIcon.tag = null

        childCountText = argv[13] as TextView
        childCountText.tag = null

        firstPlusIcon = argv[15] as ImageView
        firstPlusIcon.tag = null

        secondMinusIcon = argv[19] as ImageView
        secondMinusIcon.tag = null

        infantCountText = argv[20] as TextView
        infantCountText.tag = null

        secondPlusIcon = argv[22] as ImageView
        secondPlusIcon.tag = null

        thirdMinusIcon = argv[5] as ImageView
        thirdMinusIcon.tag = null

        adultCountText = argv[6] as TextView
        adultCountText.tag = null

        thirdPlusIcon = argv[8] as ImageView
        thirdPlusIcon.tag = null

        doneButton.tag = null
        firstCountText.tag = null
        secondCountText.tag = null
        thirdCountText.tag = null
        fourthCountText.tag = null
        fifthCountText.tag = null
        sixthCountText.tag = null
        seventhCountText.tag = null

        // Stores this binding on the root under the data-binding tag id, so the binding can be
        // looked up from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback14 = OnClickListener(this, 1)
        // Schedules the first full bind. The 0x400 bit it sets covers every section of
        // executeBindings, including attaching mCallback14.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits instead of adding to them, because 0x400 alone selects
            // every section: 0x400 and each section mask is nonzero.
            mDirtyFlags = 0x400L
        }
        // Only requests a rebind, so the views are updated later in executeBindings and not inside
        // this call.
        requestRebind()
    }

    /**
     * Any pending bit counts, including 0x400 from invalidateAll and 0x200 from setViewModel.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Routes a change notification by the slot id that executeBindings gave the observable through
     * updateRegistration. An unknown id returns false, which sets no flag.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, variantId: Int): Boolean {
        return when (localFieldId) {
            0 -> infantCountLiveData(obj as ObservableInt?, variantId)
            1 -> childCountLiveData(obj as ObservableInt?, variantId)
            2 -> childDecreaseEnabled(obj as ObservableBoolean?, variantId)
            3 -> infantIncreaseEnabled(obj as ObservableBoolean?, variantId)
            4 -> infantDecreaseEnabled(obj as ObservableBoolean?, variantId)
            5 -> adultIncreaseEnabled(obj as ObservableBoolean?, variantId)
            6 -> adultDecreaseEnabled(obj as ObservableBoolean?, variantId)
            7 -> adultCountLiveData(obj as ObservableInt?, variantId)
            8 -> childIncreaseEnabled(obj as ObservableBoolean?, variantId)
            else -> false
        }
    }

    /**
     * This handler and the eight after it share one pattern: only variantId 0 marks the field's
     * bit dirty and returns true, and any other variantId is ignored. The flag argument is not
     * read, because executeBindings reads the value again from the view model.
     */
    private fun infantCountLiveData(flag: ObservableInt?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun childCountLiveData(flag: ObservableInt?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun childDecreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun infantIncreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun infantDecreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun adultIncreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    private fun adultDecreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        }
        return false
    }

    private fun adultCountLiveData(flag: ObservableInt?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    private fun childIncreaseEnabled(flag: ObservableBoolean?, variantId: Int): Boolean {
        if (variantId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        }
        return false
    }

    /**
     * Only variable id 17 is accepted, and it goes to setViewModel. Any other id returns false so
     * that the caller can tell the variable does not belong here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (17 == variableId) {
            setViewModel(variable as BookingSelectPassengersViewModel?)
            return true
        }
        return false
    }

    /**
     * Setting 0x200 triggers every view-model-dependent section on the next pass, so the labels,
     * listeners and all nine observables are read again and registered again. A null view model
     * leaves the counts at "0" and the buttons styled as inactive.
     */
    override fun setViewModel(viewModel: BookingSelectPassengersViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        // Reports the change under the same id 17 that setVariable accepts.
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * sourceId is not checked, because mCallback14 is the only callback created. With no view
     * model the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val vm: BookingSelectPassengersViewModel? = viewModel
        if (vm != null) {
            val holder = PassengerHolder(
                vm.requestId,
                vm.adultCount.get(),
                vm.childCount.get(),
                vm.infantCount.get()
            )
            // The PassengerHolder holds the counts as they are at click time, read directly from
            // the observables rather than from the displayed text.
            vm.passengerSelection.setValue(Event(holder))
        }
    }

    /**
     * Copies the view model's state into the views. Each section runs only when its own bit or one
     * of the shared bits 0x200 and 0x400 is set.
     */
    public override fun executeBindings() {
        var flags = 0L
        // Reads and clears the flags in one locked step, so a change arriving while views are
        // being bound sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // The view model is read once here, so every section in this pass uses the same instance.
        val vm = viewModel

        var titleText: String? = null
        var adultLabel: String? = null
        var adultAgeLabel: String? = null
        var childrenLabel: String? = null
        var childrenAgeLabel: String? = null
        var infantLabel: String? = null
        var infantAgeLabel: String? = null
        var continueButtonText: String? = null
        var plusClickListener: OnClickListenerImpl? = null
        var minusClickListener: OnClickListenerImpl1? = null
        var adultCountValue: String? = null
        var childCountValue: String? = null
        var infantCountValue: String? = null
        var adultDecreaseRipple = 0
        var adultDecreaseBackground = 0
        var adultMinusDrawable: Drawable? = null
        var adultIncreaseRipple = 0
        var adultIncreaseBackground = 0
        var adultIncreaseStroke = 0
        var adultPlusDrawable: Drawable? = null
        var childDecreaseRipple = 0
        var childDecreaseBackground = 0
        var childMinusDrawable: Drawable? = null
        var childIncreaseRipple = 0
        var childIncreaseBackground = 0
        var childIncreaseStroke = 0
        var childIncreaseDrawable: Drawable? = null
        var infantDecreaseRipple = 0
        var infantDecreaseBackground = 0
        var infantMinusDrawable: Drawable? = null
        var infantIncreaseRipple = 0
        var infantIncreaseBackground = 0
        var infantIncreaseStroke = 0
        var infantIncreaseDrawable: Drawable? = null

        // 0x7FF covers all eleven dirty bits. If none is set, every value keeps its default and no
        // later setter block matches.
        if ((flags and 0x7FFL) != 0L) {
            // Labels and click listeners depend only on the view model, so they are refreshed just
            // for 0x200 or 0x400. When vm is null they stay null, and the cards receive null
            // listeners below.
            if ((flags and 0x600L) != 0L && vm != null) {
                var impl = mPlusClickListener
                if (impl == null) {
                    impl = OnClickListenerImpl()
                    mPlusClickListener = impl
                }
                // Points the reused listener at the current view model, so a card click after
                // setViewModel acts on the new instance.
                impl.viewModel = vm
                plusClickListener = impl

                adultAgeLabel = vm.adultAgeLabel
                continueButtonText = vm.continueButtonText
                adultLabel = vm.adultLabel
                titleText = vm.placeholderGuests
                infantLabel = vm.infantLabel
                childrenAgeLabel = vm.childrenAgeLabel
                infantAgeLabel = vm.infantAgeLabel
                childrenLabel = vm.childrenLabel

                var impl2 = mMinusClickListener
                if (impl2 == null) {
                    impl2 = OnClickListenerImpl1()
                    mMinusClickListener = impl2
                }
                impl2.viewModel = vm
                minusClickListener = impl2
            }

            // Example: when setViewModel sets 0x200, 0x200 and 0x601 is nonzero, so the infant
            // count is read even though the 0x1 bit itself is clear.
            if ((flags and 0x601L) != 0L) {
                val obs = vm?.infantCount
                // Registering slot 0 routes later changes of this ObservableInt to onFieldChange
                // id 0. Passing null (no view model) drops the earlier registration.
                updateRegistration(0, obs)
                // A missing view model or observable is shown as "0".
                infantCountValue = (obs?.get() ?: 0).toString()
            }

            if ((flags and 0x602L) != 0L) {
                val obs = vm?.childCount
                updateRegistration(1, obs)
                childCountValue = (obs?.get() ?: 0).toString()
            }

            // The extra bits set on the local flags below are not read again.
            if ((flags and 0x604L) != 0L) {
                val obs = vm?.childDecreaseEnabled
                updateRegistration(2, obs)
                // A null view model counts as disabled, so the row gets the inactive minus icon, a
                // grey background and a transparent ripple.
                val enabled = obs?.get() ?: false
                if ((flags and 0x604L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x4000L or 0x40000000000L or 1125899906842624L
                    } else {
                        flags or 0x2000L or 0x20000000000L or 562949953421312L
                    }
                }
                // The icon is loaded with the icon view's own context, so the drawable is resolved
                // against that view's theme.
                childMinusDrawable = AppCompatResources.getDrawable(
                    firstMinusIcon.context,
                    if (enabled) R.drawable.ic_minus_sign else R.drawable.ic_minus_sign_inactive
                )
                childDecreaseBackground = ViewDataBinding.getColorFromResource(
                    thirdCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                childDecreaseRipple = ViewDataBinding.getColorFromResource(
                    thirdCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
            }

            if ((flags and 0x608L) != 0L) {
                val obs = vm?.infantIncreaseEnabled
                updateRegistration(3, obs)
                val enabled = obs?.get() ?: false
                if ((flags and 0x608L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x100000L or 0x10000000L or 0x400000000L or 4503599627370496L
                    } else {
                        flags or 0x80000L or 0x8000000L or 0x200000000L or 2251799813685248L
                    }
                }
                infantIncreaseDrawable = AppCompatResources.getDrawable(
                    secondPlusIcon.context,
                    if (enabled) R.drawable.ic_plus_sign else R.drawable.ic_plus_sign_inactive
                )
                infantIncreaseRipple = ViewDataBinding.getColorFromResource(
                    sixthCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
                infantIncreaseBackground = ViewDataBinding.getColorFromResource(
                    sixthCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                infantIncreaseStroke = ViewDataBinding.getColorFromResource(
                    sixthCard, if (enabled) R.color.mainColorActive else R.color.pinkish_grey
                )
            }

            if ((flags and 0x610L) != 0L) {
                val obs = vm?.infantDecreaseEnabled
                updateRegistration(4, obs)
                val enabled = obs?.get() ?: false
                if ((flags and 0x610L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x1000L or 0x1000000L or 67108864L
                    } else {
                        flags or 0x800L or 0x800000L or 33554432L
                    }
                }
                infantDecreaseRipple = ViewDataBinding.getColorFromResource(
                    fifthCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
                infantDecreaseBackground = ViewDataBinding.getColorFromResource(
                    fifthCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                val resId = if (enabled) R.drawable.ic_minus_sign else R.drawable.ic_minus_sign_inactive
                infantMinusDrawable = AppCompatResources.getDrawable(secondMinusIcon.context, resId)
            }

            if ((flags and 0x620L) != 0L) {
                val obs = vm?.adultIncreaseEnabled
                updateRegistration(5, obs)
                val enabled = obs?.get() ?: false
                if ((flags and 0x620L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x100000000L or 0x1000000000L or 0x10000000000L or 70368744177664L
                    } else {
                        flags or 0x80000000L or 0x800000000L or 0x8000000000L or 35184372088832L
                    }
                }
                adultIncreaseBackground = ViewDataBinding.getColorFromResource(
                    secondCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                adultIncreaseStroke = ViewDataBinding.getColorFromResource(
                    secondCard, if (enabled) R.color.mainColorActive else R.color.pinkish_grey
                )
                adultIncreaseRipple = ViewDataBinding.getColorFromResource(
                    secondCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
                val resId = if (enabled) R.drawable.ic_plus_sign else R.drawable.ic_plus_sign_inactive
                adultPlusDrawable = AppCompatResources.getDrawable(thirdPlusIcon.context, resId)
            }

            if ((flags and 0x640L) != 0L) {
                val obs = vm?.adultDecreaseEnabled
                updateRegistration(6, obs)
                val enabled = obs?.get() ?: false
                if ((flags and 0x640L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x400000L or 0x40000000L or 274877906944L
                    } else {
                        flags or 0x200000L or 0x20000000L or 137438953472L
                    }
                }
                adultDecreaseRipple = ViewDataBinding.getColorFromResource(
                    firstCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
                adultDecreaseBackground = ViewDataBinding.getColorFromResource(
                    firstCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                val resId = if (enabled) R.drawable.ic_minus_sign else R.drawable.ic_minus_sign_inactive
                adultMinusDrawable = AppCompatResources.getDrawable(thirdMinusIcon.context, resId)
            }

            if ((flags and 0x680L) != 0L) {
                val obs = vm?.adultCount
                updateRegistration(7, obs)
                adultCountValue = (obs?.get() ?: 0).toString()
            }

            if ((flags and 0x700L) != 0L) {
                val obs = vm?.childIncreaseEnabled
                updateRegistration(8, obs)
                val enabled = obs?.get() ?: false
                if ((flags and 0x700L) != 0L) {
                    flags = if (enabled) {
                        flags or 0x10000L or 0x40000L or 0x100000000000L or 281474976710656L
                    } else {
                        flags or 0x8000L or 0x20000L or 0x80000000000L or 140737488355328L
                    }
                }
                childIncreaseStroke = ViewDataBinding.getColorFromResource(
                    fourthCard, if (enabled) R.color.mainColorActive else R.color.pinkish_grey
                )
                childIncreaseBackground = ViewDataBinding.getColorFromResource(
                    fourthCard, if (enabled) R.color.white else R.color.slightly_grey
                )
                childIncreaseRipple = ViewDataBinding.getColorFromResource(
                    fourthCard, if (enabled) R.color.ripple else android.R.color.transparent
                )
                val resId = if (enabled) R.drawable.ic_plus_sign else R.drawable.ic_plus_sign_inactive
                childIncreaseDrawable = AppCompatResources.getDrawable(firstPlusIcon.context, resId)
            }
        }

        // The three minus listeners go to firstCard, thirdCard and fifthCard, and the plus
        // listeners go to secondCard, fourthCard and sixthCard. The texts are set in this block as
        // well, since they change only with the view model.
        if ((flags and 0x600L) != 0L) {
            firstCard.setOnClickListener(minusClickListener)
            secondCard.setOnClickListener(plusClickListener)
            thirdCard.setOnClickListener(minusClickListener)
            fourthCard.setOnClickListener(plusClickListener)
            fifthCard.setOnClickListener(minusClickListener)
            sixthCard.setOnClickListener(plusClickListener)
            TextViewBindingAdapter.setText(doneButton, continueButtonText)
            TextViewBindingAdapter.setText(firstCountText, adultLabel)
            TextViewBindingAdapter.setText(secondCountText, childrenLabel)
            TextViewBindingAdapter.setText(thirdCountText, infantLabel)
            TextViewBindingAdapter.setText(fourthCountText, adultAgeLabel)
            TextViewBindingAdapter.setText(fifthCountText, childrenAgeLabel)
            TextViewBindingAdapter.setText(sixthCountText, infantAgeLabel)
            TextViewBindingAdapter.setText(seventhCountText, titleText)
        }

        // Each setter block uses the same mask as the block that computed its values. A styling
        // value is therefore written only on a pass that also read it, and never as its default 0.
        if ((flags and 0x640L) != 0L) {
            firstCard.setRippleColor(ColorStateList.valueOf(adultDecreaseRipple))
            firstCard.setCardBackgroundColor(adultDecreaseBackground)
            thirdMinusIcon.setImageDrawable(adultMinusDrawable)
        }

        if ((flags and 0x620L) != 0L) {
            secondCard.setRippleColor(ColorStateList.valueOf(adultIncreaseRipple))
            secondCard.setCardBackgroundColor(adultIncreaseBackground)
            secondCard.setStrokeColor(adultIncreaseStroke)
            thirdPlusIcon.setImageDrawable(adultPlusDrawable)
        }

        if ((flags and 0x604L) != 0L) {
            thirdCard.setRippleColor(ColorStateList.valueOf(childDecreaseRipple))
            thirdCard.setCardBackgroundColor(childDecreaseBackground)
            firstMinusIcon.setImageDrawable(childMinusDrawable)
        }

        if ((flags and 0x700L) != 0L) {
            fourthCard.setRippleColor(ColorStateList.valueOf(childIncreaseRipple))
            fourthCard.setCardBackgroundColor(childIncreaseBackground)
            fourthCard.setStrokeColor(childIncreaseStroke)
            firstPlusIcon.setImageDrawable(childIncreaseDrawable)
        }

        if ((flags and 0x610L) != 0L) {
            fifthCard.setRippleColor(ColorStateList.valueOf(infantDecreaseRipple))
            fifthCard.setCardBackgroundColor(infantDecreaseBackground)
            secondMinusIcon.setImageDrawable(infantMinusDrawable)
        }

        if ((flags and 0x608L) != 0L) {
            sixthCard.setRippleColor(ColorStateList.valueOf(infantIncreaseRipple))
            sixthCard.setCardBackgroundColor(infantIncreaseBackground)
            sixthCard.setStrokeColor(infantIncreaseStroke)
            secondPlusIcon.setImageDrawable(infantIncreaseDrawable)
        }

        if ((flags and 0x602L) != 0L) {
            TextViewBindingAdapter.setText(childCountText, childCountValue)
        }

        if ((flags and 0x601L) != 0L) {
            TextViewBindingAdapter.setText(infantCountText, infantCountValue)
        }

        if ((flags and 0x680L) != 0L) {
            TextViewBindingAdapter.setText(adultCountText, adultCountValue)
        }

        // The done callback never depends on the view model, so it is attached only on a full
        // invalidation.
        if ((flags and 0x400L) != 0L) {
            doneButton.setOnClickListener(mCallback14)
        }
    }

    /**
     * Handles all three plus cards and tells them apart by view id. It needs viewModel to be set
     * first, which executeBindings does before attaching it.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField var viewModel: BookingSelectPassengersViewModel? = null

        override fun onClick(view: View) {
            val vm = viewModel!!
            val adult = vm.adultCount.get()
            val child = vm.childCount.get()
            val infant = vm.infantCount.get()

            // At most 9 adults and children together; no more infants than adults.
            when (view.id) {
                // Example: with 5 adults and 4 children, min(9 - 4, 5 + 1) = 5, so the adult count
                // stays at 5.
                R.id.adult_plus -> vm.adultCount.set(minOf(9 - child, adult + 1))
                R.id.child_plus -> vm.childCount.set(minOf(9 - adult, child + 1))
                // Example: with 2 adults and 2 infants, min(2, 3) = 2, so the infant count cannot
                // pass the adult count.
                R.id.infant_plus -> vm.infantCount.set(minOf(adult, infant + 1))
            }
            // Called after every click, including an id that matches no branch, so the view model
            // can refresh the enabled observables that drive the card styling.
            vm.updateButtonStates()
        }
    }

    /**
     * Handles all three minus cards. The adult count never drops below 1, and the child and infant
     * counts never drop below 0.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField var viewModel: BookingSelectPassengersViewModel? = null

        override fun onClick(view: View) {
            val vm = viewModel!!
            val adult = vm.adultCount.get()
            val child = vm.childCount.get()
            var infant = vm.infantCount.get()

            when (view.id) {
                R.id.adult_minus -> {
                    // Keep the infant count from exceeding the adult count.
                    if (infant == adult && adult > 1) {
                        vm.infantCount.set(maxOf(0, infant - 1))
                    }
                    // The infant count is lowered before the adult count, so the rule of no more
                    // infants than adults is not broken even for a moment.
                    vm.adultCount.set(maxOf(1, adult - 1))
                }
                // A view id that matches no branch changes no count.
                R.id.child_minus -> vm.childCount.set(maxOf(0, child - 1))
                R.id.infant_minus -> vm.infantCount.set(maxOf(0, infant - 1))
            }
            vm.updateButtonStates()
        }
    }

    companion object {
        @JvmField
        val sViewIndexById: SparseIntArray? = SparseIntArray().apply {
            put(R.id.image4, 24)
            put(R.id.image1, 25)
            put(R.id.image11, 26)
            put(R.id.image111, 27)
            put(R.id.select_date_button_container, 28)
        }
    }
}
