/*
 * Wraps one AppProfile as a list entry that FriendsAdapter draws as a user row.
 */
package com.vk.superapp.browser.internal.ui.friends

import profile.AppProfile

class UserItem(val user: AppProfile) : FriendsItem()
