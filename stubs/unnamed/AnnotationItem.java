// Stand-in for the renamed Compose AnnotatedString.Annotation: what an annotation range carries.
package unnamed;

public interface AnnotationItem {
}
