/*
 * Builds a list of WebGameLeaderboard rows from "items" and attaches to each row the profile found
 * by user id in the "profiles" array. The profiles are first indexed into a map, so each row needs
 * a single lookup to find its profile. If either array is absent, the result is an empty list.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONArray
import org.json.JSONObject
import profile.AppProfile

internal class GetAppScores(method: String): ApiRequest<Any?>(method) {

    override fun parseResponse(responseJson: JSONObject): Any? {
        return responseJson.getJSONObject("response").let {
            val leaderboards: JSONArray? = it.optJSONArray("items")
            if (leaderboards != null) {
                val profiles: JSONArray? = it.optJSONArray("profiles")
                // Without "profiles" no rows are built at all, even when "items" is present.
                if (profiles != null) {
                    val profilesList: Map<UserId, AppProfile> =
                        buildMap {
                            for (index in 0 until profiles.length()) {
                                // Entries that are not JSON objects are skipped, and when two
                                // profiles share an id the later one wins.
                                val profileJson = profiles[index] as? JSONObject
                                if (profileJson != null) {
                                    val profile: AppProfile = AppProfile.CREATOR.fromJson(profileJson)
                                    put(profile.id, profile)
                                }
                            }
                        }
                    // Rows keep the order of "items", and every row gets rowId 0.
                    buildList(leaderboards.length()) {
                        for (index in 0 until leaderboards.length()) {
                            // A non-object entry or a missing "user_id" throws and fails the whole
                            // parse. A user id that has no matching profile gives the row a null
                            // profile.
                            val leaderboardJson = leaderboards.getJSONObject(index)
                            val userId = UserId(leaderboardJson.getLong("user_id"))
                            // optString returns "" for an absent key, so the isNullOrEmpty checks
                            // below treat absent and empty values alike.
                            val points = leaderboardJson.optString("points")
                            val level = leaderboardJson.optString("level")
                            val score = leaderboardJson.optString("score")

                            // points win over level, level over score; unparsable values count as 0
                            val leaderboard: WebGameLeaderboard = when {
                                // For example, points "abc" gives 0 with isPointsSpecified true;
                                // points "" with level "5" gives 5 with false; score "7" alone
                                // gives 7 with true.
                                !points.isNullOrEmpty() -> WebGameLeaderboard(
                                    profile = profilesList[userId],
                                    uid = userId,
                                    points = points.toIntOrNull() ?: 0,
                                    rowId = 0,
                                    isPointsSpecified = true
                                )
                                !level.isNullOrEmpty() -> WebGameLeaderboard(
                                    profile = profilesList[userId],
                                    uid = userId,
                                    points = level.toIntOrNull() ?: 0,
                                    rowId = 0,
                                    isPointsSpecified = false
                                )
                                !score.isNullOrEmpty() -> WebGameLeaderboard(
                                    profile = profilesList[userId],
                                    uid = userId,
                                    points = score.toIntOrNull() ?: 0,
                                    rowId = 0,
                                    isPointsSpecified = true
                                )
                                else -> WebGameLeaderboard(
                                    profile = profilesList[userId],
                                    uid = userId,
                                    points = 0,
                                    rowId = 0,
                                    isPointsSpecified = false
                                )
                            }
                            add(leaderboard)
                        }
                    }
                } else emptyList<WebGameLeaderboard>()
            } else emptyList<WebGameLeaderboard>()
        }
    }
}
