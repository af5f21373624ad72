// Stand-in for Flipboard's bottomsheet-core library (not served by any registry): a layout showing one sheet view at its bottom.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {
    public enum State { HIDDEN, PREPARING, PEEKED, EXPANDED }

    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private State state = State.HIDDEN;
    private View sheetView;
    private boolean cancelable = true;
    private boolean interceptContentTouch = true;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap outside the sheet dismisses it while it is cancelable and intercepts content touches.
        setOnClickListener(v -> {
            if (cancelable && interceptContentTouch) dismissSheet();
        });
    }

    public void showWithSheetView(View view) {
        if (sheetView != null) removeView(sheetView);
        sheetView = view;
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        state = State.EXPANDED;
    }

    public void dismissSheet() {
        if (state == State.HIDDEN) return;
        removeView(sheetView);
        sheetView = null;
        state = State.HIDDEN;
        for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) listener.onDismissed(this);
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    public State getState() {
        return state;
    }
}
