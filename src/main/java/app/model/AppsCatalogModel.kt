package app.model

/** The apps catalogue as the screens read it: entries, links, banners, categories, sections and tags. */
data class AppsCatalogModel(
    val items: MutableList<AppItemModel>,
    val identities: MutableList<AppLinkModel>,
    val banners: MutableList<AddressField>,
    val categories: MutableList<AppCategoryModel>,
    val sections: MutableList<AppSectionModel>,
    val tags: MutableList<AppTagModel>,
)
