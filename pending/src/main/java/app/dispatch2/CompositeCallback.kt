/*
 * Implements four unrelated callback interfaces on one object, each reading `delegate` as a
 * different type. As a Context, it builds SQLite open helpers wrapped by Sentry. As a `W_2`, it
 * maps an endpoint pair to a non-null value. As a `ColorSpace.Rgb`, it applies its transfer
 * function. As a `z0_2`, it hands two of its fields to a player listener. Only the method matching
 * the delegate's real type can be called without a ClassCastException.
 */
package app.dispatch2

import android.content.Context
import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.j_2
import androidx.media3.common.Player
import androidx.media3.exoplayer.z0_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import b1.n_2
import com.google.common.base.Function
import com.google.common.graph.W_2
import com.google.common.graph.r_2
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper
import java.util.Objects

class CompositeCallback(val delegate: Any?) : j_2, n_2.a_2<Any?>, SupportSQLiteOpenHelper.Factory,
    Function<Any?, Any?> {

    /**
     * The incoming configuration supplies only the name and callback. The context is the delegate,
     * the database lives in the no-backup directory and data loss on recovery is allowed. The
     * framework helper built from these settings is then wrapped by SentrySupportSQLiteOpenHelper.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = delegate as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(context)
        builder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true)
        val helperConfiguration = builder.build()
        return SentrySupportSQLiteOpenHelper.create(
            FrameworkSQLiteOpenHelper(
                helperConfiguration.context,
                helperConfiguration.name,
                helperConfiguration.callback,
                helperConfiguration.useNoBackupDirectory,
                helperConfiguration.allowDataLossOnRecovery
            )
        )
    }

    /**
     * `requireNonNull` turns a null result of `h` into a NullPointerException, so this never
     * returns null.
     */
    override fun apply(input: Any?): Any {
        val endpoints = input as r_2<*>
        @Suppress("UNCHECKED_CAST")
        return Objects.requireNonNull((delegate as W_2<Any?, Any?>).h(endpoints.a, endpoints.b))
    }

    /**
     * Runs `d2` through the Rgb color space's opto-electronic transfer function, turning a linear
     * value into its encoded form.
     */
    override fun b(d2: Double): Double = (delegate as ColorSpace.Rgb).getOetf().applyAsDouble(d2)

    override fun invoke(listener: Any?) {
        val playerListener = listener as Player.c_2
        val player = delegate as z0_2
        // The listener receives the player's `e` and `l` values in that order.
        playerListener.d0(player.e, player.l)
    }
}
