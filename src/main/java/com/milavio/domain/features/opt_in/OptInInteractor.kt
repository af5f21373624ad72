package com.milavio.domain.features.opt_in

import kotlinx.coroutines.flow.StateFlow

interface OptInInteractor {
    fun getLSMOptIn(): Boolean
    fun setLSMOptIn(version: Boolean)
    fun getLSMTos(): Int
    fun setLSMTos(version: Int)
    fun getLsmTosState(): StateFlow<Int>
    fun getLsmOptIn(): StateFlow<Boolean>
    /**
     * setLushaOptIn takes an Int version, which getLushaOptIn then exposes as a StateFlow.
     */
    fun setLushaOptIn(version: Int)
    fun getLushaOptIn(): StateFlow<Int>
    fun isAcceptLushaOptIn(): Boolean
}
