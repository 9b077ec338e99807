/*
 * Loads a JalsaVelInfoProvider implementation by class name at runtime, so callers get either a
 * provider or null instead of an exception.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.jalsavel.client.JalsaVelInfoProvider
import com.vk.superapp.core.utils.VKCLogger

// Creates the provider reflectively; null when the class is missing or cannot be instantiated
internal class JalsaVelInfoProviderLoader(private val className: String) : (Context) -> JalsaVelInfoProvider? {

    override fun invoke(context: Context): JalsaVelInfoProvider? {
        // A missing class gives null quietly, without the error log used below.
        val jalsaVelProviderClass = runCatching { Class.forName(className) }.getOrNull()

        return if (jalsaVelProviderClass != null) {
            try {
                // The class needs a public constructor taking one Context; any reflection failure,
                // or a failed cast to JalsaVelInfoProvider, ends in the catch and returns null.
                val constructorWithContextArg = jalsaVelProviderClass.getConstructor(Context::class.java)
                val newInstance: Any? = constructorWithContextArg.newInstance(context)
                newInstance as JalsaVelInfoProvider
            } catch (e: Exception) {
                VKCLogger.logError("Could not create an instance of [$className].")
                null
            }
        } else {
            null
        }
    }

}
