/*
 * Inflates activity_function_guide without a parent and looks up, once in the constructor, the
 * seven views the guide screen uses. The activity attaches the root through setContentView.
 */
package com.we.b.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.we.b.R

class ActivityFunctionGuideBinding(private val root: View) : ViewBinding {
    /**
     * Each lookup is forced non-null, so a layout missing any of these ids fails as soon as the
     * binding is built.
     */
    val ivBg: ImageView = root.findViewById(R.id.ivBg)!!
    val statusImage: ImageView = root.findViewById(R.id.statusImage)!!
    val tvCount: TextView = root.findViewById(R.id.tvCount)!!
    val tvDesc: TextView = root.findViewById(R.id.tvDesc)!!
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottieView)!!
    val defendButton: Button = root.findViewById(R.id.defendButton)!!

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityFunctionGuideBinding(inflater.inflate(R.layout.activity_function_guide, null, false))
    }
}
