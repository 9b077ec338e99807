/*
 * Sets up the Room database behind CloudDatabase: it creates six tables (games, game_launchers,
 * users, cards, plans, game_default_launchers), checks an existing file against the expected
 * layout, and hands out one lazily built DAO of each kind. createOpenHelper plugs a RoomOpenHelper
 * delegate into the SQLite helper from the configuration, so the delegate's methods run when the
 * file is opened: createAllTables and onCreate for a new file, onPreMigrate, the migrations and
 * onValidateSchema for an older one, and onOpen each time. The schema version 19, the DDL in
 * createAllTables, the expected TableInfo in onValidateSchema, the hash stored in
 * room_master_table, and the table lists in createInvalidationTracker and clearAllTables all
 * describe one schema and must change together.
 */
package games.my.cloud.localdata.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import games.my.cloud.localdata.db.dao.CardsDao
import games.my.cloud.localdata.db.dao.CardsDaoImpl
import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.localdata.db.dao.GamesDaoImpl
import games.my.cloud.localdata.db.dao.TariffPlansDao
import games.my.cloud.localdata.db.dao.TariffPlansDaoImpl
import games.my.cloud.localdata.db.dao.UsersDao
import games.my.cloud.localdata.db.dao.UsersDaoImpl

/**
 * Concrete CloudDatabase whose overrides RoomDatabase calls itself while it starts up and opens
 * the file; callers use the DAO getters and clearAllTables.
 */
@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class CloudDatabase_Impl : CloudDatabase() {
  @Volatile
  @JvmField
  var gamesDao: GamesDaoImpl? = null

  @Volatile
  @JvmField
  var usersDao: UsersDaoImpl? = null

  @Volatile
  @JvmField
  var cardsDao: CardsDaoImpl? = null

  @Volatile
  @JvmField
  var tariffPlansDao: TariffPlansDaoImpl? = null

  /**
   * Builds the tracker that watches these six tables for changes. Both maps are empty because no
   * table here has FTS shadow tables and no view is defined. A table left out of this name list
   * can't be observed through the tracker.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "games", "game_launchers",
        "users", "cards", "plans", "game_default_launchers")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper drives schema setup through this delegate; 19 is the schema version, so a
    // file at a lower version goes through the migrations registered on the builder and is then
    // validated.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(19) {
      // Runs only for a new file. game_launchers and game_default_launchers reference games(id)
      // with ON DELETE CASCADE, so deleting a game row also removes its launcher and
      // default-launcher rows, but only once foreign keys are switched on in onOpen.
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Only id is NOT NULL in games; every other column, including the INTEGER flags, may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER NOT NULL, `name` TEXT, `gc_id` TEXT, `gc_internal_id` TEXT, `description_short` TEXT, `description_long` TEXT, `age_limit` TEXT, `genres_local` TEXT, `publishers` TEXT, `picture` TEXT, `is_sellable` INTEGER, `video_url` TEXT, `is_support_gamepad` INTEGER, `is_on_maintenance` INTEGER, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_launchers` (`id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `launcher` TEXT NOT NULL, `slug` TEXT NOT NULL, `buy_link` TEXT, `is_buyable` INTEGER NOT NULL, `key_price` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`game_id`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign-key column, so cascades and lookups by game_id don't scan
        // game_launchers; onValidateSchema expects exactly this name, non-unique and ascending.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_launchers_game_id` ON `game_launchers` (`game_id`)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lost_frames` INTEGER, `ping` INTEGER, `pk_plan` TEXT, `my_games_id` TEXT NOT NULL, `avatar_url` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `email` TEXT NOT NULL, `sex` TEXT NOT NULL, `minutes_balance` INTEGER, `minutes_played` INTEGER, `is_subscription_active` INTEGER NOT NULL, `plan_name` TEXT NOT NULL, `subscribed_till` INTEGER, `subscribe_price` TEXT, `subscribe_slug` TEXT, `is_terms_outdated` INTEGER NOT NULL, `overlimit_id` INTEGER, `isNightPlan` INTEGER NOT NULL, `isPurchasablePlan` INTEGER NOT NULL, `hasPlan` INTEGER NOT NULL, `nextPlanSlug` TEXT, `nextPlanDisplayName` TEXT, `isSubscriptionProlongs` INTEGER, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`id` TEXT NOT NULL, `expiration` TEXT NOT NULL, `end` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `payment_system` TEXT NOT NULL, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plans` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `original_id` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lines` TEXT, `label` TEXT, `discount` TEXT, `discountPrice` TEXT, `promoPlan` INTEGER, `description` TEXT, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_default_launchers` (`game_id` INTEGER NOT NULL, `launcher_id` INTEGER NOT NULL, PRIMARY KEY(`game_id`), FOREIGN KEY(`game_id`) REFERENCES `games`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Room keeps the schema identity in this table; the row is written on create so the stored
        // hash equals the one passed to RoomOpenHelper below, and Room refuses to open a file
        // whose stored hash doesn't match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7b3534727d56923d90f77a2de5f6994')")
      }

      // Used when Room recreates the schema instead of migrating. It drops all six entity tables,
      // then notifies each registered callback through onDestructiveMigration; mCallbacks is null
      // when the builder had no callbacks, hence the check.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `games`")
        _db.execSQL("DROP TABLE IF EXISTS `game_launchers`")
        _db.execSQL("DROP TABLE IF EXISTS `users`")
        _db.execSQL("DROP TABLE IF EXISTS `cards`")
        _db.execSQL("DROP TABLE IF EXISTS `plans`")
        _db.execSQL("DROP TABLE IF EXISTS `game_default_launchers`")
        val _callbacks: List<RoomDatabase.Callback>? = this@CloudDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      // Called after createAllTables for a new file. It only forwards to the builder's callbacks,
      // which therefore find the tables present and empty.
      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = this@CloudDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      // The order matters. mDatabase is set first so the tracker and callbacks can use it.
      // foreign_keys is enabled for this connection, because SQLite leaves it off by default and
      // the cascades declared above would not fire. The tracker is set up before any callback can
      // run queries.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        this@CloudDatabase_Impl.mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        this@CloudDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = this@CloudDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before the registered migrations on an upgrade and clears any FTS content-sync
      // triggers so a migration does not fire them; this schema declares no FTS tables.
      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Compares each table read from the file with the layout the entities expect, in the order
      // games, game_launchers, users, cards, plans, game_default_launchers. It returns at the
      // first mismatch, with both layouts in the message, and is valid only when all six match.
      // After a migration, a failed result makes Room stop with this message, so a migration must
      // leave every column, type, nullability, key, foreign key and index as described here.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity equals the 14 columns. In each Column the arguments after the type are not-null
        // and primary-key position: for id, true and 1 match INTEGER NOT NULL and PRIMARY
        // KEY(`id`), while 0 marks a column outside the key.
        val _columnsGames: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsGames.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("gc_id", TableInfo.Column("gc_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("gc_internal_id", TableInfo.Column("gc_internal_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("description_short", TableInfo.Column("description_short", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("description_long", TableInfo.Column("description_long", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("age_limit", TableInfo.Column("age_limit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("genres_local", TableInfo.Column("genres_local", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("publishers", TableInfo.Column("publishers", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("is_sellable", TableInfo.Column("is_sellable", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("video_url", TableInfo.Column("video_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("is_support_gamepad", TableInfo.Column("is_support_gamepad", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGames.put("is_on_maintenance", TableInfo.Column("is_on_maintenance", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // games declares no foreign keys or indices of its own; the tables that point at it
        // declare theirs.
        val _foreignKeysGames: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGames: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGames: TableInfo = TableInfo("games", _columnsGames, _foreignKeysGames, _indicesGames)
        // Reads the live columns, foreign keys and indices from the open file. Equality compares
        // all of these, so a renamed, retyped, extra or missing column fails the check.
        val _existingGames: TableInfo = TableInfo.read(_db, "games")
        // Example: if the file's games table lacks is_on_maintenance, 13 found columns face 14
        // expected, and validation stops here without looking at the other tables.
        if (!_infoGames.equals(_existingGames)) {
          return RoomOpenHelper.ValidationResult(false,
              "games(games.my.cloud.localdata.db.dto.GameCached).\n Expected:\n${_infoGames}\n Found:\n${_existingGames}")
        }
        // Seven columns; id, game_id, launcher, slug and is_buyable are not-null, as in the DDL.
        val _columnsGameLaunchers: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsGameLaunchers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("launcher", TableInfo.Column("launcher", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("buy_link", TableInfo.Column("buy_link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("is_buyable", TableInfo.Column("is_buyable", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameLaunchers.put("key_price", TableInfo.Column("key_price", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGameLaunchers: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // Arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, matching ON UPDATE NO ACTION ON DELETE CASCADE
        // in the DDL.
        _foreignKeysGameLaunchers.add(TableInfo.ForeignKey("games", "CASCADE", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesGameLaunchers: HashSet<TableInfo.Index> = HashSet(1)
        // false means not unique; ASC is the order SQLite reports for an index declared without
        // one.
        _indicesGameLaunchers.add(TableInfo.Index("index_game_launchers_game_id", false,
            listOf("game_id"), listOf("ASC")))
        val _infoGameLaunchers: TableInfo = TableInfo("game_launchers", _columnsGameLaunchers,
            _foreignKeysGameLaunchers, _indicesGameLaunchers)
        val _existingGameLaunchers: TableInfo = TableInfo.read(_db, "game_launchers")
        if (!_infoGameLaunchers.equals(_existingGameLaunchers)) {
          return RoomOpenHelper.ValidationResult(false,
              "game_launchers(games.my.cloud.localdata.db.dto.GameLauncherCached).\n Expected:\n${_infoGameLaunchers}\n Found:\n${_existingGameLaunchers}")
        }
        // users mixes snake_case and camelCase names such as is_terms_outdated and isNightPlan;
        // names are compared exactly, so the DDL and these keys must keep the same spelling.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap(27)
        _columnsUsers.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("lost_frames", TableInfo.Column("lost_frames", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("ping", TableInfo.Column("ping", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("pk_plan", TableInfo.Column("pk_plan", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("my_games_id", TableInfo.Column("my_games_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("nick_name", TableInfo.Column("nick_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("sex", TableInfo.Column("sex", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("minutes_balance", TableInfo.Column("minutes_balance", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("minutes_played", TableInfo.Column("minutes_played", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_subscription_active", TableInfo.Column("is_subscription_active",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("plan_name", TableInfo.Column("plan_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("subscribed_till", TableInfo.Column("subscribed_till", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("subscribe_price", TableInfo.Column("subscribe_price", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("subscribe_slug", TableInfo.Column("subscribe_slug", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_terms_outdated", TableInfo.Column("is_terms_outdated", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("overlimit_id", TableInfo.Column("overlimit_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("isNightPlan", TableInfo.Column("isNightPlan", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("isPurchasablePlan", TableInfo.Column("isPurchasablePlan", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("hasPlan", TableInfo.Column("hasPlan", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("nextPlanSlug", TableInfo.Column("nextPlanSlug", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("nextPlanDisplayName", TableInfo.Column("nextPlanDisplayName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("isSubscriptionProlongs", TableInfo.Column("isSubscriptionProlongs",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers: TableInfo = TableInfo.read(_db, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          return RoomOpenHelper.ValidationResult(false,
              "users(games.my.cloud.localdata.db.dto.UserCached).\n Expected:\n${_infoUsers}\n Found:\n${_existingUsers}")
        }
        // cards has five not-null columns and a text primary key.
        val _columnsCards: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsCards.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCards.put("expiration", TableInfo.Column("expiration", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCards.put("end", TableInfo.Column("end", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCards.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCards.put("payment_system", TableInfo.Column("payment_system", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCards: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCards: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCards: TableInfo = TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards)
        val _existingCards: TableInfo = TableInfo.read(_db, "cards")
        if (!_infoCards.equals(_existingCards)) {
          return RoomOpenHelper.ValidationResult(false,
              "cards(games.my.cloud.localdata.db.dto.CardCached).\n Expected:\n${_infoCards}\n Found:\n${_existingCards}")
        }
        // Twelve columns: the first six are not-null and the last six nullable, as in the plans
        // DDL.
        val _columnsPlans: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsPlans.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("original_id", TableInfo.Column("original_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("lines", TableInfo.Column("lines", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("discount", TableInfo.Column("discount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("discountPrice", TableInfo.Column("discountPrice", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("promoPlan", TableInfo.Column("promoPlan", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlans.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlans: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPlans: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPlans: TableInfo = TableInfo("plans", _columnsPlans, _foreignKeysPlans, _indicesPlans)
        val _existingPlans: TableInfo = TableInfo.read(_db, "plans")
        if (!_infoPlans.equals(_existingPlans)) {
          return RoomOpenHelper.ValidationResult(false,
              "plans(games.my.cloud.localdata.db.dto.TariffPlanCached).\n Expected:\n${_infoPlans}\n Found:\n${_existingPlans}")
        }
        // Keyed by game_id alone, so each game has at most one row. launcher_id has no foreign
        // key, so only deleting a game cascades into this table.
        val _columnsGameDefaultLaunchers: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsGameDefaultLaunchers.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameDefaultLaunchers.put("launcher_id", TableInfo.Column("launcher_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGameDefaultLaunchers: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysGameDefaultLaunchers.add(TableInfo.ForeignKey("games", "CASCADE", "NO ACTION",
            listOf("game_id"), listOf("id")))
        val _indicesGameDefaultLaunchers: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGameDefaultLaunchers: TableInfo = TableInfo("game_default_launchers",
            _columnsGameDefaultLaunchers, _foreignKeysGameDefaultLaunchers,
            _indicesGameDefaultLaunchers)
        val _existingGameDefaultLaunchers: TableInfo = TableInfo.read(_db,
            "game_default_launchers")
        if (!_infoGameDefaultLaunchers.equals(_existingGameDefaultLaunchers)) {
          return RoomOpenHelper.ValidationResult(false,
              "game_default_launchers(games.my.cloud.localdata.db.dto.GameDefaultLauncher).\n Expected:\n${_infoGameDefaultLaunchers}\n Found:\n${_existingGameDefaultLaunchers}")
        }
        // All six tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d7b3534727d56923d90f77a2de5f6994", "38aac5ef6cea09403a6497ae69688e79")
    // The file name comes from the configuration, which DbModule's builder fills in, and the
    // callback is the RoomOpenHelper above, so every open of this file passes through the
    // delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory in the configuration decides which SQLite helper is used; this method only
    // supplies its settings.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties every entity table in one transaction; foreign keys are checked at its end.
   */
  override fun clearAllTables() {
    // Getting the writable database opens the file if needed, so onOpen and any create or
    // migration run before the deletes.
    val _db = openHelper.writableDatabase
    try {
      beginTransaction()
      // Lets the tables be emptied in any order. With foreign_keys on, deleting games already
      // cascades into game_launchers and game_default_launchers, so their later DELETEs may find
      // no rows.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // The same six tables as the tracker list; a new entity table must be added here as well, or
      // clearing leaves its rows.
      for (table in listOf("games", "game_launchers", "users", "cards", "plans", "game_default_launchers")) {
        _db.execSQL("DELETE FROM `$table`")
      }
      // Without this mark endTransaction rolls back, so an exception from any DELETE leaves every
      // table as it was; the finally block ends the transaction on both paths.
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }

  /**
   * No auto-migrations exist, so every step up to version 19 depends on the hand-written
   * migrations DbModule registers.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    return mutableListOf()
  }

  /**
   * Empty, consistent with having no auto-migrations; the builder need not supply any specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    return mutableSetOf()
  }

  /**
   * Maps each DAO interface to the converter classes it needs; all four need none, so the builder
   * must supply no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(GamesDao::class.java, emptyList())
    _typeConvertersMap.put(UsersDao::class.java, emptyList())
    _typeConvertersMap.put(CardsDao::class.java, emptyList())
    _typeConvertersMap.put(TariffPlansDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked lazy creation. The fast path returns the cached DAO without locking. Otherwise
   * it locks this database and checks the field again, so two threads racing on first use both get
   * the one GamesDaoImpl that the first of them stored.
   */
  override fun getGamesDao(): GamesDao {
    if (gamesDao != null) {
      return gamesDao!!
    } else {
      synchronized(this) {
        if(gamesDao == null) {
          gamesDao = GamesDaoImpl(this)
        }
        return gamesDao!!
      }
    }
  }

  /**
   * Same double-checked steps as getGamesDao, for the users DAO.
   */
  override fun getUsersDao(): UsersDao {
    if (usersDao != null) {
      return usersDao!!
    } else {
      synchronized(this) {
        if(usersDao == null) {
          usersDao = UsersDaoImpl(this)
        }
        return usersDao!!
      }
    }
  }

  /**
   * Same double-checked steps as getGamesDao, for the cards DAO.
   */
  override fun getCardsDao(): CardsDao {
    if (cardsDao != null) {
      return cardsDao!!
    } else {
      synchronized(this) {
        if(cardsDao == null) {
          cardsDao = CardsDaoImpl(this)
        }
        return cardsDao!!
      }
    }
  }

  /**
   * Every getter locks on the same object (this), so building one DAO briefly blocks first calls
   * to the others.
   */
  override fun getTariffPlansDao(): TariffPlansDao {
    if (tariffPlansDao != null) {
      return tariffPlansDao!!
    } else {
      synchronized(this) {
        if(tariffPlansDao == null) {
          tariffPlansDao = TariffPlansDaoImpl(this)
        }
        return tariffPlansDao!!
      }
    }
  }
}
