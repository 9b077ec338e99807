/*
 * Wraps the users DAO's setUser default method as a one-argument Kotlin function, passing the
 * stored DAO and user along with the Continuation that invoke receives.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.UsersDao;
import games.my.cloud.localdata.db.dao.UsersDaoImpl;

import entities.UserEntity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SetUserFunction implements Function1 {
    public final UsersDaoImpl usersDao;
    public final UserEntity user;

    public SetUserFunction(UsersDaoImpl usersDaoImpl, UserEntity userEntity) {
        this.usersDao = usersDaoImpl;
        this.user = userEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        UsersDao dao = this.usersDao;
        // A non-Continuation argument fails this cast with ClassCastException.
        return UsersDao.DefaultImpls.setUser(dao, this.user, (Continuation) obj);
    }
}
