/*
 * Keeps a process-wide list of keyed callbacks. sendResult drops entries whose owner is destroyed,
 * then calls each callback registered under the key synchronously.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object Navigator {
    private val observers = mutableListOf<Triple<String, LifecycleOwner, (Any?) -> Unit>>()

    fun observe(key: String, owner: LifecycleOwner, block: (Any?) -> Unit) = observers.add(Triple(key, owner, block))

    fun sendResult(key: String, value: Any?) {
        observers.removeAll { it.second.lifecycle.currentState == Lifecycle.State.DESTROYED }
        observers.filter { it.first == key }.forEach { it.third(value) }
    }
}
