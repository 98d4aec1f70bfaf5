/*
 * Checks under Robolectric that each public field of the drawable and layout ID classes names a
 * resource called after the field, and that it loads as a drawable or opens as layout XML with a
 * root tag. It also checks that one layout inflates to a TextView, and that the ids just after two
 * chosen constants resolve to no resource.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Reads the packaged resource table (target/resources.ap_) through the ID classes' constants. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyDrawableLoadsUnderItsOwnName() throws Exception {
        // getFields also returns inherited public fields, and getInt(null) only works on static
        // int fields.
        for (Field field : drawable.class.getFields()) {
            int id = field.getInt(null);
            assertEquals("b.b:drawable/" + field.getName(), resources.getResourceName(id));
            assertNotNull(field.getName(), context.getDrawable(id));
        }
    }

    @Test
    public void everyLayoutOpensUnderItsOwnName() throws Exception {
        for (Field field : layout.class.getFields()) {
            int id = field.getInt(null);
            assertEquals("b.b:layout/" + field.getName(), resources.getResourceName(id));
            try (XmlResourceParser parser = resources.getLayout(id)) {
                // Skips the start-document event and any leading text so that getName reports the
                // root element.
                while (parser.next() != XmlPullParser.START_TAG) {}
                assertNotNull(field.getName(), parser.getName());
            }
        }
        // setup() drives the activity through creation and resume, so inflation uses that activity
        // as its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LayoutInflater.from(activity).inflate(layout.select_dialog_item_material, null)
                instanceof TextView);
    }

    @Test
    public void numbersInTheGapsAreNoResources() {
        // Passes only while the id one past each constant is left unassigned in the table.
        assertThrows(Resources.NotFoundException.class,
                () -> resources.getResourceName(drawable.abc_vector_test + 1));
        assertThrows(Resources.NotFoundException.class,
                () -> resources.getResourceName(layout.abc_tooltip + 1));
    }
}
