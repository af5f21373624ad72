package com.milavio.domain.features.opt_in

import kotlinx.coroutines.flow.StateFlow

interface OptInInteractor {
    var LSMOptIn: Boolean
    var LSMTos: Int
    val lsmTosState: StateFlow<Int>
    val lsmOptIn: StateFlow<Boolean>
    /**
     * setLushaOptIn takes an Int version, which lushaOptIn then exposes as a StateFlow.
     */
    fun setLushaOptIn(version: Int)
    val lushaOptIn: StateFlow<Int>
    val isAcceptLushaOptIn: Boolean
}
