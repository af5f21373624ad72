/*
 * Generic source of debug data, where out T allows covariant use.
 */
package com.milavio.feature.debugger.data

interface DebugDataProvider<out T> {
    fun provideData(): T
}
