/*
 * Finds the composition by a depth-first search of the view tree, flattens its semantics tree into
 * a list and matches nodes by their Text property. Each read, and each touch event, first advances
 * the main looper 100 ms so pending recomposition lands.
 */
package testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads and taps a composition under Robolectric through its view, as no Compose test library
 * is served here.
 */
class ComposeScreen(private val root: View) {

    /**
     * Searched anew on every access, so a composition attached later is still found.
     */
    private val composeRoot: ViewRootForTest
        get() = find(root) ?: error("no composition under $root")

    /**
     * Preorder, parent before children; the unmerged tree keeps each text on its own node.
     */
    fun nodes(): List<SemanticsNode> {
        idle()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        walk(composeRoot.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * The first match in preorder wins; the error lists every shown text.
     */
    fun node(text: String): SemanticsNode = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    } ?: error("no node shows \"$text\" in ${texts()}")

    /** A finger's tap at the middle of the node, as the screen gets it. */
    fun tap(node: SemanticsNode) {
        // Root-relative bounds match the coordinates that the compose root view expects from
        // dispatchTouchEvent.
        val center = node.boundsInRoot.center
        val view = composeRoot.view
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one down time; each is stamped 10 ms later, with no meta state.
            val event = MotionEvent.obtain(time, time + 10, action, center.x, center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
    }

    fun tap(text: String) = tap(node(text))

    companion object {
        fun idle() {
            // Moves the paused looper's clock 100 ms ahead, running each task due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        /** Runs the main looper until the condition holds, as work off the main thread ends. */
        fun waitUntil(condition: () -> Boolean) {
            // Wall-clock deadline of 10 seconds; passing it fails the test.
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                Thread.sleep(20)
                idle()
            }
            // One more pass so work posted as the condition turned true is run.
            idle()
        }

        // Returns the first root found, in child order.
        private fun find(view: View): ViewRootForTest? = when {
            view is ViewRootForTest -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
    }
}
