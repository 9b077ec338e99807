/*
 * Implements the games data-access interface on a Room database: each suspending method hands its
 * work to a callable or function object together with this instance, which then reaches the shared
 * adapters and delete statements created in the constructor. Reads return a GameEntity with its
 * launcher cards as a GameCachedItem, loaded in two steps: the games query, then one batched query
 * on game_launchers through fillLaunchersByGameId. Every write method runs inside a database
 * transaction, and the observe methods return flows that re-run their query when the listed tables
 * change.
 */
package games.my.cloud.localdata.db.dao;

import app.localdata.tasks.QueryIntCallable;
import app.localdata.tasks.DeleteLauncherCallable;
import app.localdata.tasks.DeleteGamesCallable;
import app.localdata.tasks.DeleteGameCallable;
import app.localdata.tasks.LoadGameCallable;
import app.localdata.tasks.InsertLauncherCallable;
import app.localdata.tasks.GamesInsertTask;
import app.localdata.tasks.InsertLaunchersCallable;
import app.localdata.tasks.CacheLaunchersFunction;
import app.localdata.tasks.SetDefaultLauncherFunction;
import app.localdata.tasks.CacheGamesFunction;

import entities.CardEntity;
import entities.DefaultLauncherEntity;
import entities.GameCachedItem;
import entities.GameEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class GamesDaoImpl implements GamesDao {
  /**
   * Every adapter, statement and query in this class is built from this database, and the fields
   * are public so the task objects handed this instance can use them directly.
   */
  public final RoomDatabase __db;

  public final GameInsertAdapter insertGameAdapter;

  public final DefaultLauncherInsertAdapter insertDefaultLauncherAdapter;

  public final LauncherInsertAdapter insertLauncherAdapter;

  public final GameUpdateAdapter __updateAdapterOfGameEntity;

  public final DeleteLaunchersStatement deleteLaunchersStatement;

  public final DeleteDefaultLaunchersStatement deleteDefaultLaunchersStatement;

  /**
   * Creates each adapter and statement once; they keep their compiled SQL and are reused across
   * calls instead of being rebuilt per operation.
   */
  public GamesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertGameAdapter = new GameInsertAdapter(__db);
    this.insertDefaultLauncherAdapter = new DefaultLauncherInsertAdapter(__db);
    this.insertLauncherAdapter = new LauncherInsertAdapter(__db);
    this.__updateAdapterOfGameEntity = new GameUpdateAdapter(__db);
    this.deleteLaunchersStatement = new DeleteLaunchersStatement(__db);
    this.deleteDefaultLaunchersStatement = new DeleteDefaultLaunchersStatement(__db);
  }

  @Override
  public final Object deleteGames(final List<GameEntity> games, final Continuation<? super Unit> c) {
    // Runs in a transaction (the true flag) off the calling thread; the delete itself is done by
    // DeleteGamesCallable, which receives this instance.
    return CoroutinesRoom.execute(__db, true, new DeleteGamesCallable(this, games), c);
  }

  @Override
  public final Object cacheLaunchers(final int gameId, final List<CardEntity> cards,
      final Continuation<? super Unit> c) {
    // withTransaction keeps every step of CacheLaunchersFunction in one transaction, so a failure
    // part-way rolls back all of its writes.
    return RoomDatabaseKt.withTransaction(__db, new CacheLaunchersFunction(this, gameId, cards), c);
  }

  @Override
  public final Object deleteLaunchers(final int gameId, final Continuation<? super Unit> c) {
    // Delegates to DeleteGameCallable with the game id, inside a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteGameCallable(this, gameId), c);
  }

  @Override
  public final Object getGameById(final int id, final Continuation<? super GameCachedItem> c) {
    // The statement is acquired from Room's pool with one argument slot and bound to the id before
    // the callable is scheduled.
    final String _sql = "SELECT * from games where games.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancellation of the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<GameCachedItem>() {
      @Override
      public GameCachedItem call() throws Exception {
        // A Sentry child span is recorded only when a span is already active; otherwise tracing is
        // skipped and the null checks below do nothing.
        ISpan _span = null;
        final ISpan _context = Sentry.getSpan();
        if (_context != null) {
          _span = _context.startChild("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao");
        }
        // The games read and the launcher read run inside one transaction so both see the same
        // database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name, and getColumnIndexOrThrow fails at once if
            // any expected column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGcId = CursorUtil.getColumnIndexOrThrow(_cursor, "gc_id");
            final int _cursorIndexOfGcInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "gc_internal_id");
            final int _cursorIndexOfDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "description_short");
            final int _cursorIndexOfDescriptionLong = CursorUtil.getColumnIndexOrThrow(_cursor, "description_long");
            final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "age_limit");
            final int _cursorIndexOfGenresLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "genres_local");
            final int _cursorIndexOfPublishers = CursorUtil.getColumnIndexOrThrow(_cursor, "publishers");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfIsSellable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sellable");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfIsSupportGamepad = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_gamepad");
            final int _cursorIndexOfIsOnMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_maintenance");
            // Collect game ids first so their launchers can be loaded in one batch
            final androidx.collection.LongSparseArray<ArrayList<CardEntity>> _collectionLaunchers = new androidx.collection.LongSparseArray<ArrayList<CardEntity>>();
            // Only distinct ids get an entry, each starting as an empty list; with the id filter
            // this is at most one key, e.g. id 42 gives the map {42: []}.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionLaunchers.indexOfKey(_tmpKey) < 0) {
                _collectionLaunchers.put(_tmpKey, new ArrayList<CardEntity>());
              }
            }
            // Rewinds after the id pass; the row converted below is then taken with moveToFirst.
            _cursor.moveToPosition(-1);
            // Runs the second query inside the same transaction and appends each game's cards to
            // its list.
            GamesDaoImpl.this.fillLaunchersByGameId(_collectionLaunchers);
            final GameCachedItem _result;
            // Only the first row is converted; when no game has this id the result is null rather
            // than an error.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpGcId;
              if (_cursor.isNull(_cursorIndexOfGcId)) {
                _tmpGcId = null;
              } else {
                _tmpGcId = _cursor.getString(_cursorIndexOfGcId);
              }
              final String _tmpGcInternalId;
              if (_cursor.isNull(_cursorIndexOfGcInternalId)) {
                _tmpGcInternalId = null;
              } else {
                _tmpGcInternalId = _cursor.getString(_cursorIndexOfGcInternalId);
              }
              final String _tmpDescriptionShort;
              if (_cursor.isNull(_cursorIndexOfDescriptionShort)) {
                _tmpDescriptionShort = null;
              } else {
                _tmpDescriptionShort = _cursor.getString(_cursorIndexOfDescriptionShort);
              }
              final String _tmpDescriptionLong;
              if (_cursor.isNull(_cursorIndexOfDescriptionLong)) {
                _tmpDescriptionLong = null;
              } else {
                _tmpDescriptionLong = _cursor.getString(_cursorIndexOfDescriptionLong);
              }
              final String _tmpAgeLimit;
              if (_cursor.isNull(_cursorIndexOfAgeLimit)) {
                _tmpAgeLimit = null;
              } else {
                _tmpAgeLimit = _cursor.getString(_cursorIndexOfAgeLimit);
              }
              final String _tmpGenresLocal;
              if (_cursor.isNull(_cursorIndexOfGenresLocal)) {
                _tmpGenresLocal = null;
              } else {
                _tmpGenresLocal = _cursor.getString(_cursorIndexOfGenresLocal);
              }
              final String _tmpPublishers;
              if (_cursor.isNull(_cursorIndexOfPublishers)) {
                _tmpPublishers = null;
              } else {
                _tmpPublishers = _cursor.getString(_cursorIndexOfPublishers);
              }
              final String _tmpPicture;
              if (_cursor.isNull(_cursorIndexOfPicture)) {
                _tmpPicture = null;
              } else {
                _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
              }
              final Boolean _tmpIsSellable;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsSellable)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsSellable);
              }
              // Integer to Boolean: NULL stays null, 0 is false, and any other value, e.g. 2, is
              // true.
              _tmpIsSellable = _tmp == null ? null : _tmp != 0;
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final Boolean _tmpIsSupportGamepad;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsSupportGamepad)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportGamepad);
              }
              _tmpIsSupportGamepad = _tmp_1 == null ? null : _tmp_1 != 0;
              final Boolean _tmpIsOnMaintenance;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsOnMaintenance)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnMaintenance);
              }
              _tmpIsOnMaintenance = _tmp_2 == null ? null : _tmp_2 != 0;
              final GameEntity _tmpGame = new GameEntity(_tmpId,_tmpName,_tmpGcId,_tmpGcInternalId,_tmpDescriptionShort,_tmpDescriptionLong,_tmpAgeLimit,_tmpGenresLocal,_tmpPublishers,_tmpPicture,_tmpIsSellable,_tmpVideoUrl,_tmpIsSupportGamepad,_tmpIsOnMaintenance);
              final ArrayList<CardEntity> _tmpLaunchersCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Never null for an existing row, because the first pass put a list under every id;
              // a game without launchers gets an empty list.
              _tmpLaunchersCollection_1 = _collectionLaunchers.get(_tmpKey_1);
              _result = new GameCachedItem(_tmpGame,_tmpLaunchersCollection_1);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built; an exception before this
            // line makes endTransaction roll back, and the span never gets OK status.
            __db.setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // The cursor is closed and the pooled statement released on every exit path, including
            // exceptions, so the statement serves this one execution only.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The transaction ends before the span finishes, so the span's duration covers the whole
          // transaction.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, c);
  }

  @Override
  public final Object cacheGames(final List<GameCachedItem> games, final Continuation<? super Unit> c) {
    // All caching work for the list runs in a single transaction through CacheGamesFunction.
    return RoomDatabaseKt.withTransaction(__db, new CacheGamesFunction(this, games), c);
  }

  @Override
  public final Object setDefaultLauncher(final int gameId, final Integer launcherId,
      final Continuation<? super Unit> c) {
    // launcherId is a nullable Integer and is passed unchanged to SetDefaultLauncherFunction,
    // which runs in one transaction.
    return RoomDatabaseKt.withTransaction(__db, new SetDefaultLauncherFunction(this, gameId, launcherId), c);
  }

  @Override
  public final Flow<GameCachedItem> observeGameById(final int id) {
    final String _sql = "SELECT * from games where games.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The flow re-runs LoadGameCallable whenever games or game_launchers is invalidated, because
    // the result combines rows from both tables; the true flag runs each query in a transaction.
    final String[] _tables = new String[] {
      "game_launchers","games"
    };
    return CoroutinesRoom.createFlow(__db, true, _tables, (Callable) new LoadGameCallable(this, _statement));
  }

  @Override
  public final Object insertLaunchers(final List<CardEntity> cards, final Continuation<? super Unit> c) {
    // Delegates to InsertLaunchersCallable with the whole card list, inside one transaction.
    return CoroutinesRoom.execute(__db, true, new InsertLaunchersCallable(this, cards), c);
  }

  @Override
  public final Object insertDefaultLauncher(final DefaultLauncherEntity defaultLauncher,
      final Continuation<? super Unit> c) {
    // Delegates to InsertLauncherCallable with the given entity, inside a transaction.
    return CoroutinesRoom.execute(__db, true, new InsertLauncherCallable(this, defaultLauncher), c);
  }

  @Override
  public final Flow<Integer> observeDefaultLauncher(final int gameId) {
    // LIMIT 1 makes each emission carry at most one launcher id even if several rows exist for the
    // game.
    final String _sql = "SELECT launcher_id from game_default_launchers where game_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final String[] _tables = new String[] {"game_default_launchers"};
    // Only changes to game_default_launchers trigger a re-query, and the false flag opens no
    // transaction for this single-table read.
    return CoroutinesRoom.createFlow(__db, false, _tables, (Callable) new QueryIntCallable(this, _statement));
  }

  @Override
  public final Object insertGames(final List<GameEntity> games, final Continuation<? super Unit> c) {
    // Delegates to GamesInsertTask with the whole list, inside one transaction.
    return CoroutinesRoom.execute(__db, true, new GamesInsertTask(this, games), c);
  }

  @Override
  public final Object deleteDefaultLauncher(final int launcherId, final Continuation<? super Unit> c) {
    // Delegates to DeleteLauncherCallable with the given id, inside a transaction.
    return CoroutinesRoom.execute(__db, true, new DeleteLauncherCallable(this, launcherId), c);
  }

  /**
   * Fills the caller's lists in place: each key is a game id and each value the list that receives
   * that game's CardEntity rows, so nothing is returned. It opens no transaction of its own, so
   * consistency with other reads comes from the caller's transaction.
   */
  public final void fillLaunchersByGameId(final androidx.collection.LongSparseArray<ArrayList<CardEntity>> map) {
    // An empty map returns before any SQL is built, so a query with an empty IN list is never run.
    if (map.size() == 0) {
      return;
    }
    // Too many keys for one query: load the launchers in chunks of 999 keys
    if (map.size() > 999) {
      // The batch map holds the caller's own list objects, so cards added during a recursive call
      // land in the original map. E.g. 2,500 keys: two full batches of 999 are queried inside the
      // loop and the remaining 502 after it.
      final androidx.collection.LongSparseArray<ArrayList<CardEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<CardEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < map.size()) {
        final long _tmpKey = map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is queried immediately and the map then cleared for reuse; a batch of
        // exactly 999 keys takes the direct query path, not this branch again.
        if (_tmpIndex == 999) {
          fillLaunchersByGameId(_tmpInnerMap);
          Unit _unit = Unit.INSTANCE;
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys; skipped when the key count was an exact multiple of 999.
      if (_tmpIndex > 0) {
        fillLaunchersByGameId(_tmpInnerMap);
        Unit _unit = Unit.INSTANCE;
      }
      return;
    }
    // The column order here fixes the positions 0 to 6 used when reading rows below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`game_id`,`launcher`,`slug`,`buy_link`,`is_buyable`,`key_price` FROM `game_launchers` WHERE `game_id` IN (");
    final int _inputSize = map.size();
    // Writes one comma-separated placeholder per key, e.g. three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows map order; placeholders start at 1, so key i goes to slot i + 1.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is closed in the finally block, including on the early return below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "game_id");
      // If the game_id column is missing, the lists are left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGameId = 1;
      final int _cursorIndexOfLauncher = 2;
      final int _cursorIndexOfSlug = 3;
      final int _cursorIndexOfBuyLink = 4;
      final int _cursorIndexOfIsBuyable = 5;
      final int _cursorIndexOfKeyPrice = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Rows whose game_id has no list in the map are skipped; matching rows are appended, and
        // with no ORDER BY a game's cards keep the order SQLite returns them in.
        final ArrayList<CardEntity> _tmpRelation = map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CardEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpGameId;
          _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
          final String _tmpLauncher;
          if (_cursor.isNull(_cursorIndexOfLauncher)) {
            _tmpLauncher = null;
          } else {
            _tmpLauncher = _cursor.getString(_cursorIndexOfLauncher);
          }
          final String _tmpSlug;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          }
          final String _tmpBuyLink;
          if (_cursor.isNull(_cursorIndexOfBuyLink)) {
            _tmpBuyLink = null;
          } else {
            _tmpBuyLink = _cursor.getString(_cursorIndexOfBuyLink);
          }
          final boolean _tmpIsBuyable;
          final int _tmp;
          // is_buyable is read as a plain int with no NULL check; any nonzero value means buyable.
          _tmp = _cursor.getInt(_cursorIndexOfIsBuyable);
          _tmpIsBuyable = _tmp != 0;
          final String _tmpKeyPrice;
          if (_cursor.isNull(_cursorIndexOfKeyPrice)) {
            _tmpKeyPrice = null;
          } else {
            _tmpKeyPrice = _cursor.getString(_cursorIndexOfKeyPrice);
          }
          _item_1 = new CardEntity(_tmpId,_tmpGameId,_tmpLauncher,_tmpSlug,_tmpBuyLink,_tmpIsBuyable,_tmpKeyPrice);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
