/*
 * Binds a flight load graphs card to a RvModelFlightLoadGraphs. The flight number goes into the
 * header, and the booked, open and checked-in labels go into three text views. setGraphs and
 * setVariable store the model, listen to it and set dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the bits under the instance lock and, when either is
 * set, copies the four strings. All four are null when no model is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadGraphs;

public class ItemFlightLoadGraphsBindingImpl extends ItemFlightLoadGraphsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views listed here are located by id into slots 5 to 26 of the mapped array. Slots 1 to 4
    // hold the header, the slot 2 label and the two label texts, which are found by binding tags
    // instead.
    sViewsWithIds.put(R.id.passenger_card, 5);
    sViewsWithIds.put(R.id.tail, 6);
    sViewsWithIds.put(R.id.color_rectangle_checked_in, 7);
    sViewsWithIds.put(R.id.slash_first, 8);
    sViewsWithIds.put(R.id.color_rectangle_booked, 9);
    sViewsWithIds.put(R.id.slash_second, 10);
    sViewsWithIds.put(R.id.color_rectangle_open, 11);
    sViewsWithIds.put(R.id.graphic_layout_1, 12);
    sViewsWithIds.put(R.id.economy_label, 13);
    sViewsWithIds.put(R.id.economy_bar, 14);
    sViewsWithIds.put(R.id.economy_bar_checked_in, 15);
    sViewsWithIds.put(R.id.economy_seat, 16);
    sViewsWithIds.put(R.id.graphic_layout_2, 17);
    sViewsWithIds.put(R.id.business_label, 18);
    sViewsWithIds.put(R.id.business_bar, 19);
    sViewsWithIds.put(R.id.business_bar_checked_in, 20);
    sViewsWithIds.put(R.id.business_seat, 21);
    sViewsWithIds.put(R.id.graphic_layout_3, 22);
    sViewsWithIds.put(R.id.first_label, 23);
    sViewsWithIds.put(R.id.first_bar, 24);
    sViewsWithIds.put(R.id.first_bar_checked_in, 25);
    sViewsWithIds.put(R.id.first_seat, 26);
  }
  /**
   * Holds the text view at slot 2, which receives the checked-in label; the base class has no
   * field for it.
   */
  @NonNull
  public final android.widget.TextView mboundView2;

  public ItemFlightLoadGraphsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the slot count, one per mapped view, with indexes 0 to 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }
  private ItemFlightLoadGraphsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For instance, the
    // business bar comes from slot 19 and the header text from slot 1.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[11]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.ProgressBar) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        );
    // Clearing the bound views' tags removes their binding markers.
    this.headerText.setTag(null);
    this.labelTextOne.setTag(null);
    this.labelTextTwo.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Registering this binding on the root lets it be found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which executeBindings treats as a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a dirty bit is set, including the 0x2 left by the constructor until the
      // first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled: it routes to setGraphs, and a model of another type throws
    // ClassCastException. Every other id returns false.
    if (1 == variableId) {
      setGraphs((RvModelFlightLoadGraphs) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGraphs(@Nullable RvModelFlightLoadGraphs Graphs) {
    // Moves the slot 0 listener to the new model, or removes it for null, so changes to an old
    // model no longer trigger rebinds.
    updateRegistration(0, Graphs);
    this.mGraphs = Graphs;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that property 1 changed before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGraphs((RvModelFlightLoadGraphs) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGraphs(RvModelFlightLoadGraphs Graphs, int fieldId) {
    // Only field id 0, the whole-object change id, dirties the model. A notification for a single
    // property returns false and leaves the views as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing happen in one locked step, so a change arriving during the binding
      // pass sets a fresh bit and is picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String graphsFlightNumber = null;
    java.lang.String graphsLabelCheckedIn = null;
    java.lang.String graphsLabelBooked = null;
    com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadGraphs graphs = mGraphs;
    java.lang.String graphsLabelOpen = null;

    // Example: after setGraphs, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the model is read. A
    // plain invalidateAll gives 0x2 & 0x3 = 2, so the views are still rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        if (graphs != null) {
          // read graphs.flightNumber
          graphsFlightNumber = graphs.getFlightNumber();
          // read graphs.labelCheckedIn
          graphsLabelCheckedIn = graphs.getLabelCheckedIn();
          // read graphs.labelBooked
          graphsLabelBooked = graphs.getLabelBooked();
          // read graphs.labelOpen
          graphsLabelOpen = graphs.getLabelOpen();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, graphsFlightNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextOne, graphsLabelBooked);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextTwo, graphsLabelOpen);
      // The checked-in label goes to the slot 2 view, not to either named label field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, graphsLabelCheckedIn);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): graphs
      flag 1 (0x2L): null
    flag mapping end*/
}
