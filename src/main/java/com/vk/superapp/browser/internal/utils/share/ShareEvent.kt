package com.vk.superapp.browser.internal.utils.share

/**
 * What became of a share [SharingController] started, as it posts it on the kit's bus: the share
 * sheet opened, or nothing could take the share.
 */
sealed class ShareEvent {
    class Success : ShareEvent()

    class Failure : ShareEvent()
}
