/*
 * Shows a full-screen loading dialog that the user cannot dismiss, with a message that can embed a
 * styled label. newInstance puts the label into the arguments only when it is not null.
 * onViewCreated reads the label back, makes it bold and dark gold, and inserts it into a localized
 * string. The result is stored in the view model's loadingMessage, and the layout reaches the view
 * model through its bound viewModel variable. The binding is created in onCreateView and cleared
 * in onDestroyView.
 */
package com.ixrerex.android.etihad.presentation.screens.loadingScreen

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentLoadingScreenBinding
import com.ixrerex.android.etihad.freamwork.providers.color.ColorProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.freamwork.utils.SpannableStringCreator
import listeners.KeyListeners
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadingScreenFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so read it only while the view exists.
     */
    var binding: FragmentLoadingScreenBinding? = null

    private val viewModel: LoadingScreenViewModel by viewModel()
    private val colorProvider: ColorProvider by inject()
    private val stringProvider: StringProvider by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed with an empty body stops the back button from closing the
        // dialog. Together with setCancelable(false) and setCanceledOnTouchOutside(false), this
        // means the dialog closes only when code dismisses it.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Do nothing
            }
        }.apply {
            setOnKeyListener(KeyListeners.KEY_LISTENER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadingScreenBinding.inflate(inflater, container, false).apply {
            // Uses the view's lifecycle rather than the fragment's, so bound observers stop when
            // the view is destroyed while the fragment stays alive.
            lifecycleOwner = this@LoadingScreenFragment.viewLifecycleOwner
            setVariable(BR.viewModel, this@LoadingScreenFragment.viewModel)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When newInstance was given null, there are no arguments and this block is skipped, so
        // loadingMessage keeps the view model's empty default.
        arguments?.also { bundle ->
            val spannableStyles: MutableList<CharacterStyle> = mutableListOf()
            spannableStyles.add(ForegroundColorSpan(colorProvider.getColor(R.color.dark_gold)))
            spannableStyles.add(StyleSpan(Typeface.BOLD))
            // The styles apply to the label alone; the surrounding localized text stays unstyled.
            val spannableString =
                SpannableStringCreator()
                    .append(bundle.getString(ARG_NAME_SPANNABLE_LABEL).orEmpty(), spannableStyles)
                    .build()
            viewModel.loadingMessage = stringProvider.getSpannedString(
                R.string.loading_screen_language_change,
                spannableString
            )
        }
    }

    /**
     * onCreateDialog passes this value as the theme of the Dialog it builds, so changing it
     * changes the dialog's window style.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    companion object {
        private const val ARG_NAME_SPANNABLE_LABEL = "LOADING_LABEL"

        fun newInstance(spannableLabel: String?): LoadingScreenFragment {
            return LoadingScreenFragment().apply {
                // A null label leaves arguments unset rather than storing an empty string.
                spannableLabel?.let {
                    val args = bundleOf(ARG_NAME_SPANNABLE_LABEL to it)
                    arguments = args
                }
            }
        }
    }
}
