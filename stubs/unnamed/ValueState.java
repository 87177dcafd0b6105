// Stand-in: a renamed alias of State.
package unnamed;

public interface ValueState extends State {
}
