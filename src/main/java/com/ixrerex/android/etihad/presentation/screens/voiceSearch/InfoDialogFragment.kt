/*
 * Shows a dialog with one message and a single button whose label comes from title; the button
 * dismisses it. The callback passed in runs only when the dialog is cancelled, because dismiss()
 * does not go through the cancel listener. Callers set the texts and callback on Builder and call
 * show, which builds a new fragment each time.
 */
package com.ixrerex.android.etihad.presentation.screens.voiceSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixrerex.android.etihad.databinding.FragmentDialogInfoBinding

class InfoDialogFragment private constructor(
    private val title: String,
    private val message: String,
    private val onDismiss: () -> (Unit),
) :
    DialogFragment() {
    /**
     * The framework re-creates fragments through this no-argument constructor, which gives empty
     * texts and a no-op callback.
     */
    constructor() : this("", "", {})

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentDialogInfoBinding? = null

    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogInfoBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            messageText.setText(message)
            okButton.setText(title)
            okButton.setOnClickListener {
                dismiss()
            }
        }

        dialog?.setOnCancelListener {
            onDismiss()
        }
    }

    class Builder {
        /**
         * message is the dialog's text and title labels its OK button. Defaults are empty texts
         * and a no-op dismiss callback.
         */
        var title: String = ""
        var message: String = ""
        var onDismiss: (() -> Unit)? = null

        fun show(
            fragmentManager: FragmentManager,
            tag: String = "InfoDialogFragment"
        ) {
            InfoDialogFragment(
                title = title,
                message = message,
                onDismiss = onDismiss ?: {}
            ).show(fragmentManager, tag)
        }
    }
}
