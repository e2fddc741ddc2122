/*
 * Keeps the views of a toolbar layout in step with a ToolbarHelper through Android data binding.
 * setToolbarHelper, or a change in one of the helper's observables, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * values and writes them to the views. Each of the helper's fourteen observables is registered
 * under a local field id from 0 to 13, and changes come back through onFieldChange, so the ids,
 * the dirty bits and the updateRegistration calls must stay matched. Three click callbacks built
 * in the constructor route through _internalCallbackOnClick to the helper's click lambdas.
 */
package com.ixrerex.android.etihad.databinding

import android.os.SystemClock
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.customviews.ContentLoadingProgressBar
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceDoOnDetach
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.presentation.views.SetMenuClickDebounce
import com.ixrerex.android.etihad.presentation.views.setOnClickAction
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * Generated-style binding for the toolbar layout; it is also the OnClickListener.Listener that the
 * three mCallback listeners call back into with their source id.
 */
class ItemToolbarBindingImpl : ItemToolbarBinding, OnClickListener.Listener {
    /**
     * Dirty bitmask. Bits 0x1 through 0x2000 mark local observables 0 to 13 in onFieldChange
     * order, 0x4000 marks a new helper and 0x8000 marks a full invalidate. Every executeBindings
     * mask ORs one or more field bits with 0xC000, so a new helper or a full invalidate refreshes
     * every view. Starting at -1 sets all bits.
     */
    var mDirtyFlags: Long = -1

    /**
     * Created once in the constructor with source ids 1, 2 and 3; they are attached to title,
     * backButton and logo only on a pass with the 0x8000 bit.
     */
    val mCallback1: View.OnClickListener?
    val mCallback2: View.OnClickListener?
    val mCallback3: View.OnClickListener?

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * mapBindings collects 11 views from the inflated root, putting the two ids listed in
     * sViewsWithIds at indices 9 and 10. The casts below rely on that order, and 14 is the number
     * of local observable fields this binding can register.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        14,
        bindings[9] as ConstraintLayout,
        bindings[5] as ImageButton,
        bindings[6] as ImageView,
        bindings[4] as ImageButton,
        bindings[7] as TextView,
        bindings[0] as Toolbar,
        bindings[3] as TextView,
        bindings[1] as ImageButton,
        bindings[8] as ContentLoadingProgressBar,
        bindings[2] as TextView,
        bindings[10] as View
    ) {
        mDirtyFlags = -1

        // Clears the tags mapBindings used to find the views; setRootTag then tags the root with
        // this binding so it can be looked up from the view.
        backButton.setTag(null)
        logo.setTag(null)
        closeButton.setTag(null)
        leftTitle.setTag(null)
        toolbar.setTag(null)
        title.setTag(null)
        menuButton.setTag(null)
        progressBar.setTag(null)
        subtitle.setTag(null)

        setRootTag(root)


        // Each listener carries its source id, which _internalCallbackOnClick switches on to pick
        // the helper lambda.
        mCallback1 = OnClickListener(this, 1)

        mCallback2 = OnClickListener(this, 2)

        mCallback3 = OnClickListener(this, 3)

        // Schedules the first pass; because it leaves 0x8000 set, that pass also installs the
        // click listeners.
        invalidateAll()
    }

    /**
     * Any set bit counts as pending work, including right after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x8000 instead of ORing into them; since every mask includes that
     * bit, the next pass rewrites every view and re-attaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768
        }
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // invalidations before the next pass merge into one.
        requestRebind()
    }

    /**
     * Called when a registered observable notifies. localFieldId is the id given to
     * updateRegistration in executeBindings, so 6 is helper.title and 11 is helper.subtitle.
     * Returning true tells the base class to request a rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbarHelperLeftActionVisibility(
                `object` as ObservableInt?, fieldId
            )
            1 -> return onChangeToolbarHelperSubtitleVisibility(
                `object` as ObservableInt?, fieldId
            )
            2 -> return onChangeToolbarHelperRightActionVisibility(
                `object` as ObservableInt?, fieldId
            )
            3 -> return onChangeToolbarHelperBadgeCount(
                `object` as ObservableInt?, fieldId
            )
            4 -> return onChangeToolbarHelperProgressVisibility(
                `object` as ObservableInt?, fieldId
            )
            5 -> return onChangeToolbarHelperBackgroundColor(
                `object` as ObservableInt?, fieldId
            )
            6 -> return onChangeToolbarHelperTitle(
                `object` as ObservableField<String?>?, fieldId
            )
            7 -> return onChangeToolbarHelperTitleVisibility(
                `object` as ObservableInt?, fieldId
            )
            8 -> return onChangeToolbarHelperToolbarVisible(
                `object` as ObservableBoolean?, fieldId
            )
            9 -> return onChangeToolbarHelperRightActionIcon(
                `object` as ObservableInt?, fieldId
            )
            10 -> return onChangeToolbarHelperLoading(
                `object` as ObservableBoolean?, fieldId
            )
            11 -> return onChangeToolbarHelperSubtitle(
                `object` as ObservableField<String?>?, fieldId
            )
            12 -> return onChangeToolbarHelperTitleColor(
                `object` as ObservableInt?, fieldId
            )
            13 -> return onChangeToolbarHelperLeftActionIcon(
                `object` as ObservableInt?, fieldId
            )
        }
        return false
    }

    private fun onChangeToolbarHelperLeftActionVisibility(
        ToolbarHelperLeftActionVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Only BR._all counts; set() on the androidx Observable types reports changes that way,
        // and any property-specific fieldId is ignored. Bit 0x1 drives menuButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperSubtitleVisibility(
        ToolbarHelperSubtitleVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x2 drives title's visibility in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperRightActionVisibility(
        ToolbarHelperRightActionVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x4 drives backButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperBadgeCount(
        ToolbarHelperBadgeCount: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x8 drives leftTitle's text and, together with 0x200, its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperProgressVisibility(
        ToolbarHelperProgressVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x10 drives closeButton's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperBackgroundColor(
        ToolbarHelperBackgroundColor: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x20 re-reads the menu callbacks and reinstalls closeButton's debounced click.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperTitle(ToolbarHelperTitle: ObservableField<String?>?, fieldId: Int): Boolean {
        // Bit 0x40 drives the subtitle view's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperTitleVisibility(
        ToolbarHelperTitleVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x80 drives the subtitle view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperToolbarVisible(
        ToolbarHelperToolbarVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Bit 0x100 drives whether title is enabled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperRightActionIcon(
        ToolbarHelperRightActionIcon: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x200 drives logo's visibility and takes part in leftTitle's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperLoading(
        ToolbarHelperLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Bit 0x400 drives the progress bar's show and hide logic.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperSubtitle(
        ToolbarHelperSubtitle: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x800 drives the title view's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperTitleColor(
        ToolbarHelperTitleColor: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x1000 drives title's text color.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000
            }
            return true
        }
        return false
    }

    private fun onChangeToolbarHelperLeftActionIcon(
        ToolbarHelperLeftActionIcon: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Bit 0x2000 drives menuButton's image.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 15, the same id setToolbarHelper passes to notifyPropertyChanged.
     * Any other id returns false so the caller knows the variable is not this layout's. A value of
     * another type fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            15 ->
                setToolbarHelper(variable as ToolbarHelper?)
            else ->
                variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the helper and sets bit 0x4000, which every mask includes. The next pass therefore
     * re-reads every observable, re-registers against the new helper's fields and refreshes the
     * non-observable callbacks. With null, each updateRegistration gets null.
     */
    override fun setToolbarHelper(ToolbarHelper: ToolbarHelper?) {
        this.mToolbarHelper = ToolbarHelper
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000
        }
        // Lets observers of this binding learn the variable changed; requestRebind then schedules
        // the view update.
        notifyPropertyChanged(15)
        requestRebind()
    }


    /**
     * Works in two phases: for each group of dirty bits it fetches the helper's observable,
     * re-registers it and reads its value, then it writes only the views whose bits are set. Every
     * view-writing mask is a subset of the mask that computed its value, so the 0, false and null
     * fallbacks in the else branches never reach a view.
     */
    override fun executeBindings() {
        var ToolbarHelperLeftActionVisibility: Int
        var ToolbarHelperSubtitleVisibility: Int
        var ToolbarHelperRightActionVisibility: Int
        var ToolbarHelperBadgeCount: Int
        var ToolbarHelperProgressVisibility: Int
        var ToolbarHelperBackgroundColor: Int
        var ToolbarHelperTitle: String? = null
        var ToolbarHelperTitleVisibility: Int
        var ToolbarHelperToolbarVisible: Boolean
        var ToolbarHelperRightActionIcon: Int
        var ToolbarHelperLoading: Boolean
        var ToolbarHelperSubtitle: String? = null
        var ToolbarHelperTitleColor: Int
        var ToolbarHelperTitleColorViewContextGetColorToolbarHelperTitleColor = 0
        var ToolbarHelperLeftActionIcon: Int
        val dirtyFlags: Long
        // Takes and clears the pending bits under the lock; a change arriving during the pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so the whole pass uses one helper instance.
        val helper = mToolbarHelper
        // Entered for leftActionVisibility (0x1), a new helper (0x4000) or a full invalidate
        // (0x8000); for example, flags of 0x4000 alone also enter here.
        if ((dirtyFlags and 0xC001L) != 0L) {


            var ToolbarHelperLeftActionVisibility1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperLeftActionVisibility1 = helper.leftActionVisibility
            }
            // Binds local id 0 to this observable, dropping an earlier one so a replaced helper's
            // field stops triggering rebinds; with null it only removes the old registration.
            updateRegistration(0, ToolbarHelperLeftActionVisibility1)


            if (ToolbarHelperLeftActionVisibility1 != null) {
                ToolbarHelperLeftActionVisibility = ToolbarHelperLeftActionVisibility1.get()
            } else {
                // A missing helper or field falls back to 0.
                ToolbarHelperLeftActionVisibility = 0
            }
        } else {
            ToolbarHelperLeftActionVisibility = 0
        }

        if ((dirtyFlags and 0xC002L) != 0L) {


            var ToolbarHelperSubtitleVisibility1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperSubtitleVisibility1 = helper.subtitleVisibility
            }
            updateRegistration(1, ToolbarHelperSubtitleVisibility1)


            if (ToolbarHelperSubtitleVisibility1 != null) {
                ToolbarHelperSubtitleVisibility = ToolbarHelperSubtitleVisibility1.get()
            } else {
                ToolbarHelperSubtitleVisibility = 0
            }
        } else {
            ToolbarHelperSubtitleVisibility = 0
        }

        if ((dirtyFlags and 0xC004L) != 0L) {


            var ToolbarHelperRightActionVisibility1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperRightActionVisibility1 = helper.rightActionVisibility
            }
            updateRegistration(2, ToolbarHelperRightActionVisibility1)


            if (ToolbarHelperRightActionVisibility1 != null) {
                ToolbarHelperRightActionVisibility = ToolbarHelperRightActionVisibility1.get()
            } else {
                ToolbarHelperRightActionVisibility = 0
            }
        } else {
            ToolbarHelperRightActionVisibility = 0
        }

        // Badge count and rightActionIcon are read together because leftTitle's visibility needs
        // both; a change to either bit re-reads and re-registers both.
        if ((dirtyFlags and 0xC208L) != 0L) {


            var ToolbarHelperBadgeCount1: ObservableInt? = null
            val ToolbarHelperRightActionIcon1: ObservableInt?
            if (helper != null) {
                ToolbarHelperBadgeCount1 = helper.badgeCount
                ToolbarHelperRightActionIcon1 = helper.rightActionIcon
            } else {
                ToolbarHelperRightActionIcon1 = null
            }
            updateRegistration(3, ToolbarHelperBadgeCount1)
            updateRegistration(9, ToolbarHelperRightActionIcon1)


            if (ToolbarHelperBadgeCount1 != null) {
                ToolbarHelperBadgeCount = ToolbarHelperBadgeCount1.get()
            } else {
                ToolbarHelperBadgeCount = 0
            }
            if (ToolbarHelperRightActionIcon1 != null) {
                ToolbarHelperRightActionIcon = ToolbarHelperRightActionIcon1.get()
            } else {
                ToolbarHelperRightActionIcon = 0
            }
        } else {
            ToolbarHelperBadgeCount = 0

            ToolbarHelperRightActionIcon = 0
        }

        if ((dirtyFlags and 0xC010L) != 0L) {


            var ToolbarHelperProgressVisibility1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperProgressVisibility1 = helper.progressVisibility
            }
            updateRegistration(4, ToolbarHelperProgressVisibility1)


            if (ToolbarHelperProgressVisibility1 != null) {
                ToolbarHelperProgressVisibility = ToolbarHelperProgressVisibility1.get()
            } else {
                ToolbarHelperProgressVisibility = 0
            }
        } else {
            ToolbarHelperProgressVisibility = 0
        }

        // The menu callbacks are plain properties, so they are refreshed only with bit 0x20,
        // 0x4000 or 0x8000; otherwise, or with no helper, they are null.
        val onMenuCreated = if ((dirtyFlags and 0xC020L) != 0L && helper != null) helper.onMenuCreated else null
        val onMenuItemSelected = if ((dirtyFlags and 0xC020L) != 0L && helper != null) helper.onMenuItemSelected else null
        if ((dirtyFlags and 0xC020L) != 0L) {

            var ToolbarHelperBackgroundColor1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperBackgroundColor1 = helper.backgroundColor
            }
            updateRegistration(5, ToolbarHelperBackgroundColor1)


            if (ToolbarHelperBackgroundColor1 != null) {
                ToolbarHelperBackgroundColor = ToolbarHelperBackgroundColor1.get()
            } else {
                ToolbarHelperBackgroundColor = 0
            }
        } else {
            ToolbarHelperBackgroundColor = 0
        }

        if ((dirtyFlags and 0xC040L) != 0L) {


            var ToolbarHelperTitle1: ObservableField<String>? = null
            if (helper != null) {
                ToolbarHelperTitle1 = helper.title
            }
            updateRegistration(6, ToolbarHelperTitle1)


            // With no title field, ToolbarHelperTitle keeps its initial null.
            if (ToolbarHelperTitle1 != null) {
                ToolbarHelperTitle = ToolbarHelperTitle1.get()
            }
        } else {
            ToolbarHelperTitle = null
        }

        if ((dirtyFlags and 0xC080L) != 0L) {


            var ToolbarHelperTitleVisibility1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperTitleVisibility1 = helper.titleVisibility
            }
            updateRegistration(7, ToolbarHelperTitleVisibility1)


            if (ToolbarHelperTitleVisibility1 != null) {
                ToolbarHelperTitleVisibility = ToolbarHelperTitleVisibility1.get()
            } else {
                ToolbarHelperTitleVisibility = 0
            }
        } else {
            ToolbarHelperTitleVisibility = 0
        }

        if ((dirtyFlags and 0xC100L) != 0L) {


            var ToolbarHelperToolbarVisible1: ObservableBoolean? = null
            if (helper != null) {
                ToolbarHelperToolbarVisible1 = helper.toolbarVisible
            }
            updateRegistration(8, ToolbarHelperToolbarVisible1)


            if (ToolbarHelperToolbarVisible1 != null) {
                ToolbarHelperToolbarVisible = ToolbarHelperToolbarVisible1.get()
            } else {
                ToolbarHelperToolbarVisible = false
            }
        } else {
            ToolbarHelperToolbarVisible = false
        }

        // Read only on a new helper or full invalidate, since no observable bit covers it.
        val onBackClick = if ((dirtyFlags and 0xC000L) != 0L && helper != null) helper.onBackClick else null

        if ((dirtyFlags and 0xC400L) != 0L) {


            var ToolbarHelperLoading1: ObservableBoolean? = null
            if (helper != null) {
                ToolbarHelperLoading1 = helper.loading
            }
            updateRegistration(10, ToolbarHelperLoading1)


            if (ToolbarHelperLoading1 != null) {
                ToolbarHelperLoading = ToolbarHelperLoading1.get()
            } else {
                ToolbarHelperLoading = false
            }
        } else {
            ToolbarHelperLoading = false
        }

        if ((dirtyFlags and 0xC800L) != 0L) {


            var ToolbarHelperSubtitle1: ObservableField<String>? = null
            if (helper != null) {
                ToolbarHelperSubtitle1 = helper.subtitle
            }
            updateRegistration(11, ToolbarHelperSubtitle1)


            if (ToolbarHelperSubtitle1 != null) {
                ToolbarHelperSubtitle = ToolbarHelperSubtitle1.get()
            }
        } else {
            ToolbarHelperSubtitle = null
        }

        // 0xD000 is the titleColor bit 0x1000 plus the two shared bits.
        if ((dirtyFlags and 0xD000L) != 0L) {


            var ToolbarHelperTitleColor1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperTitleColor1 = helper.titleColor
            }
            updateRegistration(12, ToolbarHelperTitleColor1)


            if (ToolbarHelperTitleColor1 != null) {
                ToolbarHelperTitleColor = ToolbarHelperTitleColor1.get()
            } else {
                ToolbarHelperTitleColor = 0
            }


            // The observable value is used as a color resource id and resolved against the root's
            // context; the result is used only under this same mask.
            ToolbarHelperTitleColorViewContextGetColorToolbarHelperTitleColor = ContextCompat.getColor(root.context, ToolbarHelperTitleColor)
        }

        // 0xE000 is the leftActionIcon bit 0x2000 plus the two shared bits.
        if ((dirtyFlags and 0xE000L) != 0L) {


            var ToolbarHelperLeftActionIcon1: ObservableInt? = null
            if (helper != null) {
                ToolbarHelperLeftActionIcon1 = helper.leftActionIcon
            }
            updateRegistration(13, ToolbarHelperLeftActionIcon1)


            if (ToolbarHelperLeftActionIcon1 != null) {
                ToolbarHelperLeftActionIcon = ToolbarHelperLeftActionIcon1.get()
            } else {
                ToolbarHelperLeftActionIcon = 0
            }
        } else {
            ToolbarHelperLeftActionIcon = 0
        }
        // Only a full invalidate attaches the callbacks; a new helper needs no re-attach because
        // the callbacks read mToolbarHelper at click time.
        if ((dirtyFlags and 0x8000) != 0L) {
            this.backButton.setOnClickListener(mCallback2)

            this.logo.setOnClickListener(mCallback3)


            this.title.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0xC004) != 0L) {


            // backButton takes rightActionVisibility unchanged as its visibility.
            this.backButton.setVisibility(ToolbarHelperRightActionVisibility)
        }
        if ((dirtyFlags and 0xC200) != 0L) {

            // The rightActionIcon value is passed unchanged to logo.setVisibility.
            this.logo.setVisibility(ToolbarHelperRightActionIcon)
        }
        if ((dirtyFlags and 0xC010) != 0L) {


            // closeButton's visibility comes from progressVisibility.
            this.closeButton.setVisibility(ToolbarHelperProgressVisibility)
        }
        // Runs on bit 0x20, a new helper or a full invalidate; the backgroundColor value becomes
        // the int argument of SetMenuClickDebounce, with a 750 ms window.
        if ((dirtyFlags and 0xC020) != 0L) {
            val view: View = this.closeButton
            val onMenuClick = onMenuItemSelected
            val onMenuCreate = onMenuCreated
            // The debounced listener is installed only for values above 0 when both menu callbacks
            // are set. Otherwise the view keeps whatever listener it already had.
            if (ToolbarHelperBackgroundColor > 0 && onMenuClick != null && onMenuCreate != null) {
                // Re-enable debounced clicks once the view is detached
                if (!view.isAttachedToWindow) {
                    clickEnabled.set(true)
                } else {
                    view.addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(view))
                }
                // Replaces any click listener an earlier pass put on closeButton.
                view.setOnClickListener(
                    SetMenuClickDebounce(750L, view, ToolbarHelperBackgroundColor, onMenuCreate, onMenuClick)
                )
            }
        }
        if ((dirtyFlags and 0xC008) != 0L) {
            // Counts above 99 show as 99+; for example, 150 becomes 99+ and 7 stays 7. A count of
            // 0 or below leaves leftTitle's earlier text.
            if (ToolbarHelperBadgeCount > 0) {
                this.leftTitle.text = if (ToolbarHelperBadgeCount > 99) "99+" else ToolbarHelperBadgeCount.toString()
            }
        }
        if ((dirtyFlags and 0xC208) != 0L) {


            // For example, count 3 with icon 0 gives VISIBLE, while count 3 with any non-zero
            // icon, or count 0, gives GONE.
            this.leftTitle.visibility = if (ToolbarHelperBadgeCount > 0 && ToolbarHelperRightActionIcon == 0) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0xC800) != 0L) {


            // title shows the helper's subtitle field; TextViewBindingAdapter.setText skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ToolbarHelperSubtitle)
        }
        if ((dirtyFlags and 0xD000) != 0L) {


            // Uses the color resolved above from the titleColor resource id.
            this.title.setTextColor(ToolbarHelperTitleColorViewContextGetColorToolbarHelperTitleColor)
        }
        if ((dirtyFlags and 0xC002) != 0L) {


            // title's visibility comes from subtitleVisibility.
            this.title.setVisibility(ToolbarHelperSubtitleVisibility)
        }
        if ((dirtyFlags and 0xC100) != 0L) {


            // title is enabled only while toolbarVisible is true; a disabled view does not deliver
            // mCallback1 clicks.
            this.title.setEnabled(ToolbarHelperToolbarVisible)
        }
        if ((dirtyFlags and 0xC001) != 0L) {


            // menuButton's visibility comes from leftActionVisibility.
            this.menuButton.setVisibility(ToolbarHelperLeftActionVisibility)
        }
        if ((dirtyFlags and 0xE000) != 0L) {

            // leftActionIcon is used as a drawable resource id for menuButton.
            this.menuButton.setImageResource(ToolbarHelperLeftActionIcon)
        }
        if ((dirtyFlags and 0xC000) != 0L) {

            // menuButton gets the helper's onBackClick through setOnClickAction.
            this.menuButton.setOnClickAction(onBackClick)
        }
        if ((dirtyFlags and 0xC400) != 0L) {
            val bar = this.progressBar
            // Show after a 500 ms delay and keep it visible for at least 500 ms
            if (ToolbarHelperLoading) {
                // Repeated true values are ignored while a show is already requested. When the bar
                // is not attached, only the flag is set and nothing is posted.
                if (!bar.showRequested) {
                    bar.showRequested = true
                    if (bar.isAttached) {
                        bar.removeCallbacks(bar.delayedHide)
                        // This code resets startTime to -1 when it hides the bar, so -1 leads to
                        // posting the show; if the bar already shows, cancelling the pending hide
                        // is enough.
                        if (bar.startTime == -1L) {
                            bar.postDelayed(bar.delayedShow, 500L)
                        }
                    }
                }
            } else if (bar.showRequested) {
                // Only acts if a show was requested; false with no request leaves the bar as it
                // is.
                bar.showRequested = false
                if (bar.isAttached) {
                    bar.removeCallbacks(bar.delayedShow)
                }
                // Trace: startTime 1000 and now 1200 give elapsed 200 ms, so delayedHide is posted
                // for 300 ms. At now 1700, elapsed is 700 and the bar hides at once. A startTime
                // of -1 also hides at once.
                val uptimeMillis = SystemClock.uptimeMillis()
                val startTime = bar.startTime
                val elapsed = uptimeMillis - startTime
                if (startTime != -1L && elapsed < 500L) {
                    bar.postDelayed(bar.delayedHide, 500L - elapsed)
                } else {
                    bar.visibility = View.GONE
                    bar.startTime = -1L
                }
            }
        }
        if ((dirtyFlags and 0xC040) != 0L) {


            // The subtitle view shows the helper's title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, ToolbarHelperTitle)
        }
        if ((dirtyFlags and 0xC080) != 0L) {


            // The subtitle view's visibility comes from titleVisibility.
            this.subtitle.setVisibility(ToolbarHelperTitleVisibility)
        }
    }

    /**
     * Source ids match the constructor: 1 from title runs onRightActionClick, 2 from backButton
     * runs onMenuClick and 3 from logo runs onCloseClick. With no helper, or a null lambda, the
     * click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val toolbarHelper = this.mToolbarHelper

                if (toolbarHelper != null) {
                    toolbarHelper.onRightActionClick?.invoke()
                }
            }
            2 -> {
                val toolbarHelper = this.mToolbarHelper

                if (toolbarHelper != null) {
                    toolbarHelper.onMenuClick?.invoke()
                }
            }
            3 -> {
                val toolbarHelper = this.mToolbarHelper

                if (toolbarHelper != null) {
                    toolbarHelper.onCloseClick?.invoke()
                }
            }
        }
    }

    companion object {
        /**
         * Maps the two ids that carry no binding expressions to indices 9 and 10, which the
         * private constructor casts to ConstraintLayout and View; built once and shared by all
         * instances.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.frameLayout2, 9)
            sViewsWithIds.put(R.id.tabs, 10)
        }
    }
}
