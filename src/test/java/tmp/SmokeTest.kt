package tmp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SmokeTest {
    @Test fun res() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Sandbox", app.getString(com.qualenor.shahe.R.string.app_name))
        val v = android.view.LayoutInflater.from(androidx.appcompat.view.ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(com.google.android.material.R.layout.design_bottom_sheet_dialog, null)
        println(v)
    }
}
