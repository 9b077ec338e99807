/*
 * On click, starts VkRestoreSearchActivity from the params view's fragment to host
 * VkCitySelectFragment with a hint and the value 747.
 */
package com.vk.search.view

import android.view.View
import com.vk.search.cities.VkCitySelectFragment
import com.vk.search.restore.VkRestoreSearchActivity
import com.vk.superapp.core.ui.FragmentHostActivity
import kotlin.jvm.internal.Lambda

class OpenCitySelectListener(private val searchParamsView: VkBaseSearchParamsView<*>) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        FragmentHostActivity.Launcher.start(
            searchParamsView.fragment,
            VkRestoreSearchActivity::class.java,
            VkCitySelectFragment::class.java,
            VkCitySelectFragment.Builder().setHint(searchParamsView.context.getString(2132084159)).setShowNone(searchParamsView.searchParams.cityId > 0).buildArgs(),
            747
        )
    }
}
