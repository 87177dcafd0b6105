/*
 * Covers FactoryHolder.create, whose second constructor argument picks how a value is provided,
 * and MapView over a LocalsMap. Kind 0 with a null value gives an overridable entry that has
 * ConfigSource.DEFAULT as its policy and is flagged as an explicit null. Kind 1 with a non-null
 * value has no such flag, no policy and no override. The entry view must match a key with a null
 * value only for a key that was provided.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import org.junit.Test;

/** Composition locals: how a value is provided, and how the locals map's entry view tells a null value from a missing key. */
public class CompositionLocalsTest {
    @Test
    public void kindZeroProvidesWithTheStructuralPolicy() {
        FactoryHolder local = new FactoryHolder(new FactoryLambda(0), 0);
        FactoryEntry entry = local.create(null);
        assertSame(local, entry.local);
        assertTrue(entry.explicitNull);
        assertSame(ConfigSource.DEFAULT, entry.policy);
        assertTrue(entry.canOverride);
        FactoryEntry fixed = new FactoryHolder(new FactoryLambda(0), 1).create("v");
        assertFalse(fixed.explicitNull);
        assertNull(fixed.policy);
        assertFalse(fixed.canOverride);
    }

    @Test
    public void entryViewContainsANullValueOnlyForAPresentKey() {
        FactoryHolder present = new FactoryHolder(new FactoryLambda(0), 0);
        FactoryHolder absent = new FactoryHolder(new FactoryLambda(0), 0);
        LocalsMap locals = LocalsMap.EMPTY.with(present.create(null), new FactoryHolder(new FactoryLambda(0), 0).create("v"));
        // With 0, the view is queried with map entries; with 1, it is queried with keys, as the
        // contains calls below show.
        MapView entries = new MapView(locals, 0);
        assertEquals(2, entries.size());
        assertTrue(entries.contains(new SimpleEntry(present, null)));
        // absent is a separate holder that was never added to the map, so a null value alone must
        // not match.
        assertFalse(entries.contains(new SimpleEntry(absent, null)));
        assertTrue(new MapView(locals, 1).contains(present));
    }
}
