package com.milavio.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.ThemeUtils;

/**
 * A quick action button of the contact details header: an icon over its label.
 */
public class ContactDetailsQuickAction extends LinearLayout {

    public interface OnQuickActionClickListener {
        void onQuickActionClick();
    }

    private static final int[] ICONS = {R.drawable.ic_chat_info, R.drawable.ic_call_white_24dp, R.drawable.ic_whatsup, R.drawable.login_email_log};
    private static final int[] LABELS = {R.string.CoreResStringsDetailsMessage, R.string.CoreResStringsDetailsCall, R.string.CoreResStringsDetailsWhatsApp, R.string.CoreResStringsDetailsEmail};

    private final ImageView imageView;
    private final TextView textView;
    private OnQuickActionClickListener listener;

    public ContactDetailsQuickAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        imageView = new ImageView(context);
        imageView.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getTitleColor()));
        addView(imageView);
        addView(textView);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuickActionClick();
            }
        });
    }

    /**
     * 0 text message, 1 call, 2 WhatsApp, 3 email.
     */
    public void setType(int type) {
        imageView.setImageResource(ICONS[type]);
        textView.setText(LABELS[type]);
    }

    public void setQuickActionClickListener(OnQuickActionClickListener listener) {
        this.listener = listener;
    }

    public void enableView() {
        setEnabled(true);
        setAlpha(1f);
    }

    /**
     * Greyed out and not clickable, e.g. email for a contact without addresses.
     */
    public void disableView() {
        setEnabled(false);
        setAlpha(0.4f);
    }
}
