/*
 * Marker type for events passed to DebuggerInstance.pushEvent.
 */
package com.milavio.feature.debugger

interface DebuggerEvent
