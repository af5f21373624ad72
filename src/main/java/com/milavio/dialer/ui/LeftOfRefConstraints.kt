/*
 * Places an element in the space between the parent's start and the reference's start, 64 dp above
 * the parent's bottom; the vertical position comes from the bottom link alone.
 */
package com.milavio.dialer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LeftOfRefConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(reference.start)
        scope.bottom.linkTo(scope.parent.bottom, margin = 64.dp)
    }
}
