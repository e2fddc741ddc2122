/*
 * Declares no navigation actions, only a private constructor and an empty companion.
 */
package com.ixrerex.android.etihad.presentation.screens.login.loginVerify

class LoginVerifyFragmentDirections private constructor() {
    companion object
}
