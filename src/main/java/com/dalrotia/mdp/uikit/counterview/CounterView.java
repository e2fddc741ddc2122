/*
 * A plus/minus counter whose value lives in counterValue but is seeded once from whatever text the
 * counter label holds. Each click reads the label on first use, moves the value by one, writes it
 * back to the label, and reports the new value and the step to an optional listener. For example,
 * with the label "3", a plus click gives 4, shows "4" and calls the listener with (4, 1). There is
 * no lower or upper bound, so minus from 0 gives -1.
 */
package com.dalrotia.mdp.uikit.counterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import l4.ViewStyler;

import lo.x_2;

import p4.R;

import pr.AppLogger;

import q4.CounterViewBinding;

import xo.p_2;

public final class CounterView extends ConstraintLayout implements View.OnClickListener {

    private CounterViewBinding binding;
    private ImageView plusButtonView;
    private ImageView minusButtonView;
    private TextView counterTextView;
    private int counterValue;
    private p_2<? super Integer, ? super Integer, x_2> onCounterChange;
    /**
     * Once true, the label is never parsed again and counterValue is the only source of the count.
     */
    private boolean textParsed;

    public CounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = CounterViewBinding.inflate(inflater, this, true);
        plusButtonView = binding.plusButton;
        minusButtonView = binding.minusButton;
        counterTextView = binding.counterText;

        // This view handles clicks for both buttons and tells them apart by view id in onClick.
        plusButtonView.setOnClickListener(this);
        minusButtonView.setOnClickListener(this);


        ViewStyler.setTextStyle(counterTextView, "list1Count", context);
    }

    public final CounterViewBinding getBinding() {
        return binding;
    }

    public final void setBinding(CounterViewBinding binding) {
        this.binding = binding;
    }

    public final ImageView getPlusButtonView() {
        return plusButtonView;
    }

    public final void setPlusButtonView(ImageView imageView) {
        this.plusButtonView = imageView;
    }

    public final ImageView getMinusButtonView() {
        return minusButtonView;
    }

    public final void setMinusButtonView(ImageView imageView) {
        this.minusButtonView = imageView;
    }

    public final TextView getCounterTextView() {
        return counterTextView;
    }

    public final void setCounterTextView(TextView textView) {
        this.counterTextView = textView;
    }

    public final int getCounterValue() {
        return counterValue;
    }

    /**
     * A value set before the first click is overwritten when parseCounterText first reads the
     * label; the label is not updated here.
     */
    public final void setCounterValue(int i) {
        this.counterValue = i;
    }

    @Override
    public void onClick(View view) {
        // Runs before the id check, so even a click from an unknown view seeds the value from the
        // label.
        parseCounterText();

        if (view != null && view.getId() == R.id.plus_button) {
            counterValue += 1;
            notifyCounterChanged(1);
        } else if (view != null && view.getId() == R.id.minus_button) {
            counterValue -= 1;
            notifyCounterChanged(-1);
        }

    }

    public final p_2<Integer, Integer, x_2> getOnCounterChange() {
        // Unchecked cast from the wildcard type held in the field.
        return (p_2<Integer, Integer, x_2>) onCounterChange;
    }

    public final void setOnCounterChange(@Nullable p_2<? super Integer, ? super Integer, x_2> listener) {
        this.onCounterChange = listener;
    }

    public final void parseCounterText() {
        try {
            if (!textParsed) {
                // Whitespace or an empty label throws NumberFormatException and lands in the catch
                // below.
                counterValue = Integer.parseInt(counterTextView.getText().toString());
                textParsed = true;
            }
        } catch (NumberFormatException e) {
            AppLogger.error("Counter text should be a number");
            // The label is reset to "0" and marked parsed, so a bad label is reported only once.
            counterTextView.setText("0");
            textParsed = true;
        }
    }

    public final void notifyCounterChanged(int diff) {
        // The label is refreshed before the listener runs, so the listener sees the text already
        // showing the new value.
        counterTextView.setText(String.valueOf(counterValue));
        if (onCounterChange != null) {
            p_2<? super Integer, ? super Integer, x_2> listener = onCounterChange;
            // Arguments are the new total and the step, +1 or -1.
            listener.j(Integer.valueOf(counterValue), Integer.valueOf(diff));
        }
    }
}
