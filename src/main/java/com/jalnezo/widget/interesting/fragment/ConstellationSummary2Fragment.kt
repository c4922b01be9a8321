/*
 * Shows a full constellation reading inside an activity. onInit wires the close icon, reads the
 * JSON stored under "data" in the widget store, parses it with Gson, and fills the summary, update
 * time, overall percentage, friend, color and number views. onClick finishes the activity and
 * removes its task.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationConstellationSummary2Binding
import unnamed.BaseVbFragment

class ConstellationSummary2Fragment: BaseVbFragment<AppwidgetConstellationConstellationSummary2Binding>(), View.OnClickListener {
    override fun onClick(v: View) {
        if (v == vb.closeImg && activity != null) {
            requireActivity().finishAndRemoveTask()
        }
    }

    override fun onInit() {
        vb.closeImg.setOnClickListener(this)
        val json = getWidgetStore().getString("data", null)
        // When nothing is stored, the JSON string is null and Gson returns null, so the block
        // below is skipped and every view keeps its layout default.
        val constellation: Constellation? = Gson().fromJson(json, Constellation::class.java)
        constellation?.apply {
            vb.summary.text = summary
            vb.infoTv.setText(getString(R.string.constellation_update_time_format, datetime))
            // The percent sign is appended to the raw value, so all = 85 shows as "85%".
            vb.allPerTv.text = "${all}%"
            vb.friendTv.text = qfriend
            vb.luckyColorTv.text = color
            vb.luckyNumTv.text = "$number"
        }
    }
}
