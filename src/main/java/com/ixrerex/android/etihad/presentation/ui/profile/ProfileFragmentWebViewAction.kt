/*
 * Opens a URL in EyWebViewActivity. It stores the raw URL in the given state and appends a
 * language query parameter built from the stored language setting. It then starts the activity
 * with the prepared URL under "WV_REQ_URL".
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.ey.common.extentions.StringExtensions
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity

internal class ProfileFragmentWebViewAction(
    private val fragment: ProfileFragment,
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The raw URL is stored before the language parameter is added, so the state never holds
        // the prepared form.
        state.value = url
        val preparedUrl = StringExtensions.appendQueryParameters(
            url,
            listOf(
                StringExtensions.languageQueryParameter(
                    fragment.resourceKit.sharedPreferencesUtils.getLanguage(),
                    true,
                ),
            ),
        )
        fragment.startActivity(
            Intent(fragment.activity, EyWebViewActivity::class.java).putExtras(
                bundleOf("WV_REQ_URL" to preparedUrl),
            ),
        )
    }
}
