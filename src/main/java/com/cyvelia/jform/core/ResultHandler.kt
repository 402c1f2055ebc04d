/*
 * Fans each value out to registered listener functions in registration order; the set ignores a
 * repeat registration of the same instance.
 */
package com.cyvelia.jform.core

class ResultHandler<V> {
    private val listeners = mutableSetOf<(V) -> Unit>()

    companion object {
        fun <V> create(block: ResultHandler<V>.() -> Unit)
                = ResultHandler<V>().apply { block(this) }
    }

    fun registerListener(listener: (V) -> Unit) {
        listeners.add(listener)
    }

    fun onValue(value: V) {
        listeners.forEach {
            it(value)
        }
    }
}
