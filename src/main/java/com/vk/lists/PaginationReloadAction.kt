package com.vk.lists

/** A reload of [helper]'s list from where it stopped, which TaskRunnable's last kind runs; nothing makes one. */
class PaginationReloadAction(val helper: PaginationHelper)
