/*
 * Constrains an element to sit below the given reference and centered horizontally in the parent,
 * keeping an 80 dp gap above the parent's bottom edge.
 */
package com.milavio.dialer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomRowConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(reference.bottom)
        // Since both top and bottom are linked, the element is centered vertically in the span
        // between the reference's bottom and that 80 dp margin.
        scope.bottom.linkTo(scope.parent.bottom, margin = 80.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
