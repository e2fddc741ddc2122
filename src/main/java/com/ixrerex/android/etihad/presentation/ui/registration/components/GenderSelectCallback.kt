/*
 * Turns a one-argument Boolean callback into a call on a two-argument callback, always passing
 * index 3 with the received flag.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

private class GenderSelectCallback(
  private val onSelect: Function2<Int, Boolean, Unit>,
) : Function1<Boolean, Unit> {
  override operator fun invoke(selected: Boolean) {
    onSelect.invoke(3, selected)
  }
}
