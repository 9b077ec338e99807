/*
 * Shows a floating menu above the player by adding a separate window through WindowManager in
 * onStart and removing it in onStop. Five activity-level flags hold the state of the keyboard,
 * console, virtual gamepad, configurator and video stretch toggles. The menu's toggle callbacks
 * and the overlay's click listeners receive this activity and work through those flags.
 * updateMenuVisibility turns the flags into view visibility. The overlay binding is non-null only
 * between onStart and onStop when the overlay is enabled, so every access goes through a null-safe
 * call. Dependencies are injected in onCreate, and the coroutine scope is cancelled in onDestroy.
 */
package games.my.cloud.feature_player

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.DaggerApplication
import games.my.cloud.feature_player.databinding.PlaykeyOverlayBinding
import games.my.cloud.userrepository.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import net.dranevik.android.PlaykeyMainActivity
import app.ui.clicks.BackKeyFrameLayout
import app.ui.clicks.CallbackAdapter
import app.ui.clicks.FormatCallbackAdapter
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.LoginCallbackAdapter
import app.ui.clicks.MenuClickListener
import app.ui.clicks.OverlayClickListener
import app.ui.clicks.PurchaseCallbackAdapter
import timber.log.Timber

@SuppressLint("ClickableViewAccessibility")
class PlayKeyCloudActivity : PlaykeyMainActivity() {

    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The SupervisorJob keeps one failing child from cancelling the others, and Main.immediate
     * runs work at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Rebuilt on every onStart and set back to null in onStop, so code running between those calls
     * sees null.
     */
    private var overlay: PlaykeyOverlayBinding? = null
    /** The overlay under the name the menu's click listeners and toggle callbacks (app.ui.clicks) read. */
    val binding: PlaykeyOverlayBinding? get() = overlay

    /**
     * These flags live on the activity rather than on the overlay, so they keep their values
     * across onStop and onStart while the overlay views are rebuilt.
     */
    var isKeyboardVisible = false
    var isConsoleVisible = false
    var isVirtualGamepadVisible = false
    var isConfiguratorVisible = false
    var isVideoStretchVisible = false

    /**
     * Recomputed in each onStart; onStop reads it to decide whether there is a window to remove.
     */
    private var withOverlay = true

    /**
     * Does nothing while there is no overlay. When isConfiguratorVisible is true, the whole menu
     * container is hidden. For example, with keyboard=true and configurator=false, the container
     * and the keyboard item show, and console, gamepad and configurator are hidden.
     */
    fun updateMenuVisibility() {
        overlay?.let { binding ->
            binding.menuContainer.visibility = if (isConfiguratorVisible) GONE else VISIBLE

            binding.menuKeyboard.visibility = if (isKeyboardVisible) VISIBLE else GONE

            binding.menuConsole.visibility = if (isConsoleVisible) VISIBLE else GONE

            binding.menuVirtualGamepad.visibility = if (isVirtualGamepadVisible) VISIBLE else GONE

            binding.menuConfigurator.visibility = if (isConfiguratorVisible) VISIBLE else GONE

            // These three are reset whatever the flags say: the video stretch and quit items are
            // hidden and the expand arrow goes back to 0°.
            binding.menuVideoStretch.visibility = GONE

            binding.menuExpand.rotation = 0f

            binding.menuQuit.visibility = GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs after super.onCreate. The cast throws ClassCastException if the
        // application is not a DaggerApplication.
        super.onCreate(savedInstanceState)
        (applicationContext as DaggerApplication).component.inject(this)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    @SuppressLint("InflateParams", "RtlHardcoded")
    override fun onStart() {
        super.onStart()

        // TV builds never show the overlay; other builds read the launch intent, with a missing
        // extra meaning true.
        withOverlay = if (BuildConfig.IS_TV) false else intent.getBooleanExtra("withOverlay", true)
        if (!withOverlay) {
            return
        }

        // The layout is attached to this container, and the container is the view that becomes the
        // separate window.
        val container = BackKeyFrameLayout(this)
        layoutInflater.inflate(R.layout.playkey_overlay, container, true)

        // WRAP_CONTENT sizes the window to the menu. FLAG_NOT_FOCUSABLE keeps key focus on the
        // activity below and lets touches outside the window pass through. TRANSPARENT lets the
        // player show around the menu.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSPARENT
        )
        // With RIGHT gravity, x is measured inward from the right edge rather than from the left.
        params.gravity = Gravity.TOP or Gravity.RIGHT

        params.verticalMargin = 0.0f
        // x and y keep these zeros when the system dimension lookup below finds nothing.
        params.x = 0
        params.y = 0
        params.horizontalMargin = 0.0f
        container.setPadding(
            0,
            0,
            0,
            0
        )

        // getIdentifier returns 0 when the resource is missing. Otherwise y becomes the status bar
        // height in pixels, for example 24dp at density 3 gives y=72, pushing the menu below the
        // status bar.
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeight > 0) {
            val statusBarHeightFinal = resources.getDimensionPixelSize(statusBarHeight)
            Timber.d("old way statusBarHeight found $statusBarHeightFinal")
            params.y = statusBarHeightFinal
        } else {
            Timber.d("old way statusBarHeight not found")
        }
        // The navigation bar height moves the menu leftward from the right edge by that many
        // pixels.
        val navBarHeight = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navBarHeight > 0) {
            val navBarHeightFinal = resources.getDimensionPixelSize(navBarHeight)
            Timber.d("old way navBarHeight found $navBarHeightFinal")
            params.x = navBarHeightFinal
        } else {
            Timber.d("old way navBarHeight not found")
        }

        // The window added here must be removed in onStop; otherwise it outlives the activity's
        // visible period.
        windowManager.addView(container, params)

        // The binding wraps this inner view, not the container. onStop therefore uses
        // root.rootView to get back to the window's top view.
        val textOverlay = container.findViewById<View>(R.id.linearLayoutMain)
        val bindingLocal = PlaykeyOverlayBinding.bind(textOverlay)
        overlay = bindingLocal

        overlay?.let { binding ->
            // Expands the menu, or collapses it when already expanded
            binding.menuExpand.setOnClickListener(OverlayClickListener(binding, this))
            // Throws NullPointerException if playKeyHelper is still null when Quit is tapped.
            binding.menuQuit.setOnClickListener { playKeyHelper!!.sendQuit() }
            binding.menuKeyboard.setOnClickListener(MenuClickListener(this))
            binding.menuConsole.setOnClickListener(FragmentClickListener(this))
            // Each tap passes the negation of the current flag, so it asks the menu for the
            // opposite state.
            binding.menuVirtualGamepad.setOnClickListener { menu.toggleVirtualGamepad(!isVirtualGamepadVisible) }
            binding.menuConfigurator.setOnClickListener { menu.toggleConfigurator(!isConfiguratorVisible) }
            binding.menuVideoStretch.setOnClickListener { menu.toggleVideoStretch(!isVideoStretchVisible) }
        }

        menu.apply {
            // The player part of app.ui.clicks.CallbackAdapter2 (the rest of that class waits in pending).
            setVirtualKeyboardToggleCallback { isVisible ->
                isKeyboardVisible = isVisible
                binding?.menuKeyboard?.setImageResource(if (isVisible) R.drawable.ic_menu_keyboard_off else R.drawable.ic_menu_keyboard_on)
                updateMenuVisibility()
            }
            setDebugConsoleToggleCallback(CallbackAdapter(this@PlayKeyCloudActivity))
            setVirtualGamepadToggleCallback(LoginCallbackAdapter(this@PlayKeyCloudActivity))
            setConfiguratorToggleCallback(FormatCallbackAdapter(this@PlayKeyCloudActivity))
            setVideoStretchToggleCallback(PurchaseCallbackAdapter(this@PlayKeyCloudActivity))
        }

        // The views are new on each start, so their icons are set from the flags kept from
        // earlier. For example, if the keyboard was on before onStop, it shows keyboard_activated
        // again.
        if (isKeyboardVisible) {
            overlay?.menuKeyboard?.setImageResource(R.drawable.keyboard_activated)
        } else {
            overlay?.menuKeyboard?.setImageResource(R.drawable.keyboard_deactivated)
        }
        if (isConsoleVisible) {
            overlay?.menuConsole?.setImageResource(R.drawable.img_console_activated)
        } else {
            overlay?.menuConsole?.setImageResource(R.drawable.img_console_deactivated)
        }
        if (isVirtualGamepadVisible) {
            overlay?.menuVirtualGamepad?.setImageResource(R.drawable.gamepad_activated)
        } else {
            overlay?.menuVirtualGamepad?.setImageResource(R.drawable.gamepad_deactivated)
        }
        if (isConfiguratorVisible) {
            overlay?.menuConfigurator?.setImageResource(R.drawable.img_edit_on)
        } else {
            overlay?.menuConfigurator?.setImageResource(R.drawable.img_edit_off)
        }
        if (isVideoStretchVisible) {
            overlay?.menuVideoStretch?.setImageResource(R.drawable.img_resize_on)
        } else {
            overlay?.menuVideoStretch?.setImageResource(R.drawable.img_resize_off)
        }
        updateMenuVisibility()

    }

    override fun onStop() {
        // Removal happens only when onStart added a window. Clearing overlay afterwards makes
        // later callbacks skip the views of the removed window.
        if (withOverlay) {
            overlay?.let {
                // removeViewImmediate detaches synchronously, before super.onStop runs.
                windowManager.removeViewImmediate(it.root.rootView)
                overlay = null
            }
        }
        super.onStop()
    }
}
