/*
 * Adapts one untyped delegate to several interfaces, with each method casting it to the one type
 * that method needs. findClassData treats it as a PackageFragmentProvider. getSupportedFeatures2,
 * getStatics and getWebkitToCompatConverter treat it as a WebViewProviderFactoryBoundaryInterface.
 * loadConfiguration treats it as a Z1_2. A method works only when the delegate has the type that
 * method casts to.
 */
package config

import android.os.RemoteException
import androidx.collection.ArrayMap
import com.google.android.gms.internal.measurement.Z1_2
import descriptors.PackageFragmentLookup
import logging.Logger
import proxy.ProxyFactory
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class WebViewProviderAdapter(private var delegate: Any? = null) : WebViewProviderFactory, ClassDataFinder {

    /**
     * Scans every package fragment for the class's package, asks only deserialized fragments, and
     * returns the first non-null ClassData; it returns null when no fragment knows the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        for (fragment in PackageFragmentLookup.packageFragments(delegate as PackageFragmentProvider, packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun getSupportedFeatures2(): Array<String> {
        // Passes the delegate's feature list through unchanged, with no filtering or copying here.
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    // Reads key/value rows from the content provider; any failure falls back to an empty map.
    fun loadConfiguration(): Any {
        val loader = delegate as Z1_2
        // An unstable client is acquired, so once acquisition succeeds, the finally block releases
        // it on every path, including early returns.
        val client = loader.a.acquireUnstableContentProviderClient(loader.b)
        if (client == null) {
            Logger.log("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values")
            return Collections.emptyMap<Any, Any>()
        }
        try {
            // Column 0 of each row is read as the key and column 1 as the value; a repeated key
            // keeps the last row's value.
            val cursor = client.query(loader.b, Z1_2.i, null, null, null)
            cursor.use {
                if (cursor == null) {
                    Logger.log("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values")
                    return Collections.emptyMap<Any, Any>()
                }
                val count = cursor.count
                if (count == 0) {
                    return Collections.emptyMap<Any, Any>()
                }
                // Up to 256 rows go into a compact ArrayMap. Larger results use a HashMap with
                // load factor 1.0, so count entries fit without a rehash; for example, 300 rows
                // give capacity 512.
                val values: MutableMap<String?, String?> = if (count <= 256) ArrayMap(count) else HashMap(count, 1.0f)
                while (cursor.moveToNext()) {
                    values[cursor.getString(0)] = cursor.getString(1)
                }
                // moveToNext returns false both at the end and when reading stops early; only a
                // cursor past the last row proves every row was read, so a partial map is
                // discarded.
                if (!cursor.isAfterLast) {
                    Logger.log("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values")
                    return Collections.emptyMap<Any, Any>()
                }
                return values
            }
        } catch (e: RemoteException) {
            Logger.logWithThrowable("ConfigurationContentLdr", "ContentProvider query failed, using default values", e)
            return Collections.emptyMap<Any, Any>()
        } finally {
            client.release()
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // The delegate's statics object is wrapped in a proxy typed as StaticsBoundaryInterface
        // rather than returned directly.
        return ProxyFactory.createProxy(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        )
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        // Same proxy wrapping as getStatics, here for the delegate's converter object.
        return ProxyFactory.createProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        )
    }
}
