/*
 * Packs several single-method interface implementations into one class, with kind choosing the
 * variant. The secondary constructors discard their arguments and fix kind at 5 or 6. The JSON
 * callback returns its input unchanged, and the response callback deserializes through GsonHolder
 * into b_2 with a UtilsGuessUserSexResponseDto argument and returns that object's a().
 */
package api.request

import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionParameters

import b1.n_2
import b1.o_2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.browser.ui.onboarding.OnboardingModalBottomSheet

import org.json.JSONObject

import s1.m_2
import s1.p_2

/**
 * Набор реализаций однометодных интерфейсов; вариант задаётся [kind].
 */
class MiscBrowserHelper(val kind: Int) :
    IframeSettings<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    n_2.a_2<Any?>, p_2, n6.b_2<Any?> {

    /**
     * Neither the event, the media item nor the reason is stored, so the instance keeps only kind
     * 5.
     */
    constructor(event: f1.b_2.a_2, mediaItem: MediaItem, reason: Int) : this(5)

    constructor(event: f1.b_2.a_2, parameters: TrackSelectionParameters) : this(6)

    override fun c(it: JSONObject): Any? = it

    override fun d(): Array<m_2> = arrayOf<m_2>(x1.b_2())

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        OnboardingModalBottomSheet.o1
    }

    /**
     * The target type handed to Gson comes from P5.a_2.a with the b_2 class and the DTO class,
     * taking its b.
     */
    override fun i(response: com.vk.core.util.f_2): Any? {
        return GsonHolder.a()
            .b<com.vk.superapp.api.generated.b_2<UtilsGuessUserSexResponseDto>>(
                response,
                P5.a_2.a(
                    com.vk.superapp.api.generated.b_2::class.java,
                    UtilsGuessUserSexResponseDto::class.java
                ).b
            )
            .a()
    }

    /**
     * A listener that is not an f1.b_2 makes the cast throw ClassCastException.
     */
    override fun invoke(listener: Any?) {
        // Оба варианта (kind 5 и 6) лишь проверяют тип слушателя.
        listener as f1.b_2
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun logNumbered(number: Int, prefix: String, tag: String) {
            // The message is prefix followed by the decimal number, so prefix "id=" and 7 give
            // "id=7".
            o_2.f(tag, StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun appendNumbered(number: Int, first: String, second: String, suffix: String, builder: StringBuilder) {
            // Mutates the caller's builder in place, in the order first, second, number, suffix,
            // and returns nothing.
            builder.append(first)
            builder.append(second)
            builder.append(number)
            builder.append(suffix)
        }
    }
}
