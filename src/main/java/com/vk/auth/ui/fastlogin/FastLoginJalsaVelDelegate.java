/*
 * Token-extension listener for fast login that keeps a JalsaVel entry, its handler, auth meta info
 * and a disposable container together for one extension.
 */
package com.vk.auth.ui.fastlogin;

import com.vk.auth.main.AuthMetaInfo;
import com.vk.auth.main.ExtendTokenStarter;
import com.vk.jalsavel.JalsaVelInfo;

public final class FastLoginJalsaVelDelegate implements ExtendTokenStarter.ExtendTokenListener {

    public final JalsaVelInfo jalsaVel;
    public final VkJalsaVelHandler jalsaVelHandler;
    public final AuthMetaInfo mainRouter;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable resultCallback;

    /**
     * No argument is checked for null; each is stored as given, with the handler first in the
     * parameters but second among the fields.
     */
    public FastLoginJalsaVelDelegate(VkJalsaVelHandler jalsaVelHandler, JalsaVelInfo jalsaVel, AuthMetaInfo mainRouter, io.reactivex.rxjava3.disposables.CompositeDisposable resultCallback) {
        this.jalsaVel = jalsaVel;
        this.jalsaVelHandler = jalsaVelHandler;
        this.mainRouter = mainRouter;
        this.resultCallback = resultCallback;
    }
}
