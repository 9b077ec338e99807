/*
 * Runtime-retained qualifier that tells one injected binding apart from others of its type.
 */
package games.my.cloud.base.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidVersionCode
