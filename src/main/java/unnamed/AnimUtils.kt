/*
 * fadeIn starts from full transparency on each call; bounce scales a view to 1.2 and back to 1.
 */
package unnamed

import android.view.View

object AnimUtils {
    fun fadeIn(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f)
    }

    fun bounce(view: View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).withEndAction { view.animate().scaleX(1f).scaleY(1f) }
    }
}
