/*
 * Room DAO for the tariff_plans table of CachedHourTariff rows. It reads all plans or only
 * available ones, looks one up by its in_offer column, and writes lists with replace-on-conflict;
 * resetPlans swaps the whole table by clearing it and then inserting.
 */
package games.my.cloud.localdata.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entities.CachedHourTariff

@Dao
interface TariffPlansDao {
    @Transaction
    @Query("SELECT * FROM tariff_plans")
    abstract suspend fun getPlans(): List<CachedHourTariff>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPlansList(locations: ArrayList<CachedHourTariff>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPlans(locations: List<CachedHourTariff>)

    @Transaction
    @Query("SELECT * FROM tariff_plans WHERE unavailable = 0")
    abstract suspend fun getActivePlans(): List<CachedHourTariff>

    @Query("DELETE FROM tariff_plans")
    abstract suspend fun clearPlans()

    @Transaction
    @Query("SELECT * FROM tariff_plans WHERE in_offer LIKE :planId")
    abstract suspend fun findPlan(planId: String): CachedHourTariff?

    suspend fun resetPlans(plans: List<CachedHourTariff>) {
        // Clearing first drops every plan missing from the new list, so an empty list leaves the
        // table empty.
        clearPlans()
        insertPlans(plans)
    }
}
