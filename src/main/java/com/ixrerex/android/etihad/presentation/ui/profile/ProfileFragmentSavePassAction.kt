/*
 * Pass callback that hands a non-null response body and the stored context to
 * WalletUtils.savePassFile, and ignores a null body.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import com.ey.common.WalletUtils
import okhttp3.ResponseBody

internal class ProfileFragmentSavePassAction(
    private val context: Context,
) : (ResponseBody?) -> Unit {
    override fun invoke(body: ResponseBody?) {
        body?.let { responseBody ->
            WalletUtils.savePassFile(context, responseBody)
        }
    }
}
