/*
 * Binds an airport search row to an RvModel plus a language-code string, showing city and country,
 * IATA code and airport name. The model is registered as an observable in slot 0, so a whole-model
 * change marks bit 0x1, while setText marks 0x2. executeBindings takes a snapshot of the bits and
 * updates only the views whose masks match. The init block sits at the end, so its invalidateAll
 * runs after subtitleView is assigned.
 */
package com.ixrerex.android.etihad.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.presentation.screens.newbooking.search.RvModel

class ItemAirportSearchBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemAirportSearchBinding(bindingComponent, root, 1, bindings[1] as TextView, bindings[3] as TextView) {
    /**
     * Bit meanings: 0x1 model, 0x2 text and 0x4 full invalidation.
     */
    private var mDirtyFlags: Long = -1L
    private val subtitleView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                 true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModel(`object` as RvModel?, fieldId)
            }
        }
        return false
    }

    private fun onChangeModel(Model: RvModel?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 1 is the model and id 4 is the text. Any other id returns false.
        if (1 == variableId) {
            setModel(variable as RvModel?)
        } else if (4 == variableId) {
            setText(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: RvModel?) {
        // Registering the model makes its whole-object changes reach onFieldChange and mark bit
        // 0x1, and it also drops the previously registered model.
        updateRegistration(0, model)
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setText(text: String?) {
        this.mText = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = this.model
        val modelText = this.text
        var modelCityAndCountry: String? = null
        var modelIataCode: String? = null
        var modelAirportName: String? = null
        // modelflag 7 matches any bit, so a text-only change still recomputes the city line and
        // its direction. textflag 0x5 leaves out the text bit, so the code and airport name
        // refresh only when the model changes or on invalidation. For example, setText alone gives
        // 0x2, which passes 7 but not 5.
        val modelflag = 7L
        val textflag = 0x5L
        if (dirtyFlags and modelflag != 0L) {
            // A null model leaves the city line null, so the name view is cleared.
            if (model != null) {
                // viewmodel.cityName, ", ", viewmodel.countryName
                modelCityAndCountry = model.cityName + ", " + model.countryName
            }
            if (dirtyFlags and textflag != 0L && model != null) {
                modelIataCode = model.iataCode
                // viewmodel.airportName
                modelAirportName = model.airportName
            }
        }
        if (dirtyFlags and modelflag != 0L) {
            val view = this.nameView
            // Arabic is laid out right to left
            if (modelText == "ar") {
                view.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                view.textDirection = View.TEXT_DIRECTION_LTR
            }
            view.text = modelCityAndCountry
        }
        if (dirtyFlags and textflag != 0L) {
            TextViewBindingAdapter.setText(this.codeView, modelIataCode)
            TextViewBindingAdapter.setText(this.subtitleView, modelAirportName)
        }
    }

    /**
     * Clears the view tags, stores the binding on the root and schedules the first full bind with
     * bit 0x4.
     */
    init {
        this.nameView.tag = null
        this.codeView.tag = null
        (bindings[0] as FrameLayout).tag = null
        this.subtitleView = bindings[2] as TextView
        this.subtitleView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
