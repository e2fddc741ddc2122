/*
 * Binds one trip-details list item by pushing a RvModelTripInfo, held in rvModel, into many text
 * views, a button and several views whose visibility it toggles. setRvModel, or a change
 * notification from the registered model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads every model property,
 * derives visibilities and a status colour, and writes them to the views. The constructor must run
 * mapBindings first so the views exist; init then clears tags and calls invalidateAll to schedule
 * the first bind.
 */
package com.ixrerex.android.etihad.databinding

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelTripInfo
import com.ixrerex.android.etihad.presentation.views.dashedLineView.DashedLineView

/**
 * The os array comes from mapBindings and holds one slot per view; the superclass takes its view
 * fields from fixed slots, and 1 is the number of observable locals this binding tracks (only
 * rvModel, registered in slot 0).
 */
class ItemTripDetailsInfoBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<out Any?>) : ItemTripDetailsInfoBinding(component, view, 1, os[15] as TextView, os[22] as TextView, os[26] as TextView, os[11] as TextView, os[25] as TextView, os[24] as TextView, os[23] as TextView, os[3] as TextView, os[7] as TextView, os[20] as TextView, os[34] as DashedLineView, os[10] as TextView, os[4] as TextView, os[38] as View, os[18] as TextView, os[28] as MaterialButton, os[21] as TextView, os[31] as Guideline, os[32] as Guideline, os[1] as AppCompatImageView, os[2] as AppCompatTextView, os[9] as TextView, os[6] as TextView, os[37] as View, os[33] as View, os[35] as View, os[36] as View, os[17] as TextView, os[19] as TextView, os[12] as TextView, os[14] as TextView, os[16] as TextView, os[13] as TextView, os[30] as LinearLayout, os[29] as MaterialCardView) {

  /**
   * mapBindings walks the view tree and fills a 39-entry array, placing tagged views by their tag
   * and the untagged ids listed in sViewsWithIds at the slots given there; the result feeds the
   * private constructor.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 39, null, sViewsWithIds))

  /**
   * Bit 1 means rvModel changed and bit 2 means a full invalidation; starting at -1 (all bits set)
   * makes hasPendingBindings report true before the first bind, and init then overwrites it with
   * 2.
   */
  private var mDirtyFlags: Long = -1L

  /**
   * These views are held here rather than in the superclass; they are read from the os array in
   * init and used only by executeBindings.
   */
  private val layoutContainer: LinearLayout

  private val iconImage: ImageView

  private val titleText: TextView

  public override fun invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending bit is replaced by bit 2; since
      // executeBindings tests bits 1 and 2 together, either bit triggers the full rebind.
      this.mDirtyFlags = 2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      // Any bit left set means a rebind was requested but executeBindings has not yet consumed it.
      if (this.mDirtyFlags != 0L) return true
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      // Local field 0 is the slot rvModel was registered in by updateRegistration; other slots are
      // not used here, so they report no change.
      0 -> return onChangeRvModel(`object` as RvModelTripInfo?, fieldId)
    }
    return false
  }

  private fun onChangeRvModel(rvModel: RvModelTripInfo?, fieldId: Int): Boolean {
    // Only field id 0 marks the binding dirty; a notification for any other field id is ignored
    // and returns false, so no rebind follows from it.
    when (fieldId) {
      0 -> {
        synchronized(this) {
          this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      // Variable id 1 is routed to setRvModel; returning false for any other id tells the caller
      // this binding does not own that variable.
      1 -> setRvModel(variable as RvModelTripInfo?)
      else -> return false
    }
    return true
  }

  override fun setRvModel(rvModel: RvModelTripInfo?) {
    // Registering in slot 0 before storing the model moves the change listener to the new object,
    // or removes it for null, so later notifications arrive as localFieldId 0.
    updateRegistration(0, rvModel)
    this.rvModel = rvModel
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 1L
    }
    // Observers of this binding are notified about property id 1 before the rebind is scheduled.
    notifyPropertyChanged(1)
    requestRebind()
  }

  override fun executeBindings() {
    var isCompleted: Boolean = false
    var flightStatus: String? = null
    var bookingStatusTitle: String? = null
    var classOfService: CharSequence? = null
    var takeOffTime: String? = null
    var eyFlight: Boolean = false
    var flightLoadAndPriorityButtonText: String? = null
    var gate: String? = null
    var arrivalDate: String? = null
    var bookingStatus: String? = null
    var boardingTime: String? = null
    var operatingAirlineName: String? = null
    var arrivalLabel: String? = null
    var departureAirport: String? = null
    var flightDuration: String? = null
    var takeOffCity: String? = null
    var isDelayed: Boolean = false
    var showStaffTravelButton: Boolean = false
    var completeLabel: String? = null
    var arrivalTime: String? = null
    var isActionEnabled: Boolean = false
    var flightNumber: String? = null
    var arrivalTerminal: CharSequence? = null
    var recommendArrivalToLabelText: String? = null
    var aircraftName: String? = null
    var departureDate: String? = null
    var recommendedArrivalTime: String? = null
    var departureTerminal: CharSequence? = null
    var directionsLabelText: String? = null
    var boardingLabelText: String? = null
    var dirtyFlags: Long = 0L
    var notCompletedVisibility: Int = 0
    var completedVisibility: Int = 0
    var eyFlightVisibility: Int = 0
    var staffTravelButtonVisibility: Int = 0
    var flightStatusTextColor: Int = 0
    // The dirty bits are snapshotted and cleared under the lock, so a change arriving during this
    // pass sets fresh bits and schedules another bind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0L
    }
    val rvModel: RvModelTripInfo? = this.rvModel
    // Bits 1 and 2 together (mask 3) decide whether anything is recomputed; a null rvModel leaves
    // every value at its default, so strings become null and all flags false, which hides the
    // completed views and shows the not-completed ones.
    if (dirtyFlags and 3L != 0L) {
      if (rvModel != null) {
        isCompleted = rvModel.isCompleted
        flightStatus = rvModel.flightStatus
        bookingStatusTitle = rvModel.bookingStatusTitle
        classOfService = rvModel.classOfService
        takeOffTime = rvModel.takeOffTime
        eyFlight = rvModel.eyFlight
        flightLoadAndPriorityButtonText = rvModel.flightLoadAndPriorityButtonText
        gate = rvModel.gate
        arrivalDate = rvModel.arrivalDate
        bookingStatus = rvModel.bookingStatus
        boardingTime = rvModel.boardingTime
        operatingAirlineName = rvModel.operatingAirlineName
        arrivalLabel = rvModel.arrivalLabel
        departureAirport = rvModel.departureAirport
        flightDuration = rvModel.flightDuration
        takeOffCity = rvModel.takeOffCity
        isDelayed = rvModel.isDelayed
        showStaffTravelButton = rvModel.showtaffTravelButton
        completeLabel = rvModel.completeLabel
        arrivalTime = rvModel.arrivalTime
        isActionEnabled = rvModel.enableStaffTravelButton
        flightNumber = rvModel.flightNumber
        arrivalTerminal = rvModel.arrivalTerminal
        recommendArrivalToLabelText = rvModel.recommendArrivalToLabelText
        aircraftName = rvModel.aircraftName
        departureDate = rvModel.departureDate
        recommendedArrivalTime = rvModel.recommendedArrivalTime
        departureTerminal = rvModel.departureTerminal
        directionsLabelText = rvModel.directionsLabelText
        boardingLabelText = rvModel.boardingLabelText
      }
      // The higher bits only record which branch each flag took; for example, isCompleted = true
      // adds 8 and 512, and false adds 4 and 256, while the later checks test mask 3 alone.
      if (dirtyFlags and 3L != 0L) {
        if (isCompleted) {
          dirtyFlags = dirtyFlags or 8L or 512L
        } else {
          dirtyFlags = dirtyFlags or 4L or 256L
        }
      }
      if (dirtyFlags and 3L != 0L) {
        if (eyFlight) {
          dirtyFlags = dirtyFlags or 2048L
        } else {
          dirtyFlags = dirtyFlags or 1024L
        }
      }
      if (dirtyFlags and 3L != 0L) {
        if (isDelayed) {
          dirtyFlags = dirtyFlags or 128L
        } else {
          dirtyFlags = dirtyFlags or 64L
        }
      }
      if (dirtyFlags and 3L != 0L) {
        if (showStaffTravelButton) {
          dirtyFlags = dirtyFlags or 32L
        } else {
          dirtyFlags = dirtyFlags or 16L
        }
      }
      // 8 and 0 are View.GONE and View.VISIBLE; for isCompleted = true the not-completed view is
      // hidden (8) and the completed icon and label are shown (0), and the reverse holds when
      // false.
      notCompletedVisibility = if (isCompleted) 8 else 0
      completedVisibility = if (isCompleted) 0 else 8
      eyFlightVisibility = if (eyFlight) 0 else 8
      // The colour is resolved through valueFour's resources: a delayed flight gets dusty_orange,
      // any other case ugly_green, and it is applied to valueFour below together with
      // flightStatus.
      flightStatusTextColor = ViewDataBinding.getColorFromResource(this.valueFour, if (isDelayed) R.color.dusty_orange else R.color.ugly_green)
      staffTravelButtonVisibility = if (showStaffTravelButton) 0 else 8
    } else {
      boardingLabelText = null
      flightStatusTextColor = 0
      departureDate = null
      arrivalDate = null
      classOfService = null
      bookingStatusTitle = null
      notCompletedVisibility = 0
      flightStatus = null
      recommendArrivalToLabelText = null
      aircraftName = null
      arrivalLabel = null
      arrivalTime = null
      arrivalTerminal = null
      boardingTime = null
      bookingStatus = null
      completedVisibility = 0
      staffTravelButtonVisibility = 0
      eyFlightVisibility = 0
      operatingAirlineName = null
      flightLoadAndPriorityButtonText = null
      isActionEnabled = false
      flightDuration = null
      directionsLabelText = null
      gate = null
      departureAirport = null
      takeOffCity = null
      takeOffTime = null
      completeLabel = null
      flightNumber = null
      recommendedArrivalTime = null
      departureTerminal = null
    }
    if (dirtyFlags and 3L != 0L) {
      TextViewBindingAdapter.setText(this.labelOne, boardingLabelText)
      TextViewBindingAdapter.setText(this.valueOne, aircraftName)
      // Re-sets the aircraft name text as a spannable with link movement
      val clickableContent: String = aircraftName ?: ""
      val valueOneText: String = this.valueOne.getText().toString()
      val valueOneSpannable = SpannableString(valueOneText)
      valueOneText.indexOf(clickableContent)
      this.valueOne.setText(valueOneSpannable)
      this.valueOne.setMovementMethod(LinkMovementMethod.getInstance())
    }
    if (dirtyFlags and 3L != 0L) {
      TextViewBindingAdapter.setText(this.labelTwo, arrivalTerminal)
      TextViewBindingAdapter.setText(this.valueTwo, recommendArrivalToLabelText)
      TextViewBindingAdapter.setText(this.labelThree, arrivalLabel)
      TextViewBindingAdapter.setText(this.valueThree, arrivalDate)
      TextViewBindingAdapter.setText(this.labelFour, arrivalTime)
      TextViewBindingAdapter.setText(this.valueFour, flightStatus)
      this.valueFour.setTextColor(flightStatusTextColor)
      TextViewBindingAdapter.setText(this.labelFive, bookingStatusTitle)
      TextViewBindingAdapter.setText(this.valueFive, classOfService)
      TextViewBindingAdapter.setText(this.labelSix, departureDate)
      // valueSix and valueNine switch visibility on opposite states of isCompleted, so only one of
      // them shows at a time.
      this.valueSix.setVisibility(notCompletedVisibility)
      TextViewBindingAdapter.setText(this.valueSix, directionsLabelText)
      TextViewBindingAdapter.setText(this.labelSeven, flightDuration)
      // The button's enabled state comes from enableStaffTravelButton, separate from
      // showtaffTravelButton, which controls the visibility of layoutContainer below.
      this.actionButton.setEnabled(isActionEnabled)
      TextViewBindingAdapter.setText(this.actionButton, flightLoadAndPriorityButtonText)
      TextViewBindingAdapter.setText(this.labelEight, operatingAirlineName)
      this.iconView.setVisibility(eyFlightVisibility)
      this.layoutContainer.setVisibility(staffTravelButtonVisibility)
      this.iconImage.setVisibility(completedVisibility)
      TextViewBindingAdapter.setText(this.titleText, bookingStatus)
      TextViewBindingAdapter.setText(this.titleView, flightNumber)
      TextViewBindingAdapter.setText(this.labelNine, recommendedArrivalTime)
      this.valueNine.setVisibility(completedVisibility)
      TextViewBindingAdapter.setText(this.valueNine, completeLabel)
      TextViewBindingAdapter.setText(this.labelTen, takeOffTime)
      TextViewBindingAdapter.setText(this.valueTen, takeOffCity)
      TextViewBindingAdapter.setText(this.labelEleven, departureAirport)
      TextViewBindingAdapter.setText(this.valueEleven, boardingTime)
      TextViewBindingAdapter.setText(this.labelTwelve, gate)
      TextViewBindingAdapter.setText(this.valueTwelve, departureTerminal)
    }
  }

  /**
   * Bound views get a null tag so the layout's binding tags don't stay on them; the three private
   * views are fetched here from their os slots because the superclass doesn't hold them.
   */
  init {
    this.labelOne.setTag(null)
    this.valueOne.setTag(null)
    this.labelTwo.setTag(null)
    this.valueTwo.setTag(null)
    this.labelThree.setTag(null)
    this.valueThree.setTag(null)
    this.labelFour.setTag(null)
    this.valueFour.setTag(null)
    this.labelFive.setTag(null)
    this.valueFive.setTag(null)
    this.labelSix.setTag(null)
    this.valueSix.setTag(null)
    this.labelSeven.setTag(null)
    this.actionButton.setTag(null)
    this.labelEight.setTag(null)
    this.iconView.setTag(null)
    (os[0] as FrameLayout).setTag(null)
    this.layoutContainer = os[27] as LinearLayout
    this.layoutContainer.setTag(null)
    this.iconImage = os[5] as ImageView
    this.iconImage.setTag(null)
    this.titleText = os[8] as TextView
    this.titleText.setTag(null)
    this.titleView.setTag(null)
    this.labelNine.setTag(null)
    this.valueNine.setTag(null)
    this.labelTen.setTag(null)
    this.valueTen.setTag(null)
    this.labelEleven.setTag(null)
    this.valueEleven.setTag(null)
    this.labelTwelve.setTag(null)
    this.valueTwelve.setTag(null)
    // Tagging the root with the dataBinding id lets the library find this binding again from the
    // view, and invalidateAll then schedules the first executeBindings.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    invalidateAll()
  }

  companion object {

    /**
     * This maps view ids that have no binding tag to their fixed slots 29 to 38 in the os array,
     * so mapBindings can place them for the superclass constructor.
     */
    private val sViewsWithIds: SparseIntArray

    init {
      val ids: SparseIntArray = SparseIntArray()
      sViewsWithIds = ids
      // ids and sViewsWithIds are the same object, so this put and the ones below fill one map.
      ids.put(R.id.tripCard, 29)
      sViewsWithIds.put(R.id.topLayout, 30)
      sViewsWithIds.put(R.id.guideline_main, 31)
      sViewsWithIds.put(R.id.guideline_time, 32)
      sViewsWithIds.put(R.id.step_circle_arrival, 33)
      sViewsWithIds.put(R.id.dashedLineView, 34)
      sViewsWithIds.put(R.id.step_circle_boarding, 35)
      sViewsWithIds.put(R.id.step_circle_take_off, 36)
      sViewsWithIds.put(R.id.step_circle_4, 37)
      sViewsWithIds.put(R.id.divider, 38)
    }
  }
}
