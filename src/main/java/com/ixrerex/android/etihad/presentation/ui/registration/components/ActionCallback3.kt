/*
 * Wraps a no-argument action; calling this object runs the stored action exactly once.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import kotlin.Unit
import kotlin.jvm.functions.Function0

private class ActionCallback3(
  private val action: Function0<Unit>,
) : Function0<Unit> {
  override operator fun invoke() {
    action.invoke()
  }
}
