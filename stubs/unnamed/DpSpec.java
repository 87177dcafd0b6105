// Stand-in: a renamed Compose animation spec for dp values.
package unnamed;

public interface DpSpec extends AnimSpec {
}
