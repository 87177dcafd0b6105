/*
 * Implements three clipboard operations as one two-argument suspending state machine, chosen by
 * switchIndex: 0 copies the host's selection to its copy target, 1 cuts the selection into the
 * system clipboard, and any other index pastes the primary clip. Cut and paste rebuild the text as
 * the part before the selection, then new content, then the part after. They push the result with
 * a collapsed cursor through host.valueListener, reset the callback state to SuspendCallback.None
 * and set host.state.updated. Paste also decodes Annotation spans that carry a Base64 Parcel of
 * tagged style fields into SpanStyle ranges.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

import java.util.ArrayList

/**
 * switchIndex is fixed at construction and carried into every instance made by invoke or create.
 * create keeps 0 and 1 and maps any other index to 2, which still runs paste. label holds the
 * resume point within the chosen operation.
 */
class ClipboardPasteAction(
    val host: ClipboardHost,
    completion: Continuation?,
    val switchIndex: Int,
) : SuspendLambda(2, completion), TwoArgFunction {
    var label: Int = 0

    /**
     * The second argument is always the continuation. The first is cast to CoroutineScope and
     * passed to create, which ignores it. Every call starts a fresh instance at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (this.switchIndex) {
            0 -> ClipboardPasteAction(this.host, p2 as Continuation?, 0).invokeSuspend(unit)
            1 -> (create(p2 as Continuation?, p1 as CoroutineScope?) as ClipboardPasteAction).invokeSuspend(unit)
            else -> (create(p2 as Continuation?, p1 as CoroutineScope?) as ClipboardPasteAction).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        return when (this.switchIndex) {
            0 -> ClipboardPasteAction(this.host, completion, 0)
            1 -> ClipboardPasteAction(this.host, completion, 1)
            else -> ClipboardPasteAction(this.host, completion, 2)
        }
    }

    /**
     * Each resume value in p0 goes through ResultUtils.throwOnFailure before use, so a failed step
     * rethrows instead of continuing. An unknown label reports the resume-before-invoke message
     * and returns null.
     */
    override fun invokeSuspend(p0: Any?): Any? {
        val noneState = SuspendCallback.None
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val host = this.host
        val unit: Any = UnitValue.INSTANCE
        when (switchIndex) {
            0 -> {
                // Copy follows the same steps as ClipboardCheckAction but never sets host.copied:
                // await host.launchAndAwait, then copy the selection if a copy target exists.
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(p0)
                        this.label = 1
                        if (host.launchAndAwait(this) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(p0)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(p0)
                        return unit
                    }
                    else -> {
                        FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val selection = host.selectedTextAndRange()
                if (selection != null) {
                    val text = selection.first as String
                    val range = (selection.second as TextRange).packedValue
                    val copyTarget = host.copyTarget
                    if (copyTarget != null) {
                        this.label = 2
                        // An empty string or a collapsed range skips the copy. For example, a 4..4
                        // selection completes with Unit at once.
                        val result: Any?
                        if (text.length == 0 || TextRange.isCollapsed(range))
                            result = unit
                        else {
                            val spill = Spill(copyTarget, text, range, null, 2)
                            result = CoroutineBuilders.withTimeout(
                                copyTarget.context,
                                DispatchedBlock(copyTarget, spill, null, 7),
                                this
                            )
                        }
                        // Any result that is not the suspend marker is treated as Unit, so the
                        // copy call's own return value is discarded.
                        if ((if (result !== suspended) unit else result) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(p0)
                        // Cut acts only when the selection covers at least one character and the
                        // host is editable. Otherwise selectedText stays null and nothing is
                        // written to the clipboard.
                        val selectedText: AnnotatedString?
                        if (!TextRange.isCollapsed(host.currentValue().selection) && host.isEditable()) {
                            selectedText = MiscUtils.selectedText(host.currentValue())
                            // Both helpers get the full text length as their limit. The selected
                            // text is dropped by joining what precedes it with what follows it.
                            val before = MiscUtils.textBeforeSelection(
                                host.currentValue(),
                                host.currentValue().annotatedText.text.length
                            )
                            val after = MiscUtils.textAfterSelection(
                                host.currentValue(),
                                host.currentValue().annotatedText.text.length
                            )
                            val builder = AnnotatedStringBuilder(before)
                            builder.append(after)
                            val combined = builder.build()
                            // The cursor collapses at the selection's lower end. For example,
                            // cutting 1..3 from "hello" leaves "hlo" with the cursor at 1.
                            val start = TextRange.min(host.currentValue().selection)
                            val newValue = ClipboardHost.createValue(combined, Preconditions.range(start, start))
                            // The new value is published before the clipboard write, so the text
                            // is already cut even when host.clipboard is null.
                            host.valueListener.accept(newValue)
                            host.setCallbackState(noneState)
                            host.state.updated = true
                        } else
                            selectedText = null
                        if (selectedText != null) {
                            val clipboard = host.clipboard
                            if (clipboard != null) {
                                // The removed text is converted to clip data and set directly as
                                // the primary clip on the owner's ClipboardManager.
                                val clipboardData = ComposeHelpers.toClipboardData(selectedText)
                                this.label = 1
                                (clipboard as DelegatingClipboard).owner.clipboardManager()
                                    .setPrimaryClip(clipboardData.clipData)
                                if (unit === suspended) return suspended
                            }
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(p0)
                    }
                    else -> {
                        FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                // Paste has two resume points: label 1 resumes with the read clip and label 2 with
                // the decoded AnnotatedString. Both rejoin the main path through clipResult or
                // pasteResult.
                val pasteResult: Any?
                if (label == 2) {
                    ResultUtils.throwOnFailure(p0)
                    pasteResult = p0
                } else {
                    val clipResult: Any?
                    when (label) {
                        0 -> {
                            ResultUtils.throwOnFailure(p0)
                            // With no clipboard, or (below) no primary clip, paste ends with Unit
                            // and leaves the text unchanged.
                            val clipboard = host.clipboard ?: return unit
                            this.label = 1
                            val primaryClip: ClipData? =
                                (clipboard as DelegatingClipboard).owner.clipboardManager().primaryClip
                            clipResult = if (primaryClip != null) ClipboardData(primaryClip) else null
                            if (clipResult === suspended) return suspended
                        }
                        1 -> {
                            ResultUtils.throwOnFailure(p0)
                            clipResult = p0
                        }
                        else -> {
                            FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val clipboardData = clipResult as ClipboardData? ?: return unit
                    this.label = 2
                    // Only the first item of the clip is used. A null item or null text also
                    // leaves the host text unchanged.
                    val item = clipboardData.clipData.getItemAt(0)
                    if (item != null) {
                        val text = item.text
                        if (text != null) {
                            if (text !is Spanned) {
                                // Text that is not Spanned becomes an unstyled AnnotatedString.
                                // Only Spanned text is scanned for style annotations.
                                pasteResult = AnnotatedString(text.toString())
                            } else {
                                val list: MutableList<AnnotationRange<SpanStyle>> = ArrayList()
                                val spanned: Spanned = text
                                val spans: Array<Annotation> =
                                    spanned.getSpans(0, spanned.length, Annotation::class.java)
                                for (annotation in spans) {
                                    // Only Annotation spans with exactly this key are decoded, and
                                    // each keeps its own start and end. Other annotations and span
                                    // types are ignored.
                                    if (ObjectUtils.areEqual(annotation.key, "androidx.compose.text.SpanStyle")) {
                                        val spanStart = spanned.getSpanStart(annotation)
                                        val spanEnd = spanned.getSpanEnd(annotation)
                                        val valueString = annotation.value
                                        // The annotation value is a Base64-encoded Parcel of tagged style fields.
                                        val decoder = ParcelDecoder()
                                        // The decoder's read helpers work on the Parcel it holds.
                                        // So the Parcel is assigned first, then filled by
                                        // unmarshall, then rewound to position 0 before any read.
                                        val parcel = Parcel.obtain()
                                        decoder.parcel = parcel
                                        val decoded = Base64.decode(valueString, Base64.DEFAULT)
                                        parcel.unmarshall(decoded, 0, decoded.size)
                                        parcel.setDataPosition(0)
                                        val source = decoder.parcel
                                        // Every field starts unspecified or null, so a tag missing
                                        // from the data leaves that part of the style unset.
                                        var firstColor: Long = Color.Unspecified
                                        var firstUnit: Long = TextUnit.Unspecified
                                        var secondColor: Long = firstColor
                                        var secondUnit: Long = firstUnit
                                        var fontWeight: FontWeight? = null
                                        var fontStyle: FontStyle? = null
                                        var fontSynthesis: FontSynthesis? = null
                                        var stringValue: String? = null
                                        var textIndent: TextIndent? = null
                                        var offset: Offset? = null
                                        var decoration: TextDecoration? = null
                                        var shadow: Shadow? = null
                                        // Each record is a one-byte tag followed by its payload.
                                        // The loop needs more than one byte left, so a lone
                                        // trailing byte is never read. A tag whose payload is
                                        // shorter than its check breaks out and keeps what was
                                        // decoded so far.
                                        while (source.dataAvail() > 1) {
                                            val readByte = source.readByte()
                                            if (readByte == 1.toByte()) {
                                                // Tags 1 and 10 fill the two colours via readColor
                                                // and need 8 bytes. Tags 2 and 7 fill the two text
                                                // units via readTextUnit and need 5 bytes.
                                                if (source.dataAvail() >= 8) {
                                                    firstColor = decoder.readColor()
                                                } else break
                                            } else if (readByte == 2.toByte()) {
                                                if (source.dataAvail() >= 5) {
                                                    firstUnit = decoder.readTextUnit()
                                                } else break
                                            } else if (readByte == 3.toByte()) {
                                                if (source.dataAvail() >= 4) {
                                                    val readInt = source.readInt()
                                                    fontWeight = FontWeight(readInt)
                                                } else break
                                            } else if (readByte == 4.toByte()) {
                                                if (source.dataAvail() >= 1) {
                                                    val styleByte = source.readByte()
                                                    // Only byte 1 gives style value 1; byte 0 and every
                                                    // other byte give 0.
                                                    val styleValue =
                                                        if (styleByte == 0.toByte() || styleByte != 1.toByte()) 0 else 1
                                                    fontStyle = FontStyle(styleValue)
                                                } else break
                                            } else if (readByte == 5.toByte()) {
                                                if (source.dataAvail() >= 1) {
                                                    val synthesisByte = source.readByte().toInt()
                                                    // The stored byte is remapped: 0 or any unknown byte
                                                    // gives 0, 1 gives 65535, 2 gives 1 and 3 gives 2.
                                                    val nativeValue = if (synthesisByte != 0) {
                                                        if (synthesisByte != 1) {
                                                            if (synthesisByte != 3) {
                                                                if (synthesisByte != 2) {
                                                                    0
                                                                } else {
                                                                    1
                                                                }
                                                            } else {
                                                                2
                                                            }
                                                        } else {
                                                            65535
                                                        }
                                                    } else {
                                                        0
                                                    }
                                                    fontSynthesis = FontSynthesis(nativeValue)
                                                } else break
                                            } else if (readByte == 6.toByte()) {
                                                stringValue = source.readString()
                                            } else if (readByte == 7.toByte()) {
                                                if (source.dataAvail() >= 5) {
                                                    secondUnit = decoder.readTextUnit()
                                                } else break
                                            } else if (readByte == 8.toByte()) {
                                                if (source.dataAvail() >= 4) {
                                                    val readFloat = source.readFloat()
                                                    textIndent = TextIndent(readFloat)
                                                } else break
                                            } else if (readByte == 9.toByte()) {
                                                // Tag 9 reads two floats and passes them to Offset
                                                // in the order read.
                                                if (source.dataAvail() >= 8) {
                                                    val readFloat = source.readFloat()
                                                    val readFloat1 = source.readFloat()
                                                    offset = Offset(readFloat, readFloat1)
                                                } else break
                                            } else if (readByte == 10.toByte()) {
                                                if (source.dataAvail() >= 8) {
                                                    secondColor = decoder.readColor()
                                                } else break
                                            } else if (readByte == 11.toByte()) {
                                                if (source.dataAvail() < 4) {
                                                    break
                                                }
                                                val readInt = source.readInt()
                                                // The low two bits are tested separately. 0 gives
                                                // None, 1 gives LineThrough and 2 gives Underline. 3
                                                // gives a TextDecoration whose mask is Underline's
                                                // mask ORed with LineThrough's.
                                                val secondBit = if ((readInt and 2) != 0) 1 else 0
                                                val firstBit = if ((readInt and 1) != 0) 1 else 0
                                                decoration = TextDecoration.Underline
                                                var lineThrough = TextDecoration.LineThrough
                                                if (secondBit != 0 && firstBit != 0) {
                                                    val parts = StdlibHelpers.listOfArray(arrayOf(decoration, lineThrough))
                                                    var number: Number = 0
                                                    val size = parts.size
                                                    for (index in 0 until size) {
                                                        val part = parts[index] as TextDecoration
                                                        val intValue = number.toInt()
                                                        number = part.mask or intValue
                                                    }
                                                    val intValue = number.toInt()
                                                    decoration = TextDecoration(intValue)
                                                } else if (secondBit == 0) {
                                                    if (firstBit == 0) {
                                                        lineThrough = TextDecoration.None
                                                    }
                                                    decoration = lineThrough
                                                }
                                            } else if (readByte != 12.toByte()) {
                                                // Any tag outside 1..12 consumes only its tag byte,
                                                // so its payload bytes are then read as further
                                                // tags.
                                                continue
                                            } else if (source.dataAvail() >= 20) {
                                                val shadowColor = decoder.readColor()
                                                val readFloat = source.readFloat()
                                                val readFloat1 = source.readFloat()
                                                val packedOffset = (readFloat.toRawBits().toLong() shl 32) or
                                                    (readFloat1.toRawBits().toLong() and 0xffffffffL)
                                                val readFloat2 = source.readFloat()
                                                shadow = Shadow(readFloat2, shadowColor, packedOffset)
                                            } else break
                                        }
                                        // The decoded fields go to SpanStyle in its parameter
                                        // order. The two null slots and the final 49152 are the
                                        // same for every span.
                                        val spanStyle = SpanStyle(
                                            firstColor, firstUnit, fontWeight, fontStyle, fontSynthesis, null,
                                            stringValue, secondUnit, textIndent, offset, null, secondColor,
                                            decoration, shadow, 49152
                                        )
                                        list.add(AnnotationRange(spanStart, spanEnd, spanStyle))
                                    }
                                }
                                val plainText = text.toString()
                                // An empty list becomes null, so a Spanned clip with no matching
                                // annotations yields an AnnotatedString without ranges.
                                val ranges = if (list.isEmpty()) null else list
                                pasteResult = AnnotatedString(ranges, plainText)
                            }
                        } else
                            pasteResult = null
                    } else
                        pasteResult = null
                    if (pasteResult === suspended) return suspended
                }
                // A non-editable host ignores the clip. Otherwise the selection is replaced even
                // when collapsed, so with a bare cursor the clip is simply inserted.
                val pasted = pasteResult as AnnotatedString?
                if (pasted != null && host.isEditable()) {
                    val before = MiscUtils.textBeforeSelection(
                        host.currentValue(),
                        host.currentValue().annotatedText.text.length
                    )
                    val builder = AnnotatedStringBuilder(before)
                    builder.append(pasted)
                    val withPaste = builder.build()
                    val after = MiscUtils.textAfterSelection(
                        host.currentValue(),
                        host.currentValue().annotatedText.text.length
                    )
                    val builder2 = AnnotatedStringBuilder(withPaste)
                    builder2.append(after)
                    val combined = builder2.build()
                    val start = TextRange.min(host.currentValue().selection)
                    // The cursor lands just after the pasted text. Pasting "XY" over 1..3 in
                    // "hello" gives "hXYlo" with the cursor at 1 + 2 = 3.
                    val cursor = pasted.text.length + start
                    val newValue = ClipboardHost.createValue(combined, Preconditions.range(cursor, cursor))
                    host.valueListener.accept(newValue)
                    // Same publish order as cut: new value first, then the callback state reset,
                    // then the updated flag.
                    host.setCallbackState(noneState)
                    host.state.updated = true
                }
                return unit
            }
        }
    }
}
