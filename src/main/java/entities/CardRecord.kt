package entities

/**
 * A row of the cards table: a saved payment card.
 */
class CardRecord(
    @JvmField val id: String,
    @JvmField val expiration: String,
    @JvmField val end: String,
    @JvmField val isActive: Boolean,
    @JvmField val paymentSystem: String,
)
