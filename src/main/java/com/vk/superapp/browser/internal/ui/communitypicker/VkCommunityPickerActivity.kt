package com.vk.superapp.browser.internal.ui.communitypicker

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import bridges.SuperappBridges
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import io.reactivex.rxjava3.disposables.Disposable
import web.group.WebGroupInfo

/**
 * The mini-app's community picker ("appId"): the groups the user may install the app into
 * (AppApi.getAppsGroups), by name; a tapped group goes to the first commit's [CommunityPickerPresenter],
 * whose confirm sheet calls [selectGroup]. The picked group comes back with RESULT_OK under "group_id",
 * with "send_push" (this build's names); a failed load closes the picker without a result.
 */
class VkCommunityPickerActivity : AppCompatActivity(), CommunityPickerTag {

    private val presenter = CommunityPickerPresenter(this)

    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        loading = SuperappBridges.apiBridge.app.getAppsGroups(intent.getLongExtra("appId", 0)).subscribe({ groups ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, groups.map { it.group.name })
            list.setOnItemClickListener { _, _, position, _ -> presenter.onGroupsReceived(groups[position]) }
        }, { finish() })
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    /** The user confirmed [group]; [sendPush] is the sheet's notifications box. */
    fun selectGroup(group: WebGroupInfo, sendPush: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("group_id", group.id).putExtra("send_push", sendPush))
        finish()
    }

    companion object {
        /**
         * 480dp, the cap the kit's other sheets keep (BottomSheetShowListener).
         */
        val maxSheetWidth: Int
            get() = Screen.dp(480)
    }
}
