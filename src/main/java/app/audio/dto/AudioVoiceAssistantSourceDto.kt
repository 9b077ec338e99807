/*
 * Flattens a media source record into an Android Parcel and rebuilds it in createFromParcel. The
 * read side must take the thirteen fields in exactly the write order. Swapping two adjacent
 * strings would not fail; it would put the values into the wrong fields.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioVoiceAssistantSourceDto(
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("url")
	val url: String? = null,
	@SerializedName("uid")
	val uid: String? = null,
	@SerializedName("audio_hash")
	val audioHash: String? = null,
	@SerializedName("artist")
	val artist: String? = null,
	@SerializedName("album_uid")
	val albumUid: String? = null,
	@SerializedName("duration")
	val duration: Int? = null,
	@SerializedName("media_type")
	val mediaType: String? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("cpp_hash")
	val cppHash: String? = null,
	@SerializedName("phrase_id")
	val phraseId: String? = null,
	@SerializedName("skill_name")
	val skillName: String? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString accepts null and readString returns it, so the string fields need no
		// presence marker.
		dest.writeString(type)
		dest.writeString(name)
		dest.writeString(url)
		dest.writeString(uid)
		dest.writeString(audioHash)
		dest.writeString(artist)
		dest.writeString(albumUid)
		// Duration is prefixed with 0 (null) or 1 (present)
		if (duration == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(duration)
		}
		dest.writeString(mediaType)
		dest.writeString(title)
		dest.writeString(cppHash)
		dest.writeString(phraseId)
		dest.writeString(skillName)
	}

	override fun describeContents(): Int {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0
    }

	companion object CREATOR : Parcelable.Creator<AudioVoiceAssistantSourceDto> {
		override fun createFromParcel(parcel: Parcel): AudioVoiceAssistantSourceDto = AudioVoiceAssistantSourceDto(
			type = parcel.readString(),
			name = parcel.readString(),
			url = parcel.readString(),
			uid = parcel.readString(),
			audioHash = parcel.readString(),
			artist = parcel.readString(),
			albumUid = parcel.readString(),
			duration = if (parcel.readInt() == 0) null else parcel.readInt(),
			mediaType = parcel.readString(),
			title = parcel.readString(),
			cppHash = parcel.readString(),
			phraseId = parcel.readString(),
			skillName = parcel.readString()
		)

		override fun newArray(size: Int): Array<AudioVoiceAssistantSourceDto?> = arrayOfNulls(size)
	}
}
