package com.vk.superapp.browser.internal.ui.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.JsonApiRequest
import com.vk.superapp.bridges.callOffMain
import com.vk.superapp.browser.R
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The friends picker the browser's router opens ("title", "isMulti", "appId", "request_key"): the
 * user's friends (friends.get) in a list; one is picked with a tap, or with "isMulti" several are
 * checked and back confirms them. The picked ids come back with RESULT_OK under "user_ids"
 * (this build's name); a failed load closes the picker without a result.
 */
class VkFriendsPickerActivity : Activity() {

    private val ids = ArrayList<Long>()

    private var loading: Disposable? = null

    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: getString(R.string.vk_friends_picker_title)
        val multi = intent.getBooleanExtra("isMulti", false)
        list = ListView(this)
        list.choiceMode = if (multi) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_NONE
        list.setOnItemClickListener { _, _, position, _ -> if (!multi) finishWith(listOf(ids[position])) }
        setContentView(list)
        val request = JsonApiRequest("friends.get") { it.getJSONObject("response").getJSONArray("items") }
        request.addString("fields", "photo_200")
        loading = callOffMain(SuperappApiCore::getApiManager, request).subscribe({ items ->
            val names = List(items.length()) { index ->
                val user = items.getJSONObject(index)
                ids.add(user.getLong("id"))
                "${user.optString("first_name")} ${user.optString("last_name")}"
            }
            val row = if (multi) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_1
            list.adapter = ArrayAdapter(this, row, names)
        }, { finish() })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (list.choiceMode != ListView.CHOICE_MODE_MULTIPLE) return super.onBackPressed()
        val checked = list.checkedItemPositions
        finishWith(ids.filterIndexed { index, _ -> checked[index] })
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    private fun finishWith(picked: List<Long>) {
        setResult(RESULT_OK, Intent().putExtra("user_ids", picked.toLongArray()))
        finish()
    }

    companion object
}
