/*
 * Shows a sheet that asks whether to migrate into a named sub-app: a question line, a scrolling
 * list of benefit rows, and an embedded fast-login view. The view inflates its layout and attaches
 * the list adapter first, then looks up its child views. Callers fill it through the setters,
 * which pass callbacks and user data on to the fast-login view, replace the adapter's rows, or
 * switch the underlay styling. Scrolling drives a top shadow that is visible whenever the content
 * is not at its top.
 */
package com.vk.auth.ui.subapp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import auth.model.SubAppMigrationItem
import com.vk.auth.ui.fastlogin.VkFastLoginNoNeedDataUserInfo
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.auth.ui.subapp.MigrationItemsAdapter.MigrationInfoItem
import com.vk.core.extensions.setTopMargin
import com.vk.core.extensions.setVisible
import com.vk.core.util.Screen
import contextutils.ContextExt

/**
 * The superclass gets the context from ContextExt.getActivityContext rather than ctx itself, with
 * style attribute 0.
 */
class VkSubAppMigrationView(
    ctx: Context,
    set: AttributeSet?
) : LinearLayout(ContextExt.getActivityContext(ctx), set, 0) {

    /**
     * Created before the init block so that init can attach it to the recycler right after
     * inflation.
     */
    private val adapter = MigrationItemsAdapter()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflation
     * must stay above the findViewById properties below; moved after them, those lookups would run
     * against an empty layout.
     */
    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.vk_sub_app_migration_sheet, this, true)
        findViewById<RecyclerView>(R.id.sub_app_migration_sheet_info_recycler).adapter = adapter
    }

    private val nameView = findViewById<TextView>(R.id.sub_app_migration_sheet_question)

    private val fastLoginView = findViewById<VkFastLoginView>(R.id.sub_app_migration_sheet_fast_login_view)

    /**
     * Declared before scrollView because scrollView's initializer reads and updates it.
     */
    private val shadowView = findViewById<ImageView>(R.id.sub_app_migration_sheet_shadow)

    private val scrollView = findViewById<NestedScrollView>(R.id.sub_app_migration_sheet_scroll).apply {
        // The shadow is shown only while the content is scrolled away from the top
        shadowView.isVisible = canScrollVertically(-1)
        setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            shadowView.isVisible = scrollY > 0
        }
    }

    private val underlayView = findViewById<View>(R.id.sub_app_migration_sheet_underlay)

    fun setFastLoginViewCallback(callback: VkFastLoginView.FastLoginCallback) {
        fastLoginView.setCallback(callback)
    }

    fun setOnConsentClickListener(callback: () -> Unit) {
        fastLoginView
            .termsMore
            .setOnClickListener { callback() }
    }

    fun setShortUserInfo(userInfo: VkFastLoginNoNeedDataUserInfo) {
        fastLoginView.setNoNeedData(userInfo)
    }

    /**
     * Replaces the whole row list, so an empty list clears the sheet; a full data-set notification
     * is used because every row may have changed.
     */
    fun setSubAppMigrationItems(items: List<SubAppMigrationItem>) {
        adapter.items.run {
            clear()
            addAll(
                items.map {
                    MigrationInfoItem(
                        iconId = it.icon,
                        title = it.title
                    )
                }
            )
        }
        adapter.notifyDataSetChanged()
    }

    fun setSubAppName(appName: String) {
        // The app name is inserted into the localized question string as its format argument.
        nameView.text = context.getString(R.string.vk_sub_app_migration_question, appName)
    }

    /**
     * With the underlay on, the fast-login view gets its nice background, hides its info header
     * and is pulled up by 16dp through a -16dp top margin; with it off, the header shows and the
     * margin is +16dp, a 32dp difference in position.
     */
    fun setUnderlayVisible(isVisible: Boolean) {
        underlayView.setVisible(isVisible)
        fastLoginView.setNiceBackgroundEnabled(isVisible)
        fastLoginView.infoHeader.setVisible(!isVisible)
        if (isVisible) {
            fastLoginView.setTopMargin(Screen.dp(-16))
        } else {
            fastLoginView.setTopMargin(Screen.dp(16))
        }
    }
}
