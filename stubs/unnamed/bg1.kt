// Stand-in: an obfuscated name of Compose's AwaitPointerEventScope (a PointerEventAwaiter).
package unnamed

interface bg1 : PointerEventAwaiter
