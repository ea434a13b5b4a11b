/*
 * Pins hashString: it gives a 12-digit code of digits 1 to 9, ignores spaces and letter case,
 * changes with any character and stays empty for empty input.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationLogicTest {
    private static final String HASH = "817664495695";

    @Test
    public void hashIgnoresSpacesAndCaseAndKeepsEmptyCodes() {
        ActivationLogic logic = ActivationLogic_Factory.create().get();
        String hash = logic.hashString("ab12 cd34");

        assertEquals(HASH, hash);
        assertTrue(hash.matches("[1-9]{12}"));
        assertEquals(hash, logic.hashString("  AB 12CD34 "));
        // Only the last character differs from the first input.
        assertNotEquals(hash, logic.hashString("AB12CD35"));
        assertEquals("", logic.hashString(""));
    }
}
