/*
 * Shows one full-screen, non-cancelable progress dialog held in a single shared field. Its show
 * methods build the dialog on first use and show it, and dismissProgress hides it and clears the
 * field. Because the message is set only when the dialog is built, a show call made while one is
 * still held keeps the earlier text.
 */
package com.ey.resources

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ey.resources.databinding.DialogProgressBinding
import timber.log.Timber

object ProgressDialogUtil {

    /**
     * Kept between calls and tied to the Context it was built with until dismissProgress clears
     * it.
     */
    private var progressDialog: AlertDialog? = null

    fun showProgress(requireContext: Context) {
        showProgressWithMessage(requireContext, "Loading...")
    }

    fun showProgressWithMessage(context: Context, message: String?) {
        try {
            if (progressDialog == null) {
                // Inflate the XML layout
                val binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
                binding.messageText.text = message
                // Change the progress bar color
                val progressBar = binding.progressBar
                val drawable = progressBar.indeterminateDrawable
                val progressColor = ContextCompat.getColor(context, R.color.teal_700)
                // Tints the spinning indicator with teal_700, keeping the drawable's own shape.
                drawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
                // Initialize the AlertDialog
                progressDialog = AlertDialog.Builder(
                    context, R.style.TransparentProgressDialog
                ).setView(binding.root).setCancelable(false).create()
                // Set after create() so the dialog window fills the screen.
                progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else if (progressDialog!!.isShowing) {
                // Already visible, so nothing more happens.
                return
            }
            progressDialog?.show()
        } catch (e: Exception) {
            // A failure to build or show the dialog is only logged.
            Timber.d(e.localizedMessage)
        }
    }

    fun dismissProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
                // Cleared even when not showing, so the next show rebuilds with a fresh context
                // and message.
                progressDialog = null
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
        }
    }
}
