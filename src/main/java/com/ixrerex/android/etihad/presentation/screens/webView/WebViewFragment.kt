/*
 * Opens a web page inside the app from navigation arguments. The title goes to both the view
 * model's page title and its toolbar, and directionEvents bring the user back. The URL reaches the
 * view model only while networkAvailable is true. The loader then stays on until the web view
 * reports that the page has finished.
 */
package com.ixrerex.android.etihad.presentation.screens.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.databinding.FragmentWebViewBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page of [WebViewFragmentArgs.url] under its title in the app's toolbar; the close
 * action leaves the screen. While there is no network the layout's no-internet view stands in for
 * the page.
 */
class WebViewFragment : BaseFragment<WebViewViewModel, FragmentWebViewBinding>() {

    override val viewModel: WebViewViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_web_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = WebViewFragmentArgs.fromBundle(requireArguments())

        viewModel.pageTitle.set(args.title)
        viewModel.toolbarHelper.title.set(args.title)

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            // When getContentIfNotHandled gives nothing to handle, the observer returns without
            // navigating.
            when (it.getContentIfNotHandled() ?: return@Observer) {
                BackNavigation.NAVIGATE_UP -> navigateBack()
            }
        })

        // The client is installed before the URL is set, so onPageFinished for the first page
        // clears both loading flags.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                viewModel.setLoading(false)
                viewModel.showLoader.set(false)
            }
        }
        // Without the network the URL is never set and the loader stays off, leaving the
        // no-internet view in place.
        if (viewModel.networkAvailable.get() == true) {
            viewModel.setLoading(true)
            viewModel.showLoader.set(true)
            viewModel.url.set(args.url)
        }
    }
}
