/*
 * Dagger module that provides fixed version name and code strings, the device's Android release
 * string and the Resources of the bound Context. Qualifiers keep the three String bindings apart.
 */
package games.my.cloud.featureroot.di

import android.content.Context
import android.content.res.Resources
import android.os.Build
import dagger.Module
import dagger.Provides
import games.my.cloud.base.di.qualifier.AndroidVersionCode
import games.my.cloud.base.di.qualifier.VersionCode
import games.my.cloud.base.di.qualifier.VersionName

@Module
public interface AppModule {
    companion object {
        @Provides
        @VersionName
        fun provideVersionName(): String {
            return "1.70.80m"
        }

        @Provides
        @VersionCode
        fun provideVersionCode(): String {
            return "80"
        }

        @Provides
        @AndroidVersionCode
        fun provideAndroidVersionCode(): String {
            // RELEASE is the user-visible release string, not the numeric SDK level.
            return Build.VERSION.RELEASE.toString()
        }

        @Provides
        fun provideResources(context: Context): Resources {
            return context.getResources();
        }
    }

}
