/*
 * Gives the app's data-bound screens a shared base fragment. It inflates the layout named by
 * layoutId, binds viewModel into it, and once the view exists wires swipe-to-refresh, the loading
 * flag and, for targeting view models, analytics events. User feedback goes through Alerter
 * banners hosted by MainActivity or through AlertDialogs held in the single alertDialog slot, and
 * the show methods dismiss any tracked dialog before showing. showNetworkError turns a NetResult
 * into localized text and an analytics error code before handing off to showErrorMessage. The
 * lifecycle overrides report one screen view per instance, hide the keyboard on pause and re-arm
 * the activity's back-press handler on start.
 */
package com.ixrerex.android.etihad.presentation.screens.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.NavigationDirection
import com.ixrerex.android.etihad.data.network.ErrorType
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask.ErrorMessage
import com.ixrerex.android.etihad.freamwork.extensions.hideAfterDelay
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.about.AboutFragment
import com.ixrerex.android.etihad.presentation.screens.contactInfo.ContactInfoFragment
import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsFragment
import com.ixrerex.android.etihad.presentation.screens.languagePicker.LanguagePickerFragment
import com.ixrerex.android.etihad.presentation.screens.login.LoginFragment
import com.ixrerex.android.etihad.presentation.screens.login.loginVerify.LoginVerifyFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealsFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairFragment
import com.ixrerex.android.etihad.presentation.screens.staffTravel.StaffTravelFragment
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewFragment
import com.tapadoo.alerter.Alerter
import org.koin.android.ext.android.inject

/**
 * Subclasses supply viewModel and layoutId. VM is a view model for any NavigationDirection
 * subtype, and DB is the generated binding class for layoutId.
 */
abstract class BaseFragment<VM : BaseViewModel<out NavigationDirection>, DB : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException, and
     * the trackingEvents observer depends on it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Backing field that onDestroyView sets back to null, so a fragment kept on the back stack
     * holds no reference to its destroyed view hierarchy. Reading binding while it is null throws
     * through the !! operator.
     */
    private var _binding: DB? = null

    /**
     * The view's binding, between onCreateView and onDestroyView.
     */
    protected val binding: DB
        get() = _binding!!
    /**
     * Becomes true only after a screen view was reported. Fragments that match no branch in
     * onResume keep it false, so they run the type check again on every resume without tracking
     * anything.
     */
    private var analyticsTracked = false
    /**
     * Resolved lazily by Koin on first access. It supplies the locale-aware strings used by every
     * message in this class.
     */
    val stringProvider: StringProvider by inject()

    /**
     * Null while the fragment is detached or hosted by another activity type. In that case every
     * banner and showErrorMessage does nothing.
     */
    protected val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * Holds at most one tracked dialog. A new confirm or info dialog replaces the old one only
     * after dismissDialog has closed it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Builds a banner with the success colour and icon, shows it through the host activity, then
     * passes the activity's alertHandler to hideAfterDelay so the banner is dismissed later.
     */
    protected fun showSuccessAlert(title: String, text: String) {
        dismissDialog()

        mainActivity?.let {
            val alerter = Alerter.create(it)
                .setTitle(title)
                .setText(text)
                .setBackgroundColorRes(R.color.success)
                .setIcon(R.drawable.ic_notification_success_filled)
                .setContentGravity(DEFAULT_FLAGS)
                .setTitleAppearance(R.style.EyAlert_Title)
                .setTextAppearance(R.style.EyAlert_Text)
            alerter.show()
            alerter.hideAfterDelay(it.alertHandler)
        }
    }

    /**
     * A null text falls back to the generic "something went wrong" string from the activity's own
     * stringProvider. A null title is passed to Alerter unchanged.
     */
    fun showWarningAlert(title: String?, text: String?) {
        dismissDialog()

        mainActivity?.let {
            val alerter = Alerter.create(it)
                .setTitle(title)
                .setText(text ?: it.stringProvider.getLocaleString(R.string.error_message_something_went_wrong))
                .setBackgroundColorRes(R.color.warning)
                .setIcon(R.drawable.ic_notification_warning_filled)
                .setContentGravity(DEFAULT_FLAGS)
                .setTitleAppearance(R.style.EyAlert_Title)
                .setTextAppearance(R.style.EyAlert_Text)
            alerter.show()
            alerter.hideAfterDelay(it.alertHandler)
        }
    }


    /**
     * Clearing the field after dismiss makes a second call a no-op. It affects AlertDialogs only
     * and does not touch Alerter banners.
     */
    protected fun dismissDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Only NetResult.Error.Failure is parsed; any other result is reported as a missing internet
     * connection. For example, a Failure whose errorResponse maps to ErrorType.OtpExpired shows
     * the OTP-expired title and text and tracks ERROR_MESSAGE_OTP_EXPIRED.
     */
    protected fun showNetworkError(netResult: NetResult<*>) {
        // title and text are left uninitialized because every path below either assigns both or
        // returns, so the compiler can prove they are set before use.
        var title: String?
        var text: String?
        var errorTrackingMessage: ErrorMessage? = null

        if (netResult is NetResult.Error.Failure) {
            when (ErrorType.fromProblem(netResult.errorResponse)) {
                ErrorType.NotFound -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_NOT_FOUND
                    title = stringProvider.getLocaleString(R.string.network_errors_itinerary_not_found_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_itinerary_not_found_text)
                }
                ErrorType.Cancelled -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_CANCELLED
                    title = stringProvider.getLocaleString(R.string.network_errors_itinerary_cancelled_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_itinerary_cancelled_text)
                }
                ErrorType.Inactive -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_INACTIVE
                    title = stringProvider.getLocaleString(R.string.network_errors_itinerary_inactive_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_itinerary_inactive_text)
                }
                ErrorType.NotTicketed -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_NOT_TICKETED
                    title = stringProvider.getLocaleString(R.string.network_errors_itinerary_not_ticketed_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_itinerary_not_ticketed_text)
                }
                ErrorType.Voided -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_VOIDED
                    title = stringProvider.getLocaleString(R.string.error_message_title_itinerary_voided)
                    text = stringProvider.getLocaleString(R.string.error_message_text_itinerary_voided)
                }
                ErrorType.OtpInvalid -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_INVALID_OTP
                    title = stringProvider.getLocaleString(R.string.network_errors_otp_invalid_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_otp_invalid_text)
                }
                ErrorType.OtpExpired -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_OTP_EXPIRED
                    title = stringProvider.getLocaleString(R.string.network_errors_otp_expired_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_otp_expired_text)
                }
                ErrorType.OtpMaxExpired -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_OTP_MAX_EXPIRED
                    title = stringProvider.getLocaleString(R.string.network_errors_otp_maximum_retries_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_otp_maximum_retries_text)
                }
                ErrorType.Unauthorized -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_UNAUTHORIZED
                    title = stringProvider.getLocaleString(R.string.network_errors_unauthorized_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_unauthorized_text)
                }
                ErrorType.InvalidCredentials -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_INVALID_CREDENTIALS
                    title = stringProvider.getLocaleString(R.string.network_errors_invalid_credentials_title)
                    text = stringProvider.getLocaleString(R.string.network_errors_invalid_credentials_text)
                }
                // The title is set to an empty string rather than null, so the unknown-error
                // fallback at the end does not replace it, and only the group-booking text shows.
                ErrorType.GroupPnr -> {
                    errorTrackingMessage = ErrorMessage.ERROR_MESSAGE_ITINERARY_IS_GROUP_BOOKING
                    text = stringProvider.getLocaleString(R.string.network_errors_itinerary_is_group_booking)
                    title = ""
                }
                // Token problems return silently, with no message and no tracking event.
                ErrorType.TokenExpired,
                ErrorType.TokenIsEmpty,
                ErrorType.TokenIsInvalid,
                ErrorType.TokenIsMissing,
                -> return
                else -> {
                    // Unmapped errors show the server's own title and detail, and either may be
                    // null. No tracking code is set, so no error event is sent.
                    title = netResult.errorResponse?.title
                    text = netResult.errorResponse?.detail
                }
            }

            // track known error messages
            errorTrackingMessage?.let {
                // Runs only when one of the known branches above set a tracking code.
                AnalyticsTask.Builder()
                    .setPageType(AnalyticsTask.PageType.APP)
                    .setErrorMessage(errorTrackingMessage)
                    .build()
                    .trackAction(AnalyticsTask.Action.ERROR)
            }
        } else {
            // Any non-failure result, for example a thrown network exception, uses the no-internet
            // texts and is not tracked.
            title = stringProvider.getLocaleString(R.string.no_internet_title)
            text = stringProvider.getLocaleString(R.string.no_internet_body)
        }

        // Null values from the server fall back to the generic unknown-error title and the
        // something-went-wrong text.
        showErrorMessage(
            title ?: stringProvider.getLocaleString(R.string.error_message_unknown_error),
            text ?: stringProvider.getLocaleString(R.string.error_message_something_went_wrong),
        )
    }

    /**
     * Uses the root view's window token, so it works whichever child holds focus. It is called
     * from onPause so the keyboard does not stay open over the next screen.
     */
    protected fun hideKeyboard() {
        val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
    }

    /**
     * Open so screens can change back behaviour. It closes any tracked dialog before navigating
     * up.
     */
    protected open fun navigateBack() {
        dismissDialog()
        findNavController().navigateUp()
    }

    /**
     * Delegates directly to the fragment's NavController.
     */
    protected fun navigate(action: NavDirections) {
        findNavController().navigate(action)
    }

    /**
     * The positive button runs block, and the negative button only dismisses the dialog. Button
     * labels are resolved by resource id, but the message goes through stringProvider. Unlike
     * showInfoDialog, there is no lifecycle check, and requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    fun showConfirmDialog(
        @StringRes messageRes: Int,
        @StringRes okRes: Int = android.R.string.ok,
        @StringRes cancelRes: Int = android.R.string.cancel,
        block: () -> Unit
    ) {
        dismissDialog()
        alertDialog = AlertDialog.Builder(requireActivity())
            .setMessage(stringProvider.getLocaleString(messageRes))
            .setPositiveButton(okRes) { _: DialogInterface, _: Int -> block() }
            .setNegativeButton(cancelRes) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
        alertDialog?.show()
    }

    /**
     * Returns silently unless the fragment is added, resumed and not detached. The dialog is not
     * cancelable, so only the OK button closes it, and that button runs block.
     */
    protected fun showInfoDialog(@StringRes messageRes: Int, block: () -> Unit) {
        if (!isAdded || !isResumed || isDetached) {
            return
        }

        dismissDialog()
        alertDialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setMessage(stringProvider.getLocaleString(messageRes))
            .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int -> block() }
            .create()
        alertDialog?.show()
    }

    /**
     * Same flow as showSuccessAlert, but with the information colour and icon.
     */
    fun showInformationAlert(title: String, text: String) {
        dismissDialog()

        mainActivity?.let {
            val alerter = Alerter.create(it)
                .setTitle(title)
                .setText(text)
                .setBackgroundColorRes(R.color.information)
                .setIcon(R.drawable.ic_notification_information_filled)
                .setContentGravity(DEFAULT_FLAGS)
                .setTitleAppearance(R.style.EyAlert_Title)
                .setTextAppearance(R.style.EyAlert_Text)
            alerter.show()
            alerter.hideAfterDelay(it.alertHandler)
        }
    }

    /**
     * Filled from R.id.swipe_refresh in onViewCreated and cleared in onDestroyView. It is open so
     * a subclass can manage its own refresh layout.
     */
    open var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * The default refresh listener calls only this method. Without an override, pulling to refresh
     * just hides the spinner again.
     */
    protected open fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Read in onCreateView, so it must be resolvable before the view is inflated.
     */
    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Initializes firebaseAnalytics before any view exists, so the trackingEvents observer set up
     * later can always use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate<DB>(inflater, layoutId, container, false)
        // Binding to viewLifecycleOwner stops LiveData updates in the layout once the view is
        // destroyed, even while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // variable id 17 binds the view model to the layout
        binding.setVariable(17, viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        // Also drops swipeRefreshLayout before super, since it belongs to the view hierarchy being
        // destroyed.
        _binding = null
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Subclasses must call super because screen tracking happens here. The when statement checks
     * the concrete subclass, and the first matching branch wins. For example, a
     * LoginVerifyFragment reports flow PROFILE with state LOGIN_VERIFY_SCREEN.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        // report the screen view once per fragment instance
        if (!analyticsTracked) {
            var flowType: AnalyticsTask.FlowType? = null
            var state: AnalyticsTask.State? = null
            when (this) {
                is AboutFragment -> {
                    flowType = AnalyticsTask.FlowType.HOME
                    state = AnalyticsTask.State.ABOUT_SCREEN_SCREEN
                }
                is ContactInfoFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.CONTACT_INFO_SCREEN
                }
                is FlightDetailsFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.FLIGHT_DETAILS_SCREEN
                }
                is LanguagePickerFragment -> {
                    flowType = AnalyticsTask.FlowType.PROFILE
                    state = AnalyticsTask.State.LANGUAGE_PICKER_SCREEN
                }
                is LoginFragment -> {
                    flowType = AnalyticsTask.FlowType.PROFILE
                    state = AnalyticsTask.State.LOGIN_SCREEN
                }
                is LoginVerifyFragment -> {
                    flowType = AnalyticsTask.FlowType.PROFILE
                    state = AnalyticsTask.State.LOGIN_VERIFY_SCREEN
                }
                is LoyaltyProgramsFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.LOYALTY_PROGRAM_SCREEN
                }
                is ChooseMealsFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.CHOOSE_MEAL_SCREEN
                }
                is ChooseWheelchairFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.CHOOSE_WHEELCHAIR_SCREEN
                }
                is StaffTravelFragment -> {
                    flowType = AnalyticsTask.FlowType.TRIPS
                    state = AnalyticsTask.State.STAFF_TRAVEL_SCREEN
                }
            }

            // Fragments that match no branch leave both values null, so nothing is sent and the
            // flag stays false.
            if (flowType != null && state != null) {
                AnalyticsTask.Builder()
                    .setFlowType(flowType)
                    .setPageType(AnalyticsTask.PageType.APP)
                    .build()
                    .trackState(state)
                analyticsTracked = true
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Except on WebViewFragment, removes every pending callback and message on the activity's
        // backPressHandler, then posts enableInActivityBackPressHandler to run 200 ms later. A
        // screen started within that window restarts the 200 ms wait.
        if (this !is WebViewFragment) {
            mainActivity?.let { activity ->
                activity.backPressHandler.removeCallbacksAndMessages(null)
                activity.backPressHandler.postDelayed({ activity.enableInActivityBackPressHandler() }, 200L)
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById returns null when the layout has no such id. Any exception from the lookup
        // or the cast is swallowed, and the fragment then runs without pull-to-refresh wiring.
        try {
            swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
            swipeRefreshLayout?.setOnRefreshListener {
                stopRefreshing()
            }
        } catch (ignore: Exception) {
        }

        // Only targeting view models get analytics wiring. analyticsEvents go to the Facebook
        // AppEventsLogger with a "flight" content type and the country added. trackingEvents go to
        // Firebase with only the country added. Both observers log only content that
        // getContentIfNotHandled still returns.
        if (viewModel is TargetingAnalyticsBaseViewModel<*>) {
            val analyticsViewModel: TargetingAnalyticsBaseViewModel<*> = viewModel as TargetingAnalyticsBaseViewModel<*>
            analyticsViewModel.analyticsEvents.observe(
                viewLifecycleOwner,
                { event ->
                    event.getContentIfNotHandled()?.let { value: Any ->
                        value as TargetingAnalyticsBaseViewModel.AnalyticsModel

                        val bundle: Bundle = value.bundle
                        // The content type is put on the model's bundle before putCountry adds the
                        // country, and that bundle is then logged under the model's eventType.
                        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "flight")
                        analyticsViewModel.putCountry(bundle)
                        AppEventsLogger.newLogger(requireContext())
                            .logEvent(value.eventType, bundle)
                    }
                },
            )

            analyticsViewModel.trackingEvents.observe(
                viewLifecycleOwner,
                { event ->
                    event.getContentIfNotHandled()?.let { value: Any ->
                        value as TargetingAnalyticsBaseViewModel.AnalyticsModel

                        val bundle: Bundle = value.bundle
                        analyticsViewModel.putCountry(bundle)
                        firebaseAnalytics.logEvent(value.eventType, bundle)
                    }
                },
            )
        }

        // Mirrors the view model's loading state onto the host activity's loading flag. Observing
        // with viewLifecycleOwner ends the updates when the view is destroyed.
        viewModel.loadingEvents.observe(viewLifecycleOwner) { isLoading ->
            mainActivity?.loading = isLoading
        }
    }

    /**
     * Central error path, also used by showNetworkError. It closes any tracked dialog and lets
     * MainActivity display the message, and it does nothing when the host is not a MainActivity.
     */
    protected fun showErrorMessage(title: String?, text: String?) {
        dismissDialog()
        mainActivity?.showErrorMessage(title, text)
    }

    companion object {
        /** Gravity flags of the alert banners' content: none, Alerter's own layout. */
        const val DEFAULT_FLAGS = 0
    }
}
