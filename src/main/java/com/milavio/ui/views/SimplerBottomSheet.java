package com.milavio.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * The app's bottom-sheet host, declared in its layouts (activity_login_bottom_sheet).
 */
public class SimplerBottomSheet extends BottomSheetLayout {
    public SimplerBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
