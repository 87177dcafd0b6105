// Stand-in: a text field decoration's renamed argument type, as labeledItem takes it (a Connector).
package unnamed;

public interface ItemColors extends Connector {
}
