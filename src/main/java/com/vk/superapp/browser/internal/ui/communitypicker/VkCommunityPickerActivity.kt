package com.vk.superapp.browser.internal.ui.communitypicker

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.vk.auth.ui.DispatchingClickListener
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import io.reactivex.rxjava3.disposables.Disposable
import web.group.WebGroupInfo

/**
 * The mini-app's community picker ("appId"): the groups the user may add the app to
 * (AppApi.getAppsGroups), one [GroupHolder] row each; a tapped row (its
 * DispatchingClickListener) goes to [CommunityPickerPresenter], whose confirm sheet
 * calls [selectGroup]. The picked group comes back with RESULT_OK under "group_id", with "send_push";
 * a failed load closes the picker without a result.
 */
class VkCommunityPickerActivity : AppCompatActivity(), CommunityPickerTag {

    private val presenter = CommunityPickerPresenter(this)

    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@VkCommunityPickerActivity) }
        setContentView(list)
        loading = SuperappBridges.apiBridge.app.getAppsGroups(intent.getLongExtra("appId", 0)).subscribe({ groups ->
            list.adapter = GroupsAdapter(groups)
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

    /** A group's row: its name; a tap hands the [groupsContainer] it shows to the presenter. */
    class GroupHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
        var groupsContainer: AppsGroupsContainer? = null
    }

    private inner class GroupsAdapter(private val groups: List<AppsGroupsContainer>) : RecyclerView.Adapter<GroupHolder>() {
        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupHolder(TextView(parent.context).apply { minHeight = Screen.dp(48) }).also {
                it.itemView.setOnClickListener(DispatchingClickListener(it, 1, presenter::onGroupsReceived))
            }

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            holder.groupsContainer = groups[position]
            holder.title.text = groups[position].group.name
        }
    }

    companion object {
        /**
         * 480dp, the cap the kit's other sheets keep (BottomSheetShowListener).
         */
        val maxSheetWidth: Int
            get() = Screen.dp(480)
    }
}
