// Stand-in for the renamed Compose text-classification widget kind.
package unnamed;

public enum ClassifierKind {
    EditText,
    TextView
}
