// Stand-in: the names the Kotlin rewrites (ScreenLayout.kt, MiscUtils.kt, ClipboardPasteAction.kt) give to types the Java files hold under other names.
package unnamed

typealias IndicatorRecompose = ComposeLambdaWrapper
typealias PathCommand = BitFlags
typealias ReflectiveQuadToCommand = ReflectiveQuadTo
typealias ReflectiveCurveToCommand = ReflectiveCurveSegment
typealias TrustConfiguration = TransportConfig
typealias DelegatingClipboard = DelegatingClipboardCallback
typealias TextIndent = BaselineShift
typealias Offset = TextGeometricTransform
