/*
 * Runs the EBT deregistration screen. The view model is shared through the activity's store and is
 * started and stopped with the fragment's onStart and onStop. Its LiveData streams drive the
 * layout: each update status first hides the instruction, info and text panels, then shows either
 * a step text or a final success or error result with its button. An error event shows a toast and
 * restarts the flow, just as the try-again button does. Steps and button presses are reported
 * through the optional analytics object via the actions map.
 */
package com.bridavia.ebtframework.ui.ebt.deregister

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import base.BaseFragment
import base.DeregisterViewModel
import com.bridavia.ebtframework.model.EbtResultState
import com.bridavia.ebtframework.model.UpdateStatus
import com.bridavia.ebtframework.ui.BridaviaDeregisterEbtActivity
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import databinding.BagtagFragmentDeregisterBinding
import di.AppComponent
import ebt.ActionType
import ebt.ImageEbtState
import extensions.animateIn
import framework.DrawableIds
import framework.EbtStrings
import framework.FrameworkHolder
import observers.ObserverWrapper
import tracking.ActionEvent
import tracking.ButtonEvent
import tracking.ImageEbtStartAction

class DeregisterFragment : BaseFragment() {
    /**
     * May be null; every entry in actions wraps its call in ?.let, so tracking is skipped silently
     * when no analytics object is available.
     */
    private val analytics = FrameworkHolder.EbtSdkHolder.sdk().analytics()

    /**
     * Callers look entries up with actions[...]?.invoke(), so an action type with no entry here
     * does nothing rather than failing.
     */
    private val actions: Map<ActionType, () -> Unit> = mapOf(
        ActionType.ON_APPEAR to {
            analytics?.let { it.trackStart(ImageEbtStartAction.DEREGISTER_EBT) }
        },
        ActionType.EBT_CLOSE to {
            analytics?.let { it.trackButton(ButtonEvent.DEREGISTER_EBT_CLOSE) }
        },
        ActionType.TRY_AGAIN to {
            analytics?.let {
                it.trackButton(ButtonEvent.DEREGISTER_EBT_BRIDAVIA_ERROR_TRY_AGAIN)
            }
        },
        ActionType.ACTIVATE_NFC to {
            analytics?.let { it.trackButton(ButtonEvent.DEREGISTER_EBT_ACTIVATE_NFC) }
        },
        ActionType.CONNECTING to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_CONNECTING)
            }
        },
        ActionType.DEVICE_FOUND to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_DEVICE_FOUND)
            }
        },
        ActionType.SENDING to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_SENDING)
            }
        },
        ActionType.VERIFYING to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_VERIFYING)
            }
        },
        ActionType.SUCCESS to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_SUCCESS)
            }
        },
        ActionType.ERROR to {
            analytics?.let {
                it.trackEvent(ActionEvent.EBT_DEREGISTER_ERROR)
            }
        }
    )

    private lateinit var viewModel: DeregisterViewModel
    private lateinit var binding: BagtagFragmentDeregisterBinding
    private lateinit var library: BridaviaEbtLibrary

    // States without an entry fall back to the connecting text
    private val progressTexts: Map<ImageEbtState, Int> = mapOf(
        ImageEbtState.DEVICE_FOUND to EbtStrings.deviceFoundText,
        ImageEbtState.CONNECTING to EbtStrings.connectingText,
        ImageEbtState.UPDATING to EbtStrings.updatingText,
        ImageEbtState.VERIFYING to EbtStrings.verifyingText,
        ImageEbtState.SUCCESS to EbtStrings.successText,
        ImageEbtState.ERROR to EbtStrings.errorText
    ).withDefault { EbtStrings.connectingText }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AppComponent.instance().builder()
        // The store comes from requireActivity(), so the view model belongs to the activity and
        // outlives this fragment and its view. The factory is taken from AppComponent.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, factory).get()
        library = AppComponent.instance().ebtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is created only here. The listeners, the toolbar and the
        // observers started in onViewCreated all depend on it.
        binding = BagtagFragmentDeregisterBinding.inflate(inflater, container, false)
        // Tying data binding to the view lifecycle stops bound expressions from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        setupClickListeners()
        setupToolbar(
            binding.toolbar,
            showNextButton = true,
            showBackButton = false
        )
        // onCreateView runs again each time the view is recreated, so ON_APPEAR is tracked again
        // on every recreation.
        actions[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The EBT is started only when the result is Success and isActive() is true. Casting
        // requireActivity() to AppCompatActivity throws if the host is not one.
        viewModel.resultState.observe(viewLifecycleOwner, ObserverWrapper {
            if (it == EbtResultState.Success && isActive()) {
                viewModel.startEbt(requireActivity() as AppCompatActivity)
            }
        })

        viewModel.resultImage.observe(viewLifecycleOwner) {
            binding.ivRegisterIcon.setImageResource(it)
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // The observed value is converted with toInt before being passed to updateProgress.
            updateProgress(it.toInt())
        }

        viewModel.updateStatus.observe(viewLifecycleOwner, ObserverWrapper {
            renderUpdateStatus(it)
        })

        viewModel.ebtInfoVisible.observe(viewLifecycleOwner) {
            binding.layoutRegisterEbtInfo.setEbtInfoVisible(it)
        }

        // Only a true value reacts; false is ignored. Each true value shows the toast and then
        // restarts the flow through restartEbt.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(
                    requireContext(),
                    getString(EbtStrings.toastText),
                    Toast.LENGTH_SHORT
                ).show()
                restartEbt()
            }
        }
    }

    private fun renderUpdateStatus(status: UpdateStatus) {
        // Every panel is hidden first, so each status is drawn from the same layout whatever the
        // previous status was. btnCloseFramework is not hidden here.
        binding.layoutEbtInstructions.visibility = View.GONE
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutRegisterEbtInfo.root.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.GONE
        binding.updateProgressGroup.visibility = View.VISIBLE

        // UPDATING is reported as the SENDING action. The other names match one to one.
        when (status) {
            UpdateStatus.NFC_DETECTED -> {
                actions[ActionType.DEVICE_FOUND]?.invoke()
                // progressTexts has an entry for each state used here. Its withDefault means
                // getValue would fall back to the connecting text rather than throw if an entry
                // were missing.
                showProgressText(
                    binding.tvRegisterProgress,
                    getString(progressTexts.getValue(ImageEbtState.DEVICE_FOUND))
                )
            }

            UpdateStatus.CONNECTING -> {
                actions[ActionType.CONNECTING]?.invoke()
                showProgressText(
                    binding.tvRegisterProgress,
                    getString(progressTexts.getValue(ImageEbtState.CONNECTING))
                )
            }

            UpdateStatus.UPDATING -> {
                actions[ActionType.SENDING]?.invoke()
                showProgressText(
                    binding.tvRegisterProgress,
                    getString(progressTexts.getValue(ImageEbtState.UPDATING))
                )
            }

            UpdateStatus.VERIFYING -> {
                actions[ActionType.VERIFYING]?.invoke()
                showProgressText(
                    binding.tvRegisterProgress,
                    getString(progressTexts.getValue(ImageEbtState.VERIFYING))
                )
            }

            // Both final statuses go to showResult, which replaces the step text with the outcome
            // text.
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

    private fun showResult(success: Boolean) {
        // This runs after renderUpdateStatus has made the progress group visible. The bar is then
        // filled to 100 for success and for error alike.
        binding.ivRegisterResult.visibility = View.VISIBLE
        hideLoading()
        updateProgress(100)

        // Success reveals the close button and keeps try-again hidden. Failure reveals try-again
        // and leaves the close button as it was.
        if (success) {
            binding.btnCloseFramework.visibility = View.VISIBLE
            binding.btnCloseFramework.animateIn()
            binding.btnTryAgain.visibility = View.GONE
            binding.ivRegisterResult.setImageResource(DrawableIds.successIcon)
            binding.tvRegisterProgress.text =
                getString(progressTexts.getValue(ImageEbtState.SUCCESS))
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            binding.btnTryAgain.animateIn()
            binding.ivRegisterResult.setImageResource(DrawableIds.errorIcon)
            binding.tvRegisterProgress.text = getString(progressTexts.getValue(ImageEbtState.ERROR))
        }
    }

    private fun updateProgress(progress: Int) {
        // The animated setProgress(int, boolean) overload exists only from API 24 (N). Older
        // devices set the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbUpdatingTag.setProgress(progress, true)
        } else {
            binding.pbUpdatingTag.progress = progress
        }
    }

    /**
     * Restores the layout shown before a scan: info and text panels visible, results and progress
     * hidden, and close rather than back in the toolbar. It then starts the EBT again. Both the
     * try-again button and error events call this, so both are tracked as TRY_AGAIN.
     */
    private fun restartEbt() {
        binding.ivRegisterResult.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        binding.updateProgressGroup.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        viewModel.startEbt(requireActivity() as AppCompatActivity)
        actions[ActionType.TRY_AGAIN]?.invoke()
    }

    private fun setupClickListeners() {
        binding.btnCloseFramework.setOnClickListener {
            actions[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaDeregisterEbtActivity)?.notifyResultAndFinish()
        }
        binding.btnTryAgain.setOnClickListener { restartEbt() }
        binding.layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            // When NFC is already enabled, the click is tracked and the instructions are revealed.
            // Otherwise the NFC settings are opened and nothing is tracked.
            if (library.isNfcEnabled()) {
                actions[ActionType.ACTIVATE_NFC]?.invoke()
                binding.layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                openNfcSettings()
            }
        }
    }
}
