/*
 * Binds a class-of-service picker layout to a BookingSelectClassOfServiceViewModel. The layout has
 * three containers, three check icons, four text views and a select button. Changes arrive through
 * setViewModel, setVariable or onFieldChange, and each one ORs a bit into mDirtyFlags.
 * requestRebind then leads to executeBindings, which snapshots and clears the flags and updates
 * only the views whose bits are set. Container clicks reach setClassOfService through
 * OnClickListenerImpl, while the select button's mCallback1 reaches _internalCallbackOnClick,
 * which publishes the current choice.
 */
package com.ixrerex.android.etihad.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceViewModel

/**
 * The 3 passed up is the number of observed fields, local ids 0 to 2 in onFieldChange, and each
 * cast takes a view from the slot array by its index.
 */
class FragmentBookingSelectClassOfSerciceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentBookingSelectClassOfSerciceBinding(
    bindingComponent, root, 3,
    bindings[6] as ImageView?, bindings[5] as ConstraintLayout?, bindings[4] as ImageView?,
    bindings[2] as ConstraintLayout?, bindings[9] as ImageView?, bindings[8] as ConstraintLayout?,
    bindings[12] as ImageView?, bindings[13] as MaterialCardView?, bindings[11] as MaterialButton?,
    bindings[3] as TextView?, bindings[7] as TextView?, bindings[10] as TextView?, bindings[1] as TextView?
), OnClickListener.Listener {

    /**
     * mapBindings fills 14 slots, which cover every index cast above and the two slots from
     * sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    /**
     * Created on first need in executeBindings, then kept and pointed at whichever view model is
     * current on each rebind.
     */
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: BookingSelectClassOfServiceViewModel? = null

        override fun onClick(view: View) {
            // A click before executeBindings has set viewModel throws here, but executeBindings
            // always sets it before attaching this listener.
            val viewModel = this.viewModel!!
            viewModel.setClassOfService(
                when (view.id) {
                    R.id.checkmark_first_container -> ClassOfServiceType.FIRST
                    R.id.checkmark_business_container -> ClassOfServiceType.BUSINESS
                    R.id.checkmark_economy_container -> ClassOfServiceType.ECONOMY
                    else -> ClassOfServiceType.ECONOMY
                }
            )
        }
    }

    // Click callback of the select button
    @JvmField
    val mCallback1: View.OnClickListener

    override fun setViewModel(viewModel: BookingSelectClassOfServiceViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model refreshes
            // labels, listeners and all three icons.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // 17 is the same variable id that setVariable accepts.
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while some change has been flagged but not yet applied by executeBindings.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of ORing into them. 0x10 lies inside every mask, so
            // the next pass rebinds everything, including mCallback1 on the select button.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            // Only id 17 is handled, and returning false for any other id tells the caller the
            // variable is not part of this layout.
            17 -> {
                setViewModel(variable as BookingSelectClassOfServiceViewModel?)
                true
            }
            else -> false
        }
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateRegistration: 0 is businessSelected, 1 is
        // firstSelected and 2 is economySelected. Each slot marks only its own bit, and only when
        // fieldId is 0.
        when (localFieldId) {
            0 -> {
                value as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                value as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                value as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId is ignored, since mCallback1 is the only callback. With no view model the click
        // does nothing.
        val viewModel = mViewModel
        if (viewModel != null) {
            val classOfServiceEvent = viewModel.classOfServiceEvent
            // requestId and selectedType are read at click time, so the event carries the
            // selection as it stands then.
            val holder = ClassOfServiceHolder(
                viewModel.requestId,
                viewModel.selectedType
            )
            classOfServiceEvent.setValue(Event(holder))
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so a change flagged during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelEconomyLabel: String?
        val viewModelFirstSelectedGet: Int
        val viewModelFirstLabel: String?
        val viewModelEconomySelectedGet: Int
        val viewModelContinueButtonLabel: String?
        val viewModelBusinessSelectedGet: Int
        val viewModelCabinClassTitle: String?
        val viewModelBusinessLabel: String?
        val viewModelClickListener: OnClickListenerImpl?
        val viewModel = mViewModel
        // Example: businessSelected changes and onFieldChange sets 0x1. Here 0x1 & 0x1f is
        // nonzero, 0x1 & 0x18 is zero and 0x1 & 0x19 is nonzero, so only secondIcon is rewritten.
        // The zeroed labels are never applied, because 0x18 is clear.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x18L != 0L && viewModel != null) {
                // read viewModel.economyLabel
                viewModelEconomyLabel = viewModel.economyLabel

                // read viewModel.firstLabel
                viewModelFirstLabel = viewModel.firstLabel

                // read viewModel.businessLabel
                viewModelBusinessLabel = viewModel.businessLabel

                // The cached listener is reused, so rebinding does not allocate a new one.
                var value = clickListener
                if (value == null) {
                    value = OnClickListenerImpl()
                    clickListener = value
                }
                value.viewModel = viewModel
                viewModelClickListener = value

                // read viewModel.continueButtonLabel
                viewModelContinueButtonLabel = viewModel.continueButtonLabel

                // read viewModel.cabinClassTitle
                viewModelCabinClassTitle = viewModel.cabinClassTitle
            } else {
                viewModelEconomyLabel = null
                viewModelFirstLabel = null
                viewModelCabinClassTitle = null
                viewModelBusinessLabel = null
                viewModelClickListener = null
                viewModelContinueButtonLabel = null
            }
            if (dirtyFlags and 0x19L != 0L) {
                // read viewModel.businessSelected
                val viewModelBusinessSelected = viewModel?.businessSelected
                // Registering the current field, which may be null, keeps slot 0 tracking whatever
                // object the view model now exposes.
                updateRegistration(0, viewModelBusinessSelected)

                // read viewModel.businessSelected.get()
                viewModelBusinessSelectedGet = viewModelBusinessSelected?.get() ?: 0
            } else {
                viewModelBusinessSelectedGet = 0
            }
            if (dirtyFlags and 0x1aL != 0L) {
                // read viewModel.firstSelected
                val viewModelFirstSelected = viewModel?.firstSelected
                updateRegistration(1, viewModelFirstSelected)

                // read viewModel.firstSelected.get()
                viewModelFirstSelectedGet = viewModelFirstSelected?.get() ?: 0
            } else {
                viewModelFirstSelectedGet = 0
            }
            if (dirtyFlags and 0x1cL != 0L) {
                // read viewModel.economySelected
                val viewModelEconomySelected = viewModel?.economySelected
                updateRegistration(2, viewModelEconomySelected)

                // read viewModel.economySelected.get()
                viewModelEconomySelectedGet = viewModelEconomySelected?.get() ?: 0
            } else {
                viewModelEconomySelectedGet = 0
            }
        } else {
            viewModelEconomySelectedGet = 0
            viewModelFirstSelectedGet = 0
            viewModelEconomyLabel = null
            viewModelBusinessLabel = null
            viewModelFirstLabel = null
            viewModelBusinessSelectedGet = 0
            viewModelClickListener = null
            viewModelCabinClassTitle = null
            viewModelContinueButtonLabel = null
        }
        if (dirtyFlags and 0x19L != 0L) {
            // The int is assigned straight to visibility, so the field must hold a View visibility
            // constant. The default 0 is View.VISIBLE.
            this.secondIcon.visibility = viewModelBusinessSelectedGet
        }
        if (dirtyFlags and 0x18L != 0L) {
            // All three containers share one listener, which tells them apart by view id.
            this.secondContainer.setOnClickListener(viewModelClickListener)
            this.firstContainer.setOnClickListener(viewModelClickListener)
            this.thirdContainer.setOnClickListener(viewModelClickListener)
            TextViewBindingAdapter.setText(this.selectButton, viewModelContinueButtonLabel)
            TextViewBindingAdapter.setText(this.nameText, viewModelEconomyLabel)
            TextViewBindingAdapter.setText(this.priceText, viewModelBusinessLabel)
            TextViewBindingAdapter.setText(this.descriptionText, viewModelFirstLabel)
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCabinClassTitle)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            this.firstIcon.visibility = viewModelEconomySelectedGet
        }
        if (dirtyFlags and 0x1aL != 0L) {
            this.thirdIcon.visibility = viewModelFirstSelectedGet
        }
        // The button callback never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x10L != 0L) {
            this.selectButton.setOnClickListener(mCallback1)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These two views have ids but no binding expressions. This table only exposes them as
         * fields, at slots 12 and 13.
         */
        init {
            sViewsWithIds.put(R.id.image4, 12)
            sViewsWithIds.put(R.id.select_date_button_container, 13)
        }
    }

    // Bits 0x1..0x4: observed selection fields, 0x8: view model, 0x10: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * This runs after mDirtyFlags gets its -1 initializer, and invalidateAll then replaces that
     * value with 0x10.
     */
    init {
        this.secondIcon.tag = null
        this.secondContainer.tag = null
        this.firstIcon.tag = null
        this.firstContainer.tag = null
        this.thirdIcon.tag = null
        this.thirdContainer.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        this.selectButton.tag = null
        this.nameText.tag = null
        this.priceText.tag = null
        this.descriptionText.tag = null
        this.subtitleText.tag = null
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // mCallback1 is assigned before invalidateAll schedules the first pass, which attaches it
        // to the select button.
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }
}
