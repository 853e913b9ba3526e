/*
 * Writes one boolean into a named preferences file asynchronously; context must be set first.
 */
package unnamed

import android.content.Context

object PreferenceStore {
    lateinit var context: Context

    fun put(name: String, pair: Pair<String, Boolean>) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(pair.first, pair.second).apply()
}
