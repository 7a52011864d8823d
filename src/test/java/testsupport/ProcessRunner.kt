package testsupport

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Runs each test in what Android gives a new process of the app: the manifest's content providers
 * installed before the Application's onCreate (Robolectric leaves them out; androidx-startup's then
 * starts WorkManager for the start's heartbeat), and none of the last process's singletons that
 * Robolectric does not reset: the instances of WorkManager, androidx-startup, Tinker and the
 * download managers (with their progress and queues), the host config's tries, the report queue's batch in flight (its end may have gone with the last test's
 * main looper), utilcode's activities and app-status listeners. The instances go again after the
 * test, for tests run without providers.
 */
internal class ProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private lateinit var sandbox: Sandbox

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        dropInstances()
        field("com.telsalor.appguard.analyze.ReportRequest", "isReporting").set(null, false)
        field("com.telsalor.appguard.analyze.ReportRequest", "retryInterval").set(null, 5000L)
        // utilcode's list needs a main looper to come into being: before the sandbox's first test it has none.
        if (hasMainLooper()) for (name in listOf("mActivityList", "mStatusListeners")) utilcodeList(name).clear()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // The process ends with its activities: none stays to observe the next test's data or to be
        // recreated by its night mode.
        if (hasMainLooper()) {
            val activities = utilcodeList("mActivityList").toList()
            val extract = Class.forName("org.robolectric.shadow.api.Shadow", true, sandbox.robolectricClassLoader)
                .getMethod("extract", Any::class.java)
            for (activity in activities) runCatching {
                val controller = field("org.robolectric.shadows.ShadowActivity", "controller").get(extract.invoke(null, activity))
                controller.javaClass.getMethod("destroy").invoke(controller)
            }
        }
        super.afterTest(method, bootstrappedMethod)
        dropInstances()
    }

    private fun dropInstances() {
        field("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance").set(null, null)
        field("androidx.work.impl.WorkManagerImpl", "sDefaultInstance").set(null, null)
        field("androidx.startup.AppInitializer", "sInstance").set(null, null)
        field("com.tencent.tinker.lib.tinker.Tinker", "sInstance").set(null, null)
        field("com.tencent.tinker.lib.tinker.Tinker", "sInstalled").set(null, false)
        field("com.telsalor.appguard.utils.MultipleDownloadManager", "instance").set(null, null)
        // The download manager's object needs a main looper to come into being, as utilcode's lists do.
        if (hasMainLooper()) for (name in listOf("progress", "waiting", "running")) {
            when (val value = field("com.telsalor.appguard.utils.AppDownloadManager", name).get(null)) {
                is MutableMap<*, *> -> value.clear()
                is MutableCollection<*> -> value.clear()
            }
        }
        // The host config's tries per host: a new process loads and pings the hosts again.
        val initConfig = field("com.telsalor.appguard.init.InitConfig", "lazyInstance").get(null) as Lazy<*>
        if (initConfig.isInitialized()) {
            (initConfig.value!!.javaClass.getDeclaredField("retryCounts").apply { isAccessible = true }
                .get(initConfig.value) as MutableMap<*, *>).clear()
        }
    }

    /** utilcode's list of the activities or of the app-status listeners. */
    private fun utilcodeList(name: String): MutableCollection<*> {
        val lifecycle = field("com.blankj.utilcode.util.UtilsActivityLifecycleImpl", "INSTANCE").get(null)
        return lifecycle.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(lifecycle) as MutableCollection<*>
    }

    private fun hasMainLooper() =
        Class.forName("android.os.Looper", true, sandbox.robolectricClassLoader).getMethod("getMainLooper").invoke(null) != null

    private fun field(cls: String, name: String): Field =
        Class.forName(cls, true, sandbox.robolectricClassLoader).getDeclaredField(name).apply { isAccessible = true }
}
