package helpers

import android.view.View
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled

/**
 * Set-up of a list card that is already attached when its holder is made: the shared click gate
 * is opened again, as it is for a card that is not attached yet.
 */
object CardViewHelper {
    fun initCard(card: View) {
        clickEnabled.set(true)
    }
}
