/*
 * Defines the chain of Room schema migrations for the local database from version 1 to 19, each
 * step raising the version by exactly one. Every migration runs its statements inside
 * database.transaction, so a failing statement rolls that step back instead of leaving a
 * half-altered table. Room chains consecutive steps: a version-5 database opened at version 19
 * runs 5→6 through 18→19 in order, and each step relies on the tables and columns the earlier ones
 * created. The migration objects are private and reachable only through the public getters at the
 * end.
 */
package games.my.cloud.localdata.db

import androidx.annotation.Keep
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction

@Keep
private val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The transaction means a failure partway through leaves the schema at the previous
        // version; every migration below follows the same pattern.
        database.transaction {
            // Creates users with only id and name; later steps add every other users column, so
            // the table's full shape is the sum of these migrations.
            execSQL("CREATE TABLE `users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL,  PRIMARY KEY(`id`))")
        }
    }
}

@Keep
private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // Added columns are nullable with no default, so rows that existed before this step
            // read NULL for lost_frames and ping.
            execSQL("ALTER TABLE `users` ADD COLUMN `lost_frames` INTEGER")
            execSQL("ALTER TABLE `users` ADD COLUMN `ping` INTEGER")
        }
    }
}

@Keep
private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // is_active is stored as an INTEGER flag, which CardsDao switches between 0 and 1.
            execSQL("CREATE TABLE `cards` (`id` TEXT NOT NULL, `expiration` TEXT NOT NULL, `end` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `payment_system` TEXT NOT NULL,  PRIMARY KEY(`id`))")
        }
    }
}

@Keep
private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `users` ADD COLUMN `pk_plan` TEXT")
        }
    }
}

@Keep
private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, which is
            // why the NOT NULL columns here carry DEFAULT '' or DEFAULT 0. An existing user row
            // ends up with my_games_id '' and is_subscription_active 0, while nullable columns
            // such as avatar_url read NULL.
            execSQL("ALTER TABLE `users` ADD COLUMN `my_games_id` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `avatar_url` TEXT")
            execSQL("ALTER TABLE `users` ADD COLUMN `first_name` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `last_name` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `nick_name` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `email` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `sex` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `minutes_balance` INTEGER")
            execSQL("ALTER TABLE `users` ADD COLUMN `minutes_played` INTEGER")
            execSQL("ALTER TABLE `users` ADD COLUMN `is_subscription_active` INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE `users` ADD COLUMN `plan_name` TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE `users` ADD COLUMN `subscribed_till` INTEGER")
            execSQL("ALTER TABLE `users` ADD COLUMN `subscribe_price` TEXT")
        }
    }
}

@Keep
private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // Alters games, which none of the migrations here create, so this step needs that
            // table to exist already at version 6.
            execSQL("ALTER TABLE `games` ADD COLUMN `is_support_gamepad` INTEGER")
        }
    }
}

@Keep
private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `users` ADD COLUMN `subscribe_slug` TEXT")
        }
    }
}

@Keep
private val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // Creates plans and alters users in one transaction, so both changes land together or
            // neither does.
            execSQL("CREATE TABLE `plans` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `original_id` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lines` TEXT,  PRIMARY KEY(`id`))")
            execSQL("ALTER TABLE `users` ADD COLUMN `is_terms_outdated` INTEGER  NOT NULL DEFAULT 0")
        }
    }
}

@Keep
private val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `plans` ADD COLUMN `label` TEXT")
        }
    }
}

@Keep
private val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // game_id is the primary key, so each game has at most one default launcher row. Where
            // SQLite enforces foreign keys, ON DELETE CASCADE removes that row when its games row
            // is deleted.
            execSQL("CREATE TABLE `game_default_launchers` (`game_id` INTEGER NOT NULL, `launcher_id` INTEGER NOT NULL,  FOREIGN KEY(`game_id`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, PRIMARY KEY(`game_id`))")
        }
    }
}

@Keep
private val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `users` ADD COLUMN `overlimit_id` INTEGER")
        }
    }
}

@Keep
private val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `games` ADD COLUMN `is_on_maintenance` INTEGER")
        }
    }
}

@Keep
private val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `plans` ADD COLUMN `discount` TEXT")
        }
    }
}

@Keep
private val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // These flags have different defaults, so existing users read isNightPlan 1,
            // isPurchasablePlan 1 and hasPlan 0.
            execSQL("ALTER TABLE `users` ADD COLUMN `isNightPlan` INTEGER NOT NULL DEFAULT 1")
            execSQL("ALTER TABLE `users` ADD COLUMN `isPurchasablePlan` INTEGER NOT NULL DEFAULT 1")
            execSQL("ALTER TABLE `users` ADD COLUMN `hasPlan` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

@Keep
private val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // The column is nullable but has DEFAULT 0, so existing plan rows read 0 rather than
            // NULL.
            execSQL("ALTER TABLE `plans` ADD COLUMN `promoPlan` INTEGER DEFAULT 0")
        }
    }
}

@Keep
private val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `users` ADD COLUMN `nextPlanSlug` TEXT")
            execSQL("ALTER TABLE `users` ADD COLUMN `nextPlanDisplayName` TEXT")
            execSQL("ALTER TABLE `users` ADD COLUMN `isSubscriptionProlongs` INTEGER")
        }
    }
}

@Keep
private val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `plans` ADD COLUMN `description` TEXT")
        }
    }
}

@Keep
private val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            execSQL("ALTER TABLE `plans` ADD COLUMN `discountPrice` TEXT")
        }
    }
}

/**
 * Each getter returns the same shared object on every call, and its name gives the version pair it
 * moves between.
 */
fun getMigration1To2(): Migration = MIGRATION_1_2

fun getMigration2To3(): Migration = MIGRATION_2_3

fun getMigration3To4(): Migration = MIGRATION_3_4

fun getMigration4To5(): Migration = MIGRATION_4_5

fun getMigration5To6(): Migration = MIGRATION_5_6

fun getMigration6To7(): Migration = MIGRATION_6_7

fun getMigration7To8(): Migration = MIGRATION_7_8

fun getMigration8To9(): Migration = MIGRATION_8_9

fun getMigration9To10(): Migration = MIGRATION_9_10

fun getMigration10To11(): Migration = MIGRATION_10_11

fun getMigration11To12(): Migration = MIGRATION_11_12

fun getMigration12To13(): Migration = MIGRATION_12_13

fun getMigration13To14(): Migration = MIGRATION_13_14

fun getMigration14To15(): Migration = MIGRATION_14_15

fun getMigration15To16(): Migration = MIGRATION_15_16

fun getMigration16To17(): Migration = MIGRATION_16_17

fun getMigration17To18(): Migration = MIGRATION_17_18

fun getMigration18To19(): Migration = MIGRATION_18_19
