package accountverification

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The account verification feature's component.
 */
interface VerificationAccountComponent : DiComponent {
    companion object {
        /** The factory used when the feature's own one can't be built: its components hold nothing. */
        fun create(): UiComponentFactory<VerificationAccountComponent> = object : UiComponentFactory<VerificationAccountComponent> {
            override fun create(c: UiComponentContext): DiComponent = object : VerificationAccountComponent {}
        }
    }
}
