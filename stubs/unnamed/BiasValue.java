// Stand-in: a renamed Compose alignment type; SingleBias (a one-axis bias alignment) is one.
package unnamed;

public interface BiasValue {
}
