/*
 * Adapts the tariff-plan DAO's resetPlans default method to a one-argument Kotlin function: invoke
 * receives the coroutine Continuation and forwards it together with the stored DAO and plan list.
 */
package app.localdata.tasks;

import games.my.cloud.localdata.db.dao.TariffPlansDao;
import games.my.cloud.localdata.db.dao.TariffPlansDaoImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResetPlansFunction implements Function1 {
    public final TariffPlansDaoImpl tariffPlansDao;
    public final List plans;

    public ResetPlansFunction(TariffPlansDaoImpl tariffPlansDaoImpl, ArrayList arrayList) {
        this.tariffPlansDao = tariffPlansDaoImpl;
        this.plans = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        TariffPlansDao dao = this.tariffPlansDao;
        // The argument must be a Continuation, or this cast throws ClassCastException.
        return TariffPlansDao.DefaultImpls.resetPlans(dao, this.plans, (Continuation) obj);
    }
}
