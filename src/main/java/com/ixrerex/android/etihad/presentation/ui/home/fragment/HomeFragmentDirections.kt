/*
 * Declares a class with no members other than an empty companion object.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

class HomeFragmentDirections {
    companion object
}
