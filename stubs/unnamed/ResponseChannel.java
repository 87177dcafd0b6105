// Stand-in for kotlinx.coroutines' BufferedChannel as its undelivered-element callback sees it.
package unnamed;

public class ResponseChannel {
    public kotlin.jvm.functions.Function1 undeliveredHandler;
}
