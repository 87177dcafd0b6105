// Stand-in: Compose State under its obfuscated name.
package unnamed;

public interface he1 extends State {
}
