/*
 * Parses a story box from JSON with WebStoryBoxParser and checks its stickers, attachment and
 * service info, then round-trips it through a Parcel. The second test checks that parse throws
 * JSONException for an image background without a url and for a clickable zone with an unknown
 * action type.
 */
package com.vk.superapp.api.dto.story

import android.app.Application
import android.os.Parcel
import app.web.action.WebActionHashtag
import app.web.action.WebActionLink
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebStoryBoxTest {

    @Test
    fun storyBoxIsReadWithItsStickersAndSurvivesAParcel() {
        // The box holds a renderable image sticker with one link zone, followed by a native
        // hashtag sticker.
        val box = WebStoryBox.WebStoryBoxParser.parse(JSONObject("""{"background_type":"image","url":"https://127.0.0.1/b.png",
            "attachment":{"text":"open","type":"url","url":"https://127.0.0.1/a"},"service_info":{"mask_id":"","lifetime":5},
            "stickers":[{"sticker_type":"renderable","sticker":{"content_type":"image","url":"https://127.0.0.1/s.png",
              "clickable_zones":[{"action_type":"link","action":{"link":"https://127.0.0.1/l"},"clickable_area":[{"x":5},{"x":1,"y":2}]}]}},
              {"sticker_type":"native","sticker":{"action_type":"hashtag","action":{"hashtag":"#a"},"can_delete":false}}]}"""))
        // A clickable point without y gets y 0, and the link action's other fields are null.
        val zone = ClickableZone("link", WebActionLink("https://127.0.0.1/l", null, null, null), listOf(ClickablePoint(5, 0), ClickablePoint(1, 2)))
        // The stickers keep their order, and each one without a transform in the JSON gets a
        // default StickerTransform().
        assertEquals(listOf(
            RenderableSticker("image", "https://127.0.0.1/s.png", null, StickerTransform(), listOf(zone), null, null, true),
            NativeSticker("hashtag", WebActionHashtag("#a", null), false, StickerTransform())), box.stickers)
        // The empty mask_id is read as null, while lifetime 5 is kept.
        assertEquals(listOf("url", null, 5), listOf(box.webStoryAttachment?.type, box.serviceInfo?.maskId, box.serviceInfo?.lifetime))

        val parcel = Parcel.obtain()
        box.writeToParcel(parcel, 0)
        // The position is rewound to 0 so the read starts where the write began.
        parcel.setDataPosition(0)
        // Equality with the original shows that every field survives the Parcel round trip.
        assertEquals(box, WebStoryBox.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun backgroundWithoutImageOrAZoneOfAnUnknownActionFailsTheBox() {
        // background_type "image" with no url fails the whole parse.
        assertThrows(JSONException::class.java) { WebStoryBox.WebStoryBoxParser.parse(JSONObject("""{"background_type":"image"}""")) }
        // A zone whose action_type is "poll" makes the whole box fail, not just that sticker.
        assertThrows(JSONException::class.java) {
            WebStoryBox.WebStoryBoxParser.parse(JSONObject("""{"stickers":[{"sticker_type":"renderable","sticker":{"content_type":"gif",
                "clickable_zones":[{"action_type":"poll","action":{}}]}}]}"""))
        }
    }
}
