package scope

import android.app.Application
import com.vk.di.context.DiContext2
import com.vk.di.internal.applicationContextFactory

/** The application's DI context. */
val Application.diScope: DiContext2
    get() = applicationContextFactory(this) as DiContext2
