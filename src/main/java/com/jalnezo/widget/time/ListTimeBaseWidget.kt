/*
 * Keeps a widget's list of TimeListItem values as one JSON string under "time_list" in its
 * WidgetStore, through static helpers shared by subclasses. appendItem is a read-modify-write: it
 * loads the whole list, adds the item at the end and writes the full list back.
 */
package com.jalnezo.widget.time

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.time.bean.TimeListItem
import unnamed.WidgetStore

abstract class ListTimeBaseWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object{
        fun appendItem(store: WidgetStore, item: TimeListItem) {
            val data = getData(store)
            data.add(item)
            saveData(store, data)
        }

        fun getData(store: WidgetStore): MutableList<TimeListItem> {
            // A missing key or unparsable JSON yields an empty mutable list rather than an error,
            // since both failures and null results fall to ArrayList().
            val data = runCatching {
                val typeToken = object : TypeToken<List<TimeListItem>>(){}
                Gson().fromJson<MutableList<TimeListItem>>(
                    store.getString("time_list", null),
                    typeToken.type
                )
            }.getOrNull() ?: ArrayList()
            return data
        }

        fun saveData(store: WidgetStore, data:List<TimeListItem>?) {
            store.putString("time_list", Gson().toJson(data))
        }
    }
}
