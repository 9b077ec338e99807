package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import util.ParcelIntWriter
import parcelcreators.ParcelListReader
import parcellists.ParcelListWriter

/**
 * Counters returned by the server, keyed by the JSON names in SerializedName. Every field is
 * nullable, so a key missing from the JSON leaves that field null instead of zero. The same object
 * is also passed between Android components as a Parcelable.
 */
data class AccountCounters(@SerializedName("app_requests") val appRequests: Int? = null,
        @SerializedName("business_notify") val businessNotify: Int? = null,
        @SerializedName("business_notify_all") val businessNotifyAll: Int? = null,
        @SerializedName("events") val events: Int? = null,
        @SerializedName("faves") val faves: Int? = null,
        @SerializedName("friends") val friends: Int? = null,
        @SerializedName("friends_recommendations") val friendsRecommendations: Int? =
                null,
        @SerializedName("friends_unread") val friendsUnread: Int? = null,
        @SerializedName("friends_unread_badge") val friendsUnreadBadge: Int? = null,
        @SerializedName("games") val games: Int? = null,
        @SerializedName("gifts") val gifts: Int? = null,
        @SerializedName("groups") val groups: Int? = null,
        @SerializedName("icon_badge") val iconBadge: Int? = null,
        @SerializedName("menu_notifications_badge") val menuNotificationsBadge: Int?
        = null,
        @SerializedName("notifications_with_pushes") val notificationsWithPushes: Int?
        = null,
        @SerializedName("menu_discover_badge") val menuDiscoverBadge: Int? = null,
        @SerializedName("menu_clips_badge") val menuClipsBadge: Int? = null,
        @SerializedName("menu_superapp_friends_badge") val menuSuperappFriendsBadge:
                Int? = null,
        @SerializedName("menu_new_clips_badge") val menuNewClipsBadge: Int? = null,
        @SerializedName("messages") val messages: Int? = null,
        @SerializedName("memories") val memories: Int? = null,
        @SerializedName("message_requests") val messageRequests: Int? = null,
        @SerializedName("messages_archive") val messagesArchive: Int? = null,
        @SerializedName("messages_archive_unread") val messagesArchiveUnread: Int? =
                null,
        @SerializedName("messages_archive_unread_unmuted") val
                messagesArchiveUnreadUnmuted: Int? = null,
        @SerializedName("messages_archive_mentions_count") val
                messagesArchiveMentionsCount: Int? = null,
        @SerializedName("notes") val notes: Int? = null,
        @SerializedName("notifications") val notifications: Int? = null,
        @SerializedName("notifications_clips") val notificationsClips: Int? = null,
        @SerializedName("notifications_video") val notificationsVideo: Int? = null,
        @SerializedName("photos") val photos: Int? = null,
        @SerializedName("sdk") val sdk: Int? = null,
        @SerializedName("support") val support: Int? = null,
        @SerializedName("vkpay") val vkpay: Int? = null,
        @SerializedName("market_orders") val marketOrders: Int? = null,
        @SerializedName("messages_unread_unmuted") val messagesUnreadUnmuted: Int? =
                null,
        @SerializedName("calls") val calls: Int? = null,
        @SerializedName("vkcom_email_unreads") val vkcomEmailUnreads: Int? = null,
        @SerializedName("messages_folders") val messagesFolders: List<MessageFolder>? =
                null,
        @SerializedName("channels") val channels: AccountChannelsCounterDto? = null) :
        Parcelable {
    // No field holds a file descriptor, so there are no special contents to report.
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AccountAccountCountersDto(appRequests=$appRequests, businessNotify=$businessNotify, businessNotifyAll=$businessNotifyAll, events=$events, faves=$faves, friends=$friends, friendsRecommendations=$friendsRecommendations, friendsUnread=$friendsUnread, friendsUnreadBadge=$friendsUnreadBadge, games=$games, gifts=$gifts, groups=$groups, iconBadge=$iconBadge, menuNotificationsBadge=$menuNotificationsBadge, notificationsWithPushes=$notificationsWithPushes, menuDiscoverBadge=$menuDiscoverBadge, menuClipsBadge=$menuClipsBadge, menuSuperappFriendsBadge=$menuSuperappFriendsBadge, menuNewClipsBadge=$menuNewClipsBadge, messages=$messages, memories=$memories, messageRequests=$messageRequests, messagesArchive=$messagesArchive, messagesArchiveUnread=$messagesArchiveUnread, messagesArchiveUnreadUnmuted=$messagesArchiveUnreadUnmuted, messagesArchiveMentionsCount=$messagesArchiveMentionsCount, notes=$notes, notifications=$notifications, notificationsClips=$notificationsClips, notificationsVideo=$notificationsVideo, photos=$photos, sdk=$sdk, support=$support, vkpay=$vkpay, marketOrders=$marketOrders, messagesUnreadUnmuted=$messagesUnreadUnmuted, calls=$calls, vkcomEmailUnreads=$vkcomEmailUnreads, messagesFolders=$messagesFolders, channels=$channels)"
    }

    // The write order here must match the argument order in
    // AccountCountersCreator.createFromParcel field for field. One field out of step shifts every
    // later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null counter is written as a single 0 flag. The reader treats a 0 flag as null and
        // reads no value after it. A non-null counter must therefore leave a nonzero flag followed
        // by the value, because the reader consumes two ints for it. For example, faves = null and
        // friends = 3 take one int for faves, then a flag and 3 for friends. This keeps a counter
        // of 0 distinct from a missing one.
        if(appRequests == null) out.writeInt(0) else ParcelIntWriter.write(out,
                appRequests)
        if(businessNotify == null) out.writeInt(0) else ParcelIntWriter.write(out,
                businessNotify)
        if(businessNotifyAll == null) out.writeInt(0) else ParcelIntWriter.write(out,
                businessNotifyAll)
        if(events == null) out.writeInt(0) else ParcelIntWriter.write(out, events)
        if(faves == null) out.writeInt(0) else ParcelIntWriter.write(out, faves)
        if(friends == null) out.writeInt(0) else ParcelIntWriter.write(out, friends)
        if(friendsRecommendations == null) out.writeInt(0) else ParcelIntWriter
                .write(out, friendsRecommendations)
        if(friendsUnread == null) out.writeInt(0) else ParcelIntWriter.write(out,
                friendsUnread)
        if(friendsUnreadBadge == null) out.writeInt(0) else ParcelIntWriter.write(out,
                friendsUnreadBadge)
        if(games == null) out.writeInt(0) else ParcelIntWriter.write(out, games)
        if(gifts == null) out.writeInt(0) else ParcelIntWriter.write(out, gifts)
        if(groups == null) out.writeInt(0) else ParcelIntWriter.write(out, groups)
        if(iconBadge == null) out.writeInt(0) else ParcelIntWriter.write(out, iconBadge)
        if(menuNotificationsBadge == null) out.writeInt(0) else ParcelIntWriter
                .write(out, menuNotificationsBadge)
        if(notificationsWithPushes == null) out.writeInt(0) else ParcelIntWriter
                .write(out, notificationsWithPushes)
        if(menuDiscoverBadge == null) out.writeInt(0) else ParcelIntWriter.write(out,
                menuDiscoverBadge)
        if(menuClipsBadge == null) out.writeInt(0) else ParcelIntWriter.write(out,
                menuClipsBadge)
        if(menuSuperappFriendsBadge == null) out.writeInt(0) else ParcelIntWriter
                .write(out, menuSuperappFriendsBadge)
        if(menuNewClipsBadge == null) out.writeInt(0) else ParcelIntWriter.write(out,
                menuNewClipsBadge)
        if(messages == null) out.writeInt(0) else ParcelIntWriter.write(out, messages)
        if(memories == null) out.writeInt(0) else ParcelIntWriter.write(out, memories)
        if(messageRequests == null) out.writeInt(0) else ParcelIntWriter.write(out,
                messageRequests)
        if(messagesArchive == null) out.writeInt(0) else ParcelIntWriter.write(out,
                messagesArchive)
        if(messagesArchiveUnread == null) out.writeInt(0) else ParcelIntWriter
                .write(out, messagesArchiveUnread)
        if(messagesArchiveUnreadUnmuted == null) out.writeInt(0) else ParcelIntWriter
                .write(out, messagesArchiveUnreadUnmuted)
        if(messagesArchiveMentionsCount == null) out.writeInt(0) else ParcelIntWriter
                .write(out, messagesArchiveMentionsCount)
        if(notes == null) out.writeInt(0) else ParcelIntWriter.write(out, notes)
        if(notifications == null) out.writeInt(0) else ParcelIntWriter.write(out,
                notifications)
        if(notificationsClips == null) out.writeInt(0) else ParcelIntWriter.write(out,
                notificationsClips)
        if(notificationsVideo == null) out.writeInt(0) else ParcelIntWriter.write(out,
                notificationsVideo)
        if(photos == null) out.writeInt(0) else ParcelIntWriter.write(out, photos)
        if(sdk == null) out.writeInt(0) else ParcelIntWriter.write(out, sdk)
        if(support == null) out.writeInt(0) else ParcelIntWriter.write(out, support)
        if(vkpay == null) out.writeInt(0) else ParcelIntWriter.write(out, vkpay)
        if(marketOrders == null) out.writeInt(0) else ParcelIntWriter.write(out,
                marketOrders)
        if(messagesUnreadUnmuted == null) out.writeInt(0) else ParcelIntWriter.write(
                out, messagesUnreadUnmuted)
        if(calls == null) out.writeInt(0) else ParcelIntWriter.write(out, calls)
        if(vkcomEmailUnreads == null) out.writeInt(0) else ParcelIntWriter.write(out,
                vkcomEmailUnreads)
        // A null list is a single 0 flag. Otherwise the reader expects a nonzero flag and then the
        // element count before the items. ParcelListWriter.write has to emit both, and each folder
        // then writes itself in list order.
        if(messagesFolders == null) out.writeInt(0) else {
            val iterator = ParcelListWriter.write(out,
                    messagesFolders)
            while(iterator.hasNext()) {
                // Every element is written with MessageFolder's own writeToParcel, and the reader
                // rebuilds it with MessageFolder.CREATOR. The two must agree on the folder layout.
                val folder: MessageFolder = iterator.next() as MessageFolder
                folder.writeToParcel(out, flags)
            }
        }
        // Same flag scheme as the counters. Here the flag is written inline, and the nested object
        // follows it only when present.
        if(channels == null) out.writeInt(0) else {
            out.writeInt(1)
            channels.writeToParcel(out, flags)
        }
    }

    // Reads fields in exactly the order writeToParcel wrote them.
    class AccountCountersCreator : Parcelable.Creator<AccountCounters> {
        override fun createFromParcel(parcel: Parcel): AccountCounters {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // parameter order. Reordering these arguments therefore changes the read order, even
            // though the compiler would still accept the call.
            return AccountCounters(appRequests = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, businessNotify = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, businessNotifyAll = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, events = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, faves = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, friends = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, friendsRecommendations = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, friendsUnread = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, friendsUnreadBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, games = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, gifts = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, groups = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, iconBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, menuNotificationsBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, notificationsWithPushes = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, menuDiscoverBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, menuClipsBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, menuSuperappFriendsBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, menuNewClipsBadge = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messages = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, memories = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messageRequests = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesArchive = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesArchiveUnread = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesArchiveUnreadUnmuted = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesArchiveMentionsCount = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, notes = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, notifications = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, notificationsClips = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, notificationsVideo = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, photos = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, sdk = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, support = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, vkpay = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, marketOrders = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesUnreadUnmuted = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, calls = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, vkcomEmailUnreads = if(parcel.readInt() == 0) null else {
                parcel.readInt()
            }, messagesFolders = if(parcel.readInt() == 0) null else {
                // Element count written after the presence flag. An empty list has size 0, so the
                // loop below does not run and an empty, non-null list comes back.
                val size: Int = parcel.readInt()
                // Capacity is set from the parcelled count, so the list does not grow while the
                // items are added.
                val items: ArrayList<MessageFolder> = ArrayList(size)
                var index: Int = 0
                // readItem adds one item and returns the next index
                while (index != size) {
                    index = ParcelListReader.readNext(MessageFolder.CREATOR, parcel,
                            items, index)
                }
                items
            }, channels = if(parcel.readInt() == 0) null else {
                AccountChannelsCounterDto.CREATOR.createFromParcel(parcel)
            })
        }

        /**
         * Required by Parcelable.Creator for typed arrays. The slots start null and are filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<AccountCounters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up CREATOR as a static field of the class. JvmField exposes it as a real
         * field rather than only a getter on the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountCounters> = AccountCountersCreator()
    }
}
