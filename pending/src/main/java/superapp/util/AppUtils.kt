package superapp.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.KeyEvent
import androidx.activity.k_2
import androidx.lifecycle.G_2
import binding.Binding
import api.request.SuperappBridgeHelper
import callbacks.Callback
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.z5_2
import com.google.android.gms.measurement.internal.I_2
import com.vk.core.util.Screen
import com.vk.core.util.UiThreadUtils
import com.vk.superapp.api.dto.app.p_2
import com.vk.superapp.core.utils.VKCLogger
import dependency.DependencyKey
import io.sentry.hints.l_2
import keys.KeyEvents
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.r_2
import kotlin.reflect.jvm.internal.impl.types.v_2
import org.json.JSONArray
import search.ArraySearch
import uilistener.UiListenerRegistry

class AppUtils(@JvmField val tag: Int) : Callback, I_2, l_2 {

    fun reportClassId(classId: kotlin.reflect.jvm.internal.impl.name.b_2) {
        // Nothing to do.
    }

    override fun zza(): Any? {
        // Tag 6 reads A5_2, tag 7 reads m4_2, and every other tag reads K4_2.
        return when (tag) {
            6 -> (A5_2.b.get() as z5_2).m()
            7 -> (m4_2.b.get() as p4_2).M()
            else -> (K4_2.b.get() as N4_2).o()
        }
    }

    companion object {

        @JvmStatic
        fun androidx.collection.b_2.allocateArrays(i: Int) {
            a = IntArray(i)
            b = arrayOfNulls<Any>(i)
        }

        @JvmStatic
        fun collectBindings(context: com.vk.di.context.d_2, fqName: DependencyKey, bindings: LinkedHashSet<Binding>) {
            val binding = context.d[fqName]
            if (binding != null) {
                bindings.add(binding)
            }
            for (parent in context.a) {
                collectBindings(parent, fqName, bindings)
            }
        }

        @JvmStatic
        fun v_2.getLowerBound(): A_2 {
            return when (val unwrapped = X0()) {
                is r_2 -> unwrapped.b
                is A_2 -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun v_2.getUpperBound(): A_2 {
            return when (val unwrapped = X0()) {
                is r_2 -> unwrapped.c
                is A_2 -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun v_2.isSpecialType(): Boolean {
            return X0() is r_2
        }

        @JvmStatic
        fun matchesKeyCode(i: Int, keyEvent: KeyEvent): Boolean {
            // Only the upper 32 bits of the key value are compared with i.
            return (KeyEvents.getKey(keyEvent) shr 32).toInt() == i
        }

        @JvmStatic
        fun writeNullableInt(parcel: Parcel, num: Int?) {
            // Writes a presence flag of 1 before the value, so a reader must take two ints.
            parcel.writeInt(1)
            parcel.writeInt(num!!)
        }

        @JvmStatic
        fun getSecureToken(userId: Long?): String? {
            if (userId == null) {
                return null
            }
            val name = "vk_secure_token_key_$userId"
            val prefs = com.vk.core.preference.crypto.b_2.a
                ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
            var token = prefs.getString(name, null)
            if (token == null) {
                token = prefs.getString("vk_pay_auth_token", null)
            }
            return token
        }

        @JvmStatic
        fun saveSecureToken(userId: Long, token: String?) {
            val name = "vk_secure_token_key_$userId"
            val prefs = com.vk.core.preference.crypto.b_2.a
                ?: throw UninitializedPropertyAccessException("lateinit property prefs has not been initialized")
            val editor = prefs.edit()
            if (token != null) {
                editor.putString(name, token)
            } else {
                editor.remove(name)
            }
            editor.apply()
        }

        @JvmStatic
        fun getDrawableOrThrow(context: Context, resId: Int): Drawable {
            return SuperappBridgeHelper.getDrawable(context, resId)
                ?: throw IllegalStateException("Invalid resource ID: $resId")
        }

        @JvmStatic
        fun androidx.collection.b_2.indexOf(key: Any?, hash: Int): Int {
            val size = c
            if (size == 0) {
                return -1
            }
            val index = try {
                // An out-of-range index during the search means the arrays changed size, so it is
                // reported as concurrent modification.
                ArraySearch.binarySearch(c, hash, a)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            if (index < 0) {
                return index
            }
            if (key == b[index]) {
                return index
            }
            // Look on both sides of the hit for an entry with the same hash and an equal key.
            var end = index + 1
            while (end < size && a[end] == hash) {
                if (key == b[end]) {
                    return end
                }
                end++
            }
            var i = index - 1
            while (i >= 0 && a[i] == hash) {
                if (key == b[i]) {
                    return i
                }
                i--
            }
            // On a miss the complement points past the run of equal hashes. For hashes [3,5,5,7],
            // a missing key with hash 5 returns -4.
            return end.inv()
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun getAccountManagerId(bundle: Bundle): String {
            val value = bundle.getString("com.vk.accountmanager.id")
            if (value != null) {
                val id = kotlin.text.q_2.Z(value, "string/")
                // An empty id throws just like a missing value.
                if (id.length == 0) {
                    val e = IllegalStateException("Empty value for meta-data 'com.vk.accountmanager.id'.")
                    // Off the main thread, also post the error to the main thread.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        (UiThreadUtils.a.value as Handler).postDelayed(k_2(1, e), 0L)
                    }
                    throw e
                }
                return id
            }
            val e = IllegalStateException("No value for meta-data 'com.vk.accountmanager.id'.")
            if (Looper.getMainLooper() != Looper.myLooper()) {
                (UiThreadUtils.a.value as Handler).postDelayed(k_2(1, e), 0L)
            }
            throw e
        }

        @JvmStatic
        fun parseImages(array: JSONArray?): ArrayList<p_2> {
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
                val images = ArrayList<p_2>(urls.size)
                for (url in urls) {
                    val widthPixels = Screen.displayMetrics().widthPixels
                    val heightPixels = Screen.displayMetrics().heightPixels
                    // Every image gets the current screen width and height as its size.
                    images.add(p_2(listOf(com.vk.superapp.api.dto.app.q_2(url, widthPixels, heightPixels))))
                }
                return images
            }
            return ArrayList()
        }

        @JvmStatic
        fun addLifecycleOwner(lifecycleOwner: G_2, ownerTag: String?, details: String?) {
            val ownerRef = UiListenerRegistry.OwnerRef(lifecycleOwner)
            val ownerName = "$ownerTag@${lifecycleOwner.hashCode()}"
            val owners = UiListenerRegistry.owners
            // Owners are compared through OwnerRef. A repeat only logs, so each owner gets one
            // observer.
            if (owners.contains(ownerRef)) {
                VKCLogger.e(
                    "VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner (" + ownerName +
                            ") was already add in listener"
                )
            } else {
                lifecycleOwner.lifecycle.a(UiListenerRegistry.OwnerObserver())
                owners.add(ownerRef)
                VKCLogger.e(
                    "VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner (" + ownerName +
                            ") add to listener " + (details ?: "")
                )
            }
        }
    }
}
