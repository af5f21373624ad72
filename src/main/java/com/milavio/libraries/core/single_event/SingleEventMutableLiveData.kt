/*
 * Wraps each value in a new SingleEvent; postEvent works from any thread, setEvent needs the main
 * thread.
 */
package com.milavio.libraries.core.single_event

class SingleEventMutableLiveData<T> : SingleEventLiveData<T> {
    constructor()

    constructor(value: T) : super(value)

    fun postEvent(value: T) {
        super.postValue(SingleEvent(value))
    }

    fun setEvent(value: T) {
        super.setValue(SingleEvent(value))
    }
}
