/*
 * Groups audio types of the analytics scheme inside a class whose private constructor means
 * CommonAudioStat is never instantiated, so it only serves as a name prefix. Every type here is an
 * empty class. Most of them nest an adapter subclass of SchemeTypeAdapter that names the type
 * twice, once as the type argument and once as the class literal.
 */
package com.vk.stat.scheme

/**
 * Shared audio types of the analytics scheme.
 */
class CommonAudioStat private constructor() {

    /** An audio entity an audio event concerns; lists of them are read through a type token. */
    class AudioDomainEventEntity {
        /**
         * The type argument and the class literal both name AudioDomainEventEntity, so a copy of
         * this line for a new type must change both together.
         */
        class AudioDomainEventEntityAdapter : SchemeTypeAdapter<AudioDomainEventEntity>(AudioDomainEventEntity::class.java)
    }

    class TypeAudioAdvListeningItem {
        class TypeAudioAdvListeningItemAdapter : SchemeTypeAdapter<TypeAudioAdvListeningItem>(TypeAudioAdvListeningItem::class.java)
    }
    class TypeAudioBookListeningItem {
        class TypeAudioBookListeningItemAdapter : SchemeTypeAdapter<TypeAudioBookListeningItem>(TypeAudioBookListeningItem::class.java)
    }
    class TypeAudioDislikeItem {
        class TypeAudioDislikeItemAdapter : SchemeTypeAdapter<TypeAudioDislikeItem>(TypeAudioDislikeItem::class.java)
    }
    class TypeAudioListeningItem {
        class TypeAudioListeningItemAdapter : SchemeTypeAdapter<TypeAudioListeningItem>(TypeAudioListeningItem::class.java)
        /**
         * Inside this body, AppState resolves to TypeAudioListeningItem.AppState, because the
         * nearest enclosing declaration wins; it is a different type from the AppState under
         * TypeAudiobookActItem.
         */
        class AppState {
            /**
             * The adapter's name does not match its type's name, and Kotlin does not tie the two
             * together.
             */
            class AudioListeningAppStateAdapter : SchemeTypeAdapter<AppState>(AppState::class.java)
        }
        class StreamingType {
            class AudioListeningStreamingTypeAdapter : SchemeTypeAdapter<StreamingType>(StreamingType::class.java)
        }
    }
    class TypeAudioLongtapItem {
        class TypeAudioLongtapItemAdapter : SchemeTypeAdapter<TypeAudioLongtapItem>(TypeAudioLongtapItem::class.java)
    }
    /**
     * This type has no adapter of its own; only its nested Scenario has one.
     */
    class TypeAudioOnboardingItem {
        class Scenario {
            class AudioOnboardingScenarioAdapter : SchemeTypeAdapter<Scenario>(Scenario::class.java)
        }
    }
    class TypeAudioSnippetItem {
        class TypeAudioSnippetItemAdapter : SchemeTypeAdapter<TypeAudioSnippetItem>(TypeAudioSnippetItem::class.java)
    }
    class TypeAudiobookActItem {
        class TypeAudiobookActItemAdapter : SchemeTypeAdapter<TypeAudiobookActItem>(TypeAudiobookActItem::class.java)
        /**
         * Here AppState means TypeAudiobookActItem.AppState, the type this adapter is bound to.
         */
        class AppState {
            class AudiobookAppStateAdapter : SchemeTypeAdapter<AppState>(AppState::class.java)
        }
    }
    /**
     * Like TypeAudioOnboardingItem, this type has no adapter itself; only Element does.
     */
    class TypeMusicSubscriptionItem {
        class Element {
            class MusicSubscriptionElementAdapter : SchemeTypeAdapter<Element>(Element::class.java)
        }
    }
    class TypeRadioStationItem {
        class TypeRadioStationItemAdapter : SchemeTypeAdapter<TypeRadioStationItem>(TypeRadioStationItem::class.java)
    }
}
