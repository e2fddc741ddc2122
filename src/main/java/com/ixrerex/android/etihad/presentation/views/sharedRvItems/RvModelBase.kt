/*
 * Row model base holding a fixed view-type code, with data-binding observable support.
 */
package com.ixrerex.android.etihad.presentation.views.sharedRvItems

import androidx.databinding.BaseObservable

open class RvModelBase(val itemType: Int) : BaseObservable()
