package androidx.media3.exoplayer;

import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as an RxJava function giving the password check's reply. (Its other
 * callbacks, media3's listener event and source callback and a datatransport store read, are those
 * libraries' own code; they hold them.)
 */
public final class CheckPasswordResponseFunction implements Function {
    public final Object target;

    public CheckPasswordResponseFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object obj) {
        // A non-null result of another type throws ClassCastException here; null passes through.
        return (AccountCheckPasswordResponse) ((Function1) this.target).invoke(obj);
    }
}
