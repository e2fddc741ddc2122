/*
 * Binds a notification-preferences layout to a NotificationPreferencesViewModel using dirty bits.
 * Setting the view model, or a change in one of its four ObservableBoolean fields, ORs a bit into
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears the flags and
 * re-applies only the views whose bits are set. Bits 0x1 to 0x8 track hasChanges, isLoading,
 * isSuccess and isSaving, 0x10 tracks the view model itself, and 0x20 marks a full invalidation
 * that also installs the listeners. User input comes back through generated callback objects
 * tagged with a source id, and reaches the view model only when one is set.
 */
package com.ixrerex.android.etihad.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.generated.callback.Function0
import com.ixrerex.android.etihad.generated.callback.OnCheckedChangeListener
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences.NotificationPreferencesViewModel
import com.ixrerex.android.etihad.presentation.screens.preferences.Preferences
import com.ixrerex.android.etihad.presentation.views.setClickDebounced
import com.ixrerex.android.etihad.presentation.views.setDebouncedListener

/**
 * The view array comes from mapBindings over 16 slots, and each index passed to the superclass
 * must match that mapping. Slots 11 to 15 are the views placed by sViewsWithIds, and slot 0 is the
 * root. The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
 */
open class FragmentNotificationPreferencesBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentNotificationPreferencesBinding(
    component,
    view,
    4,
    os[11] as ImageView,
    os[2] as TextView,
    os[15] as Guideline,
    os[14] as Guideline,
    os[13] as Guideline,
    os[12] as Guideline,
    os[10] as TextView,
    os[4] as SwitchMaterial,
    os[3] as TextView,
    os[8] as SwitchMaterial,
    os[7] as TextView,
    os[6] as SwitchMaterial,
    os[5] as TextView,
    os[1] as TextView,
    os[9] as MaterialButton,
), OnCheckedChangeListener.Listener, OnClickListener.Listener, Function0.Listener {
    /**
     * Starts with every bit set, so the binding counts as pending before init runs; invalidateAll
     * in init then replaces it with 0x20.
     */
    var dirtyFlags: Long = -1
    /**
     * Each listener is a generated callback holding this binding and a source id. When it fires,
     * it calls the matching _internalCallback method with that id, and the id selects which
     * preference or action applies.
     */
    val newsCheckedListener: CompoundButton.OnCheckedChangeListener
    val noThanksClickListener: View.OnClickListener
    val productsOffersCheckedListener: CompoundButton.OnCheckedChangeListener
    /**
     * Source id 4, routed to _internalCallbackInvoke; the save button fires it through
     * setClickDebounced.
     */
    val updatePreferencesCallback: () -> Unit
    val researchFeedbackCheckedListener: CompoundButton.OnCheckedChangeListener
    /**
     * Public constructor: mapBindings walks the inflated view tree into a 16-slot array, using
     * sViewsWithIds to place the views that carry only an id, then hands the array to the private
     * constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(
      component,
      view,
      16,
      null,
      sViewsWithIds))
    init {
        // The tags are cleared on every bound view, and the root view then stores this binding
        // under the dataBinding key so the binding can be looked up from the view.
        emailLabel.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        emailDescription.setTag(null)
        emailSwitch.setTag(null)
        smsLabel.setTag(null)
        smsSwitch.setTag(null)
        pushLabel.setTag(null)
        pushSwitch.setTag(null)
        footerText.setTag(null)
        headerText.setTag(null)
        saveButton.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // These source ids must agree with the when branches in the callback methods: 1 is news, 2
        // research feedback, 3 products and offers, 4 update preferences and 5 no thanks.
        newsCheckedListener = com.ixrerex.android.etihad.generated.callback.OnCheckedChangeListener(
          this,
          1)
        noThanksClickListener = com.ixrerex.android.etihad.generated.callback.OnClickListener(this,
          5)
        productsOffersCheckedListener =
            com.ixrerex.android.etihad.generated.callback.OnCheckedChangeListener(this, 3)
        updatePreferencesCallback =
            com.ixrerex.android.etihad.generated.callback.Function0(this, 4)
        researchFeedbackCheckedListener =
            com.ixrerex.android.etihad.generated.callback.OnCheckedChangeListener(this, 2)
        // Sets only 0x20. Every group mask in executeBindings includes 0x20, so the first pass
        // applies every view. While no view model is set, texts are null and the switches and save
        // button get false.
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                // Any bit left over means pending work; reading under the lock pairs with the
                // synchronized writes in the change handlers.
                return dirtyFlags != 0L
            }
    }
    override fun invalidateAll(): Unit {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone already selects every group in
                // executeBindings.
                dirtyFlags = 32L
            }
        requestRebind()
    }
    public override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // hasChanges, 1 isLoading, 2 isSuccess and 3 isSaving. Returning true tells the framework
        // that a rebind is needed; unknown slots return false.
        when (localFieldId) {
            0 -> return onChangeViewModelHasChanges((obj as ObservableBoolean?), fieldId)
            1 -> return onChangeViewModelIsLoading((obj as ObservableBoolean?), fieldId)
            2 -> return onChangeViewModelIsSuccess((obj as ObservableBoolean?), fieldId)
            3 -> return onChangeViewModelIsSaving((obj as ObservableBoolean?), fieldId)
        }
        return false
    }
    private fun onChangeViewModelHasChanges(viewModelHasChanges: ObservableBoolean?,
            fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports; any other id is
        // ignored. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableBoolean?,
            fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsSuccess(viewModelIsSuccess: ObservableBoolean?,
            fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsSaving(viewModelIsSaving: ObservableBoolean?,
            fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        when (variableId) {
            // Id 17 is the only variable this binding accepts, and it is stored as the view model.
            // Any other id returns false so the caller knows it was not consumed.
            17 ->
                {
                    this.mViewModel = variable as NotificationPreferencesViewModel?
                    synchronized(this) {
                            // Bit 0x10 makes every group re-read from the new view model.
                            // notifyPropertyChanged informs observers of this binding, and
                            // requestRebind schedules executeBindings.
                            dirtyFlags = dirtyFlags or 0x10L
                        }
                    notifyPropertyChanged(17)
                    super.requestRebind()
                }
            else -> return false
        }
        return variableSet
    }
    /**
     * Only updatePreferencesCallback routes here, so sourceId is not examined; null serves as the
     * Unit? result.
     */
    override fun _internalCallbackInvoke(sourceId: Int): Unit? {
        val viewModel = viewModel
        // viewModel != null
        if (viewModel != null) {
            viewModel.onUpdatePreferencesClicked()
        }
        return null
    }
    /**
     * Only noThanksClickListener (id 5) routes here. The analytics action is tracked before back
     * navigation is posted, and both are skipped when no view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = viewModel
        // viewModel != null
        if (viewModel != null) {
            AnalyticsTask.Builder().apply {
                        setPageType(AnalyticsTask.PageType.APP)
                        setFlowType(AnalyticsTask.FlowType.MARKETING_PREFERENCES)
                        setLinkName(AnalyticsTask.LinkName.NO_THANKS)
                        setLinkPage(AnalyticsTask.LinkPage.ENABLE_PUSH_NOTIFICATIONS)
                        linkClick = AnalyticsTask.ClickSource.NO_THANKS.value
                    }.build().trackAction(AnalyticsTask.Action.UPDATE_PREFERENCES_NO_CONSENT)

            viewModel.postNavigation(BackNavigation.NAVIGATE_UP);
        }
    }
    override fun _internalCallbackOnCheckedChanged(sourceId: Int, callbackArg_0: CompoundButton?,
            callbackArg_1: Boolean) {
        val viewModel = viewModel
        // callbackArg_1 is the new checked state. Per the listener pairing in executeBindings, id
        // 1 comes from emailSwitch and updates NEWS, id 3 comes from smsSwitch and updates
        // PRODUCTS_OFFERS, and id 2 comes from pushSwitch and updates RESEARCH_FEEDBACK. Any other
        // id does nothing.
        when(sourceId) {
            1 -> {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.setPreferenceChecked(Preferences.NEWS, callbackArg_1);
                }
            }
            2 -> {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.setPreferenceChecked(Preferences.RESEARCH_FEEDBACK, callbackArg_1);
                }
            }
            3 -> {
                // viewModel != null
                if (viewModel != null) {
                    viewModel.setPreferenceChecked(Preferences.PRODUCTS_OFFERS, callbackArg_1);
                }
            }
        }
    }
    public override fun executeBindings(): Unit {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and is handled in the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelHasChangesGet: Boolean = false
        var viewModelPopupCancelGet: String? = null
        var viewModelIsSavingGet: Boolean = false
        var viewModelHasChanges: ObservableBoolean? = null
        var viewModelPopupTitleGet: String? = null
        var viewModelPopupResearchFeedbackGet: String? = null
        var viewModelPopupUpdateGet: String? = null
        var viewModelIsSuccess: ObservableBoolean? = null
        var viewModelIsSaving: ObservableBoolean? = null
        var viewModel = viewModel

        var viewModelPopupDescriptionGet: String? = null
        var viewModelIsLoadingGet: Boolean = false

        var viewModelPopupNewsGet: String? = null
        var viewModelPopupProductsOffersGet: String? = null
        var viewModelIsLoading: ObservableBoolean? = null
        var viewModelIsSuccessGet: Boolean = false
        // 0x3f is the union of all six bits. Each group mask below is its own bit plus 0x10 and
        // 0x20, so a new view model or a full invalidation refreshes every group. Example: if
        // isSaving changes, 0x8 is set, only the 0x38 group re-reads isSaving, and only pushSwitch
        // is updated.
        if ((dirtyFlags and 0x3fL) != 0L) {

                if (((dirtyFlags and 0x30L) != 0L)) {
                        if (viewModel != null) {
                            // read viewModel.popupTitle
                            viewModelPopupTitleGet = viewModel.popupTitle
                            // read viewModel.popupCancel
                            viewModelPopupCancelGet = viewModel.popupCancel
                            // read viewModel.popupDescription
                            viewModelPopupDescriptionGet = viewModel.popupDescription
                            // read viewModel.popupUpdate
                            viewModelPopupUpdateGet = viewModel.popupUpdate
                            // read viewModel.popupResearchFeedback
                            viewModelPopupResearchFeedbackGet = viewModel.popupResearchFeedback
                            // read viewModel.popupNews
                            viewModelPopupNewsGet = viewModel.popupNews
                            // read viewModel.popupProductsOffers
                            viewModelPopupProductsOffersGet = viewModel.popupProductsOffers
                        }
                    }
                if (((dirtyFlags and 0x31L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.hasChanges
                                viewModelHasChanges = viewModel.hasChanges
                            }
                            // Re-points slot 0 at the current observable, so a later set() on it
                            // reaches onFieldChange. Passing null leaves the slot unobserved.
                            updateRegistration(0, viewModelHasChanges)

                            if (viewModelHasChanges != null) {
                                // read viewModel.hasChanges.get()
                                viewModelHasChangesGet = viewModelHasChanges.get()
                            }
                        }
                if (((dirtyFlags and 0x32L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.isLoading
                                viewModelIsLoading = viewModel.isLoading
                            }
                            updateRegistration(1, viewModelIsLoading)

                            if (viewModelIsLoading != null) {
                                // read viewModel.isLoading.get()
                                viewModelIsLoadingGet = viewModelIsLoading.get()
                            }
                        }
                if (((dirtyFlags and 0x34L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.isSuccess
                                viewModelIsSuccess = viewModel.isSuccess
                            }
                            updateRegistration(2, viewModelIsSuccess)

                            if (viewModelIsSuccess != null) {
                                // read viewModel.isSuccess.get()
                                viewModelIsSuccessGet = viewModelIsSuccess.get()
                            }
                        }
                if (((dirtyFlags and 0x38L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.isSaving
                                viewModelIsSaving = viewModel.isSaving
                            }
                            updateRegistration(3, viewModelIsSaving)

                            if (viewModelIsSaving != null) {
                                // read viewModel.isSaving.get()
                                viewModelIsSavingGet = viewModelIsSaving.get()
                            }
                        }
            }
        // Texts change only with the view model or a full invalidation; with no view model, each
        // one is set to null.
        if ((dirtyFlags and 0x30L) != 0L) {
                TextViewBindingAdapter.setText(this.emailLabel, viewModelPopupDescriptionGet)
                TextViewBindingAdapter.setText(this.emailDescription, viewModelPopupCancelGet)
                TextViewBindingAdapter.setText(this.smsLabel, viewModelPopupNewsGet)
                TextViewBindingAdapter.setText(this.pushLabel, viewModelPopupProductsOffersGet)
                TextViewBindingAdapter.setText(this.footerText, viewModelPopupResearchFeedbackGet)
                TextViewBindingAdapter.setText(this.headerText, viewModelPopupTitleGet)
                TextViewBindingAdapter.setText(this.saveButton, viewModelPopupUpdateGet)
            }
        // Listeners are attached only on a full invalidation, because the callback objects are
        // created once in init and never replaced.
        if ((dirtyFlags and 0x20L) != 0L) {
                this.emailDescription.setDebouncedListener(this.noThanksClickListener);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailSwitch, this.newsCheckedListener, null)
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.smsSwitch, this.productsOffersCheckedListener, null)
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushSwitch, this.researchFeedbackCheckedListener, null)
                this.saveButton.setClickDebounced(this.updatePreferencesCallback);
            }
        if ((dirtyFlags and 0x32L) != 0L) {
                // The adapter writes the checked state only when it differs. A write that does
                // happen also notifies the switch's checked listener set above.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelIsLoadingGet)
            }
        if ((dirtyFlags and 0x34L) != 0L) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsSwitch, viewModelIsSuccessGet)
            }
        if ((dirtyFlags and 0x38L) != 0L) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelIsSavingGet)
            }
        if ((dirtyFlags and 0x31L) != 0L) {
                // Enabled only while hasChanges holds true; it stays false when either the view
                // model or the field is null.
                this.saveButton.setEnabled(viewModelHasChangesGet)
            }
    }
    companion object {
        @JvmStatic
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.bell_icon, 11)
            put(R.id.guideline_text_start, 12)
            put(R.id.guideline_text_end, 13)
            put(R.id.guideline_action_button_start, 14)
            put(R.id.guideline_action_button_end, 15)
        }
    }
}
