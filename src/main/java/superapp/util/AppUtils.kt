/*
 * Holds unrelated static helpers for dependency lookup, input and parcel handling, per-user token
 * preferences, resource and URI checks, manifest metadata, image lists and foreground tracking.
 * They keep no state of their own. The two token helpers share one preference key scheme.
 * addLifecycleOwner adds to the shared ForegroundTracker observer collection, so repeated calls
 * for one owner are detected there.
 */
package superapp.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ForegroundTracker
import com.vk.di.context.DiContextImpl
import com.vk.di.component.DiComponent
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import factory.ComponentProvider
import kotlin.reflect.KClass
import com.vk.core.util.Screen
import com.vk.superapp.core.utils.VKCLogger
import org.json.JSONArray

/**
 * The kit's small helpers.
 */
class AppUtils(@JvmField val tag: Int) {

    companion object {

        /**
         * Walks depth-first: the context's own provider first, then each parent's in order. The
         * LinkedHashSet keeps that order and stores a provider reached through several parents
         * only once.
         */
        @JvmStatic
        fun collectBindings(context: DiContextImpl, fqName: KClass<out DiComponent>, bindings: LinkedHashSet<ComponentProvider>) {
            val binding = context.factories[fqName]
            if (binding != null) {
                bindings.add(binding)
            }
            for (parent in context.parentDiContexts) {
                collectBindings(parent, fqName, bindings)
            }
        }

        @JvmStatic
        fun matchesKeyCode(i: Int, keyEvent: KeyEvent): Boolean {
            // Takes the upper 32 bits of the Compose key value and compares them with i.
            return (androidx.compose.ui.input.key.KeyEvent(keyEvent).key.keyCode shr 32).toInt() == i
        }

        @JvmStatic
        fun writeNullableInt(parcel: Parcel, num: Int?) {
            // Writes a presence flag of 1 before the value, or a lone flag of 0 when the value is null.
            if (num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(num)
            }
        }

        @JvmStatic
        fun getSecureToken(userId: Long?): String? {
            if (userId == null) {
                return null
            }
            // The key embeds the user id, so each user gets a separate entry; user 42 reads
            // "vk_secure_token_key_42".
            val name = "vk_secure_token_key_$userId"
            val prefs = com.vk.core.preference.crypto.VkPayPreferencesHolder.prefs
                ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
            var token = prefs.getString(name, null)
            if (token == null) {
                // Without a per-user entry, the shared "vk_pay_auth_token" value is returned
                // instead, and it may itself be null.
                token = prefs.getString("vk_pay_auth_token", null)
            }
            return token
        }

        @JvmStatic
        fun saveSecureToken(userId: Long, token: String?) {
            val name = "vk_secure_token_key_$userId"
            val prefs = com.vk.core.preference.crypto.VkPayPreferencesHolder.prefs
                ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
            val editor = prefs.edit()
            // A null token deletes the per-user entry rather than storing null. The shared
            // fallback key is not touched.
            if (token != null) {
                editor.putString(name, token)
            } else {
                editor.remove(name)
            }
            // apply() writes asynchronously and reports no failure to the caller.
            editor.apply()
        }

        @JvmStatic
        fun getDrawableOrThrow(context: Context, resId: Int): Drawable {
            // Turns a null drawable into an exception, so callers never get null.
            return ContextCompat.getDrawable(context, resId)
                ?: throw IllegalStateException("Invalid resource ID: $resId")
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun getAccountManagerId(bundle: Bundle): String {
            val value = bundle.getString("com.vk.accountmanager.id")
            if (value != null) {
                // substringAfter returns the whole string when "string/" is absent. "@string/abc"
                // yields "abc" and "12345" stays "12345". The result is empty only when the value
                // is empty or ends with "string/".
                val id = value.substringAfter("string/")
                if (id.length == 0) {
                    val e = IllegalStateException("Empty value for meta-data 'com.vk.accountmanager.id'.")
                    // Off the main thread, also post the error to the main thread.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        Handler(Looper.getMainLooper()).postDelayed({ throw e }, 0L)
                    }
                    throw e
                }
                return id
            }
            val e = IllegalStateException("No value for meta-data 'com.vk.accountmanager.id'.")
            // Same dual reporting as the empty-value case: posted to the main thread when off it,
            // then thrown here.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Handler(Looper.getMainLooper()).postDelayed({ throw e }, 0L)
            }
            throw e
        }

        @JvmStatic
        fun parseImages(array: JSONArray?): ArrayList<WebImage> {
            // A null array counts as length 0, and both null and empty input return a new empty
            // list.
            val length = array?.length() ?: 0
            if (array != null && length != 0) {
                val urls = ArrayList<String>(length)
                for (i in 0 until length) {
                    val url = array.optString(i)
                    var scheme: String? = null
                    try {
                        scheme = Uri.parse(url).scheme
                    } catch (e: Throwable) {
                        // An unparsable URL counts as having no scheme.
                    }
                    if (scheme == null || scheme != "http" && scheme != "https") {
                        return ArrayList()
                    }
                    urls.add(url)
                }
                val images = ArrayList<WebImage>(urls.size)
                for (url in urls) {
                    // Every image gets the current screen width and height as its size, not
                    // dimensions read from the data.
                    val widthPixels = Screen.displayMetrics().widthPixels
                    val heightPixels = Screen.displayMetrics().heightPixels
                    images.add(WebImage(listOf(WebImageSize(url, widthPixels, heightPixels))))
                }
                return images
            }
            return ArrayList()
        }

        @JvmStatic
        fun addLifecycleOwner(lifecycleOwner: LifecycleOwner, ownerTag: String?, details: String?) {
            val ownerRef = ForegroundTracker.WeakOwnerRef(lifecycleOwner)
            // The name is only for the log. It combines the tag and hash code, for example
            // "main@1234", and gives "null@1234" for a null tag.
            val ownerName = "$ownerTag@${lifecycleOwner.hashCode()}"
            val owners = ForegroundTracker.observers
            // Duplicate detection depends on how WeakOwnerRef compares, because a fresh wrapper is
            // built on each call.
            if (owners.contains(ownerRef)) {
                VKCLogger.logError(
                    "VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner (" + ownerName +
                            ") was already add in listener"
                )
            } else {
                // A new ForegroundObserver is attached per owner, and the owner is recorded only
                // in this branch.
                lifecycleOwner.lifecycle.addObserver(ForegroundTracker.ForegroundObserver())
                owners.add(ownerRef)
                VKCLogger.logError(
                    "VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner (" + ownerName +
                            ") add to listener " + (details ?: "")
                )
            }
        }
    }
}
