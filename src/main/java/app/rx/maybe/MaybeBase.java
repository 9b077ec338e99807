package app.rx.maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * A Maybe operator over one upstream Maybe, kept in {@link #source}.
 */
public abstract class MaybeBase<T, R> extends Maybe<R>
{

    protected final MaybeSource<T> source;

    protected MaybeBase(MaybeSource<T> source)
    {
        this.source = source;
    }
}
