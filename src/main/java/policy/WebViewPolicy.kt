package policy

/**
 * What becomes of a cached app's WebView when its entry is recycled
 * ([com.vk.superapp.browser.internal.cache.AppCacheEntry]): a [Reusable] one is only taken off its
 * parent, any other is destroyed. No file names the other kinds.
 */
interface WebViewPolicy {
    object Reusable : WebViewPolicy
}
