// Stand-in: a second renamed name of Compose's FontWeight; FontWeight is one.
package unnamed;

public interface TextWeight {
    TextWeight Medium = FontWeight.Medium;
}
