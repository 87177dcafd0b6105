// Stand-in for the renamed Compose AnimationSpec (a spring is one).
package unnamed;

public interface AnimSpec {
}
