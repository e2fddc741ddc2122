/*
 * Runs a registration screen that starts an NFC-based process through an activity-scoped
 * DeregisterViewModel and redraws itself from that model's LiveData streams. Button clicks and
 * model updates both feed into a few view-switching helpers: renderUpdateStatus for in-progress
 * steps, showResult for the final outcome, and showIdleState for the restart screen. Each screen
 * change and step is also sent to the optional analytics tracker through the actionHandlers map.
 * The fragment forwards pause and resume to the view model. It depends on the view model being
 * created in onCreate before onViewCreated registers the observers.
 */
package com.bridavia.ebtframework.ui.ebt.register

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtframework.ui.BridaviaRegisterEbtActivity
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import extensions.expand
import events.ObserverWrapper
import framework.DrawableIds
import framework.EbtStrings
import framework.FrameworkHolder
import databinding.BagtagFragmentRegisterEbtBinding
import states.ActionType
import states.ImageEbtState
import com.bridavia.ebtframework.model.EbtResultState
import com.bridavia.ebtframework.model.UpdateStatus
import di.AppComponent
import analytics.ActionEvent
import analytics.ButtonEvent
import analytics.ImageEbtStartAction
import base.BaseFragment
import base.DeregisterViewModel

class RegisterEbtFragment : BaseFragment() {

    private lateinit var binding: BagtagFragmentRegisterEbtBinding
    private lateinit var viewModel: DeregisterViewModel
    private lateinit var bridaviaEbtLibrary: BridaviaEbtLibrary
    /**
     * This can be null. Every handler calls it with a safe call, so when it is null no tracking
     * happens and nothing fails.
     */
    private val eventTracker = FrameworkHolder.getInstance().analytics

    /**
     * Each handler is looked up with ?.invoke(), so an ActionType missing from this map is
     * ignored. The value type is Unit? because the safe call on a null tracker gives null instead
     * of Unit.
     */
    private val actionHandlers: Map<ActionType, () -> Unit?> = mapOf(
        ActionType.ON_APPEAR to { eventTracker?.trackScreen(ImageEbtStartAction.REGISTER_EBT) },
        ActionType.EBT_CLOSE to { eventTracker?.trackButton(ButtonEvent.REGISTER_EBT_CLOSE) },
        ActionType.TRY_AGAIN to { eventTracker?.trackButton(ButtonEvent.REGISTER_EBT_BRIDAVIA_ERROR_TRY_AGAIN) },
        ActionType.ACTIVATE_NFC to { eventTracker?.trackButton(ButtonEvent.REGISTER_EBT_ACTIVATE_NFC) },
        ActionType.CONNECTING to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_CONNECTING) },
        ActionType.DEVICE_FOUND to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_DEVICE_FOUND) },
        ActionType.SENDING to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_SENDING) },
        ActionType.VERIFYING to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_VERIFYING) },
        ActionType.SUCCESS to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_SUCCESS) },
        ActionType.ERROR to { eventTracker?.trackAction(ActionEvent.EBT_REGISTER_ERROR) }
    )

    /**
     * withDefault only affects getValue. A state without an entry resolves to registerConnecting,
     * while a plain get or [] would still return null.
     */
    private val textResIds = mapOf(
        ImageEbtState.DEVICE_FOUND to EbtStrings.registerDeviceFound,
        ImageEbtState.CONNECTING to EbtStrings.registerConnecting,
        ImageEbtState.UPDATING to EbtStrings.registerUpdating,
        ImageEbtState.VERIFYING to EbtStrings.registerVerifying,
        ImageEbtState.SUCCESS to EbtStrings.registerSuccess,
        ImageEbtState.ERROR to EbtStrings.registerError
    ).withDefault { EbtStrings.registerConnecting }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity's viewModelStore rather than the fragment's. Other
        // fragments in the same activity share the instance, and it survives when this fragment's
        // view is recreated.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore, AppComponent.getComponent().viewModelFactory()
        ).get(DeregisterViewModel::class.java)

        bridaviaEbtLibrary = AppComponent.getComponent().bridaviaEbtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BagtagFragmentRegisterEbtBinding.inflate(inflater, container, false)
        // Setting the owner lets LiveData used in the layout's binding expressions update, and it
        // stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        bindClickListeners()

        initToolbar(binding.toolbar, showBackButton = true, showCloseButton = false)
        // This runs on every view creation, so the screen event is tracked again whenever the view
        // is rebuilt, not only the first time the fragment is created.
        actionHandlers[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // re-registering them on a new view does not stack duplicates.
        observeViewModel()
    }

    // —– Lifecycle —-
    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // —–  Event Listeners —-
    private fun bindClickListeners() {
        binding.btnCloseFramework.setOnClickListener {
            // Tracking happens before finishing. If the host is not a BridaviaRegisterEbtActivity,
            // the safe cast gives null and only the tracking runs.
            actionHandlers[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaRegisterEbtActivity)?.notifyResultAndFinish()
        }

        binding.btnTryAgain.setOnClickListener { showIdleState() }

        binding.layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            // Check NFC support first
            if (bridaviaEbtLibrary.isNfcSupported()) {
                actionHandlers[ActionType.ACTIVATE_NFC]?.invoke()
                // The instructions are revealed only on supported devices. The unsupported branch
                // shows the dialog and tracks nothing.
                binding.layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                showNfcUnsupportedDialog()
            }
        }
    }

    // —– ViewModel Observers —-
    private fun observeViewModel() {
        // Only a Success result can start registration, and only when canStartRegistration() also
        // agrees. Every other result is ignored. The host activity must be an AppCompatActivity,
        // or the cast throws.
        viewModel.resultState.observe(viewLifecycleOwner, ObserverWrapper { result ->
            when (result) {
                EbtResultState.Success -> {
                    if (canStartRegistration()) {
                        viewModel.startRegistration(
                            requireActivity() as AppCompatActivity
                        )
                    }
                }

                else -> {
                    // No-op
                }
            }
        })

        viewModel.tagImageRes.observe(viewLifecycleOwner) { drawableRes ->
            binding.ivUpdatingTag.setImageResource(drawableRes)
        }

        viewModel.updateStatus.observe(viewLifecycleOwner, ObserverWrapper { status ->
            renderUpdateStatus(status)
        })

        // The value is narrowed with toInt() before it reaches the progress bar, so for a floating
        // value like 42.7 the bar shows 42.
        viewModel.updateProgress.observe(viewLifecycleOwner) { progress ->
            setUpdateProgress(progress.toInt())
        }

        viewModel.infoDisabled.observe(viewLifecycleOwner) { isDisabled ->
            binding.layoutRegisterEbtInfo.setIsDisabled(isDisabled)
        }

        viewModel.shouldReset.observe(viewLifecycleOwner) { shouldReset ->
            if (shouldReset) {
                Toast.makeText(requireContext(), getString(EbtStrings.registerRestartMessage), Toast.LENGTH_SHORT).show()
                showIdleState()
            }
        }
    }

    /**
     * Every status first hides the static layout and the toolbar buttons and shows the progress
     * group. The UI therefore ends up the same no matter which status came before. The last two
     * statuses then hand over to showResult.
     */
    private fun renderUpdateStatus(status: UpdateStatus) {
        with(binding) {
            // Hide static UI & set progress layout
            layoutEbtInstructions.visibility = View.GONE
            ivRegisterResult.visibility = View.GONE
            layoutRegisterEbtInfo.root.visibility = View.GONE
            layoutEbtText.root.visibility = View.GONE
            btnTryAgain.visibility = View.GONE
            toolbar.btnBack.visibility = View.GONE
            toolbar.btnClose.visibility = View.GONE
            updateProgressGroup.visibility = View.VISIBLE

            when (status) {
                UpdateStatus.NFC_DETECTED -> {
                    actionHandlers[ActionType.DEVICE_FOUND]?.invoke()

                    tvRegisterProgress.setTextWithAnimation(
                        getString(
                            textResIds.getValue(
                                ImageEbtState.DEVICE_FOUND
                            )
                        )
                    )
                }

                UpdateStatus.CONNECTING -> {
                    actionHandlers[ActionType.CONNECTING]?.invoke()

                    tvRegisterProgress.setTextWithAnimation(
                        getString(
                            textResIds.getValue(
                                ImageEbtState.CONNECTING
                            )
                        )
                    )
                }

                // An UPDATING status is tracked as SENDING while its text comes from the UPDATING
                // entry, so analytics and screen names differ here.
                UpdateStatus.UPDATING -> {
                    actionHandlers[ActionType.SENDING]?.invoke()

                    tvRegisterProgress.setTextWithAnimation(
                        getString(
                            textResIds.getValue(
                                ImageEbtState.UPDATING
                            )
                        )
                    )
                }

                UpdateStatus.VERIFYING -> {
                    actionHandlers[ActionType.VERIFYING]?.invoke()

                    tvRegisterProgress.setTextWithAnimation(
                        getString(
                            textResIds.getValue(
                                ImageEbtState.VERIFYING
                            )
                        )
                    )
                }

                UpdateStatus.SUCCESS -> {
                    actionHandlers[ActionType.SUCCESS]?.invoke()
                    showResult(true)
                }

                UpdateStatus.ERROR -> {
                    actionHandlers[ActionType.ERROR]?.invoke()
                    showResult(false)
                }
            }
        }
    }

    // —– Helpers —-
    private fun setUpdateProgress(progress: Int) {
        // The animated setProgress(int, boolean) overload exists only from API 24 (N). Older
        // devices get the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbUpdatingTag.setProgress(progress, true)
        } else {
            binding.pbUpdatingTag.progress = progress
        }
    }

    /**
     * Resets the view to the info screen with only the close button in the toolbar, then restarts
     * registration directly. Unlike the Success observer path, this call is not gated by
     * canStartRegistration().
     */
    private fun showIdleState() {
        with(binding) {
            ivRegisterResult.visibility = View.GONE
            btnTryAgain.visibility = View.GONE
            layoutEbtText.root.visibility = View.VISIBLE
            layoutRegisterEbtInfo.root.visibility = View.VISIBLE
            updateProgressGroup.visibility = View.GONE

            toolbar.btnBack.visibility = View.GONE
            toolbar.btnClose.visibility = View.VISIBLE
        }
        viewModel.startRegistration(requireActivity() as AppCompatActivity)

        // TRY_AGAIN is tracked on every call, including the shouldReset path where the user
        // pressed nothing.
        actionHandlers[ActionType.TRY_AGAIN]?.invoke()
        // The bar is reset to zero after the restart call, so a new run begins from an empty bar.
        setUpdateProgress(0)
    }

    /**
     * Draws the final screen on top of the layout left by renderUpdateStatus. The result image
     * becomes visible and the app bar is hidden.
     */
    private fun showResult(success: Boolean) {
        with(binding) {
            ivRegisterResult.visibility = View.VISIBLE
            hideAppBar()

            // The bar is set full for both outcomes, so an error also ends at 100.
            setUpdateProgress(100)
            if (success) {
                btnCloseFramework.visibility = View.VISIBLE
                btnCloseFramework.expand()

                btnTryAgain.visibility = View.GONE
                ivRegisterResult.setImageResource(DrawableIds.registerSuccess)

                // The text is set directly here, without the animation used for the in-progress
                // steps.
                tvRegisterProgress.text =
                    getString(textResIds.getValue(ImageEbtState.SUCCESS))

            } else {
                // On failure the try-again button is shown; pressing it leads back to
                // showIdleState.
                btnTryAgain.visibility = View.VISIBLE
                btnTryAgain.expand()
                ivRegisterResult.setImageResource(DrawableIds.registerError)
                tvRegisterProgress.text =
                    getString(textResIds.getValue(ImageEbtState.ERROR))
            }
        }
    }
}
