/*
 * Models loading, empty, error and data screen states, and only Data carries a typed value.
 */
package com.milavio.libraries.core.compose

interface DefaultViewState<T> : BaseViewState {
    object Loading : DefaultViewState<Nothing>
    object Empty : DefaultViewState<Nothing>
    data class Error(val throwable: Throwable) : DefaultViewState<Nothing>
    data class Data<T>(val value: T) : DefaultViewState<T>
}
