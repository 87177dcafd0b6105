// Stand-in: a renamed alias of CallInfo.
package unnamed;

public class ChangeScope extends CallInfo {
}
