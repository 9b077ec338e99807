/*
 * Wraps the card DAO's default replaceActiveCardTo implementation for one card id as a function of
 * a coroutine continuation. invoke casts its argument to Continuation and returns the DAO call's
 * result unchanged.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.CardsDao;
import games.my.cloud.localdata.db.dao.CardsDaoImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ReplaceActiveCardFunction implements Function1 {
  public final CardsDaoImpl cardsDao;

  public final String cardId;

  public ReplaceActiveCardFunction(CardsDaoImpl cardsDao, String cardId) {
    this.cardsDao = cardsDao;
    this.cardId = cardId;
  }

  @Override
  public Object invoke(Object param0) {
    Continuation continuation = (Continuation) param0;
    return CardsDao.DefaultImpls.replaceActiveCardTo(cardsDao, cardId, continuation);
  }
}
