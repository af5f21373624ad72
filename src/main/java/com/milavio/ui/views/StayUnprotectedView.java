package com.milavio.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.milavio.R;

/**
 * Bottom-sheet body asking a user who leaves the auto-backup offer whether to stay unprotected.
 * Its buttons report -1 (stay unprotected) and 1 (turn auto backup on) to the click listener.
 */
public class StayUnprotectedView extends LinearLayout {

    public interface OnClickListener {
        void onClick(int buttonType);
    }

    private OnClickListener clickListener;

    public StayUnprotectedView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.stay_unprotected_view, this, true);

        findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(-1);
            }
        });
        findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(1);
            }
        });
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
