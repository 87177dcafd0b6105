// Stand-in for the renamed Compose font resolver role of FontLoader (a CompletionListener).
package unnamed;

public interface FontLoaderDelegate extends CompletionListener {
}
