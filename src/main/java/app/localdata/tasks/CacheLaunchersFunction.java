/*
 * Defers the DAO's default cacheLaunchers implementation for one game id and launcher list until
 * invoke supplies a coroutine continuation. The stored arguments are passed on unchanged, and the
 * call's return value, which may be Kotlin's suspension marker, comes back as is.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CacheLaunchersFunction implements Function1 {
  public final GamesDaoImpl gamesDao;

  public final int gameId;

  public final List launchers;

  public CacheLaunchersFunction(GamesDaoImpl gamesDao, int gameId,
      List launchers) {
    this.gamesDao = gamesDao;
    this.gameId = gameId;
    this.launchers = launchers;
  }

  @Override
  public Object invoke(Object param0) {
    Continuation continuation = (Continuation) param0;
    return GamesDao.DefaultImpls.cacheLaunchers(gamesDao, gameId, launchers, continuation);
  }
}
