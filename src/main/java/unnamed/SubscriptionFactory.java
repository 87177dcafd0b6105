/*
 * Builds a SubscriptionHandle from a SubscriptionSpec and redeclares hashCode in its contract.
 */
package unnamed;

public interface SubscriptionFactory {
    @Override
    int hashCode();

    SubscriptionHandle create(SubscriptionSpec spec);
}
