package com.vk.superapp.browser.internal.ui.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.dto.common.id.UserId
import com.vk.lists.DefaultItemStore
import bridges.SuperappBridges
import com.vk.superapp.browser.R
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The friends picker the browser's router opens ("title", "isMulti", "appId", "request_key"): the
 * user's friends (AppApi.getFriends) in a [FriendsAdapter]; one is picked with a tap, or
 * with "isMulti" several are checked and back confirms them. The picked ids come back with RESULT_OK
 * under "user_ids", with the "request_key" it was given; a failed load closes
 * the picker without a result.
 */
class VkFriendsPickerActivity : Activity() {

    private val store = DefaultItemStore<FriendsItem>()

    private var picked: Set<UserId> = emptySet()

    private var multi = false

    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: getString(R.string.vk_friends_picker_title)
        multi = intent.getBooleanExtra("isMulti", false)
        val adapter = FriendsAdapter(store) { selected -> if (multi) picked = selected.toSet() else finishWith(selected) }
        adapter.selectable = multi
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        loading = SuperappBridges.apiBridge.app.getFriends().subscribe({ friends ->
            store.itemList.addAll(friends.map { UserItem(it) })
            adapter.notifyDataSetChanged()
        }, { finish() })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!multi) return super.onBackPressed()
        finishWith(picked)
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    private fun finishWith(picked: Set<UserId>) {
        setResult(RESULT_OK, Intent().putExtra("user_ids", picked.map { it.value }.toLongArray())
            .putExtra("request_key", intent.getStringExtra("request_key")))
        finish()
    }

    companion object
}
