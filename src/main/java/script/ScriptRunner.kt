package script

/** What runs the cached page's scripts ([com.vk.superapp.browser.internal.cache.CacheComponents]'s); its callers name no member of it. */
interface ScriptRunner
