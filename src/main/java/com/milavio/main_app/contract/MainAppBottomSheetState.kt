/*
 * States for a main-app bottom sheet; None is the only case declared inside.
 */
package com.milavio.main_app.contract

interface MainAppBottomSheetState {
    data object None : MainAppBottomSheetState
}
