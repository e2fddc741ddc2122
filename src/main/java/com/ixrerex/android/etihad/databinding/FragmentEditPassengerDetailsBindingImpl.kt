/*
 * Binds an EditPassengerDetailsViewModel to the edit-passenger form and sends user input back into
 * it. setVariable stores the model and marks it dirty. executeBindings then reads each observable,
 * registers a change listener on it and writes the values into the views. Later changes to those
 * observables come back through onFieldChange, which marks one bit of mDirtyFlags so the next pass
 * refreshes only the views fed by that value. In the other direction, two-way listeners and the
 * _internalCallback methods write typed text into the model, run its validation and post
 * navigation requests. All dirty-flag access is synchronized on this instance, and listeners are
 * attached only on the first pass after invalidateAll.
 */
package com.ixrerex.android.etihad.databinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EditPassengerDetailsNavigation
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.generated.callback.AfterTextChanged
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnTextChanged
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.EditPassengerDetailsViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper
import kotlinx.coroutines.launch

/**
 * The private constructor receives the view array built by mapBindings and hands the slots the
 * superclass exposes to it: 28 submitButton, 18 firstCard, 31 scroll view, 9 inputEditText, 30
 * inputButtonBinding, 23 secondCard and 29 toolbarBinding. The 43 passed on is the number of
 * observable slots, 0 to 42, that onFieldChange handles. The class also receives every click and
 * text callback of the form by source id.
 */
open class FragmentEditPassengerDetailsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentEditPassengerDetailsBinding(component, view, 43, os[28] as MaterialButton, os[18] as MaterialCardView, os[31] as ScrollView, os[9] as TextInputEditText, os[30] as LayoutInputButtonBinding, os[23] as MaterialCardView, os[29] as ItemToolbarBinding), OnTextChanged.Listener, AfterTextChanged.Listener, OnClickListener.Listener {

  // Two-way bindings: push the edited text back into the view model.
  @JvmField
  var inputEditTextTextAttrChanged: InverseBindingListener = InverseBindingListener {
    // getTextString gives the current text as a String. Writing it into phoneText notifies slot
    // 27. The next pass sets the same text back on inputEditText, and
    // TextViewBindingAdapter.setText skips that write when the contents are unchanged, so the
    // round trip does not loop or reset the cursor.
    val text = TextViewBindingAdapter.getTextString(inputEditText)
    val model = viewModel
    // If no view model is bound yet, or the model's field is null, the typed text is dropped
    // rather than stored anywhere.
    if (model != null) {
      val field = model.phoneText
      if (field != null) {
        field.set(text)
      }
    }
  }

  /**
   * firstNameEdit's own text goes into the model's emailText, the same observable that slot 11
   * reads back into firstNameEdit.
   */
  @JvmField
  var firstNameEditTextAttrChanged: InverseBindingListener = InverseBindingListener {
    val text = TextViewBindingAdapter.getTextString(firstNameEdit)
    val model = viewModel
    if (model != null) {
      val field = model.emailText
      if (field != null) {
        field.set(text)
      }
    }
  }

  /**
   * dobEdit's text goes into loyaltyNumberText, which slot 32 binds back to dobEdit.
   */
  @JvmField
  var dobEditTextAttrChanged: InverseBindingListener = InverseBindingListener {
    val text = TextViewBindingAdapter.getTextString(dobEdit)
    val model = viewModel
    if (model != null) {
      val field = model.loyaltyNumberText
      if (field != null) {
        field.set(text)
      }
    }
  }

  /**
   * passportEdit's text goes into loyaltyProgramText, which slot 35 binds back to passportEdit.
   * The same edits also reach _internalCallbackAfterTextChanged, which stores them in
   * dataHolder.redressNumber.
   */
  @JvmField
  var passportEditTextAttrChanged: InverseBindingListener = InverseBindingListener {
    val text = TextViewBindingAdapter.getTextString(passportEdit)
    val model = viewModel
    if (model != null) {
      val field = model.loyaltyProgramText
      if (field != null) {
        field.set(text)
      }
    }
  }

  /**
   * Bits 0 to 42 mark a changed observable slot, bit 43 (0x80000000000) marks a new view model and
   * bit 44 (0x100000000000) requests a full rebind. The starting value of -1 has every bit set,
   * and init then replaces it with bit 44 alone through invalidateAll. Every read and write
   * happens under synchronized(this), because observables may notify from other threads while
   * executeBindings runs.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  /**
   * Receives titleHint as its hint and loyaltyProgramVisibility as its visibility.
   */
  @JvmField
  val titleLayout: TextInputLayout

  /**
   * Receives emailHint, emailVisibility and, through slot 17, emailError as its error text.
   */
  @JvmField
  val middleNameLayout: TextInputLayout

  /**
   * Shows emailText, reports keystrokes to emailTextWatcher (source 1) and writes back to
   * emailText through firstNameEditTextAttrChanged.
   */
  @JvmField
  val firstNameEdit: TextInputEditText

  /**
   * Shows gdprNotice, and its visibility follows passportVisibility.
   */
  @JvmField
  val helperText: TextView

  /**
   * Shows tsaTitle. It shares dobVisibility with titleError, so the two always appear and
   * disappear together.
   */
  @JvmField
  val titleText: TextView

  @JvmField
  val titleError: TextView

  /**
   * Only its visibility is bound, from genderVisibility.
   */
  @JvmField
  val lastNameLayout: TextInputLayout

  /**
   * Displays genderText. A click runs source 2, which opens the gender chooser.
   */
  @JvmField
  val countryEdit: TextInputEditText

  /**
   * Its visibility follows firstNameVisibility. The included layout_input_button is mapped inside
   * this container (index 17 in sIncludes).
   */
  @JvmField
  val loyaltyContainer: ConstraintLayout

  /**
   * Displays the model's dobText.
   */
  @JvmField
  val genderText: TextView

  /**
   * Displays the model's titleText.
   */
  @JvmField
  val genderEdit: TextInputEditText

  /**
   * Shows optionalInfoTitle, with its visibility tied to noticeVisibility.
   */
  @JvmField
  val dobText: TextView

  /**
   * Uses noticeVisibility for visibility, isOptionalSectionVisible for its enabled state,
   * loyaltyNumberHint as its hint and emailError (slot 22) as its error text.
   */
  @JvmField
  val dobLayout: TextInputLayout

  /**
   * Bound two-way to loyaltyNumberText. Its on-change watcher (source 4) forwards every keystroke
   * to onEmailChanged.
   */
  @JvmField
  val dobEdit: TextInputEditText

  @JvmField
  val dobHelper: TextView

  /**
   * Visible only while isOptionalSectionVisible is true, otherwise GONE.
   */
  @JvmField
  val calendarIcon: ImageView

  /**
   * Gets its hint from redressNumberHint and its visibility from titleVisibility. Its error text
   * comes from redressNumberText, which _internalCallbackAfterTextChanged sets.
   */
  @JvmField
  val passportLayout: TextInputLayout

  /**
   * Bound two-way to loyaltyProgramText. Its after-change watcher (source 6) validates the text as
   * the redress number.
   */
  @JvmField
  val passportEdit: TextInputEditText

  @JvmField
  val nationalityLayout: TextInputLayout

  /**
   * One-way display of firstNameText. No listener writes its edits back.
   */
  @JvmField
  val nationalityEdit: TextInputEditText

  @JvmField
  val issueDateLayout: TextInputLayout

  /**
   * One-way display of lastNameText.
   */
  @JvmField
  val issueDateEdit: TextInputEditText

  /**
   * Shows nameNotice, and its visibility follows nationalityVisibility.
   */
  @JvmField
  val errorLabel: TextView

  /**
   * Gets its hint from phoneHint, its visibility from phoneVisibility and its error text from
   * phoneCountryText.
   */
  @JvmField
  val emailLayout: TextInputLayout

  /**
   * Each listener field is built once in init around this binding and a source id: 1 email
   * watcher, 2 country click, 3 DOB picker, 4 DOB watcher, 5 loyalty click, 6 passport watcher, 7
   * save. The wrappers call back into the matching _internalCallback method with that id, so the
   * ids here must match the when-branches below.
   */
  @JvmField
  val countryClickListener: View.OnClickListener?
  
  @JvmField
  val passportTextWatcher: TextViewBindingAdapter.AfterTextChanged?
  
  @JvmField
  val saveClickListener: View.OnClickListener?
  
  @JvmField
  val dobPickerClickListener: View.OnClickListener?
  
  @JvmField
  val dobTextWatcher: TextViewBindingAdapter.OnTextChanged?
  
  @JvmField
  val emailTextWatcher: TextViewBindingAdapter.OnTextChanged?
  
  @JvmField
  val loyaltyClickListener: View.OnClickListener?
  
  public constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, sIncludes, sViewsWithIds))

  /**
   * The layout's view tags are cleared so they no longer show as tags at runtime. The included
   * toolbar and input-button bindings are linked as children. The root is tagged with this binding
   * so it can be looked up from the view. The listener wrappers are built last, and invalidateAll
   * schedules the first full pass that attaches them.
   */
  init {
        this.submitButton.setTag(null)
        this.firstCard.setTag(null)
        this.inputEditText.setTag(null)
        setContainedBinding(this.inputButtonBinding)
        (os.get(0) as LinearLayout).setTag(null)
        this.titleLayout = (os.get(1) as TextInputLayout).apply {
          setTag(null)
        }
        this.middleNameLayout = (os.get(10) as TextInputLayout).apply {
          setTag(null)
        }
        this.firstNameEdit = (os.get(11) as TextInputEditText).apply {
          setTag(null)
        }
        this.helperText = (os.get(12) as TextView).apply {
          setTag(null)
        }
        this.titleText = (os.get(13) as TextView).apply {
          setTag(null)
        }
        this.titleError = (os.get(14) as TextView).apply {
          setTag(null)
        }
        this.lastNameLayout = (os.get(15) as TextInputLayout).apply {
          setTag(null)
        }
        this.countryEdit = (os.get(16) as TextInputEditText).apply {
          setTag(null)
        }
        this.loyaltyContainer = (os.get(17) as ConstraintLayout).apply {
          setTag(null)
        }
        this.genderText = (os.get(19) as TextView).apply {
          setTag(null)
        }
        this.genderEdit = (os.get(2) as TextInputEditText).apply {
          setTag(null)
        }
        this.dobText = (os.get(20) as TextView).apply {
          setTag(null)
        }
        this.dobLayout = (os.get(21) as TextInputLayout).apply {
          setTag(null)
        }
        this.dobEdit = (os.get(22) as TextInputEditText).apply {
          setTag(null)
        }
        this.dobHelper = (os.get(24) as TextView).apply {
          setTag(null)
        }
        this.calendarIcon = (os.get(25) as ImageView).apply {
          setTag(null)
        }
        this.passportLayout = (os.get(26) as TextInputLayout).apply {
          setTag(null)
        }
        this.passportEdit = (os.get(27) as TextInputEditText).apply {
          setTag(null)
        }
        this.nationalityLayout = (os.get(3) as TextInputLayout).apply {
          setTag(null)
        }
        this.nationalityEdit = (os.get(4) as TextInputEditText).apply {
          setTag(null)
        }
        this.issueDateLayout = (os.get(5) as TextInputLayout).apply {
          setTag(null)
        }
        this.issueDateEdit = (os.get(6) as TextInputEditText).apply {
          setTag(null)
        }
        this.errorLabel = (os.get(7) as TextView).apply {
          setTag(null)
        }
        this.emailLayout = (os.get(8) as TextInputLayout).apply {
          setTag(null)
        }
        this.secondCard.setTag(null)
        setContainedBinding(this.toolbarBinding)
        // Stores this binding on the root view under the data-binding tag id, which the
        // data-binding library uses to return the existing binding for this view instead of
        // building a new one.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        countryClickListener = OnClickListener(this, 2)
        passportTextWatcher = AfterTextChanged(this, 6)
        saveClickListener = OnClickListener(this, 7)
        dobPickerClickListener = OnClickListener(this, 3)
        dobTextWatcher = OnTextChanged(this, 4)
        emailTextWatcher = OnTextChanged(this, 1)
        loyaltyClickListener = OnClickListener(this, 5)
        // Must come after the listener fields are assigned: the pass this schedules passes those
        // fields to setOnClickListener and setTextWatcher.
        invalidateAll()
    
  }
  
  /**
   * Only this binding's own flags are read under the lock. The included toolbar and input-button
   * bindings are asked afterwards, so pending work in either child also counts as pending.
   */
  public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if(mDirtyFlags != (0).toLong()) {
                return true
            }
        }
        if(toolbarBinding.hasPendingBindings()) {
            return true
        }
        if(inputButtonBinding.hasPendingBindings()) {
            return true
        }
        return false
  }
  
  public override fun invalidateAll(): Unit {
        synchronized(this) {
                // Overwrites the flags with bit 44 alone rather than OR-ing it in. Every per-field
                // mask in executeBindings contains bit 44, so this one bit makes the next pass
                // re-read every value and attach the listeners.
                this.mDirtyFlags = 17592186044416
        }
        // The children are invalidated as well, because executeBindingsOn at the end of each pass
        // refreshes only what a child itself marks dirty.
        this.toolbarBinding.invalidateAll()
        this.inputButtonBinding.invalidateAll()
        requestRebind()
  }
  
  /**
   * Field id 0 is the library's whole-object notification, which ObservableField, ObservableInt
   * and ObservableBoolean send from set. Notifications carrying any other property id leave the
   * flags untouched and return false. Returning true lets the caller schedule a rebind.
   */
  private fun markFieldDirty(field: Int, dirty: Long): Boolean {
    if(field == (0)) {
      synchronized(this) {
        mDirtyFlags = (mDirtyFlags or dirty)
      }
      return true
    }
    return false
  }
  
  /**
   * Maps observable slot n to dirty bit 2^n. For example, slot 14 (isSaveEnabled) sets 16384
   * (0x4000), which matches the 0x180000004000 mask, so the next pass only re-reads that boolean
   * and updates submitButton's enabled state. The casts only check the slot's type, and an object
   * of any other type throws ClassCastException. Slot ids outside 0 to 42 return false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = when(localFieldId) {
    0 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 1L)
    }
    1 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 2L)
    }
    2 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 4L)
    }
    3 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 8L)
    }
    4 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 16L)
    }
    5 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 32L)
    }
    6 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 64L)
    }
    7 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 128L)
    }
    8 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 256L)
    }
    9 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 512L)
    }
    10 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 1024L)
    }
    11 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 2048L)
    }
    12 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 4096L)
    }
    13 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 8192L)
    }
    14 ->     {
      (`object` as androidx.databinding.ObservableBoolean)
      markFieldDirty(fieldId, 16384L)
    }
    15 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 32768L)
    }
    16 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 65536L)
    }
    17 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 131072L)
    }
    18 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 262144L)
    }
    19 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 524288L)
    }
    20 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 1048576L)
    }
    21 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 2097152L)
    }
    22 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 4194304L)
    }
    23 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 8388608L)
    }
    // Slots 24 and 33 hold the included bindings. Their bits (0x1000000 and 0x200000000) are left
    // out of the 0x1ffdfeffffff mask in executeBindings, so they trigger no view-model reads
    // there.
    24 ->     {
      (`object` as LayoutInputButtonBinding)
      markFieldDirty(fieldId, 16777216L)
    }
    25 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 33554432L)
    }
    26 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 67108864L)
    }
    27 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 134217728L)
    }
    28 ->     {
      (`object` as androidx.databinding.ObservableBoolean)
      markFieldDirty(fieldId, 268435456L)
    }
    29 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 536870912L)
    }
    30 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 1073741824L)
    }
    31 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 2147483648L)
    }
    32 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 4294967296L)
    }
    33 ->     {
      (`object` as ItemToolbarBinding)
      markFieldDirty(fieldId, 8589934592L)
    }
    34 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 17179869184L)
    }
    35 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 34359738368L)
    }
    36 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 68719476736L)
    }
    37 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 137438953472L)
    }
    38 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 274877906944L)
    }
    39 ->     {
      (`object` as androidx.databinding.ObservableField<String?>)
      markFieldDirty(fieldId, 549755813888L)
    }
    40 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 1099511627776L)
    }
    41 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 2199023255552L)
    }
    42 ->     {
      (`object` as androidx.databinding.ObservableInt)
      markFieldDirty(fieldId, 4398046511104L)
    }
    else -> false
  }
  
  /**
   * Passing the owner to both included bindings lets any lifecycle-aware data in the toolbar or
   * input-button layouts observe the same lifecycle as this form.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
        this.inputButtonBinding.setLifecycleOwner(lifecycleOwner)
  }
  
  /**
   * Variable id 17 is the only one this binding accepts: it stores the view model and sets bit 43
   * (8796093022208 = 0x80000000000). Every per-field mask contains that bit, so a new model
   * refreshes every slot on the next pass. Any other id returns false and changes nothing.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      17 -> {
        this.mViewModel = variable as EditPassengerDetailsViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 8796093022208L
        }
        notifyPropertyChanged(17)
        requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }
  
  /**
   * Source 1 comes from firstNameEdit and source 4 from dobEdit. Both do nothing while no view
   * model is bound.
   */
  final override fun _internalCallbackOnTextChanged(
    sourceId: Int,
    text: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    when(sourceId) {
      1 -> {
        val model = viewModel
        model?.also {  
          // The new value is stored before isSaveEnabled is recomputed, so isValid and hasChanges
          // already see this keystroke.
          it.dataHolder.email.value = text.toString()
          it.isSaveEnabled.set(it.dataHolder.isValid() && it.hasChanges())
          // An empty field gets a one-space error string only when email is required, and null
          // otherwise. A non-empty value that fails the email validation lambda gets the localized
          // invalid-email message. A value that passes clears the error with null.
          if (text.isEmpty()) {
            it.emailError.set(if (it.dataHolder.email.required)" " else null)
          } else {
            val errorMessage = if (!it.dataHolder.email.validation.invoke()) it.stringProvider.getString(
              R.string.error_message_email_is_not_valid) else null
            it.emailError.set(errorMessage)
          }
        }
      }
      4 -> {
        val model = viewModel
        model?.also {
          it.onEmailChanged(text)
        }
      }
    }
  }
  
  /**
   * Only passportEdit (source 6) uses this watcher, so sourceId is not checked. Empty text is
   * turned into a null redressNumber before validation, and isSaveEnabled is recomputed last so it
   * sees the final value. The error goes into redressNumberText, which is shown on passportLayout:
   * null when the text validates or the empty field is optional, and a single space otherwise.
   */
  final override fun _internalCallbackAfterTextChanged(sourceId: Int, editable: Editable) {
    val model = viewModel
    model?.also {
      it.dataHolder.redressNumber.value = editable.toString()
      if (editable.isEmpty()) {
        it.dataHolder.redressNumber.value = null
        it.redressNumberText.set(if (!it.dataHolder.redressNumber.required) null else " ")
      } else {
        it.redressNumberText.set(if (it.dataHolder.redressNumber.validation.invoke()) null else " ")
      }
      it.isSaveEnabled.set(it.dataHolder.isValid() && it.hasChanges())
    }
  }
  
  /**
   * Sources 2, 3 and 5 post a navigation request built with EditPassengerDetailsNavigation.Builder
   * and carrying the current selection, when there is one. Source 7 starts saving. Any other id,
   * and any click while no view model is bound, does nothing.
   */
  final override fun _internalCallbackOnClick(sourceId: Int, view: View?): Unit {
    when(sourceId) {
      2 -> {
        val viewModel = viewModel
        viewModel?.also {
          it.postNavigation(
                    EditPassengerDetailsNavigation.Builder().apply {
                      setDirection(EditPassengerDetailsNavigation.Direction.OPEN_GENDER_CHOOSER)
                      // The inner it is the non-null gender value, not the view model, so no
                      // gender is sent when none is chosen yet.
                      it.dataHolder.gender.value?.let { setGender(it) }
                    }.build())
          
        }
      }
      3 -> {
        val viewModel = viewModel
        viewModel?.also {
          it.postNavigation(
                    EditPassengerDetailsNavigation.Builder().apply {
                      setDirection(EditPassengerDetailsNavigation.Direction.OPEN_DOB_PICKER)
                      // The allowed range of dates of birth depends on passenger type. The
                      // earliest date is taken from the last leg of the last trip and the latest
                      // from the first leg of the first trip. For an infant with final departure
                      // day D and first departure day F, the range runs from D minus 2 years plus
                      // 1 day to F minus 1 day. first() and last() throw NoSuchElementException if
                      // there are no trips or a trip has no legs.
                      val passenger = it.passenger
                      if (passenger.type == Passenger.Type.infant) {
                        setDobStartDate(it.itinerary.trips.last().legs.last().departure.getScheduleDateTime().minusYears(2).plusDays(1).toLocalDate())
                        setDobEndDate(it.itinerary.trips.first().legs.first().departure.getScheduleDateTime().minusDays(1).toLocalDate())
                      }
                      // Child range: from the final departure minus 12 years plus 1 day, to the
                      // first departure minus 2 years minus 1 day.
                      if (passenger.type == Passenger.Type.child) {
                        setDobStartDate(it.itinerary.trips.last().legs.last().departure.getScheduleDateTime().minusYears(12).plusDays(1).toLocalDate())
                        setDobEndDate(it.itinerary.trips.first().legs.first().departure.getScheduleDateTime().minusYears(2).minusDays(1).toLocalDate())
                      }
                      // Adult range: from the final departure minus 120 years plus 1 day, to the
                      // first departure minus 12 years minus 1 day. A passenger of any other type
                      // gets no start or end date, and only the selected date is set.
                      if (passenger.type == Passenger.Type.adult) {
                        setDobStartDate(it.itinerary.trips.last().legs.last().departure.getScheduleDateTime().minusYears(120).plusDays(1).toLocalDate())
                        setDobEndDate(it.itinerary.trips.first().legs.first().departure.getScheduleDateTime().minusYears(12).minusDays(1).toLocalDate())
                      }
                      setDobSelectedDate(it.dataHolder.dob.value)
                    }.build())
          
        }
      }
      5 -> {
        val viewModel = viewModel
        viewModel?.also {
          it.postNavigation(
                    EditPassengerDetailsNavigation.Builder().apply {
                      setDirection(EditPassengerDetailsNavigation.Direction.OPEN_LOYALTY_PROGRAMS)
                      // As with gender, the loyalty code is added only when one is already stored.
                      it.dataHolder.loyaltyCode.value?.let { setLoyaltyCode(it) }
                    }.build()) 
        }
      }
      7 -> {
        val viewModel = viewModel
        viewModel?.also {
          // onSaveClicked runs in a coroutine on the view model's viewModelScope, so it ends when
          // that scope is cancelled rather than with this binding.
          it.viewModelScope.launch { it.onSaveClicked() }
        }
      }
    }
  }
  
  /**
   * A pass works in two halves. The first reads and re-registers every observable whose bit (or
   * bit 43 or 44) is set, caching the values in locals. The second writes only those views whose
   * masks match. Locals keep their defaults when no model is bound, so text becomes null, booleans
   * false and visibility 0, which equals View.VISIBLE.
   */
  public override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var nameNoticeGet0: String? = null
        var modelOptionalInfoTitleGet1: String? = null
        var modelEmailVisibilityGet2: Int = 0
        var modelPhoneCountryTextGet3: String? = null
        var modelTitleHintGet4: String? = null
        var modelDobVisibilityGet5: Int = 0
        var modelRedressNumberTextGet6: String? = null
        var modelEmailHintGet7: String? = null
        var modelFirstNameHintGet8: String? = null
        var modelNationalityVisibilityGet9: Int = 0
        var modelGenderTextGet10: String? = null
        var modelEmailTextGet11: String? = null
        var modelFirstNameTextGet12: String? = null
        var modelGdprNoticeGet13: String? = null
        var modelIsSaveEnabledGet14: Boolean = false
        var modelRedressNumberHintGet15: String? = null
        var modelLastNameTextGet16: String? = null
        var modelMiddleNameErrorGet17: String? = null
        var modelTsaTitleGet18: String? = null
        var modelLoyaltyNumberVisibilityGet19: Int = 0
        var modelRedressNumberVisibilityGet20: Int = 0
        var modelLoyaltyProgramLabelGet21: String? = null
        var modelEmailErrorGet22: String? = null
        var modelSaveButtonLabelGet23: String? = null
        var modelLastNameHintGet24: String? = null
        var modelPassportVisibilityGet25: Int = 0
        var modelPhoneTextGet26: String? = null
        var modelIsOptionalSectionVisibleGet27: Boolean = false
        var modelIsOptionalSectionVisibleGetModelIsOptionalSectionVisibleGetViewGONEModelIsOptionalSectionVisibleGetViewVISIBLE28: Int = 0
        var modelFirstNameVisibilityGet29: Int = 0
        var modelTitleTextGet30: String? = null
        var modelDobTextGet31: String? = null
        var modelLoyaltyNumberTextGet32: String? = null
        var modelLoyaltyProgramVisibilityGet33: Int = 0
        var modelLoyaltyProgramTextGet34: String? = null
        var modelTsaBodyGet35: String? = null
        var modelPhoneHintGet36: String? = null
        var modelPhoneVisibilityGet37: Int = 0
        var modelLoyaltyNumberHintGet38: String? = null
        var modelTitleVisibilityGet39: Int = 0
        var modelGenderVisibilityGet40: Int = 0
        var modelToolbarHelperGet41: ToolbarHelper? = null
        var modelNoticeVisibilityGet42: Int = 0
        // Reading the model once into a local keeps the whole pass on one instance, even if
        // setVariable replaces it meanwhile.
        val viewModel = viewModel
        // The outer mask covers bits 0 to 44 except 24 and 33, the two included-binding slots, so
        // a change only inside a child skips every view-model read.
        if((dirtyFlags and 0x1ffdfeffffffL) != (0).toLong()) {
                // toolbarHelper is read only when the model is new or everything is invalidated
                // (bits 43 and 44). It is not observed, so later changes to it are not picked up
                // until one of those bits is set.
                if((dirtyFlags and 0x180000000000L) != (0).toLong()) {
                    if(viewModel != null) {
                        modelToolbarHelperGet41 = viewModel.toolbarHelper
                    }
                }
                // Each field mask combines the slot's own bit with bits 43 and 44.
                // updateRegistration moves slot n's listener onto the current observable; with a
                // null model it passes null, which only removes the old listener. Swapping models
                // therefore stops updates from the old model's fields.
                if((dirtyFlags and 0x180000000001L) != (0).toLong()) {
                    val modelNameNotice: androidx.databinding.ObservableField<String?>? = viewModel?.nameNotice
                    this.updateRegistration(0, modelNameNotice)
                    if(modelNameNotice != null) {
                        nameNoticeGet0 = modelNameNotice.get()
                    }
                }
                if((dirtyFlags and 0x180000000002L) != (0).toLong()) {
                    val modelOptionalInfoTitle: androidx.databinding.ObservableField<String?>? = viewModel?.optionalInfoTitle
                    this.updateRegistration(1, modelOptionalInfoTitle)
                    if(modelOptionalInfoTitle != null) {
                        modelOptionalInfoTitleGet1 = modelOptionalInfoTitle.get()
                    }
                }
                if((dirtyFlags and 0x180000000004L) != (0).toLong()) {
                    val modelEmailVisibility: androidx.databinding.ObservableInt? = viewModel?.emailVisibility
                    this.updateRegistration(2, modelEmailVisibility)
                    if(modelEmailVisibility != null) {
                        modelEmailVisibilityGet2 = modelEmailVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180000000008L) != (0).toLong()) {
                    val modelPhoneCountryText: androidx.databinding.ObservableField<String?>? = viewModel?.phoneCountryText
                    this.updateRegistration(3, modelPhoneCountryText)
                    if(modelPhoneCountryText != null) {
                        modelPhoneCountryTextGet3 = modelPhoneCountryText.get()
                    }
                }
                if((dirtyFlags and 0x180000000010L) != (0).toLong()) {
                    val modelTitleHint: androidx.databinding.ObservableField<String?>? = viewModel?.titleHint
                    this.updateRegistration(4, modelTitleHint)
                    if(modelTitleHint != null) {
                        modelTitleHintGet4 = modelTitleHint.get()
                    }
                }
                if((dirtyFlags and 0x180000000020L) != (0).toLong()) {
                    val modelDobVisibility: androidx.databinding.ObservableInt? = viewModel?.dobVisibility
                    this.updateRegistration(5, modelDobVisibility)
                    if(modelDobVisibility != null) {
                        modelDobVisibilityGet5 = modelDobVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180000000040L) != (0).toLong()) {
                    val modelRedressNumberText: androidx.databinding.ObservableField<String?>? = viewModel?.redressNumberText
                    this.updateRegistration(6, modelRedressNumberText)
                    if(modelRedressNumberText != null) {
                        modelRedressNumberTextGet6 = modelRedressNumberText.get()
                    }
                }
                if((dirtyFlags and 0x180000000080L) != (0).toLong()) {
                    val modelEmailHint: androidx.databinding.ObservableField<String?>? = viewModel?.emailHint
                    this.updateRegistration(7, modelEmailHint)
                    if(modelEmailHint != null) {
                        modelEmailHintGet7 = modelEmailHint.get()
                    }
                }
                if((dirtyFlags and 0x180000000100L) != (0).toLong()) {
                    val modelFirstNameHint: androidx.databinding.ObservableField<String?>? = viewModel?.firstNameHint
                    this.updateRegistration(8, modelFirstNameHint)
                    if(modelFirstNameHint != null) {
                        modelFirstNameHintGet8 = modelFirstNameHint.get()
                    }
                }
                if((dirtyFlags and 0x180000000200L) != (0).toLong()) {
                    val modelNationalityVisibility: androidx.databinding.ObservableInt? = viewModel?.nationalityVisibility
                    this.updateRegistration(9, modelNationalityVisibility)
                    if(modelNationalityVisibility != null) {
                        modelNationalityVisibilityGet9 = modelNationalityVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180000000400L) != (0).toLong()) {
                    val modelGenderText: androidx.databinding.ObservableField<String?>? = viewModel?.genderText
                    this.updateRegistration(10, modelGenderText)
                    if(modelGenderText != null) {
                        modelGenderTextGet10 = modelGenderText.get()
                    }
                }
                if((dirtyFlags and 0x180000000800L) != (0).toLong()) {
                    val modelEmailText: androidx.databinding.ObservableField<String?>? = viewModel?.emailText
                    this.updateRegistration(11, modelEmailText)
                    if(modelEmailText != null) {
                        modelEmailTextGet11 = modelEmailText.get()
                    }
                }
                if((dirtyFlags and 0x180000001000L) != (0).toLong()) {
                    val modelFirstNameText: androidx.databinding.ObservableField<String?>? = viewModel?.firstNameText
                    this.updateRegistration(12, modelFirstNameText)
                    if(modelFirstNameText != null) {
                        modelFirstNameTextGet12 = modelFirstNameText.get()
                    }
                }
                if((dirtyFlags and 0x180000002000L) != (0).toLong()) {
                    val modelGdprNotice: androidx.databinding.ObservableField<String?>? = viewModel?.gdprNotice
                    this.updateRegistration(13, modelGdprNotice)
                    if(modelGdprNotice != null) {
                        modelGdprNoticeGet13 = modelGdprNotice.get()
                    }
                }
                if((dirtyFlags and 0x180000004000L) != (0).toLong()) {
                    val modelIsSaveEnabled: androidx.databinding.ObservableBoolean? = viewModel?.isSaveEnabled
                    this.updateRegistration(14, modelIsSaveEnabled)
                    if(modelIsSaveEnabled != null) {
                        modelIsSaveEnabledGet14 = modelIsSaveEnabled.get()
                    }
                }
                if((dirtyFlags and 0x180000008000L) != (0).toLong()) {
                    val modelRedressNumberHint: androidx.databinding.ObservableField<String?>? = viewModel?.redressNumberHint
                    this.updateRegistration(15, modelRedressNumberHint)
                    if(modelRedressNumberHint != null) {
                        modelRedressNumberHintGet15 = modelRedressNumberHint.get()
                    }
                }
                if((dirtyFlags and 0x180000010000L) != (0).toLong()) {
                    val modelLastNameText: androidx.databinding.ObservableField<String?>? = viewModel?.lastNameText
                    this.updateRegistration(16, modelLastNameText)
                    if(modelLastNameText != null) {
                        modelLastNameTextGet16 = modelLastNameText.get()
                    }
                }
                // emailError is observed in both slot 17 and slot 22. One change marks both bits
                // and updates the error text of middleNameLayout and of dobLayout.
                if((dirtyFlags and 0x180000020000L) != (0).toLong()) {
                    val modelMiddleNameError: androidx.databinding.ObservableField<String?>? = viewModel?.emailError
                    this.updateRegistration(17, modelMiddleNameError)
                    if(modelMiddleNameError != null) {
                        modelMiddleNameErrorGet17 = modelMiddleNameError.get()
                    }
                }
                if((dirtyFlags and 0x180000040000L) != (0).toLong()) {
                    val modelTsaTitle: androidx.databinding.ObservableField<String?>? = viewModel?.tsaTitle
                    this.updateRegistration(18, modelTsaTitle)
                    if(modelTsaTitle != null) {
                        modelTsaTitleGet18 = modelTsaTitle.get()
                    }
                }
                if((dirtyFlags and 0x180000080000L) != (0).toLong()) {
                    val modelLoyaltyNumberVisibility: androidx.databinding.ObservableInt? = viewModel?.loyaltyNumberVisibility
                    this.updateRegistration(19, modelLoyaltyNumberVisibility)
                    if(modelLoyaltyNumberVisibility != null) {
                        modelLoyaltyNumberVisibilityGet19 = modelLoyaltyNumberVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180000100000L) != (0).toLong()) {
                    val modelRedressNumberVisibility: androidx.databinding.ObservableInt? = viewModel?.redressNumberVisibility
                    this.updateRegistration(20, modelRedressNumberVisibility)
                    if(modelRedressNumberVisibility != null) {
                        modelRedressNumberVisibilityGet20 = modelRedressNumberVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180000200000L) != (0).toLong()) {
                    val modelLoyaltyProgramLabel: androidx.databinding.ObservableField<String?>? = viewModel?.loyaltyProgramLabel
                    this.updateRegistration(21, modelLoyaltyProgramLabel)
                    if(modelLoyaltyProgramLabel != null) {
                        modelLoyaltyProgramLabelGet21 = modelLoyaltyProgramLabel.get()
                    }
                }
                if((dirtyFlags and 0x180000400000L) != (0).toLong()) {
                    val modelEmailError: androidx.databinding.ObservableField<String?>? = viewModel?.emailError
                    this.updateRegistration(22, modelEmailError)
                    if(modelEmailError != null) {
                        modelEmailErrorGet22 = modelEmailError.get()
                    }
                }
                if((dirtyFlags and 0x180000800000L) != (0).toLong()) {
                    val modelSaveButtonLabel: androidx.databinding.ObservableField<String?>? = viewModel?.saveButtonLabel
                    this.updateRegistration(23, modelSaveButtonLabel)
                    if(modelSaveButtonLabel != null) {
                        modelSaveButtonLabelGet23 = modelSaveButtonLabel.get()
                    }
                }
                if((dirtyFlags and 0x180002000000L) != (0).toLong()) {
                    val modelLastNameHint: androidx.databinding.ObservableField<String?>? = viewModel?.lastNameHint
                    this.updateRegistration(25, modelLastNameHint)
                    if(modelLastNameHint != null) {
                        modelLastNameHintGet24 = modelLastNameHint.get()
                    }
                }
                if((dirtyFlags and 0x180004000000L) != (0).toLong()) {
                    val modelPassportVisibility: androidx.databinding.ObservableInt? = viewModel?.passportVisibility
                    this.updateRegistration(26, modelPassportVisibility)
                    if(modelPassportVisibility != null) {
                        modelPassportVisibilityGet25 = modelPassportVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180008000000L) != (0).toLong()) {
                    val modelPhoneText: androidx.databinding.ObservableField<String?>? = viewModel?.phoneText
                    this.updateRegistration(27, modelPhoneText)
                    if(modelPhoneText != null) {
                        modelPhoneTextGet26 = modelPhoneText.get()
                    }
                }
                // The boolean drives three views: dobLayout's and secondCard's enabled state, and
                // calendarIcon's visibility. True maps to View.VISIBLE and false to View.GONE, so
                // the icon takes up no space while the section is hidden.
                if((dirtyFlags and 0x180010000000L) != (0).toLong()) {
                    val modelIsOptionalSectionVisible: androidx.databinding.ObservableBoolean? = viewModel?.isOptionalSectionVisible
                    this.updateRegistration(28, modelIsOptionalSectionVisible)
                    if(modelIsOptionalSectionVisible != null) {
                        modelIsOptionalSectionVisibleGet27 = modelIsOptionalSectionVisible.get()
                    }
                    if((dirtyFlags and 0x180010000000L) != (0).toLong()) {
                        if(modelIsOptionalSectionVisibleGet27) {
                                dirtyFlags = dirtyFlags or 70368744177664
                        }
                        else {
                                dirtyFlags = dirtyFlags or 35184372088832
                        }
                    }
                    modelIsOptionalSectionVisibleGetModelIsOptionalSectionVisibleGetViewGONEModelIsOptionalSectionVisibleGetViewVISIBLE28 = (if(modelIsOptionalSectionVisibleGet27) View.VISIBLE else View.GONE)
                }
                if((dirtyFlags and 0x180020000000L) != (0).toLong()) {
                    val modelFirstNameVisibility: androidx.databinding.ObservableInt? = viewModel?.firstNameVisibility
                    this.updateRegistration(29, modelFirstNameVisibility)
                    if(modelFirstNameVisibility != null) {
                        modelFirstNameVisibilityGet29 = modelFirstNameVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180040000000L) != (0).toLong()) {
                    val modelTitleText: androidx.databinding.ObservableField<String?>? = viewModel?.titleText
                    this.updateRegistration(30, modelTitleText)
                    if(modelTitleText != null) {
                        modelTitleTextGet30 = modelTitleText.get()
                    }
                }
                if((dirtyFlags and 0x180080000000L) != (0).toLong()) {
                    val modelDobText: androidx.databinding.ObservableField<String?>? = viewModel?.dobText
                    this.updateRegistration(31, modelDobText)
                    if(modelDobText != null) {
                        modelDobTextGet31 = modelDobText.get()
                    }
                }
                if((dirtyFlags and 0x180100000000L) != (0).toLong()) {
                    val modelLoyaltyNumberText: androidx.databinding.ObservableField<String?>? = viewModel?.loyaltyNumberText
                    this.updateRegistration(32, modelLoyaltyNumberText)
                    if(modelLoyaltyNumberText != null) {
                        modelLoyaltyNumberTextGet32 = modelLoyaltyNumberText.get()
                    }
                }
                // Slot 34 feeds loyaltyProgramVisibility, which is applied to titleLayout.
                if((dirtyFlags and 0x180400000000L) != (0).toLong()) {
                    val modelLoyaltyProgramVisibility: androidx.databinding.ObservableInt? = viewModel?.loyaltyProgramVisibility
                    this.updateRegistration(34, modelLoyaltyProgramVisibility)
                    if(modelLoyaltyProgramVisibility != null) {
                        modelLoyaltyProgramVisibilityGet33 = modelLoyaltyProgramVisibility.get()
                    }
                }
                if((dirtyFlags and 0x180800000000L) != (0).toLong()) {
                    val modelLoyaltyProgramText: androidx.databinding.ObservableField<String?>? = viewModel?.loyaltyProgramText
                    this.updateRegistration(35, modelLoyaltyProgramText)
                    if(modelLoyaltyProgramText != null) {
                        modelLoyaltyProgramTextGet34 = modelLoyaltyProgramText.get()
                    }
                }
                if((dirtyFlags and 0x181000000000L) != (0).toLong()) {
                    val modelTsaBody: androidx.databinding.ObservableField<String?>? = viewModel?.tsaBody
                    this.updateRegistration(36, modelTsaBody)
                    if(modelTsaBody != null) {
                        modelTsaBodyGet35 = modelTsaBody.get()
                    }
                }
                if((dirtyFlags and 0x182000000000L) != (0).toLong()) {
                    val modelPhoneHint: androidx.databinding.ObservableField<String?>? = viewModel?.phoneHint
                    this.updateRegistration(37, modelPhoneHint)
                    if(modelPhoneHint != null) {
                        modelPhoneHintGet36 = modelPhoneHint.get()
                    }
                }
                if((dirtyFlags and 0x184000000000L) != (0).toLong()) {
                    val modelPhoneVisibility: androidx.databinding.ObservableInt? = viewModel?.phoneVisibility
                    this.updateRegistration(38, modelPhoneVisibility)
                    if(modelPhoneVisibility != null) {
                        modelPhoneVisibilityGet37 = modelPhoneVisibility.get()
                    }
                }
                if((dirtyFlags and 0x188000000000L) != (0).toLong()) {
                    val modelLoyaltyNumberHint: androidx.databinding.ObservableField<String?>? = viewModel?.loyaltyNumberHint
                    this.updateRegistration(39, modelLoyaltyNumberHint)
                    if(modelLoyaltyNumberHint != null) {
                        modelLoyaltyNumberHintGet38 = modelLoyaltyNumberHint.get()
                    }
                }
                if((dirtyFlags and 0x190000000000L) != (0).toLong()) {
                    val modelTitleVisibility: androidx.databinding.ObservableInt? = viewModel?.titleVisibility
                    this.updateRegistration(40, modelTitleVisibility)
                    if(modelTitleVisibility != null) {
                        modelTitleVisibilityGet39 = modelTitleVisibility.get()
                    }
                }
                if((dirtyFlags and 0x1a0000000000L) != (0).toLong()) {
                    val modelGenderVisibility: androidx.databinding.ObservableInt? = viewModel?.genderVisibility
                    this.updateRegistration(41, modelGenderVisibility)
                    if(modelGenderVisibility != null) {
                        modelGenderVisibilityGet40 = modelGenderVisibility.get()
                    }
                }
                if((dirtyFlags and 0x1c0000000000L) != (0).toLong()) {
                    val modelNoticeVisibility: androidx.databinding.ObservableInt? = viewModel?.noticeVisibility
                    this.updateRegistration(42, modelNoticeVisibility)
                    if(modelNoticeVisibility != null) {
                        modelNoticeVisibilityGet42 = modelNoticeVisibility.get()
                    }
                }
        }
        // First pass after invalidateAll: listeners and fixed values of the included input button.
        if((dirtyFlags and 0x100000000000L) != (0).toLong()) {
                this.submitButton.setOnClickListener(this.saveClickListener)
                this.firstCard.setOnClickListener(this.dobPickerClickListener)
                // setTextWatcher takes before-change, on-change, after-change and two-way
                // listeners in that order. inputEditText only gets the two-way listener that
                // writes phoneText.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.inputEditTextTextAttrChanged)
                // The included input button gets an empty hint and text and a calendar start icon
                // resolved from the root view's context. None of these come from the model.
                this.inputButtonBinding.setHint("")
                this.inputButtonBinding.setStartIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_calendar))
                this.inputButtonBinding.setText("")
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, this.emailTextWatcher, null, this.firstNameEditTextAttrChanged)
                this.countryEdit.setOnClickListener(this.countryClickListener)
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobEdit, null, this.dobTextWatcher, null, this.dobEditTextAttrChanged)
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passportEdit, null, null, this.passportTextWatcher, this.passportEditTextAttrChanged)
                this.secondCard.setOnClickListener(this.loyaltyClickListener)
        }
        // From here on, each view is updated only when the bit of the value it shows is set.
        // Values whose bits are clear keep what the views already show.
        if((dirtyFlags and 0x180000800000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, modelSaveButtonLabelGet23)
        }
        if((dirtyFlags and 0x180000004000L) != (0).toLong()) {
                this.submitButton.setEnabled(modelIsSaveEnabledGet14)
        }
        // TextViewBindingAdapter.setText skips the write when the contents already match, so text
        // the user just typed is not pushed back over itself.
        if((dirtyFlags and 0x180008000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, modelPhoneTextGet26)
        }
        if((dirtyFlags and 0x180000000010L) != (0).toLong()) {
                this.titleLayout.setHint(modelTitleHintGet4)
        }
        if((dirtyFlags and 0x180400000000L) != (0).toLong()) {
                this.titleLayout.setVisibility(modelLoyaltyProgramVisibilityGet33)
        }
        if((dirtyFlags and 0x180000000080L) != (0).toLong()) {
                this.middleNameLayout.setHint(modelEmailHintGet7)
        }
        if((dirtyFlags and 0x180000000004L) != (0).toLong()) {
                this.middleNameLayout.setVisibility(modelEmailVisibilityGet2)
        }
        if((dirtyFlags and 0x180000020000L) != (0).toLong()) {
                this.middleNameLayout.setErrorText(modelMiddleNameErrorGet17)
        }
        if((dirtyFlags and 0x180000000800L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, modelEmailTextGet11)
        }
        if((dirtyFlags and 0x180000002000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, modelGdprNoticeGet13)
        }
        if((dirtyFlags and 0x180004000000L) != (0).toLong()) {
                this.helperText.setVisibility(modelPassportVisibilityGet25)
        }
        if((dirtyFlags and 0x180000040000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTsaTitleGet18)
        }
        // One visibility value controls both tsaTitle and tsaBody text views.
        if((dirtyFlags and 0x180000000020L) != (0).toLong()) {
                this.titleText.setVisibility(modelDobVisibilityGet5)
                this.titleError.setVisibility(modelDobVisibilityGet5)
        }
        if((dirtyFlags and 0x181000000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleError, modelTsaBodyGet35)
        }
        if((dirtyFlags and 0x1a0000000000L) != (0).toLong()) {
                this.lastNameLayout.setVisibility(modelGenderVisibilityGet40)
        }
        if((dirtyFlags and 0x180000000400L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, modelGenderTextGet10)
        }
        if((dirtyFlags and 0x180020000000L) != (0).toLong()) {
                this.loyaltyContainer.setVisibility(modelFirstNameVisibilityGet29)
        }
        if((dirtyFlags and 0x180080000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, modelDobTextGet31)
        }
        if((dirtyFlags and 0x180040000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderEdit, modelTitleTextGet30)
        }
        if((dirtyFlags and 0x180000000002L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobText, modelOptionalInfoTitleGet1)
        }
        // noticeVisibility hides or shows dobText, dobLayout and secondCard as one group.
        if((dirtyFlags and 0x1c0000000000L) != (0).toLong()) {
                this.dobText.setVisibility(modelNoticeVisibilityGet42)
                this.dobLayout.setVisibility(modelNoticeVisibilityGet42)
                this.secondCard.setVisibility(modelNoticeVisibilityGet42)
        }
        if((dirtyFlags and 0x180010000000L) != (0).toLong()) {
                this.dobLayout.setEnabled(modelIsOptionalSectionVisibleGet27)
                this.calendarIcon.setVisibility(modelIsOptionalSectionVisibleGetModelIsOptionalSectionVisibleGetViewGONEModelIsOptionalSectionVisibleGetViewVISIBLE28)
                this.secondCard.setEnabled(modelIsOptionalSectionVisibleGet27)
        }
        if((dirtyFlags and 0x188000000000L) != (0).toLong()) {
                this.dobLayout.setHint(modelLoyaltyNumberHintGet38)
        }
        if((dirtyFlags and 0x180000400000L) != (0).toLong()) {
                this.dobLayout.setErrorText(modelEmailErrorGet22)
        }
        if((dirtyFlags and 0x180100000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEdit, modelLoyaltyNumberTextGet32)
        }
        if((dirtyFlags and 0x180000200000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobHelper, modelLoyaltyProgramLabelGet21)
        }
        if((dirtyFlags and 0x180000008000L) != (0).toLong()) {
                this.passportLayout.setHint(modelRedressNumberHintGet15)
        }
        if((dirtyFlags and 0x190000000000L) != (0).toLong()) {
                this.passportLayout.setVisibility(modelTitleVisibilityGet39)
        }
        if((dirtyFlags and 0x180000000040L) != (0).toLong()) {
                this.passportLayout.setErrorText(modelRedressNumberTextGet6)
        }
        if((dirtyFlags and 0x180800000000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportEdit, modelLoyaltyProgramTextGet34)
        }
        if((dirtyFlags and 0x180000000100L) != (0).toLong()) {
                this.nationalityLayout.setHint(modelFirstNameHintGet8)
        }
        if((dirtyFlags and 0x180000080000L) != (0).toLong()) {
                this.nationalityLayout.setVisibility(modelLoyaltyNumberVisibilityGet19)
        }
        if((dirtyFlags and 0x180000001000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityEdit, modelFirstNameTextGet12)
        }
        if((dirtyFlags and 0x180002000000L) != (0).toLong()) {
                this.issueDateLayout.setHint(modelLastNameHintGet24)
        }
        if((dirtyFlags and 0x180000100000L) != (0).toLong()) {
                this.issueDateLayout.setVisibility(modelRedressNumberVisibilityGet20)
        }
        if((dirtyFlags and 0x180000010000L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateEdit, modelLastNameTextGet16)
        }
        if((dirtyFlags and 0x180000000001L) != (0).toLong()) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorLabel, nameNoticeGet0)
        }
        if((dirtyFlags and 0x180000000200L) != (0).toLong()) {
                this.errorLabel.setVisibility(modelNationalityVisibilityGet9)
        }
        if((dirtyFlags and 0x182000000000L) != (0).toLong()) {
                this.emailLayout.setHint(modelPhoneHintGet36)
        }
        if((dirtyFlags and 0x184000000000L) != (0).toLong()) {
                this.emailLayout.setVisibility(modelPhoneVisibilityGet37)
        }
        if((dirtyFlags and 0x180000000008L) != (0).toLong()) {
                this.emailLayout.setErrorText(modelPhoneCountryTextGet3)
        }
        // The toolbar helper is passed to the included toolbar binding only when the model is new
        // or everything is invalidated, matching when it was read above.
        if((dirtyFlags and 0x180000000000L) != (0).toLong()) {
                this.toolbarBinding.setToolbarHelper(modelToolbarHelperGet41)
        }
        // The children run last, after this pass has given them their values, such as the toolbar
        // helper and the input button's hint, text and icon, so they bind with current data.
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(inputButtonBinding)
  }
  
  /**
   * Layout metadata shared by every instance and passed to mapBindings by the public constructor.
   */
  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts?
    
    private val sViewsWithIds: SparseIntArray?
    init {
      // The view array has 32 entries, indices 0 to 31. item_toolbar is included inside view 0 and
      // mapped to index 29, and layout_input_button is included inside view 17 and mapped to index
      // 30. These indices must match the os slots read by the constructor and init.
      val includes = ViewDataBinding.IncludedLayouts(32)
      includes.setIncludes(0, arrayOf("item_toolbar"), intArrayOf(29), intArrayOf(R.layout.item_toolbar))
      includes.setIncludes(17, arrayOf("layout_input_button"), intArrayOf(30), intArrayOf(R.layout.layout_input_button))
      sIncludes = includes
      // The view with id dummy_id is mapped to index 31, the slot the superclass receives as its
      // ScrollView.
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.dummy_id, 31)
      }
    }
  }
}
