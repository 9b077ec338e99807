package state

/** A page's WebView state ([com.vk.superapp.browser.internal.cache.AppCacheEntry] is one); its callers name no member of it. */
interface WebViewState
