package app.graph

import android.content.Context

/**
 * The project part of a compiler-merged base: the sections an app is added to the home screen for
 * ([app.nav.UserSection], [app.nav.GroupSection]), each with its name and its label for the app. The
 * merged class's other members were the internals of Guava's graphs, media3's decoders,
 * kotlin-reflect's descriptors, coil, Compose's modifier locals and Gson's allocator check, left to
 * those libraries; its API-call role (kind 22) stands as [com.vk.api.sdk.internal.ApiCommand].
 */
abstract class AbstractGraphNode(
  @JvmField val kind: Int,
) {

  abstract fun getLabel(context: Context): String

  abstract fun getName(): String
}
