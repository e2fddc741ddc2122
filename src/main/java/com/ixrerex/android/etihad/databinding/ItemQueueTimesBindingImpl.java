/*
 * Shows queue waiting times from a times model. Six text views get its check-in title, title
 * label, and hour and minute texts and values, and two view groups are shown or hidden by the hour
 * and minute visibility flags. setTimes and onChangeTimes set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, reads the
 * eight model values when a model is set, turns each boolean into VISIBLE or GONE, then writes the
 * views.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class ItemQueueTimesBindingImpl extends ItemQueueTimesBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // The card and clock icon are found by view id at slots 9 and 10; they are passed to the
      // parent but never written.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.queueTimesCard, 9);
      sViewsWithIds.put(R.id.clock_icon, 10);
  }
  /**
   * Group at slot 8 whose visibility follows the minute flag; mboundView5 at slot 5 follows the
   * hour flag.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group mboundView8;
  @NonNull
  public final androidx.constraintlayout.widget.Group mboundView5;

  public ItemQueueTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Eleven slots: root 0, text views at 1 to 4, 6 and 7, groups at 5 and 8, card 9, clock icon
      // 10.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ItemQueueTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, and the parent stores them under other
      // names: slot 2 becomes primaryView, 4 secondaryView, 7 tertiaryView, 6 quaternaryView, 3
      // quinaryView and 1 senaryView.
      super(bindingComponent, root, 1
          , (android.widget.TextView) bindings[2]
          , (android.widget.ImageView) bindings[10]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[6]
          , (com.google.android.material.card.MaterialCardView) bindings[9]
          , (android.widget.TextView) bindings[1]
          );
      this.primaryView.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
      this.mboundView8.setTag(null);
      this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
      this.mboundView5.setTag(null);
      this.secondaryView.setTag(null);
      this.tertiaryView.setTag(null);
      this.quaternaryView.setTag(null);
      this.quinaryView.setTag(null);
      this.senaryView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Replaces pending bits with 0x2, which still passes the 0x3 test, so the next pass
              // rereads everything.
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only variable id 1 is accepted; other ids return false.
      if (1 == variableId) {
          setTimes((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setTimes(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes Times) {
      // Moves the slot 0 change listener to the new times model before the field changes.
      updateRegistration(0, Times);
      this.mTimes = Times;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onChangeTimes((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes) object, fieldId);
      }
      return false;
  }
  private boolean onChangeTimes(com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes Times, int fieldId) {
      // Only field id 0 triggers a rebind; other field ids return false with the views untouched.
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
      int boundViewTimesHourVisibleViewGONEViewVISIBLE8 = 0;
      java.lang.String timesTitleLabel = null;
      int boundViewTimesMinuteVisibleViewGONEViewVISIBLE32 = 0;
      java.lang.String timesHourText = null;
      synchronized(this) {
          // Snapshot and clear happen under one lock, so a change during the pass leaves its own
          // flag for another pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String timesCheckinTitle = null;
      java.lang.String timesMinuteValue = null;
      com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelQueueTimes times = mTimes;
      boolean timesMinuteVisible = false;
      java.lang.String timesHourValue = null;
      boolean timesHourVisible = false;
      java.lang.String timesMinuteText = null;

      if ((dirtyFlags & 0x3L) != 0) {



              // With a null model both booleans stay false and all six strings stay null, so both
              // groups become GONE and the text views receive null.
              if (times != null) {
                  // read times.hourVisible
                  timesHourVisible = times.getHourVisibility();
                  // read times.titleLabel
                  timesTitleLabel = times.getTitleLabel();
                  // read times.hourText
                  timesHourText = times.getHourText();
                  // read times.hourValue
                  timesHourValue = times.getHourValue();
                  // read times.minuteVisible
                  timesMinuteVisible = times.getMinuteVisibility();
                  // read times.minuteText
                  timesMinuteText = times.getMinuteText();
                  // read times.checkinTitle
                  timesCheckinTitle = times.getCheckinTitle();
                  // read times.minuteValue
                  timesMinuteValue = times.getMinuteValue();
              }
          // These branches record the chosen visibility case in the local flag copy only; the
          // visibility values themselves come from the ternaries after them.
          if((dirtyFlags & 0x3L) != 0) {
              if(timesHourVisible) {
                      dirtyFlags |= 0x8L;
              }
              else {
                      dirtyFlags |= 0x4L;
              }
          }
          if((dirtyFlags & 0x3L) != 0) {
              if(timesMinuteVisible) {
                      dirtyFlags |= 0x20L;
              }
              else {
                      dirtyFlags |= 0x10L;
              }
          }
            // read (times.hourVisible) ? (View.VISIBLE, View.GONE)
            boundViewTimesHourVisibleViewGONEViewVISIBLE8 = ((timesHourVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (times.minuteVisible) ? (View.VISIBLE, View.GONE)
            boundViewTimesMinuteVisibleViewGONEViewVISIBLE32 = ((timesMinuteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // Text targets by slot: check-in title to 2, hour text to 4, hour value to 7, minute
          // value to 6, minute text to 3, title label to 1.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, timesCheckinTitle);
          // Example: minuteVisible true and hourVisible false show the minute group at slot 8 and
          // set the hour group at slot 5 to GONE.
          this.mboundView8.setVisibility(boundViewTimesMinuteVisibleViewGONEViewVISIBLE32);
          this.mboundView5.setVisibility(boundViewTimesHourVisibleViewGONEViewVISIBLE8);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, timesHourText);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, timesHourValue);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryView, timesMinuteValue);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quinaryView, timesMinuteText);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senaryView, timesTitleLabel);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): times
      flag 1 (0x2L): null
      flag 2 (0x4L): timesHourVisible ? VISIBLE : GONE
      flag 3 (0x8L): timesHourVisible ? VISIBLE : GONE
      flag 4 (0x10L): timesMinuteVisible ? VISIBLE : GONE
      flag 5 (0x20L): timesMinuteVisible ? VISIBLE : GONE
  flag mapping end*/
}
