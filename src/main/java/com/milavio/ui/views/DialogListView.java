package com.milavio.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.data.DialogListViewItem;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.ThemeUtils;

import java.util.ArrayList;

/**
 * The content of a chooser dialog: a title, one row per item (value over its type) and, when
 * asked for, a "remember this choice" box whose state is passed with the picked value.
 */
public class DialogListView extends ScrollView {

    public interface OnDialogItemClickListener {
        void onItemClick(String value, boolean setDefault);
    }

    private OnDialogItemClickListener listener;
    private CheckBox defaultCheckBox;

    public DialogListView(Context context, String title, ArrayList<DialogListViewItem> items, boolean showSetDefault) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getTitleColor()));
        content.addView(titleView);
        for (DialogListViewItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, padding / 2, 0, padding / 2);
            row.setBackgroundResource(ThemeUtils.getClickableBackgroundNew());
            TextView valueView = new TextView(context);
            valueView.setText(item.getTitle());
            valueView.setTextColor(SettingsLogic.getPrimaryColor());
            row.addView(valueView);
            if (item.getSubtitle() != null && !item.getSubtitle().isEmpty()) {
                TextView typeView = new TextView(context);
                typeView.setText(item.getSubtitle());
                typeView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getSubtitleColor()));
                row.addView(typeView);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item.getTitle(), defaultCheckBox != null && defaultCheckBox.isChecked());
                }
            });
            content.addView(row);
        }
        if (showSetDefault) {
            defaultCheckBox = new CheckBox(context);
            defaultCheckBox.setText(R.string.CoreResStringsRememberThisChoice);
            content.addView(defaultCheckBox);
        }
        addView(content);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }
}
