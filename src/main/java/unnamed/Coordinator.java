/*
 * A single class whose constructor and kind value decide what first, second and third hold and
 * which methods apply. As a startup helper it finds initializer classes in bundle metadata and
 * creates each one after its dependencies, caching the results. As a response decoder it checks
 * headers, verifies a signature over a rebuilt signing input, records the response nonce against
 * replay and then passes the ASCII body to a key provider to decrypt; as a key holder it decrypts
 * and names itself by a digest of its public key. As a node applier it keeps the current node in
 * third and a stack of earlier ones in second while it edits child lists and recycles nodes; other
 * kinds hold per-thread values, a locale cache, three pending-node sets, a code-point trie
 * matcher, draw parameters or a listener to remove. Each method casts the fields for its own kind,
 * so it should only be called on a Coordinator built for that kind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.view.View;

import com.fendevex.androidfirmwareflash.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class Coordinator implements CryptoKeyProvider, NodeApplier
{
	// What first, second and third hold depends on kind.
	public final int kind;
	public Object first;

	public Object second;
	public Object third;
	/**
	 * Shared instance created lazily by instance(Context); it is volatile so a thread that skips
	 * the lock sees a fully built object, and lock serializes creation.
	 */
	public static volatile Coordinator instance; public static final Object lock = new Object();

	/**
	 * Builds the field layout for kinds that need their own containers: kind 3 gets only a lock
	 * object for currentLocales, kind 14 an empty thread-value map plus a monitor for writers, and
	 * any other kind, including 1, a monitor in first with two LinkedHashMaps that clearAll
	 * empties together.
	 */
	public Coordinator(int kind) {
		this.kind = kind;
		switch (kind) {
			case 3:
				third = new GuardLock(24);
				return;
			case 5:
				first = new MultiHolder(10);
				second = new MultiHolder(10);
				third = new MultiHolder(10);
				return;
			case 14:
				first = new AtomicReference<>(ThreadMapDefaults.EMPTY);
				second = new Object();
				return;
			case 16:
				first = new WeakHashMap<>();
				second = new WeakHashMap<>();
				third = new WeakHashMap<>();
				return;
			default:
				first = new Object();
				second = new LinkedHashMap<>();
				third = new LinkedHashMap<>();
				return;
		}
	}

	/**
	 * Uses the private key stored in second by the kind 7 constructor.
	 */
	@Override
	public byte[] encrypt(byte[] data)
	{
		return PrivateKeyCrypto.process((PrivateKey) second, (byte[]) data);
	}

	/** decodeProtectedResponse under the name the payload response handler uses; keyMaterial must decrypt (a CryptoKeyProvider). */
	public byte[] decrypt(ExactHttpResponse response, String expectedMethodAndTarget, String expectedRequestNonce, KeyMaterial keyMaterial) {
		return decodeProtectedResponse(response, expectedMethodAndTarget, expectedRequestNonce, (CryptoKeyProvider) keyMaterial);
	}

	public byte[] decodeProtectedResponse(
			ExactHttpResponse response,
			String expectedMethodAndTarget,
			String expectedRequestNonce,
			CryptoKeyProvider decryptionKeyProvider) {
		// The header and body checks warn and return null, while a bad signature, a replayed nonce
		// or a full replay guard throws ResponseVerificationException; the outer catch passes any
		// throwable on unchanged through sneakyThrow, checked ones included.
		try {
			response.getClass();
			response.checkCacheable();
			// The content type must match exactly, so a value that carries parameters after the
			// media type is refused.
			if (!(response.getContentType().equals("application/jose"))) {
				Checks.warn("Protected response is not application/jose", null);
				return null;
			}

			String timestampHeader = response.getSingleHeader("X-EMF-Timestamp");
			long timestamp;
			try {
				TextPattern pattern = RequestSigning.PATTERN;
				timestampHeader.getClass();
				// The timestamp must be a canonical non-negative integer string that fits in a
				// long; both failures become IllegalArgumentException so that one handler rejects
				// them.
				if (!RequestSigning.NON_NEGATIVE_INT_PATTERN.matches2(timestampHeader)) {
					throw (new IllegalArgumentException("Non-canonical timestamp"));
				}
				Long parsedTimestamp = StringUtils.toLongOrNull(timestampHeader);
				if (parsedTimestamp == null) {
					throw (new IllegalArgumentException("Timestamp out of range"));
				}
				timestamp = parsedTimestamp.longValue();
			} catch (IllegalArgumentException timestampParseException) {
				Checks.warn("Invalid response timestamp", timestampParseException);
				return null;
			}

			long timestampDeltaMillis;
			try {
				// The delta is the local clock minus the response time, so a positive value means
				// the response is older; subtractExact turns an overflow into a rejection instead
				// of a wrapped value.
				timestampDeltaMillis = Math.subtractExact(((Clock) third).millis(), timestamp);
			} catch (ArithmeticException timestampArithmeticException) {
				Checks.warn("Response timestamp is outside the allowed window", timestampArithmeticException);
				return null;
			}
			// Accepts deltas from -60000 to 60000 inclusive, one minute either way: with the clock
			// at 1,000,000 a timestamp of 1,050,000 gives -50000 and passes, while 930,000 gives
			// 70000 and is refused.
			if (timestampDeltaMillis < -60000L || timestampDeltaMillis >= 60001L) {
				Checks.warn("Response timestamp is outside the allowed window", null);
				return null;
			}

			String requestNonceHeader = response.getSingleHeader("X-EMF-Request-Nonce");
			// The echoed request nonce must equal the one passed in by the caller, which ties the
			// response to its request.
			if (!(ComparisonUtils.areEqual(requestNonceHeader, expectedRequestNonce))) {
				Checks.warn("Response request nonce mismatch", null);
				return null;
			}

			String responseNonce = response.getSingleHeader("X-EMF-Nonce");
			try {
				RequestSigning.validateNonce(responseNonce);
			} catch (IllegalArgumentException invalidResponseNonceException) {
				Checks.warn("Invalid response nonce", invalidResponseNonceException);
				return null;
			}
			int statusCode = response.statusCode;
			byte[] compactJweBytes;

			{
				byte[] bodyBytes = response.exactBody;
				requestNonceHeader.getClass();

				if (statusCode < 100 || statusCode >= 600) {
					Checks.fail("Invalid HTTP status");
					return null;
				}

				List<String> signingInputLines;
				String responseMethodAndTarget = expectedMethodAndTarget;
				String nonce = responseNonce;

				// The digest of the exact body bytes becomes the last signing line, so any change
				// to the body changes the signing input.
				String bodyDigest = (String) RequestSigning.digestToken(bodyBytes);
				RequestSigning.validateRequest(
						responseMethodAndTarget,
						timestamp,
						nonce,
						bodyDigest);
				RequestSigning.validateNonce(requestNonceHeader);

				String responseStatusCode = String.valueOf(statusCode);
				String timestampString = String.valueOf(timestamp);

				// The signing input is seven lines joined by newlines in fixed order: the literal
				// RES, the status, method and target, the timestamp, the request nonce, the
				// response nonce and the body digest. For status 200 and timestamp 1000 the second
				// and fourth lines read 200 and 1000; the signer must have used the same lines in
				// the same order.
				signingInputLines = ListFactory.listOf(new String[] {"RES", responseStatusCode, responseMethodAndTarget, timestampString,
						requestNonceHeader, nonce, bodyDigest});

				String signingInput = (String) CollectionUtils.joinToString(signingInputLines, "\n", null, null, null, 62);

				byte[] signingInputBytes = Utf8.encode(signingInput);
				try {
					Set algorithms = JwsUtils.ALGORITHMS;
					// Verifies the X-EMF-JWS header against the signing input with the
					// verification key from the TransportConfig in first; any failure is wrapped
					// so that it propagates instead of returning null.
					JwsUtils.verifyJws(response.getSingleHeader("X-EMF-JWS"), signingInputBytes, ((TransportConfig) first).verificationKey);
				} catch (Exception exception) {
					throw (new ResponseVerificationException("Protected response signature rejected", exception));
				} finally {
					// Zeroes the signing input bytes whether or not verification succeeded.
					Arrays.fill(signingInputBytes, (byte) 0);
				}

				// The nonce is recorded only after the signature passed, so a response that fails
				// verification never enters the guard.
				ReplayGuard replayGuard = (ReplayGuard) second;
				long now = ((Clock) third).millis();
				// Pruning, lookup and insert run under the guard's monitor, so two responses with
				// the same nonce cannot both pass the check.
				synchronized (replayGuard) {
					// drop nonces whose replay window has passed
					Iterator iterator = replayGuard.expiries.entrySet().iterator();
					while (iterator.hasNext()) {
						// An entry whose expiry is at or before now is dropped, so a nonce is
						// accepted again once its window has ended.
						if (((Number) ((Map.Entry) iterator.next()).getValue()).longValue() <= now) {
							iterator.remove();
						}
					}
					if (replayGuard.expiries.containsKey(responseNonce)) {
						throw (new ResponseVerificationException("Response replay detected", null));
					}
					// Capacity is checked after pruning, so only live nonces count toward the
					// limit of 512; a full guard rejects the response instead of evicting an
					// entry.
					if (replayGuard.expiries.size() >= 512) {
						throw (new ResponseVerificationException("Response replay guard capacity exceeded", null));
					}
					// Each accepted nonce is remembered for 120000 ms, twice the one-minute
					// timestamp tolerance.
					replayGuard.expiries.put(responseNonce, now + 120000L);
				}
				compactJweBytes = response.exactBody;

			}
			if (compactJweBytes.length == 0) {
				Checks.warn("Compact JWE body is not canonical ASCII", null);
				return null;
			}
			for (byte item : compactJweBytes) {
				// Bytes are signed, so values of 128 and above read as negative and fail the lower
				// bound; together the bounds allow only printable ASCII without space, 33 to 126.
				if (item < 33 || item >= 127) {
					Checks.warn("Compact JWE body is not canonical ASCII", null);
					return null;
				}
			}
			Charset charset = StandardCharsets.US_ASCII;
			charset.getClass();
			String compactJwe = new String(compactJweBytes, charset);
			try {
				// The key provider decrypts the compact JWE; if it throws, this method warns and
				// yields null, as the header checks do.
				return decryptionKeyProvider.encodeString(compactJwe);
			} catch (Exception decryptionException) {
				Checks.warn("Protected response decryption rejected", decryptionException);
				return null;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Kind 1 empties both maps under the monitor in first. The other path, used by the node
	 * applier, drops the saved stack, makes the root current again and removes every root child
	 * from the last index down, calling onChildRemoved for each before it clears the list and
	 * fires onChange once.
	 */
	public void clearAll() {
		switch (kind) {
			case 1:
				synchronized (first) {
					((LinkedHashMap) second).clear();
					((LinkedHashMap) third).clear();
				}
				break;
			default:
				((ArrayList) second).clear();
				third = first;
				Layout2 rootNode = (Layout2) first;
				WrapKeySpec nodes = rootNode.children;
				int index = (((NodeList) nodes.list).size - 1);
				for (; index >= 0; index--) {
					rootNode.onChildRemoved((Layout2) ((NodeList) nodes.list).content[index]);
				}
				((NodeList) nodes.list).clear();
				((MultiAction) nodes.onChange).invoke();
				break;
		}
	}

	/**
	 * Saves the current node on the stack in second so that popCurrent can restore it; each push
	 * must be paired with a pop.
	 */
	@Override
	public void pushCurrent(Object newCurrentObj) {
		((ArrayList) second).add(third);
		third = newCurrentObj;
	}

	@Override
	public RSAPublicKey publicKey() {
		return (RSAPublicKey) first;
	}

	@Override
	public String keyName() {
		return (String) third;
	}

	/**
	 * Creates the initializer for class c once, after first creating its dependencies depth-first,
	 * and caches the created value by class in the map in first. The initializing set holds
	 * classes whose creation is in progress, so meeting one of them again means a cycle. A cycle
	 * or failure found while creating a dependency is thrown inside the outer try, so it reaches
	 * the caller wrapped in UnsupportedStateException.
	 */
	public Object initializeComponent(Class c, HashSet initializing) {
		HashMap cache = (HashMap) first;

		boolean tracing = TraceState.isEnabled();
		Object component;
		try {
			if (tracing) {
				String clzName = c.getSimpleName();
				TraceSections.begin(clzName);
			}
			if (initializing.contains(c)) {
				String clzCycleWarn = "Cannot initialize " + c.getName() + ". Cycle detected.";
				throw new IllegalStateException(clzCycleWarn);
			}
			// A class that is already cached returns its stored value without running its
			// initializer again.
			if (!cache.containsKey(c)) {
				initializing.add(c);
				try {
					androidx.startup.Initializer scopedActionInstance = (androidx.startup.Initializer) c.getDeclaredConstructor().newInstance();
					List dependencies = scopedActionInstance.dependencies();
					if (!dependencies.isEmpty()) {
						Iterator dependencyIterator = dependencies.iterator();

						while (dependencyIterator.hasNext()) {
							Class dependency = (Class) dependencyIterator.next();
							if (!cache.containsKey(dependency)) {
								initializeComponent(dependency, initializing);
							}
						}
					}

					// Creates the value with the application context from third; the class leaves
					// the in-progress set only after success, just before it is cached.
					component = scopedActionInstance.create((Context) third);
					initializing.remove(c);
					cache.put(c, component);
				} catch (Throwable throwable) {
					throw new UnsupportedStateException(throwable);
				}
			} else {
				component = cache.get(c);
			}
		} finally {
			Trace.endSection();
		}
		return component;
	}


	/**
	 * Caches the glyph check in the two low bits of attributes.flags: 0 means not yet checked, 1
	 * means no glyph and 2 means has glyph, while the bit with value 4 is kept as it is. A first
	 * call with flags 4 on a range the paint can draw sets flags to 6 and returns true; later
	 * calls only read the cache.
	 */
	public boolean hasGlyphForRange(CharSequence text, int start, int end, GlyphMetadata attributes) {

		if ((attributes.flags & 3) == 0) {
			GlyphChecker renderer = (GlyphChecker) third;
			MetadataTable attachedRendererBuffer = attributes.table();
			int lineColorOffset = attachedRendererBuffer.offset(8);
			if (lineColorOffset != 0) {
				((ByteBuffer) attachedRendererBuffer.buffer).getShort(lineColorOffset + attachedRendererBuffer.position);

			}

			renderer.getClass();
			// The per-thread StringBuilder avoids allocating a builder on every call; it is
			// cleared before reuse, so text left over from an earlier call never reaches hasGlyph.
			ThreadLocal tlb = GlyphChecker.BUILDER;
			if (tlb.get() == null) {
				tlb.set(new StringBuilder());
			}
			StringBuilder builder = (StringBuilder) tlb.get();
			builder.setLength(0);

			for (int i = start; i < end; i++) {
				char charAt = text.charAt(i);
				builder.append(charAt);
			}
			String builtString = builder.toString();

			boolean hasGlyph = renderer.paint.hasGlyph(builtString);
			attributes.flags = hasGlyph ? ((attributes.flags & 4) | 2) : ((attributes.flags & 4) | 1);
		}
		return (attributes.flags & 3) == 2;
	}
	/**
	 * Actions 2 to 7 first require keyboard actions to be set, because getKeyboardActions throws
	 * otherwise. Then 6 and 5 move focus with directions 1 and 2, 7 hides the keyboard when a
	 * controller exists, and 2, 3 and 4 return false. Actions 0 and 1 return false without that
	 * check, and any other value reports an invalid state.
	 */
	public boolean handleImeAction(int imeAction) {
		if (imeAction == 7) {
			getKeyboardActions();
		} else if (imeAction == 2) {
			getKeyboardActions();
		} else if (imeAction == 6) {
			getKeyboardActions();
		} else if (imeAction == 5) {
			getKeyboardActions();
		} else if (imeAction == 3) {
			getKeyboardActions();
		} else if (imeAction == 4) {
			getKeyboardActions();
		} else if (imeAction == 1 || imeAction == 0) {
		} else {
			Checks.invalidState("invalid ImeAction");
			return false;
		}
		if (imeAction == 6) {
			FocusController focusController = (FocusController) third;
			if (focusController == null) {
				ComparisonUtils.throwUninitialized("focusManager");
				throw null;
			} else {
				((FocusControllerImpl) focusController).moveFocus(1, true);
			}
			return true;
		} else if (imeAction == 5) {
			FocusController focusController = (FocusController) third;
			if (focusController == null) {
				ComparisonUtils.throwUninitialized("focusManager");
				throw null;
			} else {
				((FocusControllerImpl) focusController).moveFocus(2, true);
			}
			return true;
		} else if (imeAction != 7) {
			return false;
		}
		KeyboardController keyboardController = (KeyboardController) first;
		// Without a keyboard controller, action 7 is reported as not handled.
		if (keyboardController != null) {
			((KeyboardControllerImpl) keyboardController).hide();
			return true;
		}
		return false;
	}

	/**
	 * Moves size nodes one at a time, firing onChange after each removal and each insertion, then
	 * invalidates order and layers and requests relayout once. A backward move takes the node at
	 * currentIndex+i to toIndex+i, so current 5, to 1, size 2 moves index 5 to 1 and then 6 to 2.
	 * A forward move always removes at currentIndex and inserts at toIndex+size-2: in a b c d e f
	 * with current 1, to 4, size 2 the result is a d e b c f.
	 */
	@Override
	public void moveNodes(int currentIndex, int toIndex, int size) {
		WrapKeySpec nodes;
		Layout2 current = (Layout2) third;
		nodes = current.children;

		// Equal indices mean there is no move, and the invalidation is skipped as well.
		if (currentIndex == toIndex) {
			return;
		}
		for (int index = 0; index < size; index++) {
			int fromInner = currentIndex > toIndex ? currentIndex + index : currentIndex;
			int toInner = currentIndex > toIndex ? toIndex + index : toIndex + size - 2;
			MultiAction onChange = (MultiAction) nodes.onChange;
			Object node = ((NodeList) nodes.list).removeAt(fromInner);
			onChange.invoke();
			((NodeList) nodes.list).add(toInner, (Layout2) node);
			onChange.invoke();
		}
		current.invalidateOrder();
		current.invalidateLayers();
		current.requestRelayout();

	}

	@Override
	public Object getCurrent() {
		return third;
	}

	/**
	 * Removes the range from its end back to start, so each removal leaves the indices still to
	 * visit unchanged; each child gets onChildRemoved before it leaves the list. A count of 0
	 * removes nothing, and a negative count is reported and then also removes nothing.
	 */
	@Override
	public void removeNodes(int start, int count) {
		WrapKeySpec nodes;
		Layout2 current = (Layout2) third;
		nodes = current.children;
		if (count < 0) {
			String message = "count (" + count + ") must be greater than 0";
			Diagnostics.report(message);
		}

		for (int index = (count + start) - 1; start <= index; index--) {
			current.onChildRemoved((Layout2) ((NodeList) nodes.list).content[index]);
			((NodeList) nodes.list).removeAt(index);
			((MultiAction) nodes.onChange).invoke();
		}
	}

	/**
	 * Restores the node saved by the matching pushCurrent; on an empty stack lastIndex is -1 and
	 * ArrayList.remove throws.
	 */
	@Override
	public void popCurrent() {
		ArrayList<Object> stack = (ArrayList<Object>) second;
		int lastIndex = stack.size() - 1;
		third = stack.remove(lastIndex);
	}

	/**
	 * The main thread's value lives directly in third. Other threads look up their id in the map
	 * held by the AtomicReference without locking, and a thread with no entry gets null.
	 */
	public Object getThreadValue() {
		long id = ThreadIds.currentThreadId();
		if (id == MainThread.ID) {
			return third;
		}
		ThreadValueMap map = (ThreadValueMap) ((AtomicReference) first).get();
		int index = map.indexOf(id);
		if (index >= 0) {
			return map.values[index];
		}
		return null;
	}

	/**
	 * Double-checked creation: the unlocked read avoids the monitor once the instance exists, and
	 * the second read inside the lock stops two threads from both constructing one. Only the first
	 * caller's context is used; later callers' contexts are ignored.
	 */
	public static Coordinator instance(Context context) {
		Coordinator coordinator = instance;
		if (coordinator == null) {
			synchronized (lock) {
				coordinator = instance;
				if (coordinator == null) {
					coordinator = new Coordinator(context);
					instance = coordinator;
				}
			}
		}
		return coordinator;
	}

	/**
	 * Writers for threads other than the main thread serialize on the monitor in second. An
	 * existing entry is updated in place, while a new thread id replaces the map in the reference
	 * with the one returned by with, which getThreadValue reads through the reference without
	 * locking.
	 */
	public void setThreadLocalValue(Object newValue) {
		long id = ThreadIds.currentThreadId();

		if (id == MainThread.ID) {
			third = newValue;
		} else {
			synchronized (second) {
				AtomicReference storage = (AtomicReference) first;
				ThreadValueMap element = ((ThreadValueMap) storage.get());

				int index = element.indexOf(id);
				if (index >= 0) {
					element.values[index] = newValue;
				} else {
					storage.set(element.with(id, newValue));
				}
			}
		}
	}

	/**
	 * Walks the text's code points through the trie in second and reports matches to matcher. It
	 * stops at end, after maxMatches reports, or when matcher.matches returns false, and then
	 * returns matcher.getResult(). Each step gives 1 (no match from this start), 2 (advance and
	 * keep matching) or 3 (a match ended before the current code point). Unless isRtl is true, a
	 * match whose text the paint can already draw as one glyph is skipped without counting.
	 */
	public Object processCodePoints(CharSequence text, int start, int end, int maxMatches, boolean isRtl, CharSequenceMatcher matcher) {
		MatchState state = new MatchState((TrieNode) ((ApplierNodes) second).root);
		CharSequence sequence = text;
		int characterCode = Character.codePointAt(sequence, start);
		int matchCount = 0;
		boolean keepGoing = true;
		outer:
		while (true) {
			int previousStart = start;
			while (start < end && matchCount < maxMatches && keepGoing) {
				TrieNode next = (TrieNode) state.current.children.get(characterCode);
				int result;
				// Outside a match, a child of the root starts a match at depth 1; otherwise the
				// walk resets and this start fails.
				if (state.mode != 2) {
					if (next == null) {
						state.reset();
						result = 1;
					} else {
						state.mode = 2;
						state.current = next;
						state.depth = 1;
						result = 2;
					}
				} else if (next != null) {
					state.current = next;
					state.depth++;
					result = 2;
				} else if (characterCode == 65038) {
					state.reset();
					result = 1;
				} else if (characterCode != 65039) {
					TrieNode current = state.current;
					if (current.metadata != null) {
						// A match one code point deep is reported only when hasValidMatch allows
						// it; a deeper match only needs metadata on its final node.
						if (state.depth == 1) {
							if (!state.hasValidMatch()) {
								state.reset();
								result = 1;
							} else {
								state.matched = state.current;
								state.reset();
								result = 3;
							}
						} else {
							state.matched = current;
							state.reset();
							result = 3;
						}
					} else {
						state.reset();
						result = 1;
					}
				} else {
					result = 2;
				}
				state.lastCodePoint = characterCode;
				if (result == 1) {
					// no match: restart one code point after the previous start
					start = Character.charCount(Character.codePointAt(sequence, previousStart)) + previousStart;
					if (start < end) {
						characterCode = Character.codePointAt(sequence, start);
					}
					continue outer;
				}
				if (result == 2) {
					start = Character.charCount(characterCode) + start;
					if (start < end) {
						characterCode = Character.codePointAt(sequence, start);
					}
					continue;
				}
				// Result 3 leaves start on the code point that ended the match, so the reported
				// range is previousStart to start and that code point begins the next attempt.
				if (!isRtl && hasGlyphForRange(sequence, previousStart, start, state.matched.metadata)) {
					continue outer;
				}
				keepGoing = matcher.matches(sequence, previousStart, start, state.matched.metadata);
				matchCount++;
				continue outer;
			}
			// A match still open when the loop ends is reported here under the same depth, limit
			// and glyph rules, because no following code point closed it.
			if (state.mode == 2 && state.current.metadata != null && (state.depth > 1 || state.hasValidMatch())
					&& matchCount < maxMatches && keepGoing
					&& (isRtl || !hasGlyphForRange(sequence, previousStart, start, state.current.metadata))) {
				matcher.matches(sequence, previousStart, start, state.current.metadata);
			}
			Object result = matcher.getResult();
			return result;
		}
	}

	/**
	 * Ordinal 0 adds the node to the sets in first and third, and ordinal 1 to second and third.
	 * Ordinals 2 and 3 add it to third when the node has a lookahead, and otherwise to first or
	 * second respectively. Any other ordinal goes to unexpectedBranch.
	 */
	public void dispatchByKind(Layout2 node, InvalidationKind kind) {
		MultiHolder a = (MultiHolder) first;
		MultiHolder b = (MultiHolder) second;
		MultiHolder c = (MultiHolder) third;
		int e = kind.ordinal();
		if (e == 0) {
			a.add(node);
			c.add(node);
		} else if (e == 1) {
			b.add(node);
			c.add(node);
		} else if (e == 2) {
			if (node.lookahead != null) {
				c.add(node);
			} else {
				a.add(node);
			}
		} else if (e != 3) {
			Checks.unexpectedBranch();

		} else if (node.lookahead != null) {
			c.add(node);
		} else {
			b.add(node);
		}
	}

	/**
	 * Prepares the current node for reuse. Unless a skip was flagged, the attached chain nodes
	 * from the tail upward are reset, then detached for reuse, then marked detached, and each pass
	 * over the whole chain finishes before the next begins. The node then gets a fresh id, is
	 * registered again under it with its owner, and its chain is reattached from the head.
	 */
	@Override
	public void reuseNode() {
		Layout2 layoutNode = (Layout2) third;
		NodeChain root = layoutNode.nodes;
		boolean needsOnAttachedFalse = false;
		if (!layoutNode.isAttached()) {
			needsOnAttachedFalse = true;
		}
		if (needsOnAttachedFalse) {
			Diagnostics.report("onReuse is only expected on attached node");
		}

		layoutNode.deactivated = false;
		// A set reuseSkipped flag is consumed here, and it skips the three detach passes for this
		// one reuse.
		if (layoutNode.reuseSkipped) {
			layoutNode.reuseSkipped = false;
		} else {
			{ // walk the chain from the tail through the parents
				ModifierNode chain = (TailNode) root.tail;
				for (ModifierNode node = chain; node != null; node = node.parent) {
					if (node.attached) {
						node.reset();
					}
				}

				for (ModifierNode node = chain; node != null; node = node.parent) {
					if (node.attached) {
						node.detachForReuse();
					}
				}

				for (ModifierNode node = chain; node != null; node = node.parent) {
					if (node.attached) {
						node.markDetached();
					}
				}

			}
		}
		// The old id is kept so that the owner's node map and the tracked id set can drop it after
		// the new id is assigned.
		int oldLayoutNodeId = layoutNode.id;
		OwnerView owner = layoutNode.owner;
		if (owner != null) {
			RectTracker rectManager = owner.getRectManager();
			if (rectManager != null) {
				// The node leaves the rect tracker before its id changes and is added back at the
				// end of this method.
				rectManager.remove(layoutNode);
			}
		}
		// The new id is the next value of a shared atomic counter.
		layoutNode.id = NodeIds.counter.addAndGet(1);
		OwnerView owner2 = layoutNode.owner;
		if (owner2 != null) {
			owner2.getLayoutNodes_2().remove(oldLayoutNodeId);
			owner2.getLayoutNodes_2().set(layoutNode.id, layoutNode);
		}

		for (ModifierNode node = (ModifierNode) root.head; node != null; node = node.child) {
			node.onReattach();
		}

		root.refresh();
		if (root.has(8)) {
			layoutNode.invalidateSemantics();
		}
		Layout2.resetForReuse(layoutNode);

		OwnerView ownerView2 = layoutNode.owner;
		if (ownerView2 != null) {
			AutofillBridge localPlugins = ownerView2.autofillBridge;
			if (localPlugins != null) {
				OwnerView view = localPlugins.view;
				MultiHolder plugin = localPlugins.callbacks;
				IdSet layoutIds = localPlugins.trackedIds;
				// The false notification is sent only if the old id was tracked; the new id is
				// tracked and announced with true only when the semantics configuration contains
				// the TRACKED key.
				if (layoutIds.remove(oldLayoutNodeId)) {
					plugin.notifyChange(view, oldLayoutNodeId, false);
				}

				Flags modA = layoutNode.semanticsConfig();
				if (modA != null) {
					if (modA.entries.contains(SemanticsKeys.TRACKED)) {
						layoutIds.add(layoutNode.id);
						plugin.notifyChange(view, layoutNode.id, true);
					}
				}

			}
		}
		OwnerView view3 = layoutNode.owner;
		if (view3 != null) {
			RectTracker rm = view3.getRectManager();
			if (rm != null) {
				rm.add(layoutNode);
			}
		}
	}

	@Override
	public void discardNode(int i0, Object nodeObj) {
		Layout2 node = (Layout2) nodeObj;

	}

	/**
	 * These accessors read and write the draw parameters of the DrawState in third.
	 */
	public void setStateA(DrawDensity density) {
		((DrawState) third).params.density = density;
	}

	public void setStateB(DrawDirection layoutDirection) {
		((DrawState) third).params.layoutDirection = layoutDirection;
	}

	public void setStateC(DrawCanvas canvas) {
		((DrawState) third).params.canvas = canvas;
	}

	public long getStateD() {
		return ((DrawState) third).params.size;
	}

	public void setStateD(long size) {
		((DrawState) third).params.size = size;
	}

	public DrawCanvas getStateC() {
		return ((DrawState) third).params.canvas;
	}

	/**
	 * Removes the listener in third from the list registered under the key in second, and writes
	 * the list back under that key only when it still has entries.
	 */
	public final void removeListenerFor() {
		ListenerRegistry registry = (ListenerRegistry) first;
		String key = (String) second;

		List listeners = (List) registry.get(key);
		if (listeners != null) {
			listeners.remove((Listener) third);
		}

		if (listeners != null && !listeners.isEmpty()) {
			registry.put(key, listeners);
		}
	}

	/**
	 * A null bundle does nothing. Keys whose value equals the startup string are loaded as class
	 * names, and only androidx.startup Initializer classes are kept. An unknown class becomes
	 * UnsupportedStateException.
	 */
	public void initializeFromBundle(Bundle metadata) {
		HashSet discovered = (HashSet) second;
		Context context = (Context) third;
		String startupMetadataValue = context.getString(R.string.androidx_startup);
		if (metadata != null) {
			try {
				HashSet initializing = new HashSet();
				Iterator keyIterator = metadata.keySet().iterator();

				while (keyIterator.hasNext()) {
					String key = (String) keyIterator.next();
					String value = metadata.getString(key, null);
					if (startupMetadataValue.equals(value)) {
						Class componentClass = Class.forName(key);
						if (androidx.startup.Initializer.class.isAssignableFrom(componentClass)) {
							discovered.add(componentClass);
						}
					}
				}

				// The set in second also keeps classes from earlier calls; those already cached
				// come back from initializeComponent without being created again.
				Iterator componentIterator = discovered.iterator();

				while (componentIterator.hasNext()) {
					Class componentClass = (Class) componentIterator.next();
					initializeComponent(componentClass, initializing);
				}

			} catch (ClassNotFoundException exception) {
				throw new UnsupportedStateException(exception);
			}
		}
	}

	/**
	 * Decrypts a compact JWE with the private key in second and the key name in third, which the
	 * kind 7 constructor builds from the public key digest.
	 */
	@Override
	public byte[] encodeString(String jwe) {
		Set algorithms = JweCodec.ALGORITHMS;
		return JweCodec.decrypt((String) jwe, (PrivateKey) second, (String) third);
	}

	/**
	 * Inserts into the current node in third, so the most recent pushCurrent decides the parent.
	 */
	@Override
	public void insertNode(int i0, Object nodeObj) {
		Layout2 node = (Layout2) nodeObj;
		((Layout2) third).insertAt(i0, node);
	}

	/**
	 * Tells the root's owner that a batch of changes has ended; a root with no owner does nothing.
	 */
	public void onEndChanges() {
		OwnerView owner = ((Layout2) first).owner;
		if (owner != null) {
			owner.endChanges();
		}
	}

	/**
	 * Caches the converted locale set against the identity of the platform's default LocaleList,
	 * under the lock in third. The first call, or any different LocaleList object, rebuilds the
	 * set, even when the new object holds equal locales.
	 */
	public LocaleSet currentLocales() {
		LocaleList localeList = LocaleList.getDefault();
		LocaleSet cached;
		synchronized ((GuardLock) third) {
			cached = (LocaleSet) second;
			// rebuild when the platform locale list object has changed
			if (cached == null || localeList != (LocaleList) first) {
				int size = localeList.size();
				ArrayList items = new ArrayList<>(size);
				for (int i = 0; i < size; i++) {
					items.add(new LocaleItem(localeList.get(i)));
				}
				LocaleSet locales = new LocaleSet(items);
				first = localeList;
				second = locales;
				return locales;
			}
		}
		return cached;
	}

	/**
	 * Throws through throwUninitialized when keyboard actions were never set, so callers never
	 * receive null.
	 */
	public ImeActionHandlers getKeyboardActions() {
		ImeActionHandlers actions = (ImeActionHandlers) second;
		if (actions == null) {
			ComparisonUtils.throwUninitialized("keyboardActions");
			throw null;
		}
		return actions;
	}

	/**
	 * True while any of the three pending sets filled by dispatchByKind still holds a node.
	 */
	public boolean hasPendingNodes() {
		return !(((NodeTreeSet) ((MultiHolder) first).entries).isEmpty()
				&& ((NodeTreeSet) ((MultiHolder) third).entries).isEmpty()
				&& ((NodeTreeSet) ((MultiHolder) second).entries).isEmpty());
	}

	/**
	 * Compares the current value with the one captured at construction by reference. An unchanged
	 * value still counts as changed when any ancestor in the parent chain in second reports a
	 * change, which is checked recursively.
	 */
	public boolean hasChanged() {
		if (((ValueState) first).getValue() == third) {
			Coordinator parent = (Coordinator) second;
			if (parent == null || !parent.hasChanged()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Requires a non-null context and parent, and keeps the application context in third instead
	 * of the context passed in.
	 */
	public Coordinator(Context context, Coordinator parent) {
		kind = 2;
		ContextHelper helper = new ContextHelper(context, 0);
		context.getClass();
		parent.getClass();
		this.first = parent;
		this.second = helper;
		third = context.getApplicationContext();
	}

	public Coordinator(StateSource source) {
		kind = 11;
		first = new StateCounter(0);
		second = new StateRecord();
		third = new BoundTask(13, this, source);
	}

	public Coordinator(KeyboardController keyboardController) {
		kind = 9;
		this.first = keyboardController;
	}

	public Coordinator(View view) {
		kind = 8;
		this.first = view;
		MultiAction action = new MultiAction(5, this);
		second = Lazies.lazyOf(LazyMode.NONE, action);
		third = new MultiHolder(view);
	}

	/**
	 * Takes the three fields exactly as given; they must have the types that the methods for this
	 * kind cast them to.
	 */
	public Coordinator(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public Coordinator(DrawState drawState) {
		kind = 4;
		this.third = drawState;
		first = new MultiHolder(5, this);
	}

	/**
	 * Startup helper: first caches created components by class, second collects discovered
	 * initializer classes, and third is the application context used to create them.
	 */
	public Coordinator(Context context) {
		kind = 0;
		third = context.getApplicationContext();
		second = new HashSet<>();
		first = new HashMap<>();
	}

	/**
	 * config must not be null; the clock in third supplies the time for both the timestamp check
	 * and the replay-guard expiries.
	 */
	public Coordinator(TransportConfig config, ReplayGuard replayGuard, Clock clock) {
		kind = 12;
		config.getClass();
		this.first = config;
		this.second = replayGuard;
		this.third = clock;
	}

	/**
	 * Runs each code point array in set through processCodePoints once, with a limit of one match
	 * and isRtl true so that the glyph test is skipped; the returned result is not kept.
	 */
	public Coordinator(ApplierNodes nodes, SpanFactory spanFactory, GlyphChecker glyphChecker, Set set) {
		kind = 6;
		this.first = spanFactory;
		this.second = nodes;
		this.third = glyphChecker;
		if (!set.isEmpty()) {
			for (int[] codePoints : (Set<int[]>) set) {
				String s = new String(codePoints, 0, codePoints.length);
				CollectingMatcher matcher = new CollectingMatcher(s, 0);
				processCodePoints(s, 0, s.length(), 1, true, matcher);
			}
		}
	}

	/**
	 * Captures the value now so that hasChanged can compare against it later.
	 */
	public Coordinator(ObservableValue value, Coordinator parent) {
		kind = 15;
		this.first = value;
		this.second = parent;
		third = value.value;
	}

	/**
	 * Node applier: root is both the fixed node in first and the starting current node in third,
	 * with an empty stack in second.
	 */
	public Coordinator(Layout2 root) {
		kind = 17;
		this.first = root;
		second = new ArrayList<>();
		third = root;
	}

	/**
	 * Stores both keys and sets third to the Base64url form of the SHA-256 digest of the encoded
	 * public key, which keyName returns; the digest bytes are zeroed once they are encoded. A key
	 * with no encoding goes to Checks.fail.
	 */
	public Coordinator(PrivateKey privateKey, RSAPublicKey publicKey) {
		try {
			this.kind = 7;
			this.first = publicKey;
			this.second = privateKey;
			byte[] encoded = publicKey.getEncoded();
			if (encoded == null) {
				Checks.fail("Public key is not encodable");
				throw null;
			}
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
			digest.getClass();
			String encodedDigest;
			try {
				TextPattern pattern = Base64Url.PATTERN;
				encodedDigest = Base64Url.encode(digest);
			} finally {
				Arrays.fill(digest, 0, digest.length, (byte) 0);
			}
			third = encodedDigest;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so at run time the original throwable is thrown as it is;
		// the RuntimeException return type lets callers write throw sneakyThrow(...), and the
		// method never returns.
		throw (T) thrown;
	}
}
