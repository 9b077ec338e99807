/*
 * Tests the share, copy, download and post or story box calls on the page bridge. Each case builds
 * a BridgePage, calls the bridge with JSON and checks both the event the page gets and the
 * platform effect seen through Robolectric shadows: the started intent, the clipboard, a content
 * resolver insert or a DownloadManager request. Downloads take two paths. A url that is not a link
 * is saved straight into Downloads, while a link is handed to DownloadManager and reported only
 * once its status turns successful. The post and story boxes are checked for which bad input they
 * reject before they report UNSUPPORTED_PLATFORM.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import bridges.SuperappBridges
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsShareMediaTest {

    @Test
    fun shareOpensTheShareSheetWithTheLinkAndReportsNativeShare() {
        val page = BridgePage(81)
        // The link ends up as EXTRA_TEXT of an ACTION_SEND intent started from the page's
        // activity.
        page.bridge.VKWebAppShare("""{"link":"https://app.example/invite"}""")
        val event = page.lastEvent()
        assertEquals("VKWebAppShareResult", event.getString("type"))
        // The result reports the "native" share type.
        assertEquals("native", event.getJSONObject("data").getString("type"))
        val intent = shadowOf(page.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("https://app.example/invite", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun copyTextPutsTheTextOnTheClipboardOrAsksForIt() {
        val page = BridgePage(82)
        page.bridge.VKWebAppCopyText("""{"text":"promo-42"}""")
        assertEquals("VKWebAppCopyTextResult", page.lastEvent().getString("type"))
        val clipboard = page.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("promo-42", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A call without text fails with MISSING_PARAMS.
        page.bridge.VKWebAppCopyText("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun downloadFileSavesGivenContentInTheDownloadsAndAsksForMissingParams() {
        val page = BridgePage(83)
        // The url here is content rather than a link, so the file is written through the content
        // resolver under its filename. request_id d1 is echoed back.
        page.bridge.VKWebAppDownloadFile("""{"url":"aGVsbG8=","filename":"note.txt","request_id":"d1"}""")
        val data = page.awaitEvent("VKWebAppDownloadFileResult").getJSONObject("data")
        assertEquals(listOf(true, "d1"), listOf(data.getBoolean("result"), data.getString("request_id")))
        val saved = shadowOf(page.activity.contentResolver).insertStatements.single()
        assertEquals("note.txt", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))

        // A link with no filename is refused with MISSING_PARAMS.
        page.bridge.VKWebAppDownloadFile("""{"url":"https://app.example/f.pdf"}""")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun downloadFileWithEmptyParamsAsksForThem() {
        val page = BridgePage(86)
        // An empty string gives MISSING_PARAMS, whereas text that is not JSON gives INVALID_PARAMS
        // in the permissions test.
        page.bridge.VKWebAppDownloadFile("")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun downloadFileOfALinkReportsOnceTheDownloadManagerHasSavedIt() {
        val page = BridgePage(84)
        page.bridge.VKWebAppDownloadFile("""{"url":"https://app.example/f.pdf","filename":"f.pdf"}""")
        // Idling the main looper lets the enqueued download become visible to the shadow
        // DownloadManager.
        ShadowLooper.idleMainLooper()
        val manager = shadowOf(page.activity.getSystemService(DownloadManager::class.java))
        val request = shadowOf(manager.getRequest(0))
        // The request keeps the page's url, and its destination's last segment is the given
        // filename.
        assertEquals(listOf("https://app.example/f.pdf", "f.pdf"), listOf(request.uri.toString(), request.destination.lastPathSegment))
        // After 600 ms with no status change, no result event may have been sent yet.
        Thread.sleep(600)
        assertNotEquals("VKWebAppDownloadFileResult", page.lastEvent().optString("type"))
        // Marking the shadow request as successful is what lets the result through.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        assertEquals(true, page.awaitEvent("VKWebAppDownloadFileResult").getJSONObject("data").getBoolean("result"))
    }

    @Test
    fun postAndStoryBoxesAreUnsupportedOnceTheirParamsPass() {
        // The boxes are reached with a signed-in account.
        SuperappBridges.authBridge = SignedInAccount
        val page = BridgePage(85).routeUiHere()
        // A wall post with a message passes the checks and then fails as unsupported.
        page.bridge.VKWebAppShowWallPostBox("""{"message":"hi","request_id":"w1"}""")
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())
        // Neither a message nor attachments: MISSING_PARAMS.
        page.bridge.VKWebAppShowWallPostBox("""{"request_id":"w2"}""")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
        // Attachments with upload_attachments "none" give INVALID_PARAMS.
        page.bridge.VKWebAppShowWallPostBox("""{"attachments":"photo1","upload_attachments":"none"}""")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
        page.bridge.VKWebAppShowNewPostBox("""{"post":"text"}""")
        assertEquals("VKWebAppShowNewPostBoxFailed", page.lastEvent().getString("type"))
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())
        // Every call is recorded in analytics in order, rejected ones included.
        assertEquals(
            listOf("VKWebAppShowWallPostBox", "VKWebAppShowWallPostBox", "VKWebAppShowWallPostBox", "VKWebAppShowNewPostBox"),
            page.bridge.bridgeHolder!!.analytics.calledMethods
        )

        page.bridge.VKWebAppShowStoryBox("""{"background_type":"none","request_id":"s1"}""")
        assertEquals("VKWebAppShowStoryBoxFailed", page.lastEvent().getString("type"))
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())
        // A sticker entry with an empty sticker object ends in UNKNOWN_ERROR rather than
        // UNSUPPORTED_PLATFORM.
        page.bridge.VKWebAppShowStoryBox("""{"background_type":"none","stickers":[{"sticker":{}}]}""")
        assertEquals(VkAppsErrors.Client.UNKNOWN_ERROR.code, page.lastErrorCode())
    }
}
