/*
 * Places an element in the space between the reference's end and the parent's end, 64 dp above the
 * parent's bottom, with no top link.
 */
package com.milavio.dialer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RightOfRefConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.start.linkTo(reference.end)
        scope.end.linkTo(anchor = scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom, margin = 64.dp)
    }
}
