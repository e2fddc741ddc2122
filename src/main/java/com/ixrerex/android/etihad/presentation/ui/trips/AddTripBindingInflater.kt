/*
 * Function object that inflates FragmentAddTripBinding with the single-argument inflate overload,
 * so the layout has no parent view.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.view.LayoutInflater
import com.ixrerex.android.etihad.databinding.FragmentAddTripBinding

internal class AddTripBindingInflater : Function1<LayoutInflater, FragmentAddTripBinding> {
  public override fun invoke(inflater: LayoutInflater): FragmentAddTripBinding =
      FragmentAddTripBinding.inflate(inflater)
}
