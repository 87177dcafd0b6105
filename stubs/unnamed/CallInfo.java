// Stand-in for a renamed Compose traversal call handed to a traverser's visitCall.
package unnamed;

public class CallInfo {
}
