package tv.sny

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Runs one of the app's activities as a user would under Robolectric: steps the main looper's clock,
 * finds what every window shows (Compose semantics and classic views) by its text or description,
 * and clicks and types through the actions a touch or the keyboard would take.
 */
class Driver<A : Activity>(val controller: ActivityController<A>) {
    val activity: A get() = controller.get()

    fun step(millis: Long = 250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(40)
        RobolectricSnyApp.crash?.let { throw AssertionError("the app crashed", it) }
    }

    /** Root views of the activity's windows: its own, its dialogs', its popups' (not another activity's behind it). */
    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<Any>>(WindowManagerGlobal.getInstance(), "mRoots")
            .mapNotNull { ReflectionHelpers.callInstanceMethod<View?>(it, "getView") }
            .filter { root -> root.isShown && launched.none { it !== activity && it.window.decorView === root } }

    private fun nodes(view: View): List<Any> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> listOf<Any>(view) + (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** [node] and every node below it. */
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun words(node: Any): List<String> = when (node) {
        is SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        is TextView -> listOf(node.text.toString()).filter { node.isShown }
        is View -> listOfNotNull(node.contentDescription?.toString()).filter { node.isShown }
        else -> emptyList()
    }

    /** Every text and description shown now. */
    fun texts(): List<String> = roots().flatMap { nodes(it) }.flatMap { words(it) }.filter { it.isNotBlank() }

    fun find(text: String): Any? = roots().flatMap { nodes(it) }.lastOrNull { n -> words(n).any { it == text } }

    fun shows(text: String) = find(text) != null

    /** Steps the clock until [text] shows. */
    fun await(text: String, steps: Int = 160): Any {
        repeat(steps) { find(text)?.let { return it }; step() }
        fail("'$text' never showed; the screen shows ${texts()}")
        error("")
    }

    /** Steps the clock until [text] is gone. */
    fun awaitGone(text: String, steps: Int = 160) {
        repeat(steps) { if (!shows(text)) return; step() }
        fail("'$text' still shows: ${texts()}")
    }

    private fun clickable(node: Any): Any? = when (node) {
        is SemanticsNode -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        is View -> generateSequence(node) { it.parent as? View }.firstOrNull { it.isClickable }
        else -> null
    }

    /** Steps the clock until [text] shows where a click reaches it (a button, not a heading of the same text), and clicks the last such, else the last [text]. */
    fun click(text: String) {
        val button = (1..160).firstNotNullOfOrNull {
            roots().flatMap { nodes(it) }.lastOrNull { n -> words(n).any { it == text } && clickable(n) != null }.also { if (it == null) step() }
        }
        when (val node = button ?: await(text)) {
            is SemanticsNode -> generateSequence(node) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            is View -> generateSequence(node) { it.parent as? View }.first { it.isClickable }.performClick()
        }
        step()
    }

    /** Touches the last [text] shown as a finger would, for what takes touches but offers no click action. */
    fun touch(text: String) {
        repeat(4) { step() } // a second for the screen to settle, as a user waits before tapping
        await(text)
        val root = roots().last { r -> nodes(r).any { n -> words(n).any { it == text } } }
        val bounds = (nodes(root).last { n -> words(n).any { it == text } } as SemanticsNode).boundsInWindow
        check(!bounds.isEmpty) { "'$text' lies outside the window" }
        val at = bounds.center
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        step(50)
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        step()
    }

    /** Every classic view of the activity's window. */
    fun views(view: View = activity.window.decorView): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The node of [text] that lies on the screen, if one does: a list keeps nodes scrolled out of its view unplaced (empty bounds, all at x 0). */
    fun onScreen(text: String): SemanticsNode? =
        roots().flatMap { nodes(it) }.filterIsInstance<SemanticsNode>().lastOrNull { n -> text in words(n) && !n.boundsInRoot.isEmpty }

    /** Taps the tile titled [title] on the screen: the clickable part above or around its title (its thumbnail). */
    fun tapTile(title: String) {
        val node = (1..160).firstNotNullOfOrNull { onScreen(title).also { if (it == null) step() } }
            ?: error("'$title' never showed on the screen, which shows ${texts()}")
        val x = node.boundsInRoot.center.x
        generateSequence(node) { it.parent }
            .firstNotNullOf { p -> all(p).firstOrNull { SemanticsActions.OnClick in it.config && x in it.boundsInRoot.left..it.boundsInRoot.right } }
            .config[SemanticsActions.OnClick].action!!()
        step()
    }

    /** Past a first run's onboarding as its user goes: Skip to the sign-up page, Skip to Watch. */
    fun skipOnboarding() {
        click("Skip")
        repeat(8) { step() }
        click("Skip")
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        repeat(4) { step() } // a second for the screen to settle, as a user waits before typing
        val node = await(label) as SemanticsNode
        val field = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config }
            ?: all(node).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        step()
    }

    /** The activity of [type] this one starts, launched in its turn once it has started it. */
    fun <B : Activity> next(type: Class<B>): Driver<B> {
        // Past what else it started on the way, such as the platform's permission request.
        val started = mutableListOf<Intent>()
        repeat(160) {
            started += generateSequence { shadowOf(activity).nextStartedActivity }
            started.lastOrNull { it.component?.className == type.name }?.let { return launch(type, it) }
            step()
        }
        error("started $started; screen shows ${texts()}")
    }

    companion object {
        fun <A : Activity> launch(
            type: Class<A>,
            intent: Intent = Intent(RuntimeEnvironment.getApplication(), type),
        ) = Driver(Robolectric.buildActivity(type, intent).setup()).also { launched += it.activity }

        private val launched = mutableListOf<Activity>()
    }
}
