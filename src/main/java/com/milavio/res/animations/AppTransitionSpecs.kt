package com.milavio.res.animations

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * “Enter” ve “Exit” için tanımladığımız ContentTransform geçişleri
 * */
data object AppTransitionSpecs {

    /**
     * Fade ile, crossfade ile content transform oluşturmak için fonksiyon
     * */
    fun crossFade(
        duration: Int = 500
    ): ContentTransform {
        // Fade-in and fade-out run at the same time, both lasting duration ms, so the old and new
        // content overlap for the whole transition.
        return fadeIn(tween(durationMillis = duration)) togetherWith fadeOut(
            tween(
                durationMillis = duration
            )
        )
    }

    /**
     * Slide in ile content transform oluşturmak için fonksiyon
     * Default olarak slide in right gelir slide out to left
     * */
    fun slideIn(
        duration: Int = 500
    ): ContentTransform {
        // Infix togetherWith binds looser than +, so slide plus fade form the enter side and the
        // next line forms the exit side. The slides get no tween, so duration only times the
        // fades.
        return slideInHorizontally { width -> slideInEnterOffset(width) } + fadeIn(tween(durationMillis = duration)) togetherWith
                slideOutHorizontally { width -> slideInExitOffset(width) } + fadeOut(tween(durationMillis = duration))
    }

    /**
     * Şeffaflık ve dikey kaydırma geçişleri ile yeni bir "ContentTransform" oluşturmak
     *
     * @param duration indica la durata della transizione di attraversamento.
     */
    fun slideVert(
        duration: Int = 500
    ): ContentTransform {
        return slideInVertically { height -> slideVertEnterOffset(height) } + fadeIn(tween(durationMillis = duration)) togetherWith
                slideOutVertically { height -> slideVertExitOffset(height) } + fadeOut(tween(durationMillis = duration))
    }

    /**
     * Için slide vertical enter from bottom
     * ve exit with fadeout
     */
    fun slideVertFromBottom(
        duration: Int = 500
    ): ContentTransform {
        // Here the slide also gets duration with FastOutSlowInEasing. Content enters from below
        // and leaves downward.
        return slideInVertically(tween(durationMillis = duration, easing = FastOutSlowInEasing)) { height -> slideUpEnterOffset(height) } + fadeIn(
            tween(durationMillis = duration)
        ) togetherWith
                slideOutVertically(tween(durationMillis = duration, easing = FastOutSlowInEasing)) { height -> slideUpExitOffset(height) } + fadeOut(
            tween(durationMillis = duration)
        )
    }

    /**
     * Için slide down enter from top
     * ve exit with fadeout
     */
    fun slideVertFromTop(
        duration: Int = 500
    ): ContentTransform {
        // Same as slideVertFromBottom but mirrored with LinearOutSlowInEasing: content enters from
        // above and leaves upward.
        return slideInVertically(tween(durationMillis = duration, easing = LinearOutSlowInEasing)) { height -> slideDownEnterOffset(height) } + fadeIn(
            tween(durationMillis = duration)
        ) togetherWith
                slideOutVertically(tween(durationMillis = duration, easing = LinearOutSlowInEasing)) { height -> slideDownExitOffset(height) } + fadeOut(
            tween(durationMillis = duration)
        )
    }

    // Ofset hesaplamak için kullandığımız yardımcı fonksiyonlar
    private fun slideInEnterOffset(width: Int) = width
    /**
     * Positive x starts off the right edge and negative ends off the left, e.g. width 1080 enters
     * at 1080 and exits at -1080.
     */
    private fun slideInExitOffset(width: Int) = -width
    /**
     * Enter and exit share the same sign, so new content drops in from above while old content
     * moves up and out.
     */
    private fun slideVertEnterOffset(height: Int) = -height
    private fun slideVertExitOffset(height: Int) = -height
    /**
     * Positive height on both sides: enter starts one full height below, exit ends one full height
     * below.
     */
    private fun slideUpEnterOffset(height: Int) = height
    private fun slideUpExitOffset(height: Int) = height
    private fun slideDownEnterOffset(height: Int) = -height
    private fun slideDownExitOffset(height: Int) = -height
}
