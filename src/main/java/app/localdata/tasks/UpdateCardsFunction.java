/*
 * Wraps the card DAO's default updateCards implementation for a stored card list as a one-argument
 * function of a coroutine continuation. The constructor takes an ArrayList but keeps it as a List,
 * and invoke casts its argument to Continuation.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.CardsDao;
import games.my.cloud.localdata.db.dao.CardsDaoImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UpdateCardsFunction implements Function1 {
  public final CardsDaoImpl cardsDao;

  public final List cards;

  public UpdateCardsFunction(CardsDaoImpl cardsDao, ArrayList cards) {
    this.cardsDao = cardsDao;
    this.cards = cards;
  }

  @Override
  public Object invoke(Object param0) {
    Continuation continuation = (Continuation) param0;
    return CardsDao.DefaultImpls.updateCards(cardsDao, cards, continuation);
  }
}
