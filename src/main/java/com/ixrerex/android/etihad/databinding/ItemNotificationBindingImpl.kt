/*
 * Binds a notification row to a NotificationModel, filling the title, date and body, and marks new
 * items with a highlight colour and a bold body. The model is a plain variable and is never
 * registered as an observable. So only setNotification (bit 0x1) or invalidateAll (bit 0x2)
 * schedules work, and onFieldChange never reports a change. sViewsWithIds gives the card and
 * divider slots 5 and 6, so mapBindings can place views that have ids but no expressions.
 */
package com.ixrerex.android.etihad.databinding

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.uimodels.NotificationModel

class ItemNotificationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemNotificationBinding(bindingComponent, root, 0,
        bindings[6] as View,
        bindings[4] as TextView,
        bindings[5] as MaterialCardView,
        bindings[3] as TextView,
        bindings[2] as TextView) {
    /**
     * Bit meanings: 0x1 notification set and 0x2 full invalidation. The 0x3 mask matches either
     * one.
     */
    private var mDirtyFlags: Long = -1L
    private val rootLayout: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observables are registered, so no field change is ever handled here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setNotification(variable as NotificationModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Any change inside the same model object is not seen until this setter is called again or the
     * binding is invalidated.
     */
    override fun setNotification(notification: NotificationModel?) {
        this.mNotification = notification
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val notification = this.notification
        var notificationTitle: String? = null
        var notificationDate: String? = null
        var notificationBody: String? = null
        var notificationNew = false
        var rootLayoutJavaLangObjectRbcolorAndorderWhite = 0
        var notificationNewFlag = 0
        val notificationEnabled = 0x3L

        // A null notification leaves every text null and isNew false, so the row is drawn as
        // already read, with a white background and normal weight.
        if (dirtyFlags and notificationEnabled != 0L) {
            if (notification != null) {
                notificationTitle = notification.title
                notificationDate = notification.date
                notificationBody = notification.body
                notificationNew = notification.isNew
            }
            dirtyFlags = dirtyFlags or if (notificationNew) 0x8L else 0x4L

            // new notifications get a highlighted background and a bold body
            rootLayoutJavaLangObjectRbcolorAndorderWhite = ViewDataBinding.getColorFromResource(this.rootLayout,
                if (notificationNew) R.color.new_notification_background else R.color.white)
            // Used as the style argument with a null typeface, so only the weight changes and the
            // default family is kept.
            notificationNewFlag = if (notificationNew) Typeface.BOLD else Typeface.NORMAL
        }
        if (dirtyFlags and notificationEnabled != 0L) {
            // A new ColorDrawable is built on every bind and replaces the previous background.
            this.rootLayout.setBackground(ColorDrawable(rootLayoutJavaLangObjectRbcolorAndorderWhite))
            TextViewBindingAdapter.setText(this.messageView, notificationBody)
            this.messageView.setTypeface(null, notificationNewFlag)
            TextViewBindingAdapter.setText(this.dividerView, notificationDate)
            TextViewBindingAdapter.setText(this.titleView, notificationTitle)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // These views carry ids but no bindings, and they still need slots so that the
            // superclass constructor receives the card and divider.
            sViewsWithIds.put(R.id.notification_card, 5)
            sViewsWithIds.put(R.id.divider, 6)
        }
    }

    /**
     * This runs after the field declarations, so rootLayout is assigned before invalidateAll
     * requests the first bind.
     */
    init {
        (bindings[0] as FrameLayout).tag = null
        this.rootLayout = bindings[1] as ConstraintLayout
        this.rootLayout.tag = null
        this.messageView.tag = null
        this.dividerView.tag = null
        this.titleView.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }
}
