/*
 * Shows the login prompt once. It marks the prompt as no longer to be shown, leaves at once if the
 * user is already logged in, and otherwise sets up an auto-scrolling carousel from the view
 * model's lists. It also wires the guest, login and register actions to the view model. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.ixrerex.android.etihad.presentation.screens.loginprompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.databinding.FragmentLoginPromptBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager

class LoginPromptFragment : Fragment() {
    private var binding: FragmentLoginPromptBinding? = null
    private val viewModel: LoginPromptViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cleared on every view creation, so the prompt is not requested again later.
        viewModel.persistedStorage.setShowLoginPrompt(false)
        // navigateUp does not return from this method, so the binding is still inflated after it.
        if (viewModel.persistedStorage.isLoggedIn()) {
            findNavController().navigateUp()
        }

        binding = FragmentLoginPromptBinding.inflate(inflater, container, false)
        // Lets data-bound expressions observe LiveData for the view's lifetime.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows back presses while the prompt is shown
        (activity as? MainActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        }

        binding!!.let { binding ->
            val adapter = ImagesAdapter(viewModel.imageUrls, viewModel.titles, viewModel.texts)
            binding.viewPagerSlider.setAdapter(adapter)
            // Moves to the next slide every 3000 ms.
            binding.viewPagerSlider.setInterval(3000)
            // Keeps as many pages alive off screen as there are carousel items.
            binding.viewPagerSlider.setOffscreenPageLimit(viewModel.carouselItems.size)
            binding.viewPagerSlider.setDirection(AutoScrollViewPager.Direction.RIGHT)
            // With cycling on, the slider wraps around after the last slide.
            binding.viewPagerSlider.setCycle(true)
            binding.viewPagerSlider.setScrollDurationFactor(4.0)
            binding.viewPagerSlider.setBorderAnimation(true)
            binding.viewPagerSlider.setSlideBorderMode(AutoScrollViewPager.SlideBorderMode.NONE)
            binding.viewPagerSlider.startAutoScroll()

            binding.secondButton.setOnClickListener {
                viewModel.onGuestButtonClick()
            }

            binding.firstButton.setOnClickListener {
                viewModel.onLoginButtonClick()
            }

            // Tapping the title text, not a button, starts registration.
            binding.titleText.setOnClickListener {
                viewModel.onRegisterButtonClick()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
