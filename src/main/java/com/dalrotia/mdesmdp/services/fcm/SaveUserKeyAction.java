/*
 * Callback run with the fetched ProfileData to register the FCM token with UserKeyStore. The
 * profile's user key goes under USER_KEY, and nothing is registered when that key is null or
 * empty. It holds the token and service given by MessagingService.onNewToken.
 */
package com.dalrotia.mdesmdp.services.fcm;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import profile.ProfileData;

import registration.UserKeyStore;


final class SaveUserKeyAction extends Lambda implements Function1 {
    final String token;
    final  MessagingService service;


    public final void saveUserKey(ProfileData profile) {
        CharSequence userKey = profile.getUserKey();
        boolean empty = false;

        // For example, a null key or "" sets empty to true and skips registration, while "abc"
        // registers.
        if(userKey!= null && userKey.length()!=0)
            empty=false;
        else
            empty=true;
        if (!empty) {
            UserKeyStore.INSTANCE.registerToken(this.token, this.service, MapsKt.mapOf(new Pair[]{TuplesKt.to("USER_KEY", Objects.requireNonNull(profile.getUserKey()))}));
        }
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a ProfileData, otherwise the cast throws ClassCastException.
        saveUserKey((ProfileData) receiver);
        return Unit.INSTANCE;
    }

    SaveUserKeyAction(String token, MessagingService service) {
        super(1);
        this.token = token;
        this.service = service;
    }
}
