/*
 * Wraps two values in a Kotlin Pair.
 */
package unnamed

object PairFactory {
    fun <A, B> create(first: A, second: B) = Pair(first, second)
}
