// Stand-in for obfuscated kotlinx flow names: d40 FlowCollector (m is emit).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias d40 = FlowCollector<Any?>

suspend fun FlowCollector<Any?>.m(value: Any?) = emit(value)
