// Stand-in: a renamed marker type of an element received from a provider channel.
package unnamed;

public interface ProviderHandle {
}
