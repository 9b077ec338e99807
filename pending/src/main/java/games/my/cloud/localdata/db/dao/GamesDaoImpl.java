package games.my.cloud.localdata.db.dao;

import tasks.DefaultLauncherIdCallable;
import tasks.DeleteDefaultLauncherCallable;
import app.localdata.tasks.DeleteGamesCallable;
import tasks.DeleteLaunchersCallable;
import tasks.GameByIdCallable;
import tasks.InsertDefaultLauncherCallable;
import app.localdata.tasks.InsertGamesCallable;
import tasks.InsertLaunchersCallable;
import tasks.ReplaceLaunchersTransaction;
import tasks.UpdateGameLauncherTransaction;
import tasks.UpdateGamesTransaction;

import entities.CardEntity;
import entities.DefaultLauncherEntity;
import entities.GameCachedItem;
import entities.GameEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.k_2;
import androidx.room.x_2;
import androidx.room.z_2;

import io.sentry.K0_2;
import io.sentry.O_2;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.c_2;

import kotlinx.coroutines.flow.W_2;

import zd.A_2;

/**
 * Room-backed implementation of GamesDao. Reads happen here and in fillLaunchersByGameId. Writes
 * go to task objects that are handed this DAO, so they can reach the adapters and shared
 * statements below.
 */
@SuppressWarnings("unchecked")
public final class GamesDaoImpl implements GamesDao {
  public final RoomDatabase __db;

  public final GameInsertAdapter insertGameAdapter;

  public final DefaultLauncherInsertAdapter insertDefaultLauncherAdapter;

  public final LauncherInsertAdapter insertLauncherAdapter;

  public final GameUpdateAdapter __updateAdapterOfGameEntity;

  public final DeleteLaunchersStatement deleteLaunchersStatement;

  public final DeleteDefaultLaunchersStatement deleteDefaultLaunchersStatement;

  /**
   * All adapters and shared statements are built on the same database passed in here.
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
  public final Object deleteGames(final ArrayList games, final _DefaultImpls$a__ c) {
    return k_2.a(__db, new DeleteGamesCallable(this, games), c);
  }

  @Override
  public final Object replaceLaunchers(final int gameId, final List<CardEntity> cards,
      final c_2<? super A_2> c) {
    return x_2.a(__db, new ReplaceLaunchersTransaction(this, gameId, cards), c);
  }

  @Override
  public final Object deleteLaunchers(final int gameId, final _DefaultImpls$b__ c) {
    return k_2.a(__db, new DeleteLaunchersCallable(this, gameId), c);
  }

  @Override
  public final Object getGameById(final int id, final c_2<? super GameCachedItem> c) {
    // The game and its launchers are read together. A missing id gives a null result, not an
    // error.
    final String _sql = "SELECT * from games where games.id=?";
    final z_2 _statement = z_2.b(1, _sql);
    int _argIndex = 1;
    _statement.G0(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return k_2.b(__db, true, _cancellationSignal, new Callable<GameCachedItem>() {
      @Override
      public GameCachedItem call() throws Exception {
        O_2 _span = null;
        // Tracing is optional. With no active span no child span is created, and the null checks
        // below skip all reporting.
        final O_2 _context = K0_2.c();
        if (_context != null) {
          _span = _context.z("db.sql.room", "games.my.cloud.localdata.db.dao.GamesDao");
        }
        __db.c();
        try {
          final Cursor _cursor = m2.b_2.b(__db, _statement, true);
          try {
            // The query selects *, so positions are looked up by column name, not fixed as in
            // fillLaunchersByGameId.
            final int _cursorIndexOfId = m2.a_2.b(_cursor, "id");
            final int _cursorIndexOfName = m2.a_2.b(_cursor, "name");
            final int _cursorIndexOfGcId = m2.a_2.b(_cursor, "gc_id");
            final int _cursorIndexOfGcInternalId = m2.a_2.b(_cursor, "gc_internal_id");
            final int _cursorIndexOfDescriptionShort = m2.a_2.b(_cursor, "description_short");
            final int _cursorIndexOfDescriptionLong = m2.a_2.b(_cursor, "description_long");
            final int _cursorIndexOfAgeLimit = m2.a_2.b(_cursor, "age_limit");
            final int _cursorIndexOfGenresLocal = m2.a_2.b(_cursor, "genres_local");
            final int _cursorIndexOfPublishers = m2.a_2.b(_cursor, "publishers");
            final int _cursorIndexOfPicture = m2.a_2.b(_cursor, "picture");
            final int _cursorIndexOfIsSellable = m2.a_2.b(_cursor, "is_sellable");
            final int _cursorIndexOfVideoUrl = m2.a_2.b(_cursor, "video_url");
            final int _cursorIndexOfIsSupportGamepad = m2.a_2.b(_cursor, "is_support_gamepad");
            final int _cursorIndexOfIsOnMaintenance = m2.a_2.b(_cursor, "is_on_maintenance");
            // Collect game ids first so their launchers can be loaded in one batch
            final androidx.collection.x_2<ArrayList<CardEntity>> _collectionLaunchers = new androidx.collection.x_2<ArrayList<CardEntity>>();
            // Every id seen gets an empty list before launchers load, so a game without launchers
            // maps to an empty list, never null. An id already collected is not given a second
            // list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionLaunchers.g(_tmpKey) < 0) {
                _collectionLaunchers.i(_tmpKey, new ArrayList<CardEntity>());
              }
            }
            // Rewinds after the collection pass so the same cursor can be read again for the
            // result.
            _cursor.moveToPosition(-1);
            // Launchers must be loaded before the result is built, because the list taken from
            // this map below goes straight into GameCachedItem.
            GamesDaoImpl.this.fillLaunchersByGameId(_collectionLaunchers);
            final GameCachedItem _result;
            // Only the first row is used. With no row the result is null.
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
              // Booleans are stored as integers. NULL stays null, 0 gives false, and any other
              // value, 1 or say 2, gives true.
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
              // Cannot be missing: the first pass added a list for every id in the cursor.
              _tmpLaunchersCollection_1 = _collectionLaunchers.f(_tmpKey_1);
              _result = new GameCachedItem(_tmpGame,_tmpLaunchersCollection_1);
            } else {
              _result = null;
            }
            // Reached only when mapping did not throw. An exception skips this and the OK status,
            // but the finally blocks still run.
            __db.p();
            if (_span != null) {
              _span.a(SpanStatus.OK);
            }
            return _result;
          } finally {
            // The statement is released only after the cursor closes, on success or failure alike.
            _cursor.close();
            _statement.n();
          }
        } finally {
          __db.f();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, c);
  }

  @Override
  public final Object updateGames(final List<GameCachedItem> games, final c_2<? super A_2> c) {
    return x_2.a(__db, new UpdateGamesTransaction(this, games), c);
  }

  @Override
  public final Object updateGameLauncher(final int gameId, final Integer launcherId,
      final c_2<? super A_2> c) {
    return x_2.a(__db, new UpdateGameLauncherTransaction(this, gameId, launcherId), c);
  }

  @Override
  public final W_2 observeGameById(final int id) {
    final String _sql = "SELECT * from games where games.id=?";
    final z_2 _statement = z_2.b(1, _sql);
    int _argIndex = 1;
    _statement.G0(_argIndex, id);
    // Both tables are watched, so a change to a game's launchers re-runs the query just as a
    // change to the game row does.
    final String[] _tables = new String[] {
      "game_launchers","games"
    };
    final androidx.room.h_2 _flow = new androidx.room.h_2(true, __db, _tables, (Callable) new GameByIdCallable(this, _statement), null);
    return new W_2<>(_flow);
  }

  @Override
  public final Object insertLaunchers(final List cards, final _DefaultImpls$b__ c) {
    return k_2.a(__db, new InsertLaunchersCallable(this, cards), c);
  }

  @Override
  public final Object insertDefaultLauncher(final DefaultLauncherEntity defaultLauncher,
      final _DefaultImpls$c c) {
    return k_2.a(__db, new InsertDefaultLauncherCallable(this, defaultLauncher), c);
  }

  @Override
  public final W_2 observeDefaultLauncher(final int gameId) {
    // LIMIT 1 yields a single launcher_id even if several rows exist for the game.
    final String _sql = "SELECT launcher_id from game_default_launchers where game_id=? LIMIT 1";
    final z_2 _statement = z_2.b(1, _sql);
    int _argIndex = 1;
    _statement.G0(_argIndex, gameId);
    // Only this table is watched. Edits to games or launchers do not re-run this query.
    final String[] _tables = new String[] {"game_default_launchers"};
    final androidx.room.h_2 _flow = new androidx.room.h_2(false, __db, _tables, (Callable) new DefaultLauncherIdCallable(this, _statement), null);
    return new W_2<>(_flow);
  }

  @Override
  public final Object insertGames(final List games, final _DefaultImpls$a__ c) {
    return k_2.a(__db, new InsertGamesCallable(this, games), c);
  }

  @Override
  public final Object deleteDefaultLauncher(final int launcherId, final _DefaultImpls$c c) {
    return k_2.a(__db, new DeleteDefaultLauncherCallable(this, launcherId), c);
  }

  /**
   * Adds launcher rows to the list mapped to their game_id. The key set is never changed, and keys
   * without launchers keep their lists as they were.
   */
  public final void fillLaunchersByGameId(final androidx.collection.x_2<ArrayList<CardEntity>> map) {
    // An empty map returns before any query would be built with an empty IN ().
    if (map.k() == 0) {
      return;
    }
    // Too many keys for one query: load the launchers in chunks of 999 keys
    if (map.k() > 999) {
      // 999 matches SQLite's long-standing default cap on bound parameters per statement. For
      // example, 2,500 keys run as three queries of 999, 999 and 502 keys.
      final androidx.collection.x_2<ArrayList<CardEntity>> _tmpInnerMap = new androidx.collection.x_2<ArrayList<CardEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < map.k()) {
        final long _tmpKey = map.h(_mapIndex);
        _tmpInnerMap.i(_tmpKey, map.l(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillLaunchersByGameId(_tmpInnerMap);
          A_2 _unit = A_2.a;
          // The inner map is reused for the next chunk, so it is emptied only after its query has
          // run.
          _tmpInnerMap.a();
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. With 2,500 keys this is the final 502.
      if (_tmpIndex > 0) {
        fillLaunchersByGameId(_tmpInnerMap);
        A_2 _unit = A_2.a;
      }
      return;
    }
    // The column order here fixes positions 0 to 6 read below. Reordering the SELECT list means
    // updating those constants too.
    final StringBuilder _stringBuilder = androidx.activity.result.e_2.c("SELECT `id`,`game_id`,`launcher`,`slug`,`buy_link`,`is_buyable`,`key_price` FROM `game_launchers` WHERE `game_id` IN (");
    final int _inputSize = map.k();
    L5.a_2.b(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder per key, so the argument count equals the map size, at most 999
    // after chunking.
    final int _argCount = 0 + _inputSize;
    final z_2 _stmt = z_2.b(_argCount, _sql);
    int _argIndex = 1;
    // Keys are bound in the map's own order from index 1, one per placeholder.
    for (int i = 0; i < map.k(); i++) {
      final long _item = map.h(i);
      _stmt.G0(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = m2.b_2.b(__db, _stmt, false);
    try {
      final int _itemKeyIndex = m2.a_2.a(_cursor, "game_id");
      // Without a game_id column, rows cannot be matched to keys, so nothing is added.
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
        final ArrayList<CardEntity> _tmpRelation = map.f(_tmpKey_1);
        // Rows whose game_id is not in this map are skipped.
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
          // is_buyable maps to a plain boolean: 0 is false, any other value true.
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
