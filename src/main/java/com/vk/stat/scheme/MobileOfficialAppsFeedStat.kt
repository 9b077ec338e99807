/*
 * Gathers feed types of the analytics scheme under a class with a private constructor, so the
 * class serves only as a namespace. Each of the eight types is empty and nests exactly one adapter
 * subclass of SchemeTypeAdapter, built from that type's own class literal.
 */
package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsFeedStat private constructor() {
    /**
     * PostingContext is the only type here without the Type prefix, but it follows the same
     * adapter pattern.
     */
    class PostingContext {
        class PostingContextAdapter : SchemeTypeAdapter<PostingContext>(PostingContext::class.java)
    }
    class TypeFeedCarouselLongtapScroll {
        class TypeFeedCarouselLongtapScrollAdapter : SchemeTypeAdapter<TypeFeedCarouselLongtapScroll>(TypeFeedCarouselLongtapScroll::class.java)
    }
    class TypeFeedCommentsSortTabClick {
        class TypeFeedCommentsSortTabClickAdapter : SchemeTypeAdapter<TypeFeedCommentsSortTabClick>(TypeFeedCommentsSortTabClick::class.java)
    }
    /**
     * The doubled Feed is part of the name as it stands, and the adapter repeats it.
     */
    class TypeFeedFeedRefresh {
        class TypeFeedFeedRefreshAdapter : SchemeTypeAdapter<TypeFeedFeedRefresh>(TypeFeedFeedRefresh::class.java)
    }
    class TypeFeedFeedScrollToTop {
        class TypeFeedFeedScrollToTopAdapter : SchemeTypeAdapter<TypeFeedFeedScrollToTop>(TypeFeedFeedScrollToTop::class.java)
    }
    class TypeFeedInteractionItem {
        class TypeFeedInteractionItemAdapter : SchemeTypeAdapter<TypeFeedInteractionItem>(TypeFeedInteractionItem::class.java)
    }
    class TypeFeedOpenCommentsModal {
        class TypeFeedOpenCommentsModalAdapter : SchemeTypeAdapter<TypeFeedOpenCommentsModal>(TypeFeedOpenCommentsModal::class.java)
    }
    class TypeFeedOpenSimilarPosts {
        class TypeFeedOpenSimilarPostsAdapter : SchemeTypeAdapter<TypeFeedOpenSimilarPosts>(TypeFeedOpenSimilarPosts::class.java)
    }
}
