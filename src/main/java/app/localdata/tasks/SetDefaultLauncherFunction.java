/*
 * Defers the games DAO's default setDefaultLauncher implementation for one game id and a nullable
 * launcher id until invoke supplies a continuation. A null launcherId is passed through as null,
 * and the result is returned as the DAO call gives it.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.localdata.db.dao.GamesDaoImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SetDefaultLauncherFunction implements Function1 {
  public final GamesDaoImpl gamesDao;

  public final int gameId;

  public final Integer launcherId;

  public SetDefaultLauncherFunction(GamesDaoImpl gamesDao, int gameId, Integer launcherId) {
    this.gamesDao = gamesDao;
    this.gameId = gameId;
    this.launcherId = launcherId;
  }

  @Override
  public Object invoke(Object param0) {
    Continuation continuation = (Continuation) param0;
    return GamesDao.DefaultImpls.setDefaultLauncher(gamesDao, gameId, launcherId, continuation);
  }
}
