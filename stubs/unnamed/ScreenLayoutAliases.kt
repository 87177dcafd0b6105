// Stand-in: the names ScreenLayout.kt and MiscUtils.kt give to types the Java files hold under other names.
package unnamed

typealias IndicatorRecompose = ComposeLambdaWrapper
typealias PathCommand = BitFlags
typealias ReflectiveQuadToCommand = ReflectiveQuadTo
typealias ReflectiveCurveToCommand = ReflectiveCurveSegment
typealias TrustConfiguration = TransportConfig
