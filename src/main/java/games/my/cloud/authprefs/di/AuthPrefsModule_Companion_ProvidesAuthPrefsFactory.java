/*
 * Obtains the auth preferences by passing a Context to the module companion's providesAuthPrefs,
 * in one static call.
 */
package games.my.cloud.authprefs.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.authprefs.AuthPrefs;

/**
 * Provides the auth preferences over the application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthPrefsModule_Companion_ProvidesAuthPrefsFactory {
  public static AuthPrefs providesAuthPrefs(Context context) {
    // A null result throws here instead of reaching the component's callers.
    return Preconditions.checkNotNullFromProvides(AuthPrefsModule.Companion.providesAuthPrefs(context));
  }
}
