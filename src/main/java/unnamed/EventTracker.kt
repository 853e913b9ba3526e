// Stand-in for the analytics service, which is not rebuilt: events go to the log.
package unnamed

import android.util.Log

object EventTracker {
    fun trackEvent(page: String, event: String, value: String) = Log.i("EventTracker", "$page $event $value")

    fun trackClick(page: String, event: String) = Log.i("EventTracker", "$page $event")
}
