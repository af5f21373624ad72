/*
 * Keeps the LSM opt-in flag, the LSM terms version and the Lusha opt-in value in preferences, and
 * mirrors each in a state flow so callers can read the stored value once or observe changes. Each
 * flow is seeded from preferences when the object is built, and each setter then writes both
 * places. The flows stay in step with storage only while every change goes through these setters.
 */
package com.milavio.di

import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OptInInteractorImpl(private val preferencesInteractor: PreferencesInteractor) : OptInInteractor {

    // The setters update the flows directly, so observers see the new value in the same order as
    // the calls.
    private val lsmTosFlow: MutableStateFlow<Int> = MutableStateFlow(preferencesInteractor.getLSMTos())
    private val lsmOptInFlow: MutableStateFlow<Boolean> = MutableStateFlow(preferencesInteractor.isLsmOptIn())
    private val lushaOptInFlow: MutableStateFlow<Int> = MutableStateFlow(preferencesInteractor.getLushaOptIn())
    /**
     * These read-only views are what the getters hand out, so callers can observe the values but
     * cannot change them without the setters.
     */
    private val lsmTosState: StateFlow<Int> = lsmTosFlow.asStateFlow()
    private val lsmOptInState: StateFlow<Boolean> = lsmOptInFlow.asStateFlow()
    private val lushaOptInState: StateFlow<Int> = lushaOptInFlow.asStateFlow()

    override fun getLSMOptIn(): Boolean = preferencesInteractor.isLsmOptIn()
    override fun getLSMTos(): Int = preferencesInteractor.getLSMTos()
    override fun getLsmTosState(): StateFlow<Int> = lsmTosState
    override fun getLsmOptIn(): StateFlow<Boolean> = lsmOptInState
    override fun getLushaOptIn(): StateFlow<Int> = lushaOptInState
    /**
     * Any nonzero stored value counts as accepted: 2 gives true and 0 gives false.
     */
    override fun isAcceptLushaOptIn(): Boolean = preferencesInteractor.getLushaOptIn() != 0

    override fun setLSMOptIn(version: Boolean) {
        preferencesInteractor.setLsmOptIn(version)
        lsmOptInFlow.value = version
    }

    override fun setLSMTos(version: Int) {
        lsmTosFlow.value = version
        preferencesInteractor.setSMTos(version)
    }

    override fun setLushaOptIn(version: Int) {
        // This prints the stored value as it stands before the write below.
        println("OPT IN after: ${preferencesInteractor.getLushaOptIn()}")
        lushaOptInFlow.value = version
        preferencesInteractor.setLushaOptIn(version)
    }
}
