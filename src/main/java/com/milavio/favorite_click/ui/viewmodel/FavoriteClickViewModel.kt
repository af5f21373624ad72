/*
 * Binds the favorite-click state, event and side-effect contracts to BaseViewModel, passing
 * FavoriteClickState itself as the initial state and reacting to no event.
 */
package com.milavio.favorite_click.ui.viewmodel

import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.favorite_click.contract.FavoriteClickEvent
import com.milavio.favorite_click.contract.FavoriteClickSideEffect
import com.milavio.favorite_click.contract.FavoriteClickState

class FavoriteClickViewModel : BaseViewModel<FavoriteClickState, FavoriteClickEvent, FavoriteClickSideEffect>(FavoriteClickState) {
    override fun processEvent(event: FavoriteClickEvent) {}
}
