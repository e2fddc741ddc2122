/*
 * Result drawable ids, each under two names: successIcon and registerSuccess share one image, as
 * do the two error names.
 */
package framework

import com.ixrerex.android.etihad.R

object DrawableIds {
    const val registerSuccess = R.drawable.bridavia_result_success
    const val registerError = R.drawable.bridavia_result_error
    const val successIcon = R.drawable.bridavia_result_success
    const val errorIcon = R.drawable.bridavia_result_error
}
