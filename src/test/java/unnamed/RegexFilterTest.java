package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The flash-attempt token and the access code are checked with whole-input matches. */
public class RegexFilterTest {
    @Test
    public void matchesOnlyTheWholeInput() {
        RegexFilter accessCode = new RegexFilter("^[A-Z0-9]{16}$");
        assertTrue(accessCode.matches("ABCD1234EFGH5678"));
        assertFalse(accessCode.matches("ABCD1234EFGH5678X"));
        RegexFilter number = new RegexFilter("-?(0|[1-9][0-9]*)");
        assertFalse("a prefix match is not a match", number.matches("12a"));
    }
}
