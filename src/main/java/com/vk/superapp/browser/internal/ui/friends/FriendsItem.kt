package com.vk.superapp.browser.internal.ui.friends

/**
 * A row of the friends picker's list: a [HeaderItem] or a [UserItem] (FriendsAdapter's view types).
 */
abstract class FriendsItem

/** A section header row; its text is [a]. */
class HeaderItem(val a: CharSequence) : FriendsItem()
