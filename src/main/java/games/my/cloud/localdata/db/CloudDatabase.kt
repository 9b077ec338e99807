/*
 * Room database whose four abstract getters each return one DAO, for users, tariff plans, cards
 * and games. A concrete subclass supplies their implementations.
 */
package games.my.cloud.localdata.db

import androidx.room.RoomDatabase
import games.my.cloud.localdata.db.dao.CardsDao
import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.localdata.db.dao.TariffPlansDao
import games.my.cloud.localdata.db.dao.UsersDao

abstract class CloudDatabase : RoomDatabase() {
    abstract fun getUsersDao(): UsersDao
    abstract fun getTariffPlansDao(): TariffPlansDao
    abstract fun getCardsDao(): CardsDao
    abstract fun getGamesDao(): GamesDao
}
