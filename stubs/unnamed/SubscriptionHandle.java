// Stand-in for a renamed handle type made by a SubscriptionFactory.
package unnamed;

public interface SubscriptionHandle {
}
