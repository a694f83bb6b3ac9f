// Stands in for Store 4.0.5's StoreDefaults, whose initializer calls Duration.hours(Int), a
// function the Kotlin 2 standard library no longer has; the rest of the served store4 jar is used
// as it is. Same defaults: entries kept 24 hours, at most 100 of them.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
