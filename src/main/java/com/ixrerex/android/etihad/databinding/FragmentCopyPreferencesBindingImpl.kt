/*
 * Shows a consent prompt and routes taps back to a CopyPreferencesViewModel. The prompt has a
 * title, description, terms text, confirm and cancel texts, and terms visibility. Taps can open
 * the terms, confirm, or decline through a two-step confirmation. Five observable fields register
 * into local slots. Their changes, a new view model or a full invalidate set bits in mDirtyFlags
 * under a lock on this. executeBindings snapshots and clears those bits before refreshing only the
 * matching views. Taps reach _internalCallbackOnClick through three click wrappers whose source
 * ids choose the action. The decline action rewrites the same observable fields, and that flows
 * back through the same rebind path.
 */
package com.ixrerex.android.etihad.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.CopyPreferencesNavigation
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.presentation.screens.login.copyPreferences.CopyPreferencesViewModel
import com.ixrerex.android.etihad.presentation.views.setDebouncedListener
import kotlinx.coroutines.launch

/**
 * os holds 11 views. The image and the guidelines at indexes 6 to 10 are found by id through
 * sViewsWithIds, the rest by binding tag. The value 5 is the number of local observable slots.
 */
open class FragmentCopyPreferencesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentCopyPreferencesBinding(
    bindingComponent,
    view,
    5,
    os[6] as ImageView,
    os[2] as TextView,
    os[10] as Guideline,
    os[9] as Guideline,
    os[8] as Guideline,
    os[7] as Guideline,
    os[5] as TextView,
    os[3] as TextView,
    os[1] as TextView,
    os[4] as MaterialButton),
    OnClickListener.Listener {
    /**
     * Bits are 0x1 title, 0x2 cancel text, 0x4 description, 0x8 confirm text, 0x10 terms
     * visibility, 0x20 new view model and 0x40 full rebind. init replaces the -1 start value with
     * 0x40.
     */
    var mDirtyFlags: Long = -1

    val callback48: View.OnClickListener
    val callback49: View.OnClickListener
    val callback47: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 11, null, sViewsWithIds))

    /**
     * Only the tagged views have their tags cleared here; the image and guidelines found by id are
     * not touched.
     */
    init {
        this.headerText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.secondLabel.setTag(null)
        this.bodyText.setTag(null)
        this.firstLabel.setTag(null)
        this.actionButton.setTag(null)
        setRootTag(view)
        // Source ids as wired in executeBindings: 1 bodyText, 2 actionButton, 3 secondLabel.
        this.callback48 = OnClickListener(this, 2)
        this.callback49 = OnClickListener(this, 3)
        this.callback47 = OnClickListener(this, 1)
        invalidateAll()
    }
    /**
     * Sets only 0x40, which every mask in executeBindings includes, so the next pass reads all
     * values and attaches the click wrappers.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * There are no included bindings, so pending work means only a non-zero flag set.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
            return false
        }
    }

    /**
     * Only id 17 is accepted: it stores the view model and marks 0x20, which every view-model mask
     * contains, so the next pass reads and re-registers all fields. Other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            this.mViewModel = variable as CopyPreferencesViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Maps the slot number passed to updateRegistration back to its field; returning true makes
     * the base class schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_INDEX_VIEW_MODEL_APPLY_TITLE -> {
                return onChangeViewModelApplyTitle(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_APPLY_CANCEL_TEXT -> {
                return onChangeViewModelApplyCancelText(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_APPLY_DESCRIPTION -> {
                return onChangeViewModelApplyDescription(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_APPLY_CONFIRM_TEXT -> {
                return onChangeViewModelApplyConfirmText(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_TERMS_VISIBLE -> {
                return onChangeViewModelTermsVisible(`object` as ObservableBoolean?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Like the other four handlers, this one marks its bit only for a change reported with fieldId
     * 0.
     */
    private fun onChangeViewModelApplyTitle(ViewModelApplyTitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelApplyCancelText(ViewModelApplyCancelText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelApplyDescription(ViewModelApplyDescription: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelApplyConfirmText(ViewModelApplyConfirmText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTermsVisible(ViewModelTermsVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Example: after the first decline tap, the five fields fire and the snapshot is 0x1f. The
     * 0x61, 0x62, 0x64, 0x68 and 0x70 masks match, so title, texts and visibility are refreshed.
     * The 0x60 mask does not match, so the terms text is not re-read and the listeners are not
     * reattached.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelApplyTitleGetValue: String? = null
        var viewModelApplyCancelTextGetValue: String? = null
        var viewModelApplyConfirmTextGetValue: String? = null
        var viewModelTermsVisibility = 0
        var viewModelApplyTermsTextGet: String? = null
        var viewModelApplyDescriptionGetValue: String? = null
        if ((dirtyFlags and 0x7fL) != 0.toLong()) {
            if ((dirtyFlags and 0x61L) != 0.toLong()) {
                val viewModelApplyTitleGet = viewModel?.applyTitle
                // Re-registering slot 0 follows the current view model's field, and drops the
                // listener when the view model is null.
                updateRegistration(0, viewModelApplyTitleGet)
                viewModelApplyTitleGetValue = viewModelApplyTitleGet?.get()
            }
            if ((dirtyFlags and 0x62L) != 0.toLong()) {
                val viewModelApplyCancelTextGet = viewModel?.applyCancelText
                updateRegistration(1, viewModelApplyCancelTextGet)
                viewModelApplyCancelTextGetValue = viewModelApplyCancelTextGet?.get()
            }
            if ((dirtyFlags and 0x64L) != 0.toLong()) {
                val viewModelApplyDescriptionGet = viewModel?.applyDescription
                updateRegistration(2, viewModelApplyDescriptionGet)
                viewModelApplyDescriptionGetValue = viewModelApplyDescriptionGet?.get()
            }
            // The terms text is a plain property with no registration, so it changes on screen
            // only with a new view model or a full rebind.
            if ((dirtyFlags and 0x60L) != 0.toLong() && viewModel != null) {
                viewModelApplyTermsTextGet = viewModel.applyTermsText
            }
            if ((dirtyFlags and 0x68L) != 0.toLong()) {
                val viewModelApplyConfirmTextGet = viewModel?.applyConfirmText
                updateRegistration(3, viewModelApplyConfirmTextGet)
                viewModelApplyConfirmTextGetValue = viewModelApplyConfirmTextGet?.get()
            }
            if ((dirtyFlags and 0x70L) != 0.toLong()) {
                val viewModelTermsVisibleGet = viewModel?.isTermsVisible
                updateRegistration(4, viewModelTermsVisibleGet)
                // A missing view model or field counts as false, so the body text is set to GONE
                // and gives up its space in the layout.
                val viewModelTermsVisibleGetBoolean = viewModelTermsVisibleGet?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelTermsVisibleGetBoolean) 0x100L else 0x80L
                viewModelTermsVisibility = if (viewModelTermsVisibleGetBoolean) View.VISIBLE else View.GONE
            }
        }
        if ((dirtyFlags and 0x64.toLong()) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.headerText, viewModelApplyDescriptionGetValue)
        }
        // Only a full rebind attaches the three wrappers, so a new view model keeps using the ones
        // already set.
        if ((dirtyFlags and 0x40.toLong()) != 0.toLong()) {
            this.secondLabel.setDebouncedListener(callback49)
            this.bodyText.setDebouncedListener(callback47)
            this.actionButton.setDebouncedListener(callback48)
        }
        if ((dirtyFlags and 0x62.toLong()) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelApplyCancelTextGetValue)
        }
        if ((dirtyFlags and 0x60.toLong()) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.bodyText, viewModelApplyTermsTextGet)
        }
        if ((dirtyFlags and 0x70.toLong()) != 0.toLong()) {
            this.bodyText.visibility = viewModelTermsVisibility
        }
        if ((dirtyFlags and 0x61.toLong()) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.firstLabel, viewModelApplyTitleGetValue)
        }
        if ((dirtyFlags and 0x68.toLong()) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelApplyConfirmTextGetValue)
        }
    }

    // Listener Stub Implementations
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Source 1 posts terms navigation, and source 2 launches the confirm call in
        // viewModelScope without waiting. Every branch does nothing while no view model is set.
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.postNavigation(CopyPreferencesNavigation.TERMS_CONDITIONS)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.onConfirmClicked()
                    }
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The first tap swaps the texts to the confirmation modal, the second one leaves without consent.
                    if (!viewModel.isNoThanksModalShown) {
                        // The flag is set before the fields change, so a repeated tap always takes
                        // the else branch. Each set below notifies its registered slot, and the
                        // resulting bits 0x1 to 0x10 make the next bind show the deny texts and
                        // hide the body text.
                        viewModel.isNoThanksModalShown = true
                        viewModel.isTermsVisible.set(false)
                        viewModel.applyTitle.set(viewModel.denyTitle)
                        viewModel.applyDescription.set(viewModel.denyDescription)
                        viewModel.applyConfirmText.set(viewModel.denyConfirmText)
                        viewModel.applyCancelText.set(viewModel.denyCancelText)
                        val builder = AnalyticsTask.Builder()
                        builder.setPageType(AnalyticsTask.PageType.APP)
                        builder.setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
                        builder.build().trackState(AnalyticsTask.State.MARKETING_PREFERENCES_NO_THANKS_MODAL)
                    } else {
                        // Tracking runs before NAVIGATE_UP is posted, with the modal recorded as
                        // the link page.
                        val builder = AnalyticsTask.Builder()
                        builder.setPageType(AnalyticsTask.PageType.APP)
                        builder.setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
                        builder.setLinkName(AnalyticsTask.LinkName.YES_I_AM_SURE)
                        builder.setLinkPage(AnalyticsTask.LinkPage.MARKETING_PREFERENCES_NO_THANKS_MODAL)
                        builder.build().trackAction(AnalyticsTask.Action.UPDATE_PREFERENCES_NO_CONSENT)
                        viewModel.postNavigation(CopyPreferencesNavigation.NAVIGATE_UP)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * These slot numbers are shared by updateRegistration and onFieldChange; the registration
         * calls in executeBindings pass the same numbers.
         */
        private val LOCAL_INDEX_VIEW_MODEL_APPLY_TITLE: Int = 0
        private val LOCAL_INDEX_VIEW_MODEL_APPLY_CANCEL_TEXT: Int = 1
        private val LOCAL_INDEX_VIEW_MODEL_APPLY_DESCRIPTION: Int = 2
        private val LOCAL_INDEX_VIEW_MODEL_APPLY_CONFIRM_TEXT: Int = 3
        private val LOCAL_INDEX_VIEW_MODEL_TERMS_VISIBLE: Int = 4
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps the five views located by id to indexes 6 to 10 of the os array, matching the casts
         * in the constructor.
         */
        init {
            sViewsWithIds.put(R.id.bell_icon, 6)
            sViewsWithIds.put(R.id.guideline_text_start, 7)
            sViewsWithIds.put(R.id.guideline_text_end, 8)
            sViewsWithIds.put(R.id.guideline_action_button_start, 9)
            sViewsWithIds.put(R.id.guideline_action_button_end, 10)
        }
    }
}
