/*
 * Gathers unrelated helpers, all static: strict JSON member readers that report problems through
 * Failures, a replay of vector path commands into a platform Path with an elliptical-arc
 * approximation, Float and Int coordinate pairs packed into one Long, a trust-manifest digest
 * check with SPKI pin decoding, bitmap creation with color-space mapping, and helpers for pointer
 * input, context menus, saved state, reflection, text selection and font metadata. The methods
 * keep no shared state and act only on the objects they receive. A few call each other: buildPath
 * hands arcs to addArcSegments, getStringArray reads through getClientCertificateChain, and
 * rememberUpdatedValue creates its holder with createObservableState. Many one-line members simply
 * expose another member under a second name.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Trace

import java.io.IOException
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.util.Arrays
import java.util.Base64
import java.util.function.DoubleUnaryOperator
import java.util.regex.Pattern

abstract class MiscUtils : InstanceFactory {

    companion object {
        /** The focus properties a focus target gives (SwitchTask kind 26). */
        @JvmStatic
        fun f(node: FocusTargetNode): FocusProperties = FocusProperties()

        /** A detached node forgets the value it held (SwitchTask kind 27). */
        @JvmStatic
        fun n(node: rk1) {
            node.C = null
        }


        /**
         * Compares the member key set with expectedKeys as whole sets, so the order of keys does
         * not matter, but any extra key or any missing key fails. For example, keys {a, b} against
         * expected {a} fail, and so do keys {a} against expected {a, b}.
         */
        @JvmStatic
        fun requireExactMembers(node: ObjectValueNode, expectedKeys: Set<String>) {
            if (node.members.keys == expectedKeys) {
                return
            }
            Failures.fail("Unexpected JSON members")
        }

        /**
         * Runs the same exact-set comparison, so it also fails when an expected key is missing,
         * not only when an extra key is present.
         */
        @JvmStatic
        fun requireOnlyKeys(node: ObjectValueNode, expectedKeys: Set<String>) = requireExactMembers(node, expectedKeys)

        /** A painter node's layout is done again (its painter's size changed). */
        @JvmStatic
        fun invalidateLayout(node: Node) = node.invalidateLayout()

        /**
         * Takes no member name and always reads the clientCertificateChainPem member.
         */
        @JvmStatic
        fun getStringArray(node: ObjectValueNode): ArrayList<String>? = getClientCertificateChain(node)

        @JvmStatic
        fun keyByteLength(key: java.security.interfaces.RSAKey): Int = RsaKeyUtils.keyByteLength(key)

        /**
         * Counts Unicode code points rather than UTF-16 chars, so a surrogate pair counts once.
         * For example, a letter plus one emoji is 3 chars but 2 code points and passes with
         * maxCodePoints 2. An empty string always fails, and a maxCodePoints below 1 fails with
         * the generic message before the text is examined.
         */
        @JvmStatic
        fun requireCodePointLength(text: String, maxCodePoints: Int) {
            if (maxCodePoints >= 1) {
                val codePointCount = text.codePointCount(0, text.length)
                if (1 <= codePointCount && codePointCount <= maxCodePoints) {
                    return
                }
                Failures.fail("Text code-point length is outside the contract")
                return
            }
            Failures.fail("Failed requirement.")
        }

        /**
         * Accepts only a JsonNumber whose source text has no '.', 'e' or 'E' and fits a Long. "12"
         * gives 12, "1.0" and "1e3" fail as non-integers, and "9223372036854775808" fails as out
         * of range. A missing member, a non-number or null text all end in the "Expected number"
         * failure, and 0L is returned after any failure.
         */
        @JvmStatic
        fun getLong(node: ObjectValueNode, name: String): Long {
            val number = node.members[name] as? JsonNumber
            if (number != null) {
                val text = number.text
                // A number whose text is null skips the integer checks and falls through to the
                // "Expected number JSON member" failure below.
                if (text != null) {
                    if (!text.contains('.') && !text.contains('e', ignoreCase = true)) {
                        val parsed = text.toLongOrNull()
                        if (parsed != null) {
                            return parsed
                        }
                        Failures.fail("JSON integer out of range")
                        return 0L
                    }
                    Failures.fail("Expected integer JSON member")
                    return 0L
                }
            }
            Failures.fail("Expected number JSON member")
            return 0L
        }

        /**
         * A missing member, a JsonNull or any non-object value all produce the same failure, after
         * which null is returned.
         */
        @JvmStatic
        fun getObject(node: ObjectValueNode, name: String): ObjectValueNode? {
            val child = node.members[name] as? ObjectValueNode
            if (child != null) {
                return child
            }
            Failures.fail("Expected object JSON member")
            return null
        }

        /**
         * Absence and a non-string type are not told apart: both report "Expected string JSON
         * member" and return null.
         */
        @JvmStatic
        fun getString(node: ObjectValueNode, name: String): String? {
            val value = (node.members[name] as? JsonString)?.value
            if (value != null) {
                return value
            }
            Failures.fail("Expected string JSON member")
            return null
        }

        /**
         * Keeps the array order. An empty array yields an empty list, but one non-string element
         * makes the whole result null after the failure, so a partial chain is never returned.
         */
        @JvmStatic
        fun getClientCertificateChain(node: ObjectValueNode): ArrayList<String>? {
            val array = node.members["clientCertificateChainPem"] as? JsonArray
            if (array == null) {
                Failures.fail("Expected array JSON member")
                return null
            }
            val items = array.items
            val chain = ArrayList<String>(items.size)
            for (element in items) {
                val value = (element as? JsonString)?.value
                if (value == null) {
                    Failures.fail("Expected string array member")
                    return null
                }
                chain.add(value)
            }
            return chain
        }

        /** Rounds both packed float coordinates to packed ints. */
        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val roundedX = Math.round(Float.fromBits((offset shr 32).toInt()))
            return (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (roundedX.toLong() shl 32)
        }

        /**
         * The object arguments of the innermost call (calls[callIdx - 1]) occupy the last
         * objectCount slots below valuesIdx, and index is relative to the first of them. Example:
         * valuesIdx 10 and objectCount 3 give base 7, so index 1 writes slot 8. At least one call
         * must be on the stack.
         */
        @JvmStatic
        fun setObjectArgument(stack: OperationStack, index: Int, value: Any?) {
            stack.values[stack.valuesIdx - stack.calls[stack.callIdx - 1].objectCount + index] = value
        }

        /**
         * Works like setObjectArgument but computes the frame base once for both writes. The
         * indices are relative to the first object argument of the innermost call.
         */
        @JvmStatic
        fun setObjectArguments(stack: OperationStack, first: Int, firstValue: Any?, second: Int, secondValue: Any?) {
            val base = stack.valuesIdx - stack.calls[stack.callIdx - 1].objectCount
            val values = stack.values
            values[first + base] = firstValue
            values[base + second] = secondValue
        }

        /** Replays the path commands into [target], keeping its fill type. */
        @JvmStatic
        fun buildPath(commands: List<PathCommand>, target: PlatformPath) {
            // The fill type is read before rewind. Any type other than EVEN_ODD, including an
            // inverse type, comes back as WINDING.
            val path = target.path
            val fillType = path.fillType
            val evenOdd = Path.FillType.EVEN_ODD
            val wasEvenOdd = fillType == evenOdd
            path.rewind()
            path.fillType = if (!wasEvenOdd) Path.FillType.WINDING else evenOdd
            // previous starts as the first command itself, so for the first command the reflective
            // branches test that command's own isCurve or isQuad flag. An empty list never enters
            // the loop and leaves the path empty.
            var previous: PathCommand = if (commands.isEmpty()) CloseCommand.instance else commands[0]
            val size = commands.size
            // ctrl holds the last control point in absolute coordinates for reflection, current is
            // the pen position, and segment is the start of the current subpath. Moves set
            // segment, and a close returns the pen to it.
            var ctrlX = 0.0f
            var ctrlY = 0.0f
            var currentX = 0.0f
            var currentY = 0.0f
            var segmentX = 0.0f
            var segmentY = 0.0f
            for (index in 0 until size) {
                val command = commands[index]
                when (command) {
                    is CloseCommand -> {
                        // After closing, the pen and the remembered control point both return to
                        // the subpath start, so a later reflective curve measures against that
                        // point.
                        path.close()
                        ctrlX = segmentX
                        currentX = ctrlX
                        ctrlY = segmentY
                        currentY = ctrlY
                    }
                    is RelativeMoveToCommand -> {
                        // A relative move advances the tracked pen by the same deltas given to
                        // rMoveTo, keeping the absolute copy in step with the platform path.
                        val dx = command.dx
                        currentX += dx
                        val dy = command.dy
                        currentY += dy
                        path.rMoveTo(dx, dy)
                        segmentX = currentX
                        segmentY = currentY
                    }
                    is MoveToCommand -> {
                        currentX = command.x
                        currentY = command.y
                        path.moveTo(currentX, currentY)
                        segmentY = currentY
                        segmentX = currentX
                    }
                    is RelativeLineToCommand -> {
                        val dy = command.dy
                        val dx = command.dx
                        path.rLineTo(dx, dy)
                        currentX += dx
                        currentY += dy
                    }
                    is LineToCommand -> {
                        currentY = command.y
                        currentX = command.x
                        path.lineTo(currentX, currentY)
                    }
                    is RelativeHorizontalToCommand -> {
                        val dx = command.dx
                        path.rLineTo(dx, 0.0f)
                        currentX += dx
                    }
                    is HorizontalToCommand -> {
                        currentX = command.x
                        path.lineTo(currentX, currentY)
                    }
                    is RelativeVerticalToCommand -> {
                        val dy = command.dy
                        path.rLineTo(0.0f, dy)
                        currentY += dy
                    }
                    is VerticalToCommand -> {
                        currentY = command.y
                        path.lineTo(currentX, currentY)
                    }
                    is RelativeCurveToCommand -> {
                        // Relative offsets are measured from the pen before this curve, so the
                        // second control point is stored as pen + (dx2, dy2). Example: pen (10,
                        // 10), dx2 = 3, dy2 = 4 and dx3 = 5 leave ctrl at (13, 14) and move the
                        // pen to x = 15.
                        path.rCubicTo(command.dx1, command.dy1, command.dx2, command.dy2, command.dx3, command.dy3)
                        ctrlX = command.dx2 + currentX
                        ctrlY = command.dy2 + currentY
                        currentX += command.dx3
                        currentY += command.dy3
                    }
                    is CurveToCommand -> {
                        path.cubicTo(command.x1, command.y1, command.x2, command.y2, command.x3, command.y3)
                        ctrlX = command.x2
                        ctrlY = command.y2
                        currentX = command.x3
                        currentY = command.y3
                    }
                    is RelativeReflectiveCurveToCommand -> {
                        val reflectX: Float
                        val reflectY: Float
                        // The first control point is the previous second control point mirrored
                        // about the pen, written as an offset: pen − ctrl. Example: pen (15, 14)
                        // and ctrl (13, 14) give (2, 0). After a non-curve command the offset is
                        // zero, so the first control point sits on the pen.
                        if (previous.isCurve) {
                            reflectX = currentX - ctrlX
                            reflectY = currentY - ctrlY
                        } else {
                            reflectX = 0.0f
                            reflectY = 0.0f
                        }
                        path.rCubicTo(reflectX, reflectY, command.dx1, command.dy1, command.dx2, command.dy2)
                        ctrlX = command.dx1 + currentX
                        ctrlY = command.dy1 + currentY
                        currentX += command.dx2
                        currentY += command.dy2
                    }
                    is ReflectiveCurveToCommand -> {
                        // currentX and currentY briefly hold the mirrored control point 2·pen −
                        // ctrl and are overwritten with the endpoint below. Example: pen (15, 14)
                        // and ctrl (13, 14) give (17, 14). Without a preceding curve the pen
                        // itself is used.
                        if (previous.isCurve) {
                            currentX = currentX * 2.0f - ctrlX
                            currentY = 2.0f * currentY - ctrlY
                        }
                        path.cubicTo(currentX, currentY, command.x1, command.y1, command.x2, command.y2)
                        ctrlX = command.x1
                        ctrlY = command.y1
                        currentX = command.x2
                        currentY = command.y2
                    }
                    is RelativeQuadToCommand -> {
                        val dy2 = command.dy2
                        val dx2 = command.dx2
                        val dy1 = command.dy1
                        val dx1 = command.dx1
                        path.rQuadTo(dx1, dy1, dx2, dy2)
                        // As with cubics, the control point is stored in absolute form so a
                        // following reflective quad can mirror it.
                        ctrlX = dx1 + currentX
                        ctrlY = dy1 + currentY
                        currentX += dx2
                        currentY += dy2
                    }
                    is QuadToCommand -> {
                        currentY = command.y2
                        currentX = command.x2
                        ctrlY = command.y1
                        ctrlX = command.x1
                        path.quadTo(ctrlX, ctrlY, currentX, currentY)
                    }
                    is RelativeReflectiveQuadToCommand -> {
                        val reflectX: Float
                        val reflectY: Float
                        // Quadratic reflection checks isQuad instead of isCurve, so a cubic before
                        // a smooth quad gives a zero offset.
                        if (previous.isQuad) {
                            reflectX = currentX - ctrlX
                            reflectY = currentY - ctrlY
                        } else {
                            reflectX = 0.0f
                            reflectY = 0.0f
                        }
                        val dy = command.dy
                        val dx = command.dx
                        path.rQuadTo(reflectX, reflectY, dx, dy)
                        // The mirrored point is kept as the new control point, so a chain of
                        // smooth quads keeps reflecting correctly.
                        ctrlX = reflectX + currentX
                        ctrlY = reflectY + currentY
                        currentX += dx
                        currentY += dy
                    }
                    is ReflectiveQuadToCommand -> {
                        if (previous.isQuad) {
                            currentX = currentX * 2.0f - ctrlX
                            currentY = 2.0f * currentY - ctrlY
                        }
                        val y = command.y
                        val x = command.x
                        path.quadTo(currentX, currentY, x, y)
                        // The mirrored control point is remembered before the pen moves to (x, y).
                        ctrlY = currentY
                        currentY = y
                        ctrlX = currentX
                        currentX = x
                    }
                    is RelativeArcToCommand -> {
                        // ctrlX and ctrlY hold the arc's absolute endpoint here. After the arc
                        // they equal the pen position, so a reflective curve that follows an arc
                        // starts with a zero offset.
                        ctrlX = command.arcStartDx + currentX
                        ctrlY = command.arcStartDy + currentY
                        addArcSegments(
                            target, currentX.toDouble(), currentY.toDouble(), ctrlX.toDouble(), ctrlY.toDouble(),
                            command.horizontalEllipseRadius.toDouble(), command.verticalEllipseRadius.toDouble(),
                            command.theta.toDouble(), command.isMoreThanHalf, command.isPositiveArc
                        )
                        currentX = ctrlX
                        currentY = ctrlY
                    }
                    is ArcToCommand -> {
                        // The endpoint is absolute and is passed with the pen as the arc start.
                        // The pen must already be at the start because addArcSegments only appends
                        // cubics.
                        ctrlY = command.arcStartY
                        ctrlX = command.arcStartX
                        addArcSegments(
                            target, currentX.toDouble(), currentY.toDouble(), ctrlX.toDouble(), ctrlY.toDouble(),
                            command.horizontalEllipseRadius.toDouble(), command.verticalEllipseRadius.toDouble(),
                            command.theta.toDouble(), command.isMoreThanHalf, command.isPositiveArc
                        )
                        currentY = ctrlY
                        currentX = ctrlX
                    }
                    else -> {
                        // A command type not listed above stops the replay at this point, leaving
                        // the path holding only the commands already processed.
                        Failures.failUnexpectedBranch()
                        return
                    }
                }
                // Updated after each command so that the next reflective command can check whether
                // this one was a curve or a quad.
                previous = command
            }
        }

        /** Recombines the packed 3-bit flag groups. */
        @JvmStatic
        fun normalizeChangedBits(bits: Int): Int {
            val low = 0x12492492 and bits
            val high = 0x24924924 and bits
            return (bits and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
        }

        @JvmStatic
        fun verifyTrustManifest(config: TrustConfiguration) {
            // The setting, when present, supplies the manifest digest as its first element and the
            // four expected key digests after it. Otherwise the built-in values are used.
            val releaseKeys = config.releaseKeys
            // The build's digests, or those the run-time setting emf.trustManifest gives (TransportConfig.trustManifestSetting).
            val setting = TransportConfig.trustManifestSetting()
            val manifestDigest = setting?.first() ?: "b2b9c0a0a7b8b5aa826f9627ad627ad27fbb6c6305f0bbfdef250b301cf68363"
            // A blank manifest digest switches the whole check off before any key is looked up or
            // hashed.
            if (manifestDigest.isBlank()) {
                return
            }
            // Requires exactly 64 lowercase hex characters; uppercase hex fails this match.
            val pattern = Pattern.compile("^[0-9a-f]{64}$")
            if (!pattern.matcher(manifestDigest).matches()) {
                Failures.fail("Commercial trust manifest digest is invalid")
                return
            }
            // A missing release key throws SecureTransportException at once instead of going
            // through Failures.fail.
            val currentKey = releaseKeys["release-2026-07"]
                ?: throw SecureTransportException("Current release key metadata is inconsistent", null)
            val backupKey = releaseKeys["release-backup-2026-07"]
                ?: throw SecureTransportException("Backup release key metadata is inconsistent", null)
            // The order is fixed: request encryption key, response verification key, current
            // release key, backup release key. List equality below needs the same size and the
            // same order, so reordered expectations fail.
            val actualDigests = listOf(
                publicKeySha256(config.requestEncryptionKey),
                publicKeySha256(config.responseVerificationKey),
                publicKeySha256(currentKey),
                publicKeySha256(backupKey)
            )
            val expectedDigests = setting?.drop(1) ?: listOf(
                "b2bced2de8a935941fdb8cff3417d75d2242427474e7e54177da8c5a77ac4a57",
                "95201fa8fe28d6d8f4a8d399254574ceb6b7581548ac359e1e130b53a011b1d0",
                "7c7f408b06d61ec25a3611026b6511b253ccf4463500ded1835d9e9c3e1ae8dd",
                "863636ab7ca0768ce243dcf0ffdfebdf497a3bb4b136e8ede221a32b9ab3fc05"
            )
            if (expectedDigests != actualDigests) {
                Failures.fail("Commercial embedded public-key digests are inconsistent")
                return
            }
            for (digest in expectedDigests) {
                if (!pattern.matcher(digest).matches()) {
                    Failures.fail("Commercial embedded public-key digests are inconsistent")
                    return
                }
            }
            // The manifest text is hashed exactly as built: lines joined with "\n" plus a trailing
            // newline. Any change to a line, to the line order or to that final newline changes
            // the SHA-256 and fails the comparison. The four key-digest lines take the digests
            // computed above.
            val manifest = listOf(
                "schema=emf-commercial-trust-v2",
                "app_version_code=27",
                "app_version_name=1.0.26",
                "api_base_url=https://api.example/v1",
                "tls_current_spki_pin=sha256/afQao2xBt/WqGgztd4IlaFBfomP2yPE09jNVzggX/wY=",
                "tls_backup_spki_pin=sha256/pyrkT1WcxicYUjJglhXIERgPWj7UFF4OIpu0+PuSLUE=",
                "server_jwe_kid=request-2026-07",
                "server_jwe_public_key_sha256=" + actualDigests[0],
                "server_jws_kid=response-2026-07",
                "server_jws_public_key_sha256=" + actualDigests[1],
                "release_current_kid=release-2026-07",
                "release_current_public_key_sha256=" + actualDigests[2],
                "release_backup_kid=release-backup-2026-07",
                "release_backup_public_key_sha256=" + actualDigests[3],
                "apk_current_signing_cert_sha256=d99c7b51cd47fe6e3b7fe9d9772775b5d691ecc97e05c05ba65b9710d99e8faa",
                "apk_backup_signing_cert_sha256=eee2975ad56be8135c1d1c4ab0359a0f0cf1d7f2a8209533f000ecd34f5e8f98",
                "apk_rotation_lineage_required=false"
            ).joinToString(separator = "\n", postfix = "\n")
            // "%02x" gives each byte as two lowercase hex characters, treating negative bytes as
            // unsigned, so the 32-byte digest becomes 64 characters comparable with the
            // regex-checked manifest digest.
            val digest = MessageDigest.getInstance("SHA-256").digest(manifest.toByteArray(Charsets.UTF_8))
            if (digest.joinToString("") { "%02x".format(it) }
                    == manifestDigest) {
                return
            }
            Failures.fail("Commercial trust manifest does not match BuildConfig")
        }

        /**
         * Hashes the key's getEncoded bytes with SHA-256 and returns 64 lowercase hex characters.
         * verifyTrustManifest compares these strings directly.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun publicKeySha256(key: RSAPublicKey): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(key.encoded)
            return digest.joinToString("") { "%02x".format(it) }
        }

        @JvmStatic
        fun createBitmap(width: Int, height: Int, config: Int): BitmapHolder {
            val colorSpace: RgbColorSpace? = ColorSpaceRegistry.srgb
            ImageConversions.toBitmapConfig(config)
            val bitmapConfig = ImageConversions.toBitmapConfig(config)
            // Registry spaces with a platform counterpart map to the matching ColorSpace.Named by
            // equality. BT2020 HLG and PQ are mapped only on API 34 and above. Any other space is
            // rebuilt as ColorSpace.Rgb, and a null space falls back to sRGB.
            val space: ColorSpace = when (colorSpace) {
                ColorSpaceRegistry.srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
                ColorSpaceRegistry.aces -> ColorSpace.get(ColorSpace.Named.ACES)
                ColorSpaceRegistry.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
                ColorSpaceRegistry.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
                ColorSpaceRegistry.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
                ColorSpaceRegistry.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
                ColorSpaceRegistry.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
                ColorSpaceRegistry.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
                ColorSpaceRegistry.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
                ColorSpaceRegistry.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
                ColorSpaceRegistry.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
                ColorSpaceRegistry.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
                ColorSpaceRegistry.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
                ColorSpaceRegistry.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
                ColorSpaceRegistry.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
                ColorSpaceRegistry.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
                else -> {
                    var transferParameters: ColorSpace.Rgb.TransferParameters? = null
                    val hdrSpace: ColorSpace? = if (Build.VERSION.SDK_INT >= 34) {
                        when (colorSpace) {
                            ColorSpaceRegistry.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                            ColorSpaceRegistry.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                            else -> null
                        }
                    } else {
                        null
                    }
                    if (hdrSpace != null) {
                        hdrSpace
                    } else if (colorSpace != null) {
                        val name = colorSpace.name
                        val whitePoint = colorSpace.whitePoint.toXyz()
                        val coefficients = colorSpace.transferCoefficients
                        // Parametric transfer coefficients give a TransferParameters-based space.
                        // Without them, the space's oetf and eotf functions are wrapped as
                        // DoubleUnaryOperators along with its min and max.
                        if (coefficients != null) {
                            transferParameters = ColorSpace.Rgb.TransferParameters(
                                coefficients.a, coefficients.b, coefficients.c, coefficients.d,
                                coefficients.e, coefficients.f, coefficients.gamma
                            )
                        }
                        val transform = colorSpace.transform
                        if (transferParameters != null) {
                            val rgb = ColorSpace.Rgb(name, colorSpace.primaries, whitePoint, transferParameters)
                            // When the registry space carries a transform (first entry not NaN)
                            // that differs from the one the platform derives from primaries and
                            // white point, the transform-based constructor is used so the original
                            // matrix is kept.
                            if (!transform[0].isNaN() && !Arrays.equals(rgb.transform, transform)) {
                                ColorSpace.Rgb(name, transform, transferParameters)
                            } else {
                                rgb
                            }
                        } else {
                            val oetf = colorSpace.oetf
                            val eotf = colorSpace.eotf
                            ColorSpace.Rgb(
                                name, colorSpace.primaries, whitePoint,
                                DoubleUnaryOperator { x -> oetf.transfer(x) },
                                DoubleUnaryOperator { x -> eotf.transfer(x) },
                                colorSpace.min, colorSpace.max
                            )
                        }
                    } else {
                        ColorSpace.get(ColorSpace.Named.SRGB)
                    }
                }
            }
            // The display-metrics argument is null, hasAlpha is true and the color space is the
            // one chosen above.
            val bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, space)
            return BitmapHolder(bitmap)
        }

        /** Waits for an event whose changes are all released and returns its first change. */
        @JvmStatic
        suspend fun awaitReleasedChange(scope: PointerEventAwaiter): Any? {
            // Loops until an event qualifies, so the caller stays suspended across any number of
            // ignored events.
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main)
                val changes = event.changes
                // Only events whose typeFlags share a bit with 0x42 are checked. Others are
                // skipped without looking at their changes.
                if ((event.typeFlags and 0x42) != 0) {
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            return changes[0]
                        }
                        // The first change that is not released abandons this event and waits for
                        // the next one. Reaching the end of the list means every change was
                        // released, and the first change is returned.
                        if (!PointerChanges.isReleased(changes[index] as PointerChange)) {
                            break
                        }
                        index++
                    }
                }
            }
        }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Names longer than 127 characters are cut to their first 127, the limit
            // android.os.Trace enforces. Each call must be paired with Trace.endSection on the
            // same thread.
            Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun requirePositiveParallelism(parallelism: Int) {
            // Zero and negative levels are rejected, and the message includes the value received.
            if (parallelism >= 1) {
                return
            }
            Failures.failArgument("Expected positive parallelism level, but got $parallelism")
        }

        /**
         * Collects the context menu components of the ancestors, dropping leading, repeated and trailing
         * separators and items rejected by a filter.
         */
        @JvmStatic
        fun collectContextMenuData(node: TraversableNode): ContextMenuData {
            val builder = ContextMenuBuilder()
            // Each ancestor's provider receives these two callbacks and writes into the shared
            // builder. Filtering happens only after the traversal, so a filter from any ancestor
            // applies to components from every ancestor.
            val addFilter: ((MenuComponent) -> Boolean) -> Unit = builder::addFilter
            val addComponent: (MenuComponent) -> Unit = { component -> builder.components.add(component) }
            NodeTraversal.traverseAncestors(node, ContextMenuKeys.traverseKey) { visited ->
                (visited as ContextMenuProvider).provide(addComponent, addFilter)
                // Returns true after each ancestor's provider has run.
                true
            }
            val result = ObjectListBuffer()
            val components = builder.components
            val content = components.content
            val size = components.size
            var atStart = true
            var lastAdded: MenuComponent? = null
            var separator: MenuSeparator
            var index = 0
            while (true) {
                // Re-read on every pass so it is still available after the loop for the
                // trailing-separator check.
                separator = MenuSeparator.instance
                if (index >= size) {
                    break
                }
                val component = content[index] as MenuComponent
                // While atStart is true, separators are dropped, so the result never begins with
                // one.
                if (!atStart || component !== separator) {
                    // A separator directly after an added separator is skipped, so runs of
                    // separators collapse into one.
                    if (component !== separator || lastAdded !== separator) {
                        var accepted = true
                        // Separators bypass the filters. Any other component must pass every
                        // filter, and the first false stops the checks.
                        if (component !== separator) {
                            val filters = builder.filters
                            val filterContent = filters.content
                            val filterCount = filters.size
                            for (filterIndex in 0 until filterCount) {
                                @Suppress("UNCHECKED_CAST")
                                if (!(filterContent[filterIndex] as (MenuComponent) -> Boolean).invoke(component)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            result.add(component)
                            atStart = false
                            lastAdded = component
                            index++
                            continue
                        }
                    }
                    // A rejected component still clears atStart. For example, [A rejected,
                    // separator, B] yields [separator, B], while [X, separator, Y rejected,
                    // separator, Z] yields [X, separator, Z] because lastAdded is still the
                    // separator.
                    atStart = false
                }
                index++
            }
            val last = if (!result.isEmpty()) result.content[result.size - 1] else null
            // At most one separator can trail, since consecutive ones were merged, so a single
            // removal is enough.
            if (last === separator) {
                result.removeAt(result.size - 1)
            }
            // The list view is created once and cached on the buffer, so later reads share the
            // same view object.
            var listView = result.listView
            if (listView == null) {
                listView = ObjectListView(0, result)
                result.listView = listView
            }
            return ContextMenuData(listView)
        }

        @JvmStatic
        fun restoreState(restored: Bundle?, defaults: Bundle?): RestoredState {
            // Restored state takes precedence over defaults. When both are null, an empty store is
            // returned.
            var bundle = restored
            if (bundle == null) {
                bundle = defaults
            }
            if (bundle == null) {
                val state = RestoredState()
                LinkedHashMap<String, Any?>()
                state.store = ValueStore(emptyMap<String, Any?>())
                return state
            }
            val classLoader = RestoredState::class.java.classLoader!!
            // Setting this class loader lets the bundle unmarshal Parcelable and Serializable
            // values with the app's classes before get is called.
            bundle.setClassLoader(classLoader)
            // Copies every key with its raw value. buildMap keeps insertion order, so the store
            // follows the bundle's key iteration order.
            val values = buildMap<String, Any?>(bundle.size()) {
                for (key in bundle.keySet()) {
                    @Suppress("DEPRECATION")
                    put(key, bundle.get(key))
                }
            }
            val state = RestoredState()
            LinkedHashMap<String, Any?>()
            state.store = ValueStore(values)
            return state
        }

        /**
         * Needs a declared no-argument constructor. A missing one goes to failInstantiation and
         * returns null, and a non-public one throws RuntimeException. Exceptions thrown inside the
         * constructor are not caught here and propagate wrapped in InvocationTargetException. An
         * instance that is not a FactoryProduct fails the cast with ClassCastException.
         */
        @JvmStatic
        fun createInstance(modelClass: Class<*>): FactoryProduct? {
            val declaredConstructor = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                Failures.failInstantiation("Cannot create an instance of ", modelClass, e)
                return null
            }
            if (!Modifier.isPublic(declaredConstructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            return try {
                declaredConstructor.newInstance() as FactoryProduct
            } catch (e: InstantiationException) {
                Failures.failInstantiation("Cannot create an instance of ", modelClass, e)
                null
            } catch (e: IllegalAccessException) {
                Failures.failInstantiation("Cannot create an instance of ", modelClass, e)
                null
            }
        }

        /** Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic segments. */
        @JvmStatic
        fun addArcSegments(
            target: PlatformPath, x0: Double, y0: Double, x1: Double, y1: Double, a: Double, b: Double,
            theta: Double, isMoreThanHalf: Boolean, isPositiveArc: Boolean
        ) {
            // Degrees become radians. Both endpoints are rotated by −theta and divided by the
            // radii, which turns the ellipse into a unit circle.
            val thetaRadians = theta / 180.0 * 3.141592653589793
            val cosTheta = Math.cos(thetaRadians)
            val sinTheta = Math.sin(thetaRadians)
            val x0p = (y0 * sinTheta + x0 * cosTheta) / a
            val y0p = (y0 * cosTheta + -x0 * sinTheta) / b
            val x1p = (y1 * sinTheta + x1 * cosTheta) / a
            val y1p = (y1 * cosTheta + -x1 * sinTheta) / b
            val dx = x0p - x1p
            val dy = y0p - y1p
            val midX = (x0p + x1p) / 2.0
            val midY = (y0p + y1p) / 2.0
            val distanceSquared = dy * dy + dx * dx
            // Coincident endpoints give a zero distance and add nothing to the path.
            if (distanceSquared != 0.0) {
                // Half the chord length exceeds the unit radius exactly when the chord is longer
                // than 2, which makes this value negative.
                val discriminant = 1.0 / distanceSquared - 0.25
                if (discriminant < 0.0) {
                    // Radii too small: scale them up and retry.
                    val adjust = (Math.sqrt(distanceSquared) / 1.99999).toFloat().toDouble()
                    addArcSegments(target, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc)
                    return
                }
                val root = Math.sqrt(discriminant)
                val scaledDx = dx * root
                val scaledDy = root * dy
                val centerXp: Double
                val centerYp: Double
                // Two unit circles pass through both endpoints, offset either way along the
                // chord's perpendicular. The two flags choose between them.
                if (isMoreThanHalf == isPositiveArc) {
                    centerXp = midX - scaledDy
                    centerYp = midY + scaledDx
                } else {
                    centerXp = midX + scaledDy
                    centerYp = midY - scaledDx
                }
                var eta0 = Math.atan2(y0p - centerYp, x0p - centerXp)
                var sweep = Math.atan2(y1p - centerYp, x1p - centerXp) - eta0
                // The sweep's sign must match the requested direction. For example, −π/2 with a
                // positive arc becomes 3π/2.
                if (isPositiveArc != (sweep >= 0.0)) {
                    if (sweep > 0.0) {
                        sweep -= 6.283185307179586
                    } else {
                        sweep += 6.283185307179586
                    }
                }
                // Scaling by the radii and rotating by theta move the center back into path
                // coordinates.
                val scaledCenterX = centerXp * a
                val scaledCenterY = centerYp * b
                val centerX = scaledCenterX * cosTheta - scaledCenterY * sinTheta
                val centerY = scaledCenterY * cosTheta + scaledCenterX * sinTheta
                // Each cubic covers at most π/4 of the angle. For example, a sweep of π gives 4
                // segments, and a sweep of exactly 0 gives none.
                val segments = Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793)).toInt()
                val cosTheta1 = Math.cos(thetaRadians)
                val sinTheta1 = Math.sin(thetaRadians)
                val cosEta0 = Math.cos(eta0)
                val sinEta0 = Math.sin(eta0)
                val negativeA = -a
                val negativeACos = negativeA * cosTheta1
                val bSin = b * sinTheta1
                val negativeASin = negativeA * sinTheta1
                val bCos = b * cosTheta1
                val step = sweep / segments
                // Derivative of the ellipse parametrisation at eta0, which sets the direction of
                // the first control point.
                var derivativeX = negativeACos * sinEta0 - bSin * cosEta0
                var segment = 0
                var derivativeY = cosEta0 * bCos + sinEta0 * negativeASin
                var startX = x0
                var startY = y0
                while (segment < segments) {
                    val eta1 = eta0 + step
                    val sinEta1 = Math.sin(eta1)
                    val cosEta1 = Math.cos(eta1)
                    val endX = a * cosTheta1 * cosEta1 + centerX - bSin * sinEta1
                    val endY = bCos * sinEta1 + (a * sinTheta1 * cosEta1 + centerY)
                    val endDerivativeX = negativeACos * sinEta1 - bSin * cosEta1
                    val endDerivativeY = cosEta1 * bCos + sinEta1 * negativeASin
                    val delta = eta1 - eta0
                    val tanHalf = Math.tan(delta / 2.0)
                    val sinDelta = Math.sin(delta)
                    // Control points lie alpha times the tangent from each end: forward from the
                    // segment start and backward from its end.
                    val alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0
                    target.path.cubicTo(
                        (derivativeX * alpha + startX).toFloat(), (derivativeY * alpha + startY).toFloat(),
                        (endX - alpha * endDerivativeX).toFloat(), (endY - alpha * endDerivativeY).toFloat(),
                        endX.toFloat(), endY.toFloat()
                    )
                    // Each segment's end and its tangent become the next segment's start. No
                    // moveTo is issued, so the path must already be at (x0, y0).
                    startX = endX
                    segment++
                    eta0 = eta1
                    derivativeY = endDerivativeY
                    derivativeX = endDerivativeX
                    startY = endY
                }
            }
        }

        /** The names pointer, animation and layout callers use for the helpers above and for PointerChanges. */
        @JvmStatic
        fun changedToUp(change: PointerChange): Boolean = PointerChanges.changedToUp(change)

        @JvmStatic
        fun changedToDown(change: PointerChange): Boolean = PointerChanges.changedToDown(change)

        /**
         * Same packing and rounding as roundToIntOffset.
         */
        @JvmStatic
        fun roundOffset(offset: Long): Long = roundToIntOffset(offset)

        @JvmStatic
        fun wrapValue(value: Any?): ValueHolder = HeldValue(value)

        @JvmStatic
        fun selectedText(state: TextEditState): AnnotatedString = getSelectedText(state)

        @JvmStatic
        fun textBeforeSelection(state: TextEditState, maxChars: Int): AnnotatedString = getTextBeforeSelection(state, maxChars)

        @JvmStatic
        fun textAfterSelection(state: TextEditState, maxChars: Int): AnnotatedString = getTextAfterSelection(state, maxChars)

        @JvmStatic
        fun getSemanticsValue(node: SemanticsNodeData, key: SemanticsPropertyKey): Any? {
            return node.config.getOrNull(key)
        }

        @JvmStatic
        fun getSelectedText(state: TextEditState): AnnotatedString {
            val text = state.annotatedString
            val selection = state.selRange
            // Slices from the selection's origin to its extent in the packed range, so spans
            // inside that range come along with the text.
            return text.subSequence(PackedTextRange.originOf(selection), PackedTextRange.extentOf(selection))
        }

        @JvmStatic
        fun getTextAfterSelection(state: TextEditState, maxChars: Int): AnnotatedString {
            val text = state.annotatedString
            val selection = state.selRange
            val selectionEnd = PackedTextRange.extentOf(selection)
            val next = selectionEnd + maxChars
            // On overflow the text length is used.
            val end = if (((maxChars xor next) and (selectionEnd xor next)) < 0) text.text.length else next
            return text.subSequence(selectionEnd, Math.min(end, text.text.length))
        }

        @JvmStatic
        fun getTextBeforeSelection(state: TextEditState, maxChars: Int): AnnotatedString {
            val text = state.annotatedString
            val selection = state.selRange
            val selectionStart = PackedTextRange.originOf(selection)
            val previous = selectionStart - maxChars
            // On overflow the text start is used.
            val start = if (((selectionStart xor previous) and (maxChars xor selectionStart)) < 0) 0 else previous
            return text.subSequence(Math.max(0, start), PackedTextRange.originOf(selection))
        }

        @JvmStatic
        fun invalidateNode(node: ModifierNode) {
            // Invalidates the layout node that owns the modifier node, not the modifier node
            // itself.
            NodeSupport.requireLayoutNode(node).invalidate()
        }

        /** Tests whether a tiny square around (x, y) intersects [path]. */
        @JvmStatic
        fun pathContainsPoint(x: Float, y: Float, path: PlatformPath): Boolean {
            // The probe square is 0.01 wide and centred on the point, so a hit on a zero-width
            // path edge can still register.
            val left = x - 0.005f
            val top = y - 0.005f
            val right = x + 0.005f
            val bottom = y + 0.005f
            val probe = PathSupport.create()
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                PathSupport.failInvalid("Invalid rectangle, make sure no value is NaN")
            }
            // The probe's RectF is created on first use and kept on the probe.
            var rect = probe.rect
            if (rect == null) {
                rect = RectF()
                probe.rect = rect
            }
            rect.set(left, top, right, bottom)
            probe.path.addRect(probe.rect!!, Path.Direction.CCW)
            val intersection = PathSupport.create()
            // The given path and the probe are combined into intersection using operation code 1.
            // A non-empty result counts as a hit.
            intersection.op(path, probe, 1)
            val empty = intersection.path.isEmpty
            // Both temporary paths are reset once the emptiness flag has been read.
            intersection.reset()
            probe.reset()
            return !empty
        }

        /** Dash, start, end, connector, other, initial quote and final quote punctuation. */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Letters, digits, symbols, spaces and every other general category return false.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Radii are packed as two floats, x in the high half and y in the low half. The boundary
         * counts as inside. Example: centre (0, 0) and radii (2, 1) accept (2, 0), which gives
         * exactly 1, but reject (1.5, 0.8), which gives 1.2025.
         */
        @JvmStatic
        fun isInsideEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
            val dx = x - centerX
            val dy = y - centerY
            val radiusX = Float.fromBits((radii shr 32).toInt())
            val radiusY = Float.fromBits((radii and 0xffffffffL).toInt())
            return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f
        }

        @JvmStatic
        fun createObservableState(value: Any?): ObservableState {
            // Under the structural policy, setting a value equal to the current one is treated as
            // no change.
            val policy = StatePolicy.structural
            return ObservableState(value, policy)
        }

        /** A new state with structural equality; the names callers use for createObservableState. */
        @JvmStatic
        fun stateOf(value: Any?): ObservableState = createObservableState(value)

        @JvmStatic
        fun newState(value: Any?): ObservableState = createObservableState(value)

        /** The changed bits a composable hands on to the group it restarts; normalizeChangedBits under the callers' names. */
        @JvmStatic
        fun spreadBits(bits: Int): Int = normalizeChangedBits(bits)

        @JvmStatic
        fun updateFlags(bits: Int): Int = normalizeChangedBits(bits)

        /**
         * Keeps one state per call site across recompositions and sets its value to the latest
         * argument.
         */
        @JvmStatic
        fun rememberLatest(value: Any?, composer: SlotComposer): MutableValueState = rememberUpdatedValue(value, composer)

        @JvmStatic
        fun getSourceFlashJobId(node: ObjectValueNode): String? {
            // An absent member or a JSON null both give null quietly. A value of another type
            // reports a failure and then also gives null.
            val element = node.members["sourceFlashJobId"] as JsonValue?
            if (element != null && element != JsonNull.instance) {
                if (element is JsonString) {
                    return element.value
                }
                Failures.fail("Expected optional string JSON member")
            }
            return null
        }

        @JvmStatic
        fun decodeSpkiPin(pin: String, label: String): ByteArray? {
            // A blank pin throws before the prefix is checked.
            requireConfigured(pin, label + " TLS SPKI pin")
            if (pin.startsWith("sha256/")) {
                val encoded = pin.removePrefix("sha256/")
                val decoded = runCatching { Base64.getDecoder().decode(encoded) }
                val error = decoded.exceptionOrNull()
                if (error != null) {
                    throw SecureTransportException(label + " TLS SPKI pin is invalid", error)
                }
                val bytes = decoded.getOrThrow()
                // Re-encoding must reproduce the input exactly, which rejects non-canonical text
                // such as unpadded Base64 that the decoder still accepts. The decoded bytes are
                // zeroed before the throw, and on success the caller owns the returned array.
                if (bytes.size != 32 || Base64.getEncoder().encodeToString(bytes) != encoded) {
                    bytes.fill(0)
                    throw SecureTransportException(label + " TLS SPKI pin must be SHA-256", null)
                }
                return bytes
            }
            Failures.fail("TLS SPKI pin must use sha256/ prefix")
            return null
        }

        /** Adds packed int coordinates to packed float coordinates. */
        @JvmStatic
        fun addIntOffset(offset: Long, intOffset: Long): Long {
            val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
            val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /** Locates the emoji metadata table inside the font's "meta" table. */
        @JvmStatic
        @Throws(IOException::class)
        fun readFontMetadata(mappedBuffer: MappedByteBuffer): FontMetadata {
            // duplicate gives this method its own position and byte order while sharing the
            // content, so the caller's buffer position is left unchanged.
            val buffer = mappedBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            val tableCount = buffer.short.toInt() and 0xffff
            // More than 100 tables is treated as unreadable input.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var metaOffset = -1L
            for (tableIndex in 0 until tableCount) {
                // Each record is 16 bytes: tag, a skipped int, the table offset read unsigned, and
                // another skipped int.
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val offset = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                // "meta"
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Moves to the meta table, then skips its first 12 bytes to reach the data map
                // count.
                val skip = (metaOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + skip)
                (buffer as Buffer).position(buffer.position() + 12)
                val mapCount = buffer.int.toLong() and 0xffffffffL
                var mapIndex = 0
                while (mapIndex < mapCount) {
                    val tag = buffer.int
                    val dataOffset = buffer.int.toLong() and 0xffffffffL
                    // The third int of each 12-byte data map is read only to move past it.
                    buffer.int
                    // "Emji" or "emji"
                    if (1164798569 != tag && 1701669481 != tag) {
                        mapIndex++
                        continue
                    }
                    (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                    val metadata = FontMetadata()
                    // From here the data is little-endian. The int at the start is an offset to
                    // the root, and the int stored at the root is subtracted to find the vtable,
                    // whose first short is its size.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = buffer.getInt(buffer.position())
                    val position = buffer.position() + rootOffset
                    metadata.buffer = buffer
                    metadata.position = position
                    val vtableStart = position - buffer.getInt(position)
                    metadata.vtableStart = vtableStart
                    metadata.vtableSize = buffer.getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when there is no meta table or it holds no Emji/emji map.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun rememberUpdatedValue(value: Any?, composer: SlotComposer): MutableValueState {
            // The first composition finds the empty marker and stores a new state. Later
            // compositions get the same object back.
            var remembered = composer.rememberedValue()
            if (remembered === SlotMarkers.empty) {
                remembered = createObservableState(value)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            // The value is set on every call, so readers of the state always see the latest
            // argument even though the holder is created only once.
            state.setValue(value)
            return state
        }

        @JvmStatic
        fun getArray(node: ObjectValueNode, name: String): JsonArray? {
            val array = node.members[name] as? JsonArray
            if (array != null) {
                return array
            }
            Failures.fail("Expected array JSON member")
            return null
        }

        /**
         * A missing or non-boolean member reports a failure, and false is returned after it.
         */
        @JvmStatic
        fun getBoolean(node: ObjectValueNode, name: String): Boolean {
            val flag = node.members[name] as? JsonBoolean
            if (flag != null) {
                return flag.value
            }
            Failures.fail("Expected boolean JSON member")
            return false
        }

        @JvmStatic
        fun requireConfigured(value: String, label: String) {
            // isBlank is true for both empty and whitespace-only values, and the exception message
            // includes the label.
            if (value.isBlank()) {
                throw SecureTransportException(label + " is not configured; secure transport refuses to start", null)
            }
        }
    }
}
