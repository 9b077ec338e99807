package support

import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize

/**
 * The kit's own payment transactions helper; [kind] is its kind in the kit's factory. It also maps
 * a user's photos into the kit's image.
 */
class ApiMapper(val kind: Int) {

    /** The user's square photos (50, 100 and 200 px) that the reply holds, smallest first. */
    fun mapImage(dto: UsersUserFullDto): WebImage = WebImage(
        listOf(50 to dto.photo50, 100 to dto.photo100, 200 to dto.photo200)
            .mapNotNull { (size, url) -> url?.takeIf { it.isNotEmpty() }?.let { WebImageSize(it, size, size) } }
    )
}
