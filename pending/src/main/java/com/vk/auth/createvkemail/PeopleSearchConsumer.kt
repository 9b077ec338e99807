/*
 * For kinds 0 to 7 the value goes to payload as a function; otherwise payload is a
 * VkRestoreSearchFragment and the value a VkEventPeopleParamsUpdated. The event's params are
 * copied into the fragment's searchParams, a one-line summary is built from them and shown, and
 * the result list is cleared and reloaded if the event asks for it.
 */
package com.vk.auth.createvkemail

import com.vk.search.VkEventPeopleParamsUpdated
import com.vk.search.models.PeopleSearchParams
import com.vk.search.restore.VkRestoreSearchFragment
import functions.Consumer
import app.share.model.SerializableState

class PeopleSearchConsumer(
    val kind: Int,
    val payload: Any
) : Consumer<Any?> {

    override fun accept(e: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                (payload as (Any?) -> Unit)(e)
            }
            else -> {
                val receiver = payload as VkRestoreSearchFragment
                val event = e as VkEventPeopleParamsUpdated
                // Copying first means every read below sees the event's values through
                // receiver.searchParams.
                receiver.searchParams.copyFrom(event.params)
                val context = receiver.requireContext()
                val searchInfo = receiver.searchParams
                // Default params give a null summary; otherwise the parts are joined in this
                // order: section title, country label, city and school, relation.
                val searchText = when {
                    searchInfo.isDefault() -> null
                    else -> {
                        val joiner = SerializableState.TextJoiner()
                        val section = searchInfo.getSection()
                        if (section != null) {
                            joiner.add(section.title)
                        }
                        val countryId = searchInfo.getCountryId()
                        // Only country ids 2 and 1 add a label; any other id adds none.
                        if (countryId == 2) {
                            joiner.add(context.getString(R.string.vk_restore_signup_default_country))
                        } else if (countryId == 1) {
                            joiner.add(context.getString(R.string.vk_restore_signup_default_cross_ru_country))
                        }
                        val stringFrom = context.getString(R.string.vk_search_profile_from_place)
                        val stringClass = context.getString(R.string.vk_search_profile_from_school)
                        val cityId = searchInfo.getCityId()
                        val eduUniversityId = searchInfo.getSchoolId()
                        // Ids are shown as raw numbers and 0 means unset: cityId 5 with schoolId 0
                        // adds only the from-place text followed by 5.
                        if (cityId != 0 && eduUniversityId != 0) {
                            joiner.add("$stringFrom $cityId $stringClass $eduUniversityId")
                        } else if (cityId != 0) {
                            joiner.add("$stringFrom $cityId")
                        } else if (eduUniversityId != 0) {
                            joiner.add("$stringClass $eduUniversityId")
                        }
                        val relation = searchInfo.getRelation()
                        if (relation != PeopleSearchParams.defaultRelation) {
                            joiner.add(relation.getName(context, searchInfo.getCountryId() == 2))
                        }
                        joiner.toString()
                    }
                }
                receiver.showParamsSummary(searchText, receiver.searchParams.isDefault())
                // Clearing and reloading happen only when the event asks for it; otherwise the
                // current list stays as it is.
                if (event.clearList) {
                    receiver.adapter.clear()
                    receiver.paginationHelper?.reload(false)
                }
            }
        }
    }
}
