// Stand-in for the renamed ViewModelProvider.Factory.
package unnamed;

public interface InstanceFactory {
}
