package com.dalrotia.mdesmdp.services.fcm;

import android.content.Context;

import events.MessageEvent;

import lo.x_2;

import r.a_2;

import yo.l_2;

/**
 * One-argument callback that posts the collected extras as a MessageEvent. The receiver passed to
 * k must be a Context.
 */
final class ShowMessageAction extends l_2 implements xo.l_2 {
    final a_2<String, String> extras;

    public final void showOnMainThread(Context context) {
        xa.a_2.a().c(new MessageEvent(extras));
    }

    @Override
    public Object k(Object receiver) {
        showOnMainThread((Context) receiver);
        return x_2.a;
    }

    ShowMessageAction(a_2<String, String> extras) {
        super(1);
        this.extras = extras;
    }
}
