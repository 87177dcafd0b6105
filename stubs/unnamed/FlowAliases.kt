// Stand-in for obfuscated kotlinx flow names: zb1 SharingCommand, ge1 SharingStarted, d40 FlowCollector (m is emit).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias zb1 = kotlinx.coroutines.flow.SharingCommand

typealias ge1 = kotlinx.coroutines.flow.SharingStarted

typealias d40 = FlowCollector<Any?>

suspend fun FlowCollector<Any?>.m(value: Any?) = emit(value)
