// Stand-in for obfuscated androidx lifecycle names: nj0 Lifecycle (b is its current state), ej0 Lifecycle.State.
package unnamed

import androidx.lifecycle.Lifecycle

typealias nj0 = Lifecycle

typealias ej0 = Lifecycle.State

val Lifecycle.b: Lifecycle.State
    get() = currentState
