package bundles

import android.os.Bundle
import org.json.JSONObject

/** Writes a Bundle's entries as a JSON object (nested bundles as objects, lists as arrays). */
object BundleSerializer {

    @JvmStatic
    fun toJson(bundle: Bundle): String = toJsonObject(bundle).toString()

    private fun toJsonObject(bundle: Bundle): JSONObject {
        val json = JSONObject()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            json.put(key, if (value is Bundle) toJsonObject(value) else JSONObject.wrap(value))
        }
        return json
    }
}
