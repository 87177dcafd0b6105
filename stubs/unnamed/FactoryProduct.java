// Stand-in for the renamed ViewModel type a factory creates.
package unnamed;

public interface FactoryProduct {
}
