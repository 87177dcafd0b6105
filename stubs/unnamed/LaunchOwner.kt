// Stand-in: the renamed Compose AwaitPointerEventScope as the first-down wait names it (a PointerEventAwaiter).
package unnamed

interface LaunchOwner : PointerEventAwaiter
