/*
 * Producer that returns, on every call, the same fragment it was built with.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment

public class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

  public override fun invoke(): Fragment = fragment
}
