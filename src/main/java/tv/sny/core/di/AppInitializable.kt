/*
 * Qualifier that separates the single aggregate Initializable bound in AppInitializersModule from
 * the elements of the multibound Initializable set.
 */
package tv.sny.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION

@Qualifier
@Retention(RUNTIME)
@Target(FIELD, FUNCTION)
annotation class AppInitializable
