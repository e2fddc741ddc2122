/*
 * Holds observable toolbar state for data binding, plus nullable click and menu callbacks for the
 * view layer to call. Setting leftActionType keeps the left action's visibility and icon in step.
 * The icon is looked up through the DrawableProvider.
 */
package com.ixrerex.android.etihad.presentation.views.toolbar

import android.graphics.Color
import android.view.Menu
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixrerex.android.etihad.freamwork.providers.drawable.DrawableID
import com.ixrerex.android.etihad.freamwork.providers.drawable.DrawableProvider

class ToolbarHelper(val drawableProvider: DrawableProvider) {

    /**
     * Callbacks stay null until a caller assigns them, and nothing in this class invokes them.
     */
    var onBackClick : (() -> Unit)? = null
    var onMenuClick : (() -> Unit)? = null
    var onCloseClick : (() -> Unit)? = null
    var onMenuCreated : ((Menu) -> Unit)? = null
    var onMenuItemSelected : ((Int) -> Unit)? = null
    var onRightActionClick : (() -> Unit)? = null

    val titleVisibility = ObservableInt(View.VISIBLE)
    val title = ObservableField<String>("Test Title")

    val leftActionVisibility = ObservableInt(View.GONE)
    /**
     * Drawable id of the left action. It is 0 while leftActionType is NONE, and
     * updateLeftActionIcon rewrites it on every type change.
     */
    val leftActionIcon = ObservableInt(0)

    val rightActionVisibility = ObservableInt(View.GONE)
    val rightActionIcon = ObservableInt(View.GONE)

    val subtitleVisibility = ObservableInt(View.GONE)
    val subtitle = ObservableField<String>("")
    val toolbarVisible = ObservableBoolean(true)
    /**
     * Holds a colour resource id, whereas backgroundColor holds a resolved colour int.
     */
    val titleColor = ObservableInt(android.R.color.black)
    val progressVisibility = ObservableInt(View.GONE)
    val backgroundColor = ObservableInt(Color.WHITE)
    val elevation = ObservableBoolean(true)
    val loading = ObservableBoolean(false)

    val badgeCount = ObservableInt(0)

    /** Text, colour resource and visibility of the text button on the right, hidden by default. */
    val rightButtonText = ObservableField<String>("")
    val rightButtonTextColor = ObservableInt(android.R.color.black)
    val rightButtonVisibility = ObservableInt(View.GONE)


    /**
     * The setter assigns the field before calling updateLeftActionIcon, because that method reads
     * leftActionType; calling it earlier would show the previous type's icon. Example: NONE to
     * BACK makes the action VISIBLE and sets the TITLE_ACTION_BACK icon.
     */
    var leftActionType : ToolbarLeftActionType = ToolbarLeftActionType.NONE
        set(value) {
            if (value == ToolbarLeftActionType.NONE){
                leftActionVisibility.set(View.GONE)
            }
            else{
                leftActionVisibility.set(View.VISIBLE)
            }
            field = value
            updateLeftActionIcon()
        }

    /**
     * The default NONE is assigned without running the setter, so this call syncs the icon,
     * setting it to 0.
     */
    init {
        updateLeftActionIcon()
    }

    /**
     * The exhaustive when needs a branch here for any new enum constant.
     */
    fun updateLeftActionIcon() {
        when (leftActionType) {
            ToolbarLeftActionType.BACK ->  {
                leftActionIcon.set(drawableProvider.getDrawableId(DrawableID.TITLE_ACTION_BACK))
            }
            ToolbarLeftActionType.MENU -> {
                leftActionIcon.set(drawableProvider.getDrawableId(DrawableID.TITLE_ACTION_MENU))
            }
            ToolbarLeftActionType.CLOSE -> {
                leftActionIcon.set(drawableProvider.getDrawableId(DrawableID.TITLE_ACTION_CLOSE))

            }
            ToolbarLeftActionType.NONE -> {
                leftActionIcon.set(0)
            }
        }
    }


}
