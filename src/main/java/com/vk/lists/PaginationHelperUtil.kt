/*
 * Builds a PaginationHelper bound to a paginated view; a data info provider already set on the
 * builder wins over the view's provider.
 */
package com.vk.lists

object PaginationHelperUtil {
    @JvmStatic
    fun buildAndBind(
        builder: PaginationHelper.Builder,
        abstractPaginatedView: RecyclerPaginatedView
    ): PaginationHelper {
        if (builder.dataInfoProvider == null) {
            builder.setDataInfoProvider(abstractPaginatedView.dataInfoProvider)
        }
        return builder.buildAndBindDelegate(abstractPaginatedView)
    }
}
