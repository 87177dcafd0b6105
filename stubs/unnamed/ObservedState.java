// Stand-in: a Compose State a block reads so that it recomposes when it changes.
package unnamed;

public interface ObservedState extends State {
}
