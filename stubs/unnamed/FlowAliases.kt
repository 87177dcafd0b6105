// Stand-in for obfuscated kotlinx flow names: ge1 SharingStarted, d40 FlowCollector (m is emit).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias ge1 = kotlinx.coroutines.flow.SharingStarted

typealias d40 = FlowCollector<Any?>

suspend fun FlowCollector<Any?>.m(value: Any?) = emit(value)
