/*
 * Starts a host activity that carries a fragment class and its arguments as intent extras, then
 * recreates that fragment inside the activity. Launcher.start writes the extras under the keys
 * fragmentClass and args and starts the activity for a result. showFragment, called by the
 * subclass, reads the same keys back, so the two must agree.
 */
package com.vk.superapp.core.ui

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import base.BaseActivity

public abstract class FragmentHostActivity : BaseActivity() {

    public object Launcher {

        /**
         * @param fragment фрагмент, с которого происходит запуск [FragmentHostActivity]
         * @param activityClass класс активити, которое унаследовано от [FragmentHostActivity]
         * @param args аргументы, передаваемые в запускаемой [FragmentHostActivity]
         * @param requestCode код запроса [fragment.startActivityForResult]
         */
        @JvmStatic
        public fun start(
            fragment: Fragment,
            activityClass: Class<*>,
            fragmentClass: Class<*>,
            args: Bundle,
            requestCode: Int
        ) {
            val context = fragment.requireContext()
            val intent = Intent(context, activityClass)
                .putExtra("fragmentClass", fragmentClass)
                .putExtra("args", args)

            // The new-task flag is added only when the fragment's context is the application
            // context itself, because starting an activity from a non-activity context needs it.
            if (context.applicationContext == context) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    public fun showFragment(@IdRes containerViewId: Int): Fragment {
        // The extra must hold a Fragment class, and the unchecked cast fails if the key is
        // missing.
        val fragmentClass = intent.getSerializableExtra("fragmentClass")
                as Class<out Fragment>
        val args = intent.getParcelableExtra<Bundle>("args")
        // newInstance needs a public no-argument constructor or throws the declared exceptions,
        // and each call adds a fresh instance to the container.
        val fragment = fragmentClass.newInstance().apply {
            arguments = args
        }
        supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment)
            .commit()

        return fragment
    }

    private companion object {
        const val INITIAL_VALUE = 0
    }
}
