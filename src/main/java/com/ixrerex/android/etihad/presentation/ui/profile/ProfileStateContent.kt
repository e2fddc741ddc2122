/*
 * Renders the profile screen from the current resource state. It shows a shimmer placeholder while
 * loading or when the state is unknown, the full profile content on success, and an alert dialog
 * on error. The fragment's isShimmerRequired flag is set by the refresh and retry callbacks and
 * cleared here once a success or error is composed. As a result, the shimmer appears only until
 * the first result after such a request. Most constructor values are passed unchanged to
 * ProfileContent.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ey.model.api.Resource
import com.ey.model.feature.settings.profile.ProfileData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.profile.components.ProfileShimmerComponent
import ey.material.components.presentation.atom.EyAlertDialog

internal class ProfileStateContent(
    private val fragment: ProfileFragment,
    private val errorDismissed: MutableState<Boolean>,
    private val onRetry: () -> Unit,
    private val resourceState: MutableState<Resource<ProfileData?>?>,
    private val profileData: ProfileData,
    private val tierState: MutableState<String?>,
    private val context: Context,
    private val firstName: String,
    private val lastName: String,
    private val shimmerState: MutableState<Boolean>,
    private val topPadding: Int,
    private val bottomPadding: Int,
    private val subtitle: String,
    private val viewState: MutableState<ProfileViewState>,
    private val menuState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading the state's value inside the composable makes this content recompose whenever
        // resourceState changes.
        val resource = resourceState.value
        when (resource) {
            is Resource.Loading -> {
                // When the flag is clear, the loading state draws nothing here.
                if (fragment.isShimmerRequired) {
                    ProfileShimmerComponent()
                }
            }
            is Resource.Success -> {
                // The flag is cleared during composition. A later Loading state then draws nothing
                // unless a callback sets the flag again.
                fragment.isShimmerRequired = false
                // The value was just matched as Success, so it is non-null and this block runs.
                resourceState.value?.let {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        Surface(
                            color = colorResource(R.color.grey_53),
                            modifier = Modifier.fillMaxSize()
                        ) {
                            ProfileContent(
                                fragment,
                                profileData,
                                tierState,
                                context,
                                firstName,
                                lastName,
                                shimmerState,
                                topPadding,
                                bottomPadding,
                                subtitle,
                                viewState,
                                menuState,
                                loadingState
                            )
                        }
                    }
                }
            }
            is Resource.Error -> {
                // The shimmer is drawn once more in the same pass before the flag is cleared.
                if (fragment.isShimmerRequired) {
                    ProfileShimmerComponent()
                }
                fragment.isShimmerRequired = false
                // The dialog stays up until errorDismissed becomes true. Both the OK button and
                // dismissal call onRetry, which resets the shimmer flag and refreshes.
                if (!errorDismissed.value) {
                    EyAlertDialog(
                        resourceKit = fragment.resourceKit,
                        title = viewState.value.textsResource?.get("profile_api_error_title").orEmpty(),
                        description = viewState.value.textsResource?.get("profile_api_error_message").orEmpty(),
                        positiveButtonText = viewState.value.textsResource?.get("tx_ok")
                            .orEmpty(),
                        positiveAction = onRetry,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = false,
                        onDismiss = onRetry
                    )

                } else {
                    // onRetry is called directly from composition each time this branch is
                    // composed with the dialog dismissed.
                    onRetry()
                }
            }
            is Resource.Reset -> {

            }
            else ->{
                // Covers a null resource and any other Resource subtype.
                if (fragment.isShimmerRequired) {
                    ProfileShimmerComponent()
                }
            }
        }
    }
}
