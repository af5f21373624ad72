package com.milavio.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.milavio.R;

/**
 * The old dialpad: twelve keys typing into a digits field. State 0 open, 1 collapsed, 2 closed (the
 * host animates it). Long-pressing 1 calls voice mail.
 */
public class DialpadView extends LinearLayout {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};

    public interface OnDialpadListener {
        void onDismissDialerClick();

        void onDialpadQueryTextChange(String query);

        void onVoiceMailClick();
    }

    private EditText digitsEditText;
    private OnDialpadListener listener;
    private int state = 2;

    public DialpadView(Context context) {
        super(context);
    }

    public DialpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        if (digitsEditText != null) return;
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialpad, this, true);
        digitsEditText = findViewById(R.id.digits_edit_text);
        digitsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onDialpadQueryTextChange(s.toString());
            }
        });

        GridLayout keys = findViewById(R.id.dialpad_keys);
        for (final String key : KEYS) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setOnClickListener(v -> digitsEditText.getText().append(key));
            if ("1".equals(key)) {
                button.setOnLongClickListener(v -> {
                    if (listener != null) listener.onVoiceMailClick();
                    return true;
                });
            }
            keys.addView(button);
        }

        findViewById(R.id.delete_digit_image_view).setOnClickListener(v -> {
            Editable digits = digitsEditText.getText();
            if (digits.length() > 0) digits.delete(digits.length() - 1, digits.length());
        });
        findViewById(R.id.dismiss_dialpad_image_view).setOnClickListener(v -> {
            if (listener != null) listener.onDismissDialerClick();
        });
    }

    public void setOnDialpadListener(OnDialpadListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDigitsEmpty() {
        return digitsEditText == null || digitsEditText.getText().length() == 0;
    }

    public String getPhoneNumber() {
        return digitsEditText == null ? "" : digitsEditText.getText().toString();
    }

    public void setPhoneNumber(String phoneNumber) {
        initView();
        digitsEditText.setText(phoneNumber);
        digitsEditText.setSelection(digitsEditText.getText().length());
    }

    public void clearDigitsEditText() {
        if (digitsEditText != null) digitsEditText.getText().clear();
    }
}
