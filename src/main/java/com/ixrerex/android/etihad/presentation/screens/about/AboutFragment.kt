/*
 * Shows diagnostic details: the app version, the build type, tokens from TokenRepository, a device
 * id and a fixed base URL. Tapping any of these copies it to the clipboard through
 * copyToClipboard. Back-navigation events from the view model are observed in onViewCreated and
 * answered with navigateBack. In builds other than release and ppe, SeveralTimesClickListener on
 * the version text reveals contentGroup and then makes the version copyable too.
 */
package com.ixrerex.android.etihad.presentation.screens.about

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.freamwork.common.SeveralTimesClickListener
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.databinding.FragmentAboutBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutFragment: BaseFragment<AboutViewModel, FragmentAboutBinding>() {

    override val layoutId = R.layout.fragment_about

    override val viewModel: AboutViewModel by viewModel()

    /**
     * Koin's inject is lazy, so the repository is only resolved on first access in onViewCreated.
     */
    private val tokenRepository: TokenRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime. A null
        // result from getContentIfNotHandled is skipped.
        viewModel.directionEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigation ->
                when (navigation) {
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                }
            }
        }

        binding.apply {
            versionText.text = BuildConfig.VERSION_NAME
            firebaseTokenText.text = tokenRepository.getFirebaseToken()
            accessTokenText.text = tokenRepository.getSessionToken()
            deviceIdText.text = tokenRepository.getDeviceUuid()
            buildType.text = BuildConfig.BUILD_TYPE
            basueUrlText.text =
                "https://oneapp.example"
        }
        binding.firebaseTokenText.onClickDebounce {
            copyToClipboard(binding.firebaseTokenText.text.toString())
        }

        binding.accessTokenText.onClickDebounce {
            copyToClipboard(binding.accessTokenText.text.toString())
        }

        // The comparison is case-sensitive, so both spellings of ppe are listed. A "debug" build,
        // for example, falls to the else branch and keeps the hidden tap on the version.
        if (BuildConfig.BUILD_TYPE == "release" || BuildConfig.BUILD_TYPE == "ppe" || BuildConfig.BUILD_TYPE == "PPE") {
            binding.versionText.setOnClickListener(null)
            binding.versionText.background = null
        } else {
            // When the listener fires, the handler detaches it, shows contentGroup and installs a
            // debounced copy of the version on the same view. Later taps then copy instead of
            // reaching SeveralTimesClickListener.
            binding.versionText.setOnClickListener(SeveralTimesClickListener(5, 1000L) {
                if (true) binding.versionText.setOnClickListener(null)
                binding.contentGroup.visibility = View.VISIBLE

                it.onClickDebounce{
                    copyToClipboard(binding.versionText.text.toString())
                }

            })
        }
        binding.deviceIdText.onClickDebounce {
            copyToClipboard(binding.deviceIdText.text.toString())
        }
        binding.basueUrlText.onClickDebounce {
            copyToClipboard(binding.basueUrlText.text.toString())
        }

    }

    fun copyToClipboard(str: String) {
        val clipboard: ClipboardManager? = ContextCompat.getSystemService(
            requireContext(),
            ClipboardManager::class.java
        )
        val clip = ClipData.newPlainText("label", str)
        // If no clipboard service was found, nothing is copied, but the toast below is still
        // shown.
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()

    }
}
