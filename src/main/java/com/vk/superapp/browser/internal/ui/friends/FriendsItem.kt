package com.vk.superapp.browser.internal.ui.friends

/**
 * A row of the friends picker's list: a [HeaderItem] or a [UserItem] (FriendsAdapter's view types).
 */
abstract class FriendsItem

/** A section header row; its text is [text]. */
class HeaderItem(val text: CharSequence) : FriendsItem()
