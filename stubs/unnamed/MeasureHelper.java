// Stand-in for a renamed record a recompose scope keeps of what it read.
package unnamed;

public class MeasureHelper {
}
