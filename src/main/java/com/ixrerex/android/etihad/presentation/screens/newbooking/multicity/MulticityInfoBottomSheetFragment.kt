/*
 * Shows a bottom sheet of multi-city booking info whose texts come from the injected view model
 * through data binding. Once the view exists, the close button dismisses the dialog. The anchor
 * phrase inside the fourth text is found and turned into a clickable span that opens the
 * contact-us page in MainActivity's internal web view. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.MulticityInfoBottomSheetFragmentBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import org.koin.android.ext.android.inject

class MulticityInfoBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: MulticityInfoBottomSheetFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    val viewModel: MulticityInfoBottomSheetViewModel by inject()
    private val stringProvider: StringProvider by inject()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = MulticityInfoBottomSheetFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Hands the view model to the layout's viewModel variable, so the layout reads its five
        // info texts from its observable fields.
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.onClickDebounce { dialog?.dismiss() }

        // Make the anchor part of the fourth info text clickable
        val urlString = stringProvider.getLocaleString(R.string.booking_multicity_info4_url_anchor)
        val localeString = stringProvider.getLocaleString(R.string.booking_multicity_info4)
        // The anchor text is used as a regular expression pattern, so regex special characters in
        // it are not matched literally, and only the first match gets the span.
        val regex = urlString.toRegex()
        val urlMatch = regex.find(localeString)
        if (urlMatch != null) {
            val spannable = SpannableString(localeString)
            val clickableSpan = ClickableUrlSpan()
            // IntRange.last is inclusive while setSpan's end is exclusive, hence the +1; for
            // example, a match over 12..21 is spanned from 12 to 22.
            spannable.setSpan(clickableSpan, urlMatch.range.first, urlMatch.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass touches on to the
            // ClickableSpan.
            binding.titleView.movementMethod = LinkMovementMethod.getInstance()
            // When the anchor is not found, the view model keeps its plain fourth text with no
            // clickable part.
            viewModel.fourthInfoText.set(spannable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    inner class ClickableUrlSpan() : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = activity
            // Builds the URL from a fixed base plus the locale's contact-us endpoint, and does
            // nothing when the host is not a MainActivity.
            if(activity is MainActivity) {
                activity.openInternalWebView(
                        R.string.menu_toolbar_title_contact_us,
                        "https://airline.example" + stringProvider.getLocaleString(R.string.contact_us_endpoint)
                )
            }
        }
    }

}
