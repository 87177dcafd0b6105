// Stand-in for the renamed Compose InvalidationResult.
package unnamed;

public enum EventResult {
    IGNORED, SCHEDULED, DEFERRED, IMMINENT
}
