/*
 * Adapts a lambda to Realm.Transaction, passing execute's Realm straight to it.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import io.realm.Realm

class SafeExecuteTransaction(private val action: (value: Realm) -> Unit) : Realm.Transaction {

    override fun execute(realm: Realm) {
        action(realm)
    }
}
