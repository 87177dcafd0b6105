// Stand-in for the renamed Compose AnnotatedString as the text field state types it (AnnotatedString is the one class).
package unnamed;

public interface AnnotatedText extends CharSequence {
}
