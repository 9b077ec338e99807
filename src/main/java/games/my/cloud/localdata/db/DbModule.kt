/*
 * Builds the Room database file my_games_cloud with the eighteen migrations listed below, and
 * exposes its four DAOs through the database's own cached getters.
 */
package games.my.cloud.localdata.db

import android.content.Context
import androidx.room.Room
import games.my.cloud.localdata.db.dao.CardsDao
import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.localdata.db.dao.TariffPlansDao
import games.my.cloud.localdata.db.dao.UsersDao

object DbModule {

    fun provideDatabase(context: Context): CloudDatabase {
        val builder = Room.databaseBuilder(context, CloudDatabase::class.java, "my_games_cloud")
        // The builder never calls a destructive fallback, so opening a file whose version has no
        // chain of steps up to 19 fails.
        builder.addMigrations(
            getMigration1To2(),
            getMigration2To3(),
            getMigration3To4(),
            getMigration4To5(),
            getMigration5To6(),
            getMigration6To7(),
            getMigration7To8(),
            getMigration8To9(),
            getMigration9To10(),
            getMigration10To11(),
            getMigration11To12(),
            getMigration12To13(),
            getMigration13To14(),
            getMigration14To15(),
            getMigration15To16(),
            getMigration16To17(),
            getMigration17To18(),
            getMigration18To19()
        )
        // build() does not open the file; the first DAO query opens it and runs any migration.
        return builder.build()
    }

    /**
     * Each provider returns the database's cached DAO, so repeated calls with one database yield
     * the same instance.
     */
    fun provideTariffsDao(database: CloudDatabase): TariffPlansDao = database.getTariffPlansDao()

    fun provideUsersDao(database: CloudDatabase): UsersDao = database.getUsersDao()

    fun provideCardsDao(database: CloudDatabase): CardsDao = database.getCardsDao()

    fun provideGamesDao(database: CloudDatabase): GamesDao = database.getGamesDao()
}
