/*
 * Single shared constraint block that pins an element 64 dp below the parent's top and centers it
 * horizontally between the parent's start and end.
 */
package com.milavio.dialer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopBarConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(anchor = scope.parent.top, margin = 64.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
