package autologin

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The auto-login feature's component.
 */
interface VkAutoLoginComponent : DiComponent {
    companion object {
        /** The factory used when the feature's own one can't be built: its components hold nothing. */
        fun create(): UiComponentFactory<VkAutoLoginComponent> = object : UiComponentFactory<VkAutoLoginComponent> {
            override fun create(c: UiComponentContext): DiComponent = object : VkAutoLoginComponent {}
        }
    }
}
