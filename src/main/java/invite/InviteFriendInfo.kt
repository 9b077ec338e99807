package invite

/** What the invite-a-friend check offers to show: its text and the picture's URL (empty when absent). */
data class InviteFriendInfo(
    val text: String,
    val photoUrl: String,
)
