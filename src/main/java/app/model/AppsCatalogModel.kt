package app.model

/** The user's identity card: phones ([items]), emails ([identities]), addresses ([banners]), countries, cities and limits. */
data class AppsCatalogModel(
    val items: MutableList<AppItemModel>,
    val identities: MutableList<AppLinkModel>,
    val banners: MutableList<AddressField>,
    val categories: MutableList<AppCategoryModel>,
    val sections: MutableList<AppSectionModel>,
    val tags: MutableList<AppTagModel>,
)
