// Stand-in: a renamed alias of kotlinx.coroutines.flow.Flow.
package unnamed;

public interface Flow extends kotlinx.coroutines.flow.Flow {
}
