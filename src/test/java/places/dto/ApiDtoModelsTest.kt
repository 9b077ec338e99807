/*
 * Checks JSON and Parcel round trips of generated API DTOs. Gson with a UserId adapter parses each
 * sample, and roundTrip writes the DTO to a Parcel and reads it back through its CREATOR; equality
 * shows nothing was lost. The file also checks UserId's owner mode and the SDK's shared Gson,
 * which writes booleans as 1 and 0 and keeps raw JSON text.
 */
package places.dto

import android.app.Application
import android.os.Parcel
import app.json.JsonStringDto
import com.google.gson.JsonSyntaxException
import com.vk.superapp.api.generated.GsonHolder
import app.teltarex.TeltaRexBaseIconDto
import com.google.gson.GsonBuilder
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.story.WebServiceInfo
import groups.dto.GroupsGroupLikeItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiDtoModelsTest {
    /**
     * UserIdAdapter with false; ownerModeShiftsIdsAwayFromZero builds one with true for
     * comparison.
     */
    private val gson = GsonBuilder().registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(false)).create()

    /**
     * Writes with flags 0, then rewinds to position 0 so the creator reads from the start; the
     * parcel is recycled after reading.
     */
    private fun <T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun replyJsonParsesAndParcelsBack() {
        val json = """{"id":7,"title":"Cafe","icons":[{"url":"http://127.0.0.1/i.png","width":32,"height":32,"theme":"dark"}]}"""
        val dto = gson.fromJson(json, PlacesCategoryDto::class.java)
        // Serialising and parsing again must give an equal DTO.
        assertEquals(dto, gson.fromJson(gson.toJson(dto), PlacesCategoryDto::class.java))
        // The theme text "dark" maps to the enum constant DARK.
        assertEquals(BaseImageDto.ThemeDto.DARK, gson.fromJson(json, Icons::class.java).icons[0].theme)
        assertEquals(dto, roundTrip(dto, PlacesCategoryDto.CREATOR))
    }

    @Test
    fun userIdsParseFromNumbersAndSurviveParcel() {
        val dto = gson.fromJson("""{"is_liked":true,"friends":{"count":2,"preview":[1,-20]}}""", GroupsGroupLikeItemDto::class.java)
        // The preview numbers become UserIds, negatives included.
        assertEquals(listOf(UserId(1), UserId(-20)), dto.friends.preview)
        assertEquals(dto, roundTrip(dto, GroupsGroupLikeItemDto.CREATOR))
    }

    @Test
    fun ownerModeShiftsIdsAwayFromZero() {
        val owner = GsonBuilder().registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(true)).create()
        // In owner mode ids move 2147483647 (Int.MAX_VALUE) away from zero: −10 − 2147483647 =
        // −2147483657, and 10 is written as 10 + 2147483647 = 2147483657.
        assertEquals(UserId(-10), owner.fromJson("-2147483657", UserId::class.java))
        assertEquals("2147483657", owner.toJson(UserId(10)))
    }

    @Test
    fun streamDtoIsWrittenAndReadThroughTheSerializer() {
        // Null fields are included, so absent values must survive writing and reading too.
        val info = WebServiceInfo("m1", true, null, false, null, 30, true)
        assertEquals(info, roundTrip(info, WebServiceInfo.CREATOR))
    }

    @Test
    fun imageListsParcelWithTheirSizeAndClasses() {
        val icon = gson.fromJson("""{"items":[{"url":"http://127.0.0.1/a.png","width":16,"height":16},{"url":"http://127.0.0.1/b.png","width":32,"height":32}]}""", TeltaRexBaseIconDto::class.java)
        assertEquals(icon, roundTrip(icon, TeltaRexBaseIconDto.CREATOR))
    }

    @Test
    fun theSdkGsonSendsFlagsAsNumbersAndKeepsRawJson() {
        val sent = GsonHolder.gson.toJson(Flags(true, false, JsonStringDto("{\"a\":1}")))
        // true is written as 1 and false as 0, and the raw JSON goes out as an escaped string.
        assertEquals("""{"on":1,"off":0,"raw":"{\"a\":1}"}""", sent)
        val read = GsonHolder.gson.fromJson("""{"on":"true","off":"1","raw":"[2]"}""", Flags::class.java)
        // On reading, both "true" and "1" become true, and raw keeps its text as given.
        assertEquals(listOf(true, true, "[2]"), listOf(read.on, read.off, read.raw.rawValue))
        // JsonStringDto checks its text on construction, so an unclosed brace throws.
        assertThrows(JsonSyntaxException::class.java) { JsonStringDto("{") }
    }

    /**
     * Gson maps fields by name, so these names must match the JSON keys.
     */
    private class Flags(val on: Boolean, val off: Boolean?, val raw: JsonStringDto)

    private class Icons(val icons: List<BaseImageDto>)
}
