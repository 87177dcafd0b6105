// Stand-in for a renamed spec type handed to a SubscriptionFactory.
package unnamed;

public interface SubscriptionSpec {
}
