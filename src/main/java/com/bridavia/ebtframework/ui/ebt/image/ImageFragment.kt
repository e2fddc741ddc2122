/*
 * Runs a screen that pushes an image update to an NFC device. While idle it shows instructions and
 * an activate-NFC button. During the update it shows a progress bar and a status text, and it ends
 * on a success or error result. The view model is scoped to the activity, its LiveData is observed
 * against viewLifecycleOwner, and listening runs only between onStart and onStop. Each stage and
 * button press is reported through the actions map. onCreate must set viewModel and library before
 * onCreateView adds the listeners that use them, and observeViewModel runs in onViewCreated once
 * binding exists.
 */
package com.bridavia.ebtframework.ui.ebt.image

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import be.ActionType
import be.ImageEbtState
import com.bridavia.ebtframework.ui.BridaviaImageEbtActivity
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import he.refresh
import je.ObserverWrapper
import qd.DrawableIds
import qd.EbtStrings
import qd.FrameworkHolder
import vd.BridaviaFragmentImageEbtBinding
import wd.AppComponent
import xd.EbtResultState
import xd.UpdateStatus
import yd.ActionEvent
import yd.ButtonEvent
import yd.ImageEbtStartAction
import zd.BaseFragment
import zd.DeregisterViewModel

class ImageFragment : BaseFragment() {
    private lateinit var binding: BridaviaFragmentImageEbtBinding
    private lateinit var viewModel: DeregisterViewModel
    private lateinit var library: BridaviaEbtLibrary

    /**
     * May be null, and every entry in actions calls it with ?., so without an analytics provider
     * every report does nothing.
     */
    private val analytics = FrameworkHolder.get().analytics()

    /**
     * Callers look entries up with actions[...]?.invoke(), so a missing key is a no-op. Button
     * presses use trackButton, update stages use trackAction, and ON_APPEAR opens an action with
     * startAction.
     */
    private val actions = mapOf<ActionType, () -> Unit?>(
        ActionType.ON_APPEAR to { analytics?.startAction(ImageEbtStartAction.UPDATE_IMAGE_EBT) },
        ActionType.EBT_CLOSE to { analytics?.trackButton(ButtonEvent.UPDATE_IMAGE_EBT_CLOSE) },
        ActionType.TRY_AGAIN to { analytics?.trackButton(ButtonEvent.UPDATE_IMAGE_EBT_BRIDAVIA_ERROR_TRY_AGAIN) },
        ActionType.ACTIVATE_NFC to { analytics?.trackButton(ButtonEvent.UPDATE_IMAGE_EBT_ACTIVATE_NFC) },
        ActionType.CONNECTING to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_CONNECTING) },
        ActionType.DEVICE_FOUND to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_DEVICE_FOUND) },
        ActionType.SENDING to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_SENDING) },
        ActionType.VERIFYING to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_VERIFYING) },
        ActionType.SUCCESS to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_SUCCESS) },
        ActionType.ERROR to { analytics?.trackAction(ActionEvent.EBT_UPDATE_IMAGE_ERROR) }
    )

    // States without an own text fall back to the connecting text
    private val stateStrings = mapOf(
        ImageEbtState.DEVICE_FOUND to EbtStrings.DEVICE_FOUND,
        ImageEbtState.CONNECTING to EbtStrings.CONNECTING,
        ImageEbtState.UPDATING to EbtStrings.UPDATING,
        ImageEbtState.VERIFYING to EbtStrings.VERIFYING,
        ImageEbtState.SUCCESS to EbtStrings.SUCCESS,
        ImageEbtState.ERROR to EbtStrings.ERROR
    ).withDefault { EbtStrings.CONNECTING }

    /**
     * Used for both outcomes: the result image is shown and the bar is set to 100. Success then
     * shows the close button and error shows the try-again button. getValue finds both SUCCESS and
     * ERROR as explicit keys.
     */
    private fun showResult(success: Boolean) {
        binding.ivRegisterResult.visibility = View.VISIBLE
        resetViews()
        updateProgress(100)

        if (success) {
            binding.btnCloseFramework.visibility = View.VISIBLE
            binding.btnCloseFramework.refresh()
            binding.btnTryAgain.visibility = View.GONE
            binding.ivRegisterResult.setImageResource(DrawableIds.RESULT_SUCCESS)
            binding.tvRegisterProgress.text = getString(stateStrings.getValue(ImageEbtState.SUCCESS))
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            binding.btnTryAgain.refresh()
            binding.ivRegisterResult.setImageResource(DrawableIds.RESULT_ERROR)
            binding.tvRegisterProgress.text = getString(stateStrings.getValue(ImageEbtState.ERROR))
        }
    }

    /**
     * Every status first hides the idle layout, the result image, try-again and both toolbar
     * buttons, then shows the progress group. SUCCESS and ERROR then go through showResult, which
     * shows the close or try-again button on top of this.
     */
    private fun renderUpdateStatus(status: UpdateStatus) {
        binding.layoutEbtInstructions.visibility = View.GONE
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutRegisterEbtInfo.root.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.GONE
        binding.updateProgressGroup.visibility = View.VISIBLE

        // The analytics names do not match the status names one to one. For example, NFC_DETECTED
        // logs DEVICE_FOUND and UPDATING logs SENDING.
        when (status) {
            UpdateStatus.NFC_DETECTED -> {
                actions[ActionType.DEVICE_FOUND]?.invoke()
                showProgressText(binding.tvRegisterProgress, getString(stateStrings.getValue(ImageEbtState.DEVICE_FOUND)))
            }
            UpdateStatus.CONNECTING -> {
                actions[ActionType.CONNECTING]?.invoke()
                showProgressText(binding.tvRegisterProgress, getString(stateStrings.getValue(ImageEbtState.CONNECTING)))
            }
            UpdateStatus.UPDATING -> {
                actions[ActionType.SENDING]?.invoke()
                showProgressText(binding.tvRegisterProgress, getString(stateStrings.getValue(ImageEbtState.UPDATING)))
            }
            UpdateStatus.VERIFYING -> {
                actions[ActionType.VERIFYING]?.invoke()
                showProgressText(binding.tvRegisterProgress, getString(stateStrings.getValue(ImageEbtState.VERIFYING)))
            }
            UpdateStatus.SUCCESS -> {
                actions[ActionType.SUCCESS]?.invoke()
                showResult(true)
            }
            UpdateStatus.ERROR -> {
                actions[ActionType.ERROR]?.invoke()
                showResult(false)
            }
        }
    }

    /**
     * All three listeners read binding, and the NFC one also reads library, so this must run after
     * inflate and after onCreate.
     */
    private fun setupClickListeners() {
        binding.btnCloseFramework.setOnClickListener {
            actions[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaImageEbtActivity)?.notifyResultAndFinish()
        }

        // Returns to the idle layout instead of retrying at once; a new update starts from the
        // rebound view model.
        binding.btnTryAgain.setOnClickListener {
            resetToIdle()
        }

        // When NFC is already on, it logs and reveals the instructions. Otherwise it only calls
        // activateNfc(), without an analytics event.
        binding.layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            if (library.isNfcEnabled) {
                actions[ActionType.ACTIVATE_NFC]?.invoke()
                binding.layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                activateNfc()
            }
        }
    }

    private fun observeViewModel() {
        // Only Success is acted on, and only when isReadyForResult() holds; every other result
        // state is ignored here.
        viewModel.resultState().observe(viewLifecycleOwner, ObserverWrapper {
            when (it) {
                EbtResultState.Success -> {
                    if (isReadyForResult()) {
                        viewModel.bindActivity(requireActivity() as AppCompatActivity)
                    }
                }
                else -> {}
            }
        })

        viewModel.imageResource().observe(viewLifecycleOwner, Observer { res ->
            binding.ivUpdatingImage.setImageResource(res)
        })

        viewModel.updateStatus().observe(viewLifecycleOwner, ObserverWrapper { status ->
            renderUpdateStatus(status)
        })

        // The value goes through toInt before it reaches the bar.
        viewModel.progress().observe(viewLifecycleOwner, Observer { progress ->
            updateProgress(progress.toInt())
        })

        viewModel.instructionsVisible().observe(viewLifecycleOwner, Observer { isVisible ->
            binding.layoutRegisterEbtInfo.showInstructions = isVisible
        })

        // A false value does nothing. A true value shows the toast and then runs resetToIdle,
        // which also logs a TRY_AGAIN event.
        viewModel.toastEvent().observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                Toast.makeText(requireContext(), getString(EbtStrings.TOAST_MESSAGE), Toast.LENGTH_SHORT).show()
                resetToIdle()
            }
        })
    }

    private fun updateProgress(progress: Int) {
        // The animated setProgress(int, boolean) exists only from API 24 (N); older devices set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbUpdatingTag.setProgress(progress, true)
        } else {
            binding.pbUpdatingTag.setProgress(progress)
        }
    }

    /**
     * Reverses renderUpdateStatus: the idle layout and the toolbar close button come back and the
     * progress group is hidden. It then rebinds the activity to the view model and zeroes the bar,
     * so the next run starts from 0 instead of the last value.
     */
    private fun resetToIdle() {
        binding.ivRegisterResult.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        binding.updateProgressGroup.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        viewModel.bindActivity(requireActivity() as AppCompatActivity)
        actions[ActionType.TRY_AGAIN]?.invoke()
        updateProgress(0)
    }

    /**
     * Because the view model comes from the activity's ViewModelStore, it and its LiveData outlive
     * this fragment's view and are shared with anything else using that store.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AppComponent.get().builder()
        viewModel = ViewModelProvider(requireActivity().viewModelStore, factory)
            .get(DeregisterViewModel::class.java)
        library = AppComponent.get().library()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BridaviaFragmentImageEbtBinding.inflate(inflater, container, false)
        // Lets binding expressions, such as showInstructions in the included layout, follow the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setupClickListeners()
        setupToolbar(binding.toolbar, true, false)
        // Fires on each view creation, so a view rebuilt after a return from the back stack logs
        // ON_APPEAR again.
        actions[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopListening in onStop, so the view model listens only while the fragment
        // is started.
        viewModel.startListening()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
