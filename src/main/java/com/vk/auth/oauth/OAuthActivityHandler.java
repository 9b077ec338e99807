/*
 * Contract for starting an OAuth activity from request data and later turning its activity result
 * into an OAuthAction passed to a handler.
 */
package com.vk.auth.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface OAuthActivityHandler {
    boolean handleOAuthActivityResult(int requestCode, int resultCode, Intent data, Function1<? super OAuthAction, Unit> handler);
    void startOAuthActivity(Activity activity, Bundle requestData);
}
