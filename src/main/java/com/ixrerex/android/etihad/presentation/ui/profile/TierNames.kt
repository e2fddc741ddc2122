/*
 * Declares TierNames, an empty class with no members, state or behavior.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

class TierNames
