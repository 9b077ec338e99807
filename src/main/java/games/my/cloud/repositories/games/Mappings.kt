/*
 * Maps game responses either to cached entities with launcher cards or directly to short RepoGame
 * items. It also turns cached items into full game models and converts queue statuses to and from
 * the server's strings. Null fields fall back to 0, empty strings or false.
 */
package games.my.cloud.repositories.games

import games.my.cloud.remotedata.dto.GameLauncherResponse
import games.my.cloud.remotedata.dto.GameResponse
import entities.CardEntity
import entities.GameCachedItem
import entities.GameEntity

/**
 * A missing id becomes 0. The same id is stored on every card as its game id, which is what links
 * the cards to the game.
 */
internal fun GameResponse.toGameCachedItem(): GameCachedItem {
    val id = this.id ?: 0
    val isMaintenance = this.maintenance ?: false
    val gameItem = GameEntity(
        id,
        this.name,
        this.subtitle,
        this.internalGcId,
        this.description,
        this.descriptionLong,
        this.ageLimit,
        this.genres,
        this.publishers,
        this.image,
        this.isSellable,
        this.videoUrl,
        this.isSupportGamePad,
        isMaintenance,
    )
    // Missing launchers give an empty card list.
    val gameCards = this.launchers?.map {
        // A buy link is kept only for sellable games and only when it is an http(s) link
        val buyLink = it.buyLink.takeIf { _ -> this.isSellable == true && it.buyLink?.startsWith("http", true) == true }
        // A card is buyable only when the server marks it buyable and a buy link survived the
        // filter. For example, a sellable game with isBuyable true and a link that isn't http(s)
        // gets a null link and false.
        CardEntity(
            it.id ?: 0,
            id,
            it.launcherName ?: "",
            it.slug ?: "",
            buyLink,
            it.isBuyable == true && !buyLink.isNullOrEmpty(),
            it.price
        )
    }.orEmpty()

    return GameCachedItem(gameItem, gameCards)
}

internal fun GameResponse.toRepoItem(): RepoGame =
    RepoGame(
        this.id ?: 0,
        this.name ?: "",
        this.genres ?: "",
        this.image ?: "",
        this.maintenance ?: false,
    )

internal fun CardEntity.toRepoLauncherItem(): RepoGameLauncher =
    RepoGameLauncher(this.id, this.launcher, this.slug, this.buyLink)

/**
 * Here the link is also dropped when the launcher isn't buyable, so a non-null link alone means
 * the launcher can be bought.
 */
internal fun GameLauncherResponse.toRepoLauncherItemFromNet(isSellable: Boolean): RepoGameLauncher = RepoGameLauncher(
    id = this.id ?: 0,
    launcher = this.launcherName ?: "",
    slug = this.slug ?: "",
    buyLink = this.buyLink?.takeIf { it.startsWith("http", true) && this.isBuyable == true && isSellable },
)

internal fun GameCachedItem.toRepoGameFull(): RepoGameFull {
    val entity = this.game
    // An age limit of 12 becomes "12+", and a missing one becomes "0+".
    val ageLimit = "${entity.ageLimit ?: "0"}+"
    val cards = this.launchers.map { it.toRepoLauncherItem() }
    return RepoGameFull(
        id = entity.id,
        name = entity.name.orEmpty(),
        descriptionLong = entity.descriptionLong.orEmpty(),
        image = entity.picture.orEmpty(),
        ageLimit = ageLimit,
        genres = entity.genresLocal.orEmpty(),
        publishers = entity.publishers.orEmpty(),
        isSellable = entity.isSellable == true,
        videoUrl = entity.videoUrl,
        isSupportGamePad = entity.isSupportGamepad == true,
        launchers = cards,
        maintenance = entity.isOnMaintenance == true,
        internalGcId = entity.gcInternalId
    )
}

/**
 * DENIED is written as "active". toQueueStatus reads "active" back through its else branch as
 * DENIED, so each status survives a round trip.
 */
fun QueueStatus.toStringStatus(): String =
    when (this) {
        QueueStatus.ALLOWED -> "allowed"
        QueueStatus.DENIED -> "active"
        QueueStatus.CANCELLED -> "canceled"
    }

/**
 * Null or any unrecognised string gives DENIED. "finished" also counts as cancelled.
 */
fun String?.toQueueStatus(): QueueStatus =
    when (this) {
        "allowed" -> QueueStatus.ALLOWED
        "canceled", "finished" -> QueueStatus.CANCELLED
        else -> QueueStatus.DENIED
    }
