package scope

import android.app.Application
import com.vk.di.context.DiContextImpl
import com.vk.di.internal.applicationContextFactory

/** The application's DI context. */
val Application.diScope: DiContextImpl
    get() = applicationContextFactory(this) as DiContextImpl
