/*
 * Shows a countdown as days:hours:minutes:seconds in a text view, driven by an Android
 * CountDownTimer that ticks once per second. startCountdown cancels any running timer, writes the
 * starting time, then creates and starts a new timer. Each tick of that timer rewrites the text,
 * and when it finishes it calls the caller's removeItem callback. The view's width is pinned to a
 * reference string, so it does not change as the digits change.
 */
package com.dalrotia.mdp.uikit.timerview;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TimeCounterView extends AppCompatTextView {

    private CountDownTimer countDownTimer;

    public TimeCounterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Each field is the total in that unit minus the part already counted in the next larger unit.
     * For 90,061,000 ms: days = toDays(25 h) = 1, hours = 25 − 24 = 1, minutes = 1501 − 1500 = 1,
     * seconds = 90061 − 90060 = 1, which gives "01:01:01:01".
     */
    private final CharSequence formatTime(long millis) {
        return padTwoDigits(String.valueOf(TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours(millis)))) + ":" + padTwoDigits(String.valueOf(TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis)))) + ":" + padTwoDigits(String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)))) + ":" + padTwoDigits(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
    }

    /**
     * Pads only up to two characters, so "7" becomes "07" while "123" stays unchanged.
     */
    private final String padTwoDigits(String value) {
        return StringsKt.padStart(value, 2, '0').toString();
    }

    /**
     * Measures the reference string with the current paint and sets both the minimum and maximum
     * width to that plus the start and end padding, so the width is fixed for the current text
     * size.
     */
    private final void fitWidthToDigits () {
        Rect rect = new Rect();

        String widthReference = "00:00:00:00 00";

        getPaint().getTextBounds(widthReference, 0, widthReference.length(), rect );

        setMaxWidth(getPaddingStart() + getPaddingEnd() + rect.width());

        setMinWidth(getMaxWidth());
    }

    /**
     * countDownTimer is null until the first startCountdown call; in that case the view is only
     * hidden.
     */
    private final void stopAndHide () {
        CountDownTimer countDownTimer = this.countDownTimer;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        setVisibility(View.GONE);
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    /**
     * remainingExpiryTime is in milliseconds and is used both for the first text and as the
     * timer's total duration.
     */
    public final void startCountdown(final long remainingExpiryTime, final Function0<Unit> removeItem) {
        Intrinsics.checkNotNullParameter(removeItem, "removeItem");

        stopAndHide();

        setText(formatTime(remainingExpiryTime));

        // The previous timer was already cancelled by stopAndHide, so replacing the field leaves
        // only one timer running.
        this.countDownTimer = new CountDownTimer(remainingExpiryTime, 1000L) {
            @Override
            public void onFinish() {
                // The caller's callback runs before the timer is cancelled.
                removeItem.invoke();

                CountDownTimer countDownTimer = TimeCounterView.this.getCountDownTimer();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimeCounterView.this.fitWidthToDigits();

                TimeCounterView.this.setText(TimeCounterView.this.formatTime(millisUntilFinished));
            }
        };

        // Undoes the GONE set by stopAndHide.
        setVisibility(View.VISIBLE);

        // The width is fixed before start(), so the first text already sits in its final width.
        fitWidthToDigits();

        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
