/*
 * Routes a click by id. With 0, the language adapter's selectionListener is called. With 1,
 * itemValue goes as a MenuItem to EyBaseActivity. Any other id calls the list adapter's
 * itemClickListener, with itemValue passed in each case.
 */
package app.ui.listeners

import android.view.MenuItem
import android.view.View
import com.ey.base.EyBaseActivity
import com.ixrerex.android.etihad.presentation.ui.adapter.EyListAdapter
import com.ixrerex.android.etihad.presentation.ui.language.adapter.SelectCountryLanguageAdapter

class ViewClickListener(val view: Any?, val id: Int, val itemValue: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // A null listener makes the click do nothing.
            0 -> ((view as SelectCountryLanguageAdapter).selectionListener as ((Any?) -> Any?)?)?.invoke(itemValue)
            1 -> EyBaseActivity.onMenuItemClick(view as EyBaseActivity<*, *>, itemValue as MenuItem)
            else -> ((view as EyListAdapter<*, *>).itemClickListener as ((Any?) -> Any?)?)?.invoke(itemValue)
        }
    }
}
