// Stand-in: a renamed marker of a step state that is ready.
package unnamed;

public interface Ready {
}
