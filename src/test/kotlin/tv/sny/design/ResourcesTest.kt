/*
 * Checks under Robolectric that the design module's resource ids resolve to the app's string,
 * drawable and color values.
 */
package tv.sny.design

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pinnedResourceIdsLoadTheAppResources() {
        assertEquals("SNY", context.getString(R.string.app_name))
        // A positive intrinsic width shows that the drawable loaded as an actual image.
        assertTrue(context.getDrawable(R.drawable.ic_sny_logo)!!.intrinsicWidth > 0)
        // 0xFF000000 is opaque black as an ARGB int; toInt keeps the bits and gives a negative
        // Int.
        assertEquals(0xFF000000.toInt(), context.getColor(R.color.sny_black))
    }
}
