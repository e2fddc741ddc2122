/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.ixrerex.android.etihad.presentation.ui.search.utils

class PaxClassUtils
