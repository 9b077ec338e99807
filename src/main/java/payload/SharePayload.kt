package payload

/**
 * What a wall post share carried; [com.vk.superapp.browser.internal.utils.share.SharingController]'s
 * post handler only receives it, so it has no fields here.
 */
class SharePayload
