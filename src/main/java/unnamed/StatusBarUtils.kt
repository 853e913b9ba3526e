/*
 * Sets or clears only the light-status-bar flag and leaves the other system UI visibility flags
 * unchanged.
 */
package unnamed

import android.app.Activity
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR as LIGHT

object StatusBarUtils {
    fun setLightStatusBar(activity: Activity, light: Boolean) = activity.window.decorView.run {
        systemUiVisibility = if (light) systemUiVisibility or LIGHT else systemUiVisibility and LIGHT.inv()
    }
}
