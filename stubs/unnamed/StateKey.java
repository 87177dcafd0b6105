// Stand-in: a renamed key kept in the shared persistent linked set (KeyParserKt.updateCachedState).
package unnamed;

public class StateKey {
}
