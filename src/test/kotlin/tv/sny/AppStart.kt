package tv.sny

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.sny.feature.main.MainActivity
import tv.sny.feature.tv.videoplayer.TvVideoPlayerActivity
import tv.sny.stubs.api.ApiStandIn

/**
 * The README's start: runs the API stand-in, launches the app under Robolectric, saves a PNG of
 * each screen it shows to target/screens/ and prints the texts on it. Not a test (surefire skips
 * the name); `mvn -B test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun phone() = show(MainActivity::class.java, "phone")

    /**
     * The leanback launcher's player: it plays the video named in its extras (here with its
     * playlist) and reads the TV provider settings the app's splash stores, so the splash runs first.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun tv() {
        show(MainActivity::class.java, "tv-splash", steps = 20)
        show(TvVideoPlayerActivity::class.java, "tv") { putExtra("videoId", "highlights-v1"); putExtra("autoplay", true) }
    }

    private fun show(
        activity: Class<out Activity>,
        name: String,
        steps: Int = System.getProperty("sny.start.steps", "80").toInt(),
        extras: Intent.() -> Unit = {},
    ) {
        val api = ApiStandIn().start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), activity).apply(extras)
            val controller = Robolectric.buildActivity(activity, intent).setup()
            var shown = emptyList<String>()
            var count = 0
            repeat(steps) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Thread.sleep(100)
                val root = controller.get().window.decorView
                val texts = texts(root)
                if (texts.isNotEmpty() && texts != shown) {
                    shown = texts
                    val file = File("target/screens/$name-${++count}.png").apply { parentFile.mkdirs() }
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("== ${file.path}\n" + texts.joinToString("\n") { "  $it" })
                }
            }
        } finally {
            api.stop()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}
