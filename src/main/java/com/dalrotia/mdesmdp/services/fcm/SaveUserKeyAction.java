package com.dalrotia.mdesmdp.services.fcm;

import java.util.Objects;

import lo.n_2;
import lo.t_2;
import lo.x_2;

import mo.c0_2;

import profile.ProfileData;

import registration.UserKeyStore;

import yo.l_2;

/**
 * Callback run with the fetched profile. It registers the token under that profile's user key.
 */
final class SaveUserKeyAction extends l_2 implements xo.l_2 {
    final String token;
    final  MessagingService service;


    public final void saveUserKey(ProfileData it) {
        CharSequence userKey = it.getUserKey();
        boolean empty = false;

        // A null or empty user key registers nothing for this token.
        if(userKey!= null && userKey.length()!=0)
            empty=false;
        else
            empty=true;
        if (!empty) {
            UserKeyStore.INSTANCE.registerToken(this.token, this.service, c0_2.i(new n_2[]{t_2.a("USER_KEY", Objects.requireNonNull(it.getUserKey()))}));
        }
    }

    @Override
    public Object k(Object receiver) {
        saveUserKey((ProfileData) receiver);
        return x_2.a;
    }

    SaveUserKeyAction(String token, MessagingService service) {
        super(1);
        this.token = token;
        this.service = service;
    }
}
