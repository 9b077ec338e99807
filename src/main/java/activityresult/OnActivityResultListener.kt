package activityresult

import android.content.Intent

/** Hears the activity results its host hands on. */
interface OnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
