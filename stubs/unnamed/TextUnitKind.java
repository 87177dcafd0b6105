// Stand-in for the renamed Compose TextUnitType.
package unnamed;

public enum TextUnitKind {
    Unspecified, Sp, Em
}
