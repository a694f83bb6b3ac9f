/*
 * Forwards each call directly to a JDK or Android method and returns that method's result
 * unchanged, covering character streams, line streams, future completion callbacks and a one-shot
 * location request. The object holds no state, so calls can come in any order.
 */
package kotlin

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import java.io.BufferedReader
import java.io.IOException
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage
import java.util.concurrent.Executor
import java.util.function.BiConsumer
import java.util.function.Consumer
import java.util.stream.IntStream
import java.util.stream.Stream

object UByteExternalSyntheticBackport0 {
    @JvmStatic
    fun chars(sequence: CharSequence): IntStream {
        return sequence.chars()
    }

    @JvmStatic
    fun lines(reader: BufferedReader): Stream<String> {
        return reader.lines()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readLines(path: Path, charset: Charset): Stream<String> {
        // The file stays open until the returned stream is closed.
        return Files.lines(path, charset)
    }

    @JvmStatic
    fun <T> whenCompleteFuture(future: CompletableFuture<T>, consumer: BiConsumer<in T, in Throwable?>): CompletableFuture<T> {
        // The returned future completes after the consumer runs.
        return future.whenComplete(consumer)
    }

    @JvmStatic
    fun <T> whenCompleteStage(stage: CompletionStage<T>, consumer: BiConsumer<in T, in Throwable?>): CompletionStage<T> {
        return stage.whenComplete(consumer)
    }

    @JvmStatic
    fun requestCurrentLocation(manager: LocationManager, provider: String, signal: CancellationSignal?, executor: Executor, consumer: Consumer<Location?>) {
        // The consumer receives null when no location is available.
        manager.getCurrentLocation(provider, signal, executor, consumer)
    }

    @JvmStatic
    fun codePoints(sequence: CharSequence): IntStream {
        // Surrogate pairs come out as one value here, unlike chars, which yields each UTF-16 unit.
        return sequence.codePoints()
    }
}
