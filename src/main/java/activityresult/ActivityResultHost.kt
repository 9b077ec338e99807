package activityresult

/** An activity that hands each of its activity results to the listeners added to it. */
interface ActivityResultHost {
    fun addActivityResultListener(listener: OnActivityResultListener)

    fun removeActivityResultListener(listener: OnActivityResultListener)
}
