package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * Base of the app's tests: the stub server runs before the Application starts (its start-up asks
 * the Kiwi stand-in for the server's address); helpers run the app's time and follow its screens.
 */
@RunWith(ProcessRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs [millis] of app time in steps, giving the app's worker threads real time to answer. */
    fun idle(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 200)))
            left -= 200
        }
    }

    /**
     * Runs app time until [done] holds; past [maxMillis] of app time it waits (up to 20 s of real
     * time, for slow machines) without moving the clock further, then fails.
     */
    fun idleUntil(maxMillis: Long = 30_000, done: () -> Boolean) {
        var waited = 0L
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (waited < maxMillis) {
                idle(200)
                waited += 200
            } else {
                check(System.currentTimeMillis() < deadline) { "not reached in ${maxMillis}ms of app time" }
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Builds the next activity the app started, if any. */
    fun startNext(): Activity? {
        val next = shadowOf(app).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** The texts of the visible views under [root]. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
