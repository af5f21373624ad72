/*
 * Places an element 24 dp below the reference and centers it horizontally on the reference,
 * because its start and end are tied to the reference's own edges.
 */
package com.milavio.dialer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecondCenteredBelowRefConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        scope.top.linkTo(anchor = reference.bottom, margin = 24.dp)
    }
}
