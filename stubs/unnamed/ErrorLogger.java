// Stand-in for renamed Compose runtime helpers: runtime errors, and removing the writer's current group.
package unnamed;

import java.util.ArrayList;

public final class ErrorLogger {
    public static void raise(String message) {
        throw new IllegalStateException("Compose runtime internal error: " + message);
    }

    /** Removes the current group's slots, forgetting the remembered observers among them. */
    public static void handle(SlotTableWriter slots, Chain remembered) {
        if (slots.currentGroup >= slots.groups.size()) return;
        ArrayList removed = (ArrayList) slots.groups.set(slots.currentGroup, new ArrayList());
        for (Object slot : removed) if (slot instanceof KeyedPriority) remembered.forget((KeyedPriority) slot);
        slots.updateNodeAt(slots.currentGroup, null);
    }
}
