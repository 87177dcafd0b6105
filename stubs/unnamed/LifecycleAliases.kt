// Stand-in for obfuscated androidx lifecycle names: ej0 Lifecycle.State.
package unnamed

import androidx.lifecycle.Lifecycle

typealias ej0 = Lifecycle.State
