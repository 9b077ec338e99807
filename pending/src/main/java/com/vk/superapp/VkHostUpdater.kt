package com.vk.superapp

import android.os.Looper
import vkhost.VkHostProvider
import vkhost.VkHostTask

class VkHostUpdater(private val host: VkHostProvider) : (String) -> Unit {
    override fun invoke(url: String) {
        val myLooper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()

        // Threads without a looper get null here, so they also take the synchronized path.
        if (myLooper == mainLooper) {
            // On the main thread the update is handed over to the io executor
            VkHostProvider.ioExecutorService.execute(VkHostTask(0, url))
        } else synchronized(host) {
            // Skips both writes when the URL is already the actual host.
            if (VkHostProvider.actualVkHost != url) {
                VkHostProvider.actualVkHost = url
                VkHostProvider.vkHost = url
            }
        }
    }
}
