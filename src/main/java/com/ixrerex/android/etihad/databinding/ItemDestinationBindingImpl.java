/*
 * Binds one destination list item. The RvModelDestination's city goes into the title text, and its
 * image URL and image resource both go to the image view. Setting the model through setDestination
 * or setVariable registers a change listener on it, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings later snapshots and clears these bits
 * under the instance lock and, if either bit is set, reads the model and writes the views. A null
 * model writes a null title, a null URL and resource id 0.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestination;

public class ItemDestinationBindingImpl extends ItemDestinationBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the card is located by id, into slot 3 of the mapped array; the image and title sit at
    // slots 1 and 2 and are found through their binding tags.
    sViewsWithIds.put(R.id.destinationCard, 3);
  }

  public ItemDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: slot 0 is the root frame layout, slot 1 the image, slot
    // 2 the title and slot 3 the card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Clearing the tags frees the views' tags from the binding markers set at inflation. The root
    // then carries this binding under the dataBinding key, so it can be looked up from the view.
    this.titleText.setTag(null);
    this.destinationImage.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with 0x2, which still makes
        // executeBindings rewrite every view because its test masks 0x3.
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
    // Id 1 is the only id accepted, and the cast throws ClassCastException for another type. Any
    // other id returns false, so the caller knows nothing was set.
    if (1 == variableId) {
      setDestination((RvModelDestination) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDestination(@Nullable RvModelDestination Destination) {
    // Slot 0 holds the listener on the current model: a new model replaces the old registration,
    // and null removes it.
    updateRegistration(0, Destination);
    this.mDestination = Destination;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that property 1 changed before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDestination((RvModelDestination) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDestination(RvModelDestination Destination, int fieldId) {
    // Field id 0 is the catch-all change id, so only a whole-object change notification marks the
    // model dirty. Other field ids return false and cause no rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String destinationImageUrl = null;
    java.lang.String Destinationcity = null;
    java.lang.Integer Destinationimage = null;
    com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestination destination = mDestination;
    int destinationImageImage = 0;

    // Example: after setDestination, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the model is read;
    // after invalidateAll it is 0x2, giving 2, which is also non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (destination != null) {
          // read destination.imageUrl
          destinationImageUrl = destination.getImageUrl();
          // read destination.city
          Destinationcity = destination.getCity();
          // read destination.image
          Destinationimage = destination.getImageRes();
        }


        // unbox destination.image, 0 when it is null
        if (Destinationimage != null) {
          destinationImageImage = Destinationimage;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Destinationcity);
      com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.loadImage(this.destinationImage, destinationImageUrl);
      // The resource id is applied after the URL load, so it is the last image call on each
      // rebind.
      this.destinationImage.setImageResource(destinationImageImage);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): destination
      flag 1 (0x2L): null
    flag mapping end*/
}
