package app.superapp.interop

import app.auth.dto.ValidatePhoneCheckResponse
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.Qualified
import app.email.EmailCreationResponseDto
import app.events.EventListener
import app.gson.ListTypeToken
import app.json.ResponseParser
import app.listeners.ListenerSet
import app.reflect.PasswordCheckData
import com.vk.superapp.api.generated.GsonHolder
import kotlin.jvm.internal.M_2
import kotlin.jvm.internal.x_2

/**
 * index picks the parser: 8 yields ValidatePhoneCheckResponse and any other value
 * EmailCreationResponseDto. The secondary constructor always sets 7 and ignores its arguments.
 */
class ApiRequestHelper(val index: Int) : ComponentFactory, ListenerSet.Event, ResponseParser {

    constructor(eventInfo: EventListener.Info, flags: Int) : this(7)

    override fun createComponent(container: ComponentContainer): Any {
        val dependencies = container.setOf(Qualified.unqualified(MethodSelectorView2::class.java))
        // The unlocked read is a fast path, and the re-read under the class lock keeps two threads
        // from each creating an AdConfig.
        var config = AdConfig.instance
        if (config == null) {
            config = synchronized(AdConfig::class.java) {
                var created = AdConfig.instance
                if (created == null) {
                    created = AdConfig()
                    AdConfig.instance = created
                }
                created
            }
        }
        return WebRequestQueue(dependencies, config)
    }

    override fun requestObject(request: com.vk.core.util.f_2): Any? {
        return when (this.index) {
            8 -> {
                // The payload is wrapped in b_2 parameterized by the DTO, and a() unwraps it. The
                // nullable cast lets a missing payload come back as null.
                val rootResponse = GsonHolder.a().b(
                    request, ListTypeToken.getParameterized(
                        com.vk.superapp.api.generated.b_2::class.java,
                        ValidatePhoneCheckResponse::class.java
                    ).type
                ) as com.vk.superapp.api.generated.b_2
                rootResponse.a() as ValidatePhoneCheckResponse?

            }
            else -> {
                val rootResponse = GsonHolder.a().b(
                    request, ListTypeToken.getParameterized(com.vk.superapp.api.generated.b_2::class.java,
                               EmailCreationResponseDto::class.java
                    ).type
                ) as com.vk.superapp.api.generated.b_2
                rootResponse.a() as EmailCreationResponseDto?
            }
        }

    }

    override fun invoke(value: Any?) {
        value as EventListener
    }

    companion object {
        @JvmStatic
        fun createApiRequest(
            clazz: Class<*>,
            path: String,
            method: String,
            code: Int,
            value: M_2
        ): PasswordCheckData {

            return value.e(x_2(clazz, path, method, code))
        }

        @JvmStatic
        fun buildString(pid: Int, prefix: String, method: String, extra: String, suffix: String): String {
            // buildString(42, "a", "b", "c", "d") returns "a42bcd".
            return StringBuilder(prefix).append(pid).append(method).append(extra).append(suffix).toString()
        }

        @JvmStatic
        fun appendFloatChar(value: StringBuilder, number: Float, point: Char): String {
            // This mutates the caller's builder and returns all of its content, so "x=" with 1.5f
            // and ';' gives "x=1.5;".
            value.append(number)
            value.append(point)
            return value.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, runnable: Boolean, value: String): String {
            builder.append(runnable)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun newLongBuilder(no: Long, prefix: String, value: String): StringBuilder {
            return StringBuilder(prefix).append(no).append(value)
        }

        @JvmStatic
        fun putAndCreateList(at: Int, callback: HashMap<Int, ArrayList<String>>, args: ArrayList<String>, cars: Int, objectives: String): ArrayList<String> {
            // This replaces any list already stored under at, and the returned list is new and
            // holds only objectives. A negative cars throws IllegalArgumentException.
            callback.put(at, args)
            val list = ArrayList<String>(cars)
            list.add(objectives)
            return list
        }
    }
}
