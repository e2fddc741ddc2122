package com.dalrotia.mdesmdp.services.fcm;

import android.content.Context;

import events.MessageEvent;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that posts the collected extras as a MessageEvent. The receiver passed to
 * invoke must be a Context.
 */
final class ShowMessageAction extends Lambda implements Function1 {
    final ArrayMap<String, String> extras;

    public final void showOnMainThread(Context context) {
        xa.EventBus.getDefault().post(new MessageEvent(extras));
    }

    @Override
    public Object invoke(Object receiver) {
        showOnMainThread((Context) receiver);
        return Unit.INSTANCE;
    }

    ShowMessageAction(ArrayMap<String, String> extras) {
        super(1);
        this.extras = extras;
    }
}
