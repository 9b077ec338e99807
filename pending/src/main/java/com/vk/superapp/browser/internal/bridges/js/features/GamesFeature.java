package com.vk.superapp.browser.internal.bridges.js.features;

import android.app.Activity;

import com.vk.core.extensions.RxExtKt;
import com.vk.superapp.base.js.bridge.BridgeView;

import host.BridgeComponentHolder;

import io.reactivex.rxjava3.internal.functions.Functions;

import reactive.DefaultValueSubject;

public final class GamesFeature {
    public BridgeComponentHolder bridgeHolder;
    public DefaultValueSubject<Boolean> subject = new DefaultValueSubject<>(false);

    public GamesFeature(BridgeComponentHolder bridgeHolder) {
        this.bridgeHolder = bridgeHolder;
    }

    /**
     * Completes the current subject, then replaces it with a fresh one starting at false, so a
     * later bindProgress binds to a new stream.
     */
    public final void release() {
        subject.onComplete();
        subject = new DefaultValueSubject<>(false);
    }

    public final void bindProgress() {
        Activity activity;
        // A missing holder or view leaves activity null, and that null is passed on as is.
        BridgeComponentHolder holder = bridgeHolder;
        if (holder == null) {
            activity = null;
        } else {
            BridgeView view = holder.getBridgeView();
            if (view == null) {
                activity = null;
            } else {
                activity = view.getActivity();
            }
        }
        RxExtKt.withBlockingProgress(subject, activity)
                .m(Functions.d, Functions.e);
    }
}
