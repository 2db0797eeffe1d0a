/*
 * Keeps one amount and one stock limit and routes every change through the same few steps. Button
 * clicks go to changeTo and typed text goes to onAmountTyped. Both clamp the value with bounded,
 * redraw through show or updateButtons, and report only a real change through notifyChange. show
 * writes the text while settingText is raised, so the TextWatcher ignores the view's own writes.
 * The stock starts at 0, so set it before the amount: with stock 0, setAmount(3) clamps to 0 and
 * shows 0.
 */
package com.galrarex.lib_base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrarex.lib_base.R;

/**
 * Amount stepper ( - amount + ) for one goods item, bounded by 0 and goods_storage. A change made
 * by the user (the buttons or typing in the amount) is reported to the OnAmountChangeListener;
 * setAmount is not reported.
 */
public class SkuAmountView extends LinearLayout {

    /** Told of each amount the user sets. */
    public interface OnAmountChangeListener {
        /**
         * @param view     this SkuAmountView
         * @param amount   the new amount
         * @param position the adapter position of the list item holding this view, or -1 when it
         *                 is not in a RecyclerView
         */
        void onAmountChange(View view, int amount, int position);
    }

    private final View btnDecrease;
    private final View btnIncrease;
    private final TextView etAmount;
    private int goods_storage;
    private int amount;
    /**
     * True only inside show(int). Without it, setText would re-enter onAmountTyped and report
     * setAmount and setGoods_storage to the listener as if the user had typed.
     */
    private boolean settingText;
    private OnAmountChangeListener onAmountChangeListener;

    public SkuAmountView(Context context) {
        this(context, null);
    }

    public SkuAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.base_sku_amount_view, this);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        etAmount = findViewById(R.id.etAmount);
        // changeTo clamps, so a press at either bound changes nothing and reports nothing, even if
        // the button were enabled.
        btnDecrease.setOnClickListener(v -> changeTo(amount - 1));
        btnIncrease.setOnClickListener(v -> changeTo(amount + 1));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingText) {
                    onAmountTyped(s.toString());
                }
            }
        });
        // With stock still 0, this shows "0" and disables both buttons, because 0 > 0 and 0 < 0
        // are both false.
        show();
    }

    /** The most that can be chosen (the stock). A lower stock also lowers the amount shown. */
    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        // A negative stock is stored as 0. bounded relies on the stock never being below 0.
        this.goods_storage = Math.max(goods_storage, 0);
        // The amount is pulled down silently, with no listener call. For example, amount 5 and a
        // new stock of 3 give amount 3.
        amount = bounded(amount);
        show();
    }

    /** Shows amount (kept within 0..goods_storage) without telling the listener. */
    public void setAmount(int amount) {
        this.amount = bounded(amount);
        show();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.onAmountChangeListener = listener;
    }

    private int bounded(int value) {
        // Clamps to 0..goods_storage. With stock 5, -1 becomes 0 and 7 becomes 5.
        return Math.max(0, Math.min(value, goods_storage));
    }

    /** A button press: the amount moves within bounds, and a real change is reported. */
    private void changeTo(int value) {
        int newAmount = bounded(value);
        // An unchanged result skips both the redraw and the report.
        if (newAmount != amount) {
            amount = newAmount;
            show();
            notifyChange();
        }
    }

    /**
     * Typed text: an empty field means 0 and stays empty while typing; a number past the stock
     * becomes the stock; anything that is not a number puts the last amount back.
     */
    private void onAmountTyped(String text) {
        int newAmount;
        // An empty field counts as 0 but is not rewritten, because the check below skips show for
        // empty text.
        if (text.isEmpty()) {
            newAmount = 0;
        } else if (text.matches("\\d+")) {
            // Ten digits can exceed Integer.MAX_VALUE (2147483647) and make parseInt throw. Nine
            // digits, at most 999999999, always parse, so longer input goes straight to the stock.
            // "0123" parses to 123 and is rewritten as "123".
            newAmount = text.length() > 9 ? goods_storage : bounded(Integer.parseInt(text));
        } else {
            // Text such as "-" or "1.5" keeps the previous amount, and the field is rewritten to
            // it below.
            newAmount = amount;
        }
        // The field is rewritten only when its text differs from the number kept. For example,
        // stock 5 and typed "12" show "5". Matching text only updates the buttons, so the cursor
        // is not moved.
        if (!text.isEmpty() && !text.equals(String.valueOf(newAmount))) {
            show(newAmount);
        } else {
            updateButtons(newAmount);
        }
        if (newAmount != amount) {
            amount = newAmount;
            notifyChange();
        }
    }

    private void show() {
        show(amount);
    }

    private void show(int value) {
        settingText = true;
        etAmount.setText(String.valueOf(value));
        // etAmount is typed as TextView, so the caret is moved to the end only when the layout
        // supplies an EditText.
        if (etAmount instanceof EditText) {
            ((EditText) etAmount).setSelection(etAmount.length());
        }
        settingText = false;
        updateButtons(value);
    }

    private void updateButtons(int value) {
        btnDecrease.setEnabled(value > 0);
        btnIncrease.setEnabled(value < goods_storage);
    }

    private void notifyChange() {
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, amount, adapterPosition());
        }
    }

    /** The adapter position of the RecyclerView item that holds this view, or -1. */
    private int adapterPosition() {
        // Walks up the parents until it reaches a RecyclerView. child is then that RecyclerView's
        // direct child, the item view that getChildAdapterPosition expects.
        View child = this;
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                return ((RecyclerView) parent).getChildAdapterPosition(child);
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return RecyclerView.NO_POSITION;
    }
}
