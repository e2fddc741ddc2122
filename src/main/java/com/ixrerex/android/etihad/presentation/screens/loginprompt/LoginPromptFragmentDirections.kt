/*
 * Holds no navigation actions: it cannot be built and its companion is empty.
 */
package com.ixrerex.android.etihad.presentation.screens.loginprompt

class LoginPromptFragmentDirections private constructor() {
    companion object {}
}
