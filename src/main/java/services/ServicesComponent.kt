package services

import android.content.Context
import com.vk.di.component.DiComponent

/** The host's services screen, as the browser's router opens it; a host binds it in its DI graph. */
interface ServicesComponent : DiComponent {
    fun openServices(context: Context)
}
