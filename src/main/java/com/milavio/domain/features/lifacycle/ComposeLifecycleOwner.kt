/*
 * Gives a host that is not an Activity its own lifecycle and saved-state registry, which it
 * exposes through SavedStateRegistryOwner. Callers move the lifecycle by setting a state or
 * sending events, and they pass restore and save bundles straight through to the controller.
 */
package com.milavio.domain.features.lifacycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ComposeLifecycleOwner : SavedStateRegistryOwner {
    private var lifecycleRegistry = LifecycleRegistry(this)
    private var savedStateController = SavedStateRegistryController.create(this)
    fun performRestore(savedState: Bundle?) = savedStateController.performRestore(savedState)
    fun performSave(outBundle: Bundle) = savedStateController.performSave(outBundle)
    /**
     * Returns true whatever state the registry is in.
     */
    fun isInitialized(): Boolean = true
    fun setCurrentState(state: Lifecycle.State) {
        lifecycleRegistry.currentState = state
    }
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }
    /**
     * This is declared after lifecycleRegistry because property initializers run from top to
     * bottom, so it refers to that same registry. Moved above it, it would read an uninitialized
     * property.
     */
    private val exposedLifecycle = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry
    override val lifecycle: LifecycleRegistry
        get() = exposedLifecycle
}
