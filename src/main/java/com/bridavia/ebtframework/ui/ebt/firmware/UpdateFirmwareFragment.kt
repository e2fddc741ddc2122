/*
 * Runs a firmware update screen. It takes an update flow's progress from a view model shared with
 * the activity and turns it into visible views, status text, a progress bar and analytics events.
 * onCreate gets the view model and the library, onCreateView inflates the binding and wires
 * buttons, and onViewCreated starts observing. A Success result state starts the update, and each
 * update status then drives renderUpdateStatus, which ends in showResult on SUCCESS or ERROR. Try
 * again and a close request both go through showInitialState, which resets the views and starts
 * the update again.
 */
package com.bridavia.ebtframework.ui.ebt.firmware

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtframework.ui.BridaviaFirmwareEbtActivity
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import be.ActionType
import be.ImageEbtState
import he.ViewExtensions
import je.ObserverWrapper
import qd.Analytics
import qd.DrawableIds
import qd.EbtStrings
import qd.FrameworkHolder
import vd.FragmentFirmwareEbtBinding
import wd.ComponentBuilderHolder
import xd.EbtResultState
import xd.EbtUpdateStatus
import yd.ActionEvent
import yd.ButtonEvent
import yd.ImageEbtStartAction
import zd.BaseFragment
import zd.DeregisterViewModel

internal class UpdateFirmwareFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: FragmentFirmwareEbtBinding
    /**
     * Scoped to requireActivity(), so the same instance outlives this fragment and is shared with
     * anything else asking the activity's provider for this class.
     */
    private lateinit var viewModel: DeregisterViewModel
    /**
     * May be null; every callback below uses a safe call, so tracking is then skipped silently.
     */
    private val analytics: Analytics? = FrameworkHolder.get().analytics()
    private lateinit var bridaviaEbtLibrary: BridaviaEbtLibrary

    /**
     * Lookups elsewhere use ?.invoke, so an action type without an entry would track nothing
     * rather than throw.
     */
    private val actionCallbacks: Map<ActionType, () -> Unit?> = mapOf(
        ActionType.ON_APPEAR to {
            analytics?.trackStart(ImageEbtStartAction.UPDATE_FIRMWARE_EBT)
        },
        ActionType.EBT_CLOSE to {
            analytics?.trackButton(ButtonEvent.UPDATE_FIRMWARE_EBT_CLOSE)
        },
        ActionType.TRY_AGAIN to {
            analytics?.trackButton(ButtonEvent.UPDATE_FIRMWARE_EBT_BRIDAVIA_ERROR_TRY_AGAIN)
        },
        ActionType.ACTIVATE_NFC to {
            analytics?.trackButton(ButtonEvent.UPDATE_FIRMWARE_EBT_ACTIVATE_NFC)
        },
        ActionType.CONNECTING to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_CONNECTING)
        },
        ActionType.DEVICE_FOUND to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_DEVICE_FOUND)
        },
        ActionType.SENDING to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_SENDING)
        },
        ActionType.VERIFYING to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_VERIFYING)
        },
        ActionType.SUCCESS to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_SUCCESS)
        },
        ActionType.ERROR to {
            analytics?.trackActionEvent(ActionEvent.EBT_UPDATE_FIRMWARE_ERROR)
        }
    )

    /**
     * Called only from renderUpdateStatus, after it has hidden the result icon and try-again
     * button; this re-shows the icon and exactly one outcome button. The failure path leaves the
     * close button's visibility as it was.
     */
    private fun showResult(success: Boolean) {
        binding.ivRegisterResult.isVisible = true
        stopProgressAnimation()
        // Forces the bar full on both outcomes, whatever the last reported progress was.
        setProgressBar(100)
        if (success) {
            binding.btnCloseFramework.isVisible = true
            ViewExtensions.fadeIn(binding.btnCloseFramework)
            binding.btnTryAgain.isVisible = false
            binding.ivRegisterResult.setImageResource(DrawableIds.SUCCESS_ICON)
            binding.tvRegisterProgress.text = getString(statusMessages.getValue(ImageEbtState.SUCCESS))
        } else {
            binding.btnTryAgain.isVisible = true
            ViewExtensions.fadeIn(binding.btnTryAgain)
            binding.ivRegisterResult.setImageResource(DrawableIds.ERROR_ICON)
            binding.tvRegisterProgress.text = getString(statusMessages.getValue(ImageEbtState.ERROR))
        }
    }

    /**
     * Every status first hides the instruction, info, text, result and try-again views and both
     * toolbar buttons, so the user can neither go back nor close while an update runs. Only the
     * progress group stays visible. Intermediate statuses then track an event and set a label, and
     * terminal ones hand over to showResult.
     */
    private fun renderUpdateStatus(status: EbtUpdateStatus) {
        binding.layoutEbtInstructions.isGone = true
        binding.ivRegisterResult.isGone = true
        binding.layoutRegisterEbtInfo.root.isGone = true
        binding.layoutEbtText.root.isGone = true
        binding.btnTryAgain.isGone = true

        binding.toolbar.btnBack.isGone = true
        binding.toolbar.btnClose.isGone = true

        binding.updateProgressGroup.isVisible = true

        when (status) {
            EbtUpdateStatus.NFC_DETECTED -> {
                actionCallbacks[ActionType.DEVICE_FOUND]?.invoke()
                binding.tvRegisterProgress.setStatusText(
                    getString(statusMessages.getValue(ImageEbtState.DEVICE_FOUND))
                )
            }
            EbtUpdateStatus.CONNECTING -> {
                actionCallbacks[ActionType.CONNECTING]?.invoke()
                binding.tvRegisterProgress.setStatusText(
                    getString(statusMessages.getValue(ImageEbtState.CONNECTING))
                )
            }

            EbtUpdateStatus.UPDATING -> {
                // The UPDATING status is reported to analytics as the SENDING action.
                actionCallbacks[ActionType.SENDING]?.invoke()
                binding.tvRegisterProgress.setStatusText(
                    getString(statusMessages.getValue(ImageEbtState.UPDATING))
                )
            }
            EbtUpdateStatus.VERIFYING -> {
                actionCallbacks[ActionType.VERIFYING]?.invoke()
                binding.tvRegisterProgress.setStatusText(
                    getString(statusMessages.getValue(ImageEbtState.VERIFYING))
                )
            }
            EbtUpdateStatus.SUCCESS -> {
                actionCallbacks[ActionType.SUCCESS]?.invoke()
                showResult(true)
            }
            EbtUpdateStatus.ERROR -> {
                actionCallbacks[ActionType.ERROR]?.invoke()
                showResult(false)
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        // Tracks the close, then finishes through the activity only when it is a
        // BridaviaFirmwareEbtActivity; under any other host the tap only tracks.
        btnCloseFramework.setOnClickListener {
            actionCallbacks[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaFirmwareEbtActivity)?.notifyResultAndFinish()
        }
        btnTryAgain.setOnClickListener {
            // Retrying does not finish anything; it resets the screen and starts the update again.
            showInitialState()
        }
        layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            // When NFC is off the user is sent to NFC settings; instructions are shown only
            // when it is on.
            if (bridaviaEbtLibrary.isNfcEnabled()) {
                // ACTIVATE_NFC is tracked only when NFC is already on, not when the user is sent
                // to settings.
                actionCallbacks[ActionType.ACTIVATE_NFC]?.invoke()
                layoutEbtInstructions.isVisible = true
            } else {
                openNfcSettings()
            }
        }
    }

    private fun observeViewModel() {
        // Only Success reacts, and only while isAttachedAndReady() is true, since requireActivity
        // would throw on a detached fragment; every other state is ignored.
        viewModel.resultState.observe(viewLifecycleOwner, ObserverWrapper {
            when (it) {
                EbtResultState.Success -> {
                    if (isAttachedAndReady())
                        viewModel.startEbt(requireActivity() as AppCompatActivity)
                }

                else -> {}
            }
        })
        // Each emission is a drawable resource id shown as the status image.
        viewModel.progressImage.observe(viewLifecycleOwner) {
            binding.ivUpdateStatus.setImageResource(it)
        }
        // Status changes reach renderUpdateStatus through ObserverWrapper instead of a plain
        // lambda.
        viewModel.updateStatus.observe(
            viewLifecycleOwner, ObserverWrapper(::renderUpdateStatus)
        )
        viewModel.progress.observe(viewLifecycleOwner) {
            // The emitted value is converted with toInt before it reaches the bar.
            setProgressBar(it.toInt())
        }
        viewModel.registerInfoVisible.observe(viewLifecycleOwner) {
            binding.layoutRegisterEbtInfo.setShowRegisterInfo(it)
        }
        viewModel.closeRequest.observe(viewLifecycleOwner) {
            // Only true reacts: a short toast, then the same reset and restart as try again; false
            // is ignored.
            if (it) {
                Toast.makeText(
                    requireContext(),
                    getString(EbtStrings.CLOSE_REQUESTED),
                    Toast.LENGTH_SHORT
                ).show()
                showInitialState()
            }
        }
    }

    /**
     * The animated setProgress overload exists only from API 24 (N), so older devices jump
     * straight to the value.
     */
    private fun setProgressBar(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbUpdatingTag.setProgress(progress, true)
        } else {
            binding.pbUpdatingTag.setProgress(progress)
        }
    }

    /**
     * Restores the pre-update layout, with info and text shown, progress and result hidden, and
     * close available but back hidden. It then starts the update again and zeroes the bar.
     */
    private fun showInitialState() = with(binding) {
        ivRegisterResult.isGone = true
        btnTryAgain.isGone = true
        layoutEbtText.root.isVisible = true
        layoutRegisterEbtInfo.root.isVisible = true
        updateProgressGroup.isGone = true

        toolbar.btnBack.isGone = true
        toolbar.btnClose.isVisible = true

        viewModel.startEbt(requireActivity() as AppCompatActivity)

        // Fires on every call, so a view-model close request is also recorded as TRY_AGAIN.
        actionCallbacks[ActionType.TRY_AGAIN]?.invoke()
        setProgressBar(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory comes from the app component and is needed to build DeregisterViewModel;
        // this runs before any view exists, so observers can rely on it.
        viewModel = ViewModelProvider(
            requireActivity(),
            ComponentBuilderHolder.appComponent().componentBuilder()
        )[DeregisterViewModel::class.java]
        bridaviaEbtLibrary = ComponentBuilderHolder.appComponent().bridaviaEbtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirmwareEbtBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData for the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        setupClickListeners()
        // Matches showInitialState: close is allowed and back is not.
        setupToolbar(binding.toolbar, canClose = true, canGoBack = false)
        // Tracked on each view creation, so recreating the view counts as another appearance.
        actionCallbacks[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the view model, which receives a matching onPause below.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts only once the binding exists, because every handler writes to views;
        // viewLifecycleOwner removes the observers when the view is destroyed.
        observeViewModel()
    }

    // States without an entry fall back to the connecting label
    private val statusMessages = mapOf(
        ImageEbtState.DEVICE_FOUND to EbtStrings.DEVICE_FOUND,
        ImageEbtState.CONNECTING to EbtStrings.CONNECTING,
        ImageEbtState.UPDATING to EbtStrings.UPDATING,
        ImageEbtState.VERIFYING to EbtStrings.VERIFYING,
        ImageEbtState.SUCCESS to EbtStrings.SUCCESS,
        ImageEbtState.ERROR to EbtStrings.ERROR
    ).withDefault { EbtStrings.CONNECTING }
}
