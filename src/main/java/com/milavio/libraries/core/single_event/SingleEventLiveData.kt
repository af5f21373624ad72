package com.milavio.libraries.core.single_event

import androidx.lifecycle.LiveData

/**
 * this class is used only for observing
 */
abstract class SingleEventLiveData<T> : LiveData<SingleEvent<T>> {
    /**
     * Leaves the LiveData with no value, so observers get nothing until an event is set.
     */
    constructor()

    /**
     * Wraps the initial value in a SingleEvent, so observers receive it as an event.
     */
    constructor(value: T) : super(SingleEvent(value))
}
