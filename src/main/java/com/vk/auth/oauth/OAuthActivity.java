/*
 * Abstract Activity base with no members, so subclasses supply all behaviour.
 */
package com.vk.auth.oauth;

import android.app.Activity;

public abstract class OAuthActivity extends Activity {
}
