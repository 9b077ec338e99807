/*
 * Turns a decoded apps response into the catalog model or, for the other kind, passes an error to
 * a handler, with one class serving both through the kind switch. Each list in the response is
 * mapped element by element, and a missing list becomes an empty mutable list. Items, identities
 * and banners need an id, and every title id falls back to 0.
 */
package com.vk.superapp.api.contract

import app.model.AddressField
import app.model.AppCategoryModel
import app.model.AppItemModel
import app.model.AppLinkModel
import app.model.AppSectionModel
import app.model.AppTagModel
import app.model.AppTitleModel
import app.model.AppsCatalogModel
import com.vk.superapp.browser.internal.vkconnect.VkConnectErrorHandler
import identity.AppsGetResponseDto
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference shared by two targets: with [kind] 0 it maps an [AppsGetResponseDto]
 * to an [AppsCatalogModel], otherwise it hands a [Throwable] to a [VkConnectErrorHandler].
 */
internal class AppsCatalogMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The kind decides how p1 is cast, so passing the wrong type for the kind throws a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val generated = p1 as AppsGetResponseDto
                AppsCatalogModel(
                    items = generated.items?.map { item ->
                        val id = requireNotNull(item.id)
                        // A name with id null and title "Games" becomes AppTitleModel(0, "Games"),
                        // because the title id falls back to 0.
                        AppItemModel(
                            name = AppTitleModel(id = item.name.id ?: 0, title = item.name.title),
                            description = item.description,
                            id = id
                        )
                    }.orEmpty().toMutableList(),
                    identities = generated.identities?.map { identity ->
                        val id = requireNotNull(identity.id)
                        // The identity's email is stored as the link's link field.
                        AppLinkModel(
                            label = AppTitleModel(id = identity.label.id ?: 0, title = identity.label.title),
                            link = identity.email,
                            id = id
                        )
                    }.orEmpty().toMutableList(),
                    banners = generated.banners?.map { banner ->
                        val id = requireNotNull(banner.id)
                        // The banner's linkText becomes the title and its url becomes actionUrl,
                        // while width and height are copied unchanged.
                        AddressField(
                            name = AppTitleModel(id = banner.name.id ?: 0, title = banner.name.title),
                            iconUrl = banner.iconUrl,
                            actionUrl = banner.url,
                            title = banner.linkText,
                            id = id,
                            width = banner.width,
                            height = banner.height
                        )
                    }.orEmpty().toMutableList(),
                    categories = generated.categories?.map { cat ->
                        AppCategoryModel().apply {
                            // Categories and sections are built with no arguments and then filled
                            // through setters, and their ids are not checked for null.
                            id = cat.id
                            name = cat.name
                        }
                    }.orEmpty().toMutableList(),
                    sections = generated.sections?.map { section ->
                        AppSectionModel().apply {
                            id = section.id
                            title = section.title
                            // Only the id and title come from the response section, so the
                            // remaining fields get fixed values and highlighting is turned off.
                            subtitle = ""
                            actionUrl = ""
                            isHighlighted = false
                        }
                    }.orEmpty().toMutableList(),
                    tags = generated.tags?.map { tag ->
                        AppTagModel(
                            title = tag.name,
                            id = tag.id
                        )
                    }.orEmpty().toMutableList(),
                )
            }
            else -> {
                (receiver as VkConnectErrorHandler).onError(p1 as Throwable)
                // Returning Unit gives the error branch a value, so the function still yields
                // Any?.
                Unit
            }
        }
    }
}
