/*
 * Runs a guide screen where the user turns on four protection features by tapping their rows. A
 * tap records the type in FunctionViewModel at once, tracks the click and stores a boolean
 * preference. 500 ms later it marks the adapter row added and calls refreshStatus, which reads the
 * pending count from the model to update the counter, status image and animation. If neither a row
 * nor the defend button is touched within 5 seconds, WiFi defend is turned on as if tapped.
 * Leaving by back key or button sends a Navigator result and finishes.
 */
package com.a.c.ac

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.we.b.R
import com.we.b.databinding.ActivityFunctionGuideBinding
import com.we.b.toolmodel.adapter.FunctionGuideAdapter
import com.we.b.toolmodel.type.FunctionGuideItemType
import com.we.b.toolmodel.vm.FunctionViewModel
import com.zzz.xx.base.activity.AbstractActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimUtils
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.PairFactory
import unnamed.PreferenceStore
import unnamed.StatusBarUtils
import unnamed.StringDecoder

@Route(path = "/wifi/FunctionGuideActivity")
class FunctionGuideActivity : AbstractActivity<ActivityFunctionGuideBinding>() {

    /**
     * Set by any row tap or by the defend button and never reset; once true, the 5-second timer in
     * initData does nothing.
     */
    private var defendClicked = false
    /**
     * Created in initView, before initData registers the Navigator observer that uses it.
     */
    private lateinit var adapter: FunctionGuideAdapter

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityFunctionGuideBinding.inflate(inflater)

    /**
     * Back always goes through exitGuide, so the result is sent before the activity finishes.
     */
    override fun onBackPressed() {
        exitGuide()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on every return, so the counter follows the shared model.
        refreshStatus()
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        EventTracker.trackEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Clears the shared model, so each visit starts with all four types pending (count 4).
        FunctionViewModel.load()
        binding.defendButton.setOnClickListener { onDefendButtonClick() }
        val rv = binding.recyclerView
        // Runs on every tap, including repeats: addItem ignores a type already recorded, but the
        // tracking, preference write and delayed update happen again.
        adapter = FunctionGuideAdapter { item ->
            defendClicked = true
            // Recorded before the delay, so the count drops at once while the row changes only 500
            // ms later.
            FunctionViewModel.addItem(item.type)
            when (item.type) {
                FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                    clickWiFiDefend()
                }

                FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    PreferenceStore.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        PairFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    )
                    // lifecycleScope cancels this delayed update if the activity is destroyed
                    // first.
                    lifecycleScope.launch {
                        delay(500)
                        adapter.addWifiSafe()
                        refreshStatus()
                    }
                }

                FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    PreferenceStore.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        PairFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    )
                    lifecycleScope.launch {
                        delay(500)
                        adapter.addSignalOpt()
                        refreshStatus()
                    }
                }

                FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                    EventTracker.trackClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    PreferenceStore.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        PairFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    )
                    lifecycleScope.launch {
                        delay(500)
                        adapter.addTrafficSafe()
                        refreshStatus()
                    }
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
    }

    /**
     * Shared by the WiFi defend tap and the auto-enable; callers record TYPE_WIFI_DEFEND in the
     * model themselves.
     */
    private fun clickWiFiDefend() {
        EventTracker.trackClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        PreferenceStore.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            PairFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        )
        lifecycleScope.launch {
            delay(500)
            adapter.addWifiDefend()
            refreshStatus()
        }
    }

    override fun initData() {
        // Turn on WiFi defend automatically if the user has not interacted within 5 seconds
        lifecycleScope.launch {
            // Example: with no tap, the type is added at 5000 ms (count 4 to 3). At 5500 ms row 0
            // shows added and the animation moves to the WiFi safe row.
            delay(5000)
            if (!defendClicked) {
                FunctionViewModel.addItem(FunctionGuideItemType.TYPE_WIFI_DEFEND)
                clickWiFiDefend()
            }
        }
        // The block ignores the value it receives and re-marks rows from the model.
        Navigator.observe(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this) {
            updateGuideItems()
        }
    }

    /**
     * Marks rows whose types are absent from the model's set. With an empty set all four rows
     * become added, while the count stays 4 because the model is unchanged.
     */
    private fun updateGuideItems() {
        val list = FunctionViewModel.getItems()
        if (!list.contains(FunctionGuideItemType.TYPE_WIFI_DEFEND)) adapter.addWifiDefend()
        if (!list.contains(FunctionGuideItemType.TYPE_WIFI_SAFE)) adapter.addWifiSafe()
        if (!list.contains(FunctionGuideItemType.TYPE_SIGNAL_OPT)) adapter.addSignalOpt()
        if (!list.contains(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)) adapter.addTrafficSafe()
        refreshStatus()
    }

    private fun refreshStatus() {
        // Count is 4 minus the recorded types; after two taps it is 2.
        val count = FunctionViewModel.getCount()
        binding.tvCount.text = count.toString()
        // While any type is pending, the exception image shows and the animation moves to the next
        // pending row. At 0 the finish image shows and the animation keeps its last position.
        if (count > 0) {
            AnimUtils.fadeIn(binding.tvDesc)
            AnimUtils.bounce(binding.ivBg)
            binding.statusImage.setImageResource(R.drawable.wifi_bg_function_guide_exception)
            adjustLottieMargin()
        } else {
            binding.lottieView.playAnimation()
            AnimUtils.fadeIn(binding.lottieView)
            AnimUtils.bounce(binding.tvDesc)
            AnimUtils.fadeIn(binding.ivBg)
            binding.statusImage.setImageResource(R.drawable.wifi_bg_function_guide_finish)
        }
    }

    // Moves the animation next to the row of the current guide item
    private fun adjustLottieMargin() {
        // Checked again because currentType throws once every type is recorded.
        if (FunctionViewModel.getCount() > 0) {
            AnimUtils.bounce(binding.lottieView)
            val params = binding.lottieView.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // currentType is the first enum constant not yet recorded, so with only
                // WIFI_DEFEND recorded this picks base_dp_140.
                params.topMargin = when (FunctionViewModel.currentType()) {
                    FunctionGuideItemType.TYPE_WIFI_DEFEND -> resources.getDimensionPixelSize(R.dimen.base_dp_34)
                    FunctionGuideItemType.TYPE_WIFI_SAFE -> resources.getDimensionPixelSize(R.dimen.base_dp_140)
                    FunctionGuideItemType.TYPE_SIGNAL_OPT -> resources.getDimensionPixelSize(R.dimen.base_dp_246)
                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> resources.getDimensionPixelSize(R.dimen.base_dp_352)
                }
            }
            binding.lottieView.layoutParams = params
        }
    }

    private fun exitGuide() {
        Navigator.sendResult(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        finish()
    }

    private fun onDefendButtonClick() {
        // Also keeps the 5-second timer from turning on WiFi defend if it fires before the
        // activity is gone.
        defendClicked = true
        exitGuide()
    }
}
