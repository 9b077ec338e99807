/*
 * Turns a voice assistant record into an Android Parcel and back. The read side in CREATOR must
 * consume the fields in the order they are written (kwsSkip, trackId, flags, source) because the
 * parcel stores no field names.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioVoiceAssistantDto(
	@SerializedName("kws_skip")
	val kwsSkip: List<List<Float>>? = null,
	@SerializedName("track_id")
	val trackId: Int? = null,
	@SerializedName("flags")
	val flags: String? = null,
	@SerializedName("source")
	val source: AudioVoiceAssistantSourceDto? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable values are prefixed with 0 (null) or 1 (present)
		if (kwsSkip == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// After the 1 marker come the outer count, then each segment's count and its floats:
			// [[1.0, 2.0], [3.0]] writes 1, 2, 2, 1.0, 2.0, 1, 3.0.
			dest.writeInt(kwsSkip.size)
			for (segment in kwsSkip) {
				dest.writeInt(segment.size)
				for (value in segment) {
					dest.writeFloat(value)
				}
			}
		}
		if (trackId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(trackId)
		}
		// The flags parameter shadows the property here, so this.flags is needed to reach the
		// string field.
		dest.writeString(this.flags)
		// let returns the Unit from writeToParcel, which is not null, so the elvis branch runs
		// only when source is null.
		source?.let {
			dest.writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
	}

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<AudioVoiceAssistantDto> {
		override fun createFromParcel(parcel: Parcel): AudioVoiceAssistantDto = AudioVoiceAssistantDto(
			kwsSkip = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val segments = ArrayList<List<Float>>(size)
				repeat(size) {
					val segmentSize = parcel.readInt()
					val segment = ArrayList<Float>(segmentSize)
					repeat(segmentSize) { segment.add(parcel.readFloat()) }
					segments.add(segment)
				}
				segments
			},
			trackId = if (parcel.readInt() == 0) null else parcel.readInt(),
			flags = parcel.readString(),
			source = if (parcel.readInt() != 0) AudioVoiceAssistantSourceDto.CREATOR.createFromParcel(parcel) else null
		)

		override fun newArray(size: Int): Array<AudioVoiceAssistantDto?> = arrayOfNulls(size)
	}
}
