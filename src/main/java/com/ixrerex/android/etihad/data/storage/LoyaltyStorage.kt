/*
 * Keeps the loyalty profile in the default Realm as an entity keyed by card number with the
 * profile serialized to JSON, and reads back only the first stored entity.
 */
package com.ixrerex.android.etihad.data.storage

import com.ixrerex.android.etihad.data.entity.LoyaltyProfileEntity
import com.ixrerex.android.etihad.data.mapper.toLoyaltyProfile
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyProfile
import com.squareup.moshi.Moshi
import io.realm.Realm
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LoyaltyStorage {

    fun getLoyaltyProfile(): LoyaltyProfile? = Realm.getDefaultInstance().use { realm ->
        realm.where(LoyaltyProfileEntity::class.java)
            .findFirst()?.toLoyaltyProfile()
    }

    fun insertOrUpdate(profile: LoyaltyProfile) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { entity ->
            entity.copyToRealmOrUpdate(LoyaltyProfileEntity().apply {
                // A profile with a different card number adds a row rather than replacing the old
                // one, while getLoyaltyProfile still reads only the first.
                id = profile.cardNumber
                // A serialization failure is only logged, and the row is still saved with a null
                // rawJson.
                rawJson = try {
                    GlobalContext.get().get<Moshi>().adapter(LoyaltyProfile::class.java)
                        .toJson(profile)
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
            })
        }
    }

    fun clear() = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { it.delete(LoyaltyProfileEntity::class.java) }
    }
}
