package com.milavio.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milavio.utils.ThemeUtils;

/**
 * A centred title with an optional subtitle under it (the contact details header: name, then
 * company and job title).
 */
public class TextWithSubtitleView extends LinearLayout {
    private final TextView titleView;
    private final TextView subtitleView;

    public TextWithSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextSize(22);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getTitleColor()));
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextColor(ContextCompat.getColor(context, ThemeUtils.getSubtitleColor()));
        subtitleView.setVisibility(GONE);
        addView(titleView);
        addView(subtitleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Null or empty hides the subtitle; several lines are shown as given.
     */
    public void setSubtitles(String subtitles) {
        subtitleView.setText(subtitles);
        subtitleView.setVisibility(subtitles == null || subtitles.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
