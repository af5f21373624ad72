/*
 * Lets a Compose banner placed as this list's first row handle its own gestures. While that row is
 * at the top, down, move and up events on it are not intercepted, and every other touch goes
 * through normal ListView interception.
 */
package com.milavio.ui.fragments.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView
import androidx.compose.ui.platform.ComposeView
import kotlin.math.absoluteValue
import timber.log.Timber

class BannerListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ListView(context, attributeSet, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Timber.d("$ev")

        // Let touches on the visible part of the Compose banner reach the banner instead of the list
        if (
            (firstVisiblePosition == 0)
            && (getChildAt(0) != null)
            && (getChildAt(0) is ComposeView)
            && (
                    (ev?.actionMasked == MotionEvent.ACTION_DOWN)
                            || (ev?.actionMasked == MotionEvent.ACTION_MOVE)
                            || (ev?.actionMasked == MotionEvent.ACTION_UP)
                    )
        ) {
            val composeBanner = getChildAt(0) as ComposeView
            // The row's height minus its offset gives the part still on screen; for example, a
            // 300px banner scrolled to y = -120 keeps touches with y under 180.
            if (ev!!.y < composeBanner.measuredHeight - composeBanner.y.absoluteValue) {
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
