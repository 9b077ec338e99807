package entities

/**
 * A row of the plans table: a cached tariff plan.
 */
class CachedHourTariff(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val price: String?,
    @JvmField val originalId: Int,
    @JvmField val minutes: Int,
    @JvmField val type: Int,
    @JvmField val lines: String?,
    @JvmField val label: String?,
    @JvmField val discount: String?,
    @JvmField val discountPrice: String?,
    @JvmField val promoPlan: Boolean?,
    @JvmField val description: String?,
)
