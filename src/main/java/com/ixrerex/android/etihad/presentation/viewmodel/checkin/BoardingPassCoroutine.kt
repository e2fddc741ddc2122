/*
 * Holds one suspend function, run, which throws a NullPointerException whenever it is called.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

internal class BoardingPassCoroutine {
    suspend fun run() {
        throw NullPointerException()
    }
}
