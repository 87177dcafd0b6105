// Stand-in: a text field's renamed interaction source, as labeledItem takes it (a Flow of interactions).
package unnamed;

public interface PaddingSpec extends Flow {
}
