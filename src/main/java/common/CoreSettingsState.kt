package common

import com.vk.superapp.core.SuperappConfig

/** The core settings' mode the kit was started in. */
object CoreSettingsState {
    @Volatile
    var mode: SuperappConfig.CoreSettings.Mode = SuperappConfig.CoreSettings.Mode.RELEASE
}
