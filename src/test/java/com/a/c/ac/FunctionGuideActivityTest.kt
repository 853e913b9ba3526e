/*
 * Drives FunctionGuideActivity under Robolectric with a paused main looper, advancing virtual time
 * past the 500 ms and 5 s delays. status() gathers four things: the counter text, the status image
 * resource, the animation's offset above the list and the indices of added rows. Each check
 * compares that snapshot.
 */
package com.a.c.ac

import android.os.Looper
import android.widget.TextView
import com.we.b.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Navigator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FunctionGuideActivityTest {
    private val activity = Robolectric.buildActivity(FunctionGuideActivity::class.java).setup().get()
    private val binding = activity.binding
    private val exception = R.drawable.wifi_bg_function_guide_exception
    private var result: Any? = null

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun row(i: Int) = binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView as TextView
    /**
     * 600 ms covers the 500 ms delay before a tapped row is marked.
     */
    private fun tap(i: Int) = row(i).performClick().also { idle(600) }
    private fun status() = listOf(binding.tvCount.text.toString(), shadowOf(binding.statusImage.drawable).createdFromResId,
        binding.lottieView.top - binding.recyclerView.top,
        (0..3).filter { row(it).text.endsWith("added") })

    @Test
    fun opensTheGuide() {
        assertEquals(listOf("4", exception, 34, listOf<Int>()), status())
    }

    @Test
    fun tappingRowsAddsThemAndStopsAutoEnable() {
        tap(1)
        // Past the 5 s timer; the earlier tap keeps WiFi defend off.
        idle(6000)
        assertEquals(listOf("3", exception, 34, listOf(1)), status())
        tap(0)
        // With types 0 and 1 recorded, SIGNAL_OPT is next pending, hence offset 246.
        assertEquals(listOf("2", exception, 246, listOf(0, 1)), status())
        assertEquals(true, activity.getSharedPreferences("", 0).getBoolean("", false))
        tap(3)
        tap(2)
        // At count 0 the animation is not moved, so it keeps the 246 offset.
        assertEquals(listOf("0", R.drawable.wifi_bg_function_guide_finish, 246, listOf(0, 1, 2, 3)), status())
    }

    @Test
    fun autoEnablesWifiDefend() {
        idle(6000)
        assertEquals(listOf("3", exception, 140, listOf(0)), status())
    }

    @Test
    fun backKeyAndDefendButtonLeave() {
        Navigator.observe("", activity) { result = it }
        activity.onBackPressed()
        assertEquals(listOf("", true), listOf(result, activity.isFinishing))
        result = null
        binding.defendButton.performClick()
        idle(6000)
        // Count stays 4 because the button click stopped the auto-enable.
        assertEquals(listOf("", "4"), listOf(result, binding.tvCount.text.toString()))
    }

    @Test
    fun resultFromOutsideMarksRows() {
        Navigator.sendResult("", "done")
        idle(100)
        assertEquals(listOf(0, 1, 2, 3), status()[3])
    }
}
