/*
 * Wraps the games DAO's default cacheGames implementation as a one-argument function that runs
 * once it is handed a coroutine continuation. invoke casts its argument to Continuation, so any
 * other argument throws ClassCastException.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CacheGamesFunction implements Function1 {
  public final GamesDaoImpl gamesDao;

  public final List games;

  public CacheGamesFunction(GamesDaoImpl gamesDao, List games) {
    this.gamesDao = gamesDao;
    this.games = games;
  }

  @Override
  public Object invoke(Object param0) {
    Continuation continuation = (Continuation) param0;
    return GamesDao.DefaultImpls.cacheGames(gamesDao, games, continuation);
  }
}
