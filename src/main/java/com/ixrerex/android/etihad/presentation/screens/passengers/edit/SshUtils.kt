/*
 * Maps an edit-passenger error code to a localized message for display. Codes 501 through 514 each
 * have their own string resource. Any other value, including null, falls back to the unknown-error
 * message.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider

object SshUtils {

    /**
     * Null matches no branch and returns the unknown-error text. For example, 507 gives the 507
     * resource, while 500 or 515 give the fallback.
     */
    fun getErrorMessage(stringProvider: StringProvider, integer: Int?): String =
        when (integer) {
            // Each branch is a plain one-to-one lookup, so adding a code means adding both a
            // branch and its string resource.
            501 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_501)
            }
            502 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_502)
            }
            503 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_503)
            }
            504 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_504)
            }
            505 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_505)
            }
            506 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_506)
            }
            507 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_507)
            }
            508 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_508)
            }
            509 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_509)
            }
            510 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_510)
            }
            511 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_511)
            }
            512 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_512)
            }
            513 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_513)
            }
            514 -> {
                stringProvider.getLocaleString(R.string.ssh_edit_pax_error_code_514)
            }
            else -> {
                // Any code outside 501..514 lands here, so a new code shows this generic text
                // until a branch is added for it.
                stringProvider.getLocaleString(R.string.edit_pax_screen_error_message_body_unknown_error)
            }
        }
}
