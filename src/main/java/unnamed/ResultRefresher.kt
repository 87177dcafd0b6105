/*
 * Reads pointer events in a loop and keeps two shared holders, current and selected, pointed at
 * changes from the latest event. The loop stops after an iteration in which any check sets done,
 * and one of those checks also raises the boolean ref.
 */
package unnamed

class ResultRefresher(
    private val flag: kotlin.jvm.internal.Ref.BooleanRef,
    private val current: z21,
    private val selected: z21
) {
    suspend fun refresh(scope: AwaitPointerEventScope) {
        // Setting done does not break out at once. The later checks, the Final pass read and the
        // holder updates still run, and the loop exits at the next test.
        var done = false

        while (!done) {
            val initial = scope.a(PointerPass.Main)

            val results = initial.a

            if (results.all { r -> wm0.s(r) }) {
                done = true
            }

            val hasUpdate = results.any { r ->
                r.b() || wm0.J(
                    r,
                    scope.i.B,
                    scope.c()
                )
            }

            if (hasUpdate) {
                done = true
            }

            if (initial.c == 2) {
                flag.element = true
                done = true
            }

            // Each iteration reads twice, first at the Main pass and then at the Final pass.
            val finalResult = scope.a(PointerPass.Final)

            if (finalResult.a.any { r -> r.b() }) {
                done = true
            }

            val shouldUpdate = ky.e(
                initial,
                (current.e as PointerInputChange).a
            )

            if (shouldUpdate) {
                val newFoundElement = results.find { it.d }

                // With no match the loop ends, and continue skips the updates so that current
                // keeps its old change.
                if (newFoundElement == null) {
                    done = true
                    continue
                }

                current.e = newFoundElement
                selected.e = newFoundElement

            } else {
                val newSelected = results.find { r ->
                    wc0.p(r.a, (current.e as PointerInputChange).a)
                }

                // selected becomes null when no result matches current, and current itself is left
                // unchanged.
                selected.e = newSelected
            }
        }
    }
}
