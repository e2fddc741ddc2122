/*
 * Exposes no navigation actions: the companion is empty and the constructor is private.
 */
package com.ixrerex.android.etihad.presentation.screens.priorityaccess

class PriorityAccessFragmentDirections private constructor() {
    companion object {

    }
}
