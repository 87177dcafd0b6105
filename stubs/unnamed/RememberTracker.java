// Stand-in: a renamed alias of Chain (the remember manager) as the last operation argument.
package unnamed;

public class RememberTracker extends ErrorContext {
}
