/*
 * Defers MyTracker's instance-id lookup for a context into a Callable, run only when call() is
 * invoked.
 */
package com.vk.superapp.analytics

import android.content.Context
import com.my.tracker.MyTracker
import java.util.concurrent.Callable

public class InstanceIdCallable(private val context: Context) : Callable<String> {
    override fun call(): String {
        return MyTracker.getInstanceId(context)
    }
}
