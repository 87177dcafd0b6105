// Stand-in: a renamed marker type of an element received from a provider channel (the fallback kind).
package unnamed;

public interface FallbackProviderHandle {
}
