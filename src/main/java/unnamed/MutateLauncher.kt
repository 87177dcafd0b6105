/*
 * Runs one mutation through node.t at default priority, with node.z true only while it runs. The
 * finally block passes the cancellation cause to the pending requests, or null if the run
 * completed or failed another way.
 */
package unnamed

import java.util.concurrent.CancellationException

class MutateLauncher(
    private val node: fr,
    private val target: bo1,
    private val spec: qi,
    private val value: Long
) {
    suspend fun launch(scope: ys) {
        val requests = node.w
        val job = wc0.v(scope.f())
        var cancellation: CancellationException? = null
        try {
            node.z = true
            node.t.f(MutatePriority.Default, dr(target, node, spec, value, job, null))
            requests.o()
        } catch (e: CancellationException) {
            // The cause is recorded and then rethrown, so the finally block sees it only for a
            // cancellation.
            cancellation = e
            throw e
        } finally {
            // the pending requests learn the cancellation cause, if there was one
            node.z = false
            requests.d(cancellation)
            node.x = false
        }
    }
}
