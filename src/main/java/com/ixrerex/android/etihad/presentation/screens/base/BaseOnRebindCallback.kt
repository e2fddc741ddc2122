package com.ixrerex.android.etihad.presentation.screens.base

import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

abstract class BaseOnRebindCallback<T : ViewDataBinding, Model : RvModelBase>(
    var pair: Pair<Model?, Model?>?
) : OnRebindCallback<T>() {

    // Forwards the rebind only when both models of the pair are present.
    override fun onBound(binding: T) {
        if (this.pair?.first != null && this.pair?.second != null) {
            onPairRebound(this.pair?.first!!, this.pair?.second!!, binding)
        }
    }

    /**
     * Called only with both models non-null: oldRvModel is the pair's first value and newRvModel its second.
     */
    abstract fun onPairRebound(oldRvModel: Model, newRvModel: Model, binding: T)
}
