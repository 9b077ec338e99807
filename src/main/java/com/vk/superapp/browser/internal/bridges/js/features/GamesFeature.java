/*
 * Tracks a progress flag in a BehaviorSubject that starts as false and binds it to the host
 * activity. bindProgress finds that activity through the holder and its bridge view, while release
 * completes the current subject and swaps in a fresh one, so later binds subscribe to a new
 * stream.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import android.app.Activity;

import com.vk.core.extensions.RxExtKt;
import app.bridge.BridgeHostView;

import app.bridge.BridgeComponentHolder;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class GamesFeature {
    public BridgeComponentHolder bridgeHolder;
    public BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(false);

    public GamesFeature(BridgeComponentHolder bridgeHolder) {
        this.bridgeHolder = bridgeHolder;
    }

    public final void release() {
        subject.onComplete();
        subject = BehaviorSubject.createDefault(false);
    }

    public final void bindProgress() {
        Activity activity;
        BridgeComponentHolder holder = bridgeHolder;
        // Any missing link, no holder or no bridge view, leaves activity null, and the null is
        // still passed on.
        if (holder == null) {
            activity = null;
        } else {
            BridgeHostView view = holder.getBridgeView();
            if (view == null) {
                activity = null;
            } else {
                activity = view.getActivity();
            }
        }
        RxExtKt.withBlockingProgress(subject, activity)
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }
}
