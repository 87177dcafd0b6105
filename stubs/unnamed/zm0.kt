// Stand-in for an obfuscated kotlinx.coroutines helper: m is delay.
package unnamed

object zm0 {
    @JvmStatic
    suspend fun m(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
