// Stand-in for Flipboard's bottomsheet-core library (not served by any registry): dismissal callback.
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
