/*
 * Qualifier that can be placed on fields, functions and parameters to select one specific binding
 * of a type that is otherwise bound more than once.
 */
package tv.sny.core.di.data

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Qualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FallbackMvpdDataStore
