// Stand-in: the value the progress indicator's composition local provides (none read here).
package unnamed;

public class ComposeSource {
}
