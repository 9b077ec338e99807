/*
 * Defines the events a game card screen can raise as ScreenEvents. They run from initialization
 * with a game id through launch outcomes such as queueing, reward prompts, tariff or limit checks,
 * maintenance and errors. Events with payloads are data classes compared by value, and
 * payload-free events are singleton objects.
 */
package games.my.cloud.feature_game_open.game_card

import games.my.cloud.base.ScreenEvent

sealed class GameCardEvent : ScreenEvent {
	data class Init(val gameId: Int) : GameCardEvent()
	data class OpenCategory(val searchString: String) : GameCardEvent()
	data class OpenUrl(val url: String) : GameCardEvent()
	data class Error(val throwable: Throwable) : GameCardEvent()
	data class MailOnly(val gameName: String) : GameCardEvent()
	data class AskReward(val launcherId: Int) : GameCardEvent()
	data class QueueErrorPopup(val title: String, val subtitle: String) : GameCardEvent()
	data class NeedQueue(
		val launcherId: Int,
		val gameName: String,
		val playedMinutes: Int,
		val status: String,
		val number: Int
	) : GameCardEvent()
	object TryGameNoAuth : GameCardEvent()
	object NeedOverlimit : GameCardEvent()
	object ChangeLauncherDialog : GameCardEvent()
	object NeedChangeTariff : GameCardEvent()
	object Maintenance : GameCardEvent()
}
