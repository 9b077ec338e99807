package app.init

import account.dto.AccountGetEmailResponseDto
import android.content.Context
import app.core.ValidatePhoneCheckResponse
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.contract.g
import com.vk.superapp.api.generated.GsonHolder
import components.ComponentScope
import components.InstanceFactory
import device.ContextValueProvider
import extraction.StreamReader
import extraction.StreamReaderFactory
import identity.IdentityAddressDto
import json.JsonReaders
import mapping.Mapper
import playback.PlaybackListener
import typing.TypeRef
import util.ListenerRegistry

/**
 * One object implements several callbacks. kind changes the behaviour only in read, and the no-arg
 * constructor sets it to 5.
 */
class SuperAppModule : StreamReaderFactory, coil.b_2.b_3, InstanceFactory, Mapper, ContextValueProvider,
    ListenerRegistry.Event, JsonReaders.Reader {

    val kind: Int

    constructor() {
        kind = 5
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * eventInfo, first and second are ignored, and kind is always 7.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, first: Int, second: Int) {
        kind = 7
    }

    override fun a(): coil.b_2 {
        return coil.b_2.a
    }

    override fun apply(o: Any?): Any? {
        // The cast target is non-null, so a null or differently typed result from g.B throws.
        return g.B.invoke(o) as ValidatePhoneCheckResponse
    }

    override fun createReaders(): Array<StreamReader> {
        return arrayOf<StreamReader>(AppRight())
    }

    override fun valueFor(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Falls back to an empty string when applicationInfo is null.
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun create(scope: ComponentScope): Any? {
        return ExecutorsRegistrar.a.get()
    }

    // kind selects the DTO type the response is parsed into
    override fun read(source: com.vk.core.util.f_2): Any? {
        // Only 6 and 8 are special. Every other kind, 5 and 7 included, parses into
        // IdentityAddressDto.
        return when (kind) {
            // The source is parsed as b_2 parameterized with the DTO type, then a() is cast to
            // that DTO, and a mismatch throws.
            6 -> (GsonHolder.a().b(
                source,
                TypeRef.parameterized(
                    com.vk.superapp.api.generated.b_2::class.java,
                    AccountGetEmailResponseDto::class.java
                ).type
            ) as com.vk.superapp.api.generated.b_2<*>).a() as AccountGetEmailResponseDto
            8 -> (GsonHolder.a().b(
                source,
                TypeRef.parameterized(
                    com.vk.superapp.api.generated.b_2::class.java,
                    AppsActionBannerDto::class.java
                ).type
            ) as com.vk.superapp.api.generated.b_2<*>).a() as AppsActionBannerDto
            else -> (GsonHolder.a().b(
                source,
                TypeRef.parameterized(
                    com.vk.superapp.api.generated.b_2::class.java,
                    IdentityAddressDto::class.java
                ).type
            ) as com.vk.superapp.api.generated.b_2<*>).a() as IdentityAddressDto
        }
    }

    override fun invoke(o: Any?) {
        // This only casts, so an argument that is not a PlaybackListener throws.
        o as PlaybackListener
    }

    companion object {
        @JvmStatic
        fun readString(value: String?, serializer: Serializer): String {
            // A null value throws before the serializer is read.
            value!!
            // A null from t() also throws, so the result is never null.
            return serializer.t()!!
        }

        @JvmStatic
        fun appendFields(flag: Boolean?, number: Int?, first: String?, second: String?, builder: StringBuilder) {
            // Appends in the order number, first, flag, second. Any null is appended as the text
            // "null".
            builder.append(number)
            builder.append(first)
            builder.append(flag)
            builder.append(second)
        }
    }
}
