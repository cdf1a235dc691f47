/*
 * Checks, inside Robolectric's in-process application, that config rows saved under "config" can
 * be read back by key. It also checks that saving a key a second time replaces its row rather than
 * adding another.
 */
package protect.eye.filterv.storage;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.support.KeyValueItem;
import app.filter.support.StorableItem;

@RunWith(RobolectricTestRunner.class)
public class ConfigDatabaseTest {

    @Test
    public void savedRowsReadBackAndASecondSaveOfAKeyReplacesIt() {
        ConfigDatabase db = ConfigDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<StorableItem> rows = new ArrayList<>();
        rows.add(new KeyValueItem("newVersion2", "2.5"));
        rows.add(new KeyValueItem("newVersionDesc", "faster"));
        db.saveConfigList("config", rows);
        // The second save reuses the cleared list holding only newVersion2, so "faster" surviving
        // shows that a save leaves keys it is not given untouched.
        rows.clear();
        rows.add(new KeyValueItem("newVersion2", "2.6"));
        db.saveConfigList("config", rows);

        // A size of 1, not 2, is what shows the replacement; two rows would mean the second save
        // appended.
        assertEquals(1, db.queryConfigs("newVersion2").size());
        assertEquals("2.6", db.queryConfigs("newVersion2").get(0).getValue());
        assertEquals("faster", db.queryConfigs("newVersionDesc").get(0).getValue());
    }
}
