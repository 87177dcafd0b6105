/*
 * Singleton translation callback that passes a view's translation request on to the semantics
 * nodes held by its content-capture tracker. Each of the three callbacks casts the view to
 * KeyHandler, records the new TranslationStatus on the tracker, then walks every occupied slot of
 * the tracker's snapshot map and fires an action stored in each node's SemanticsConfig. Show and
 * hide flip only nodes whose current translation flag holds the opposite value. Clear runs a
 * separate action on any node that has a flag at all. All three always return true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
   public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

   @Override
   public boolean onShowTranslation(View view) {
      // The view must implement KeyHandler, otherwise the cast throws ClassCastException before
      // any state changes.
      Tracker manager = ((KeyHandler) view).getContentCaptureManager$ui();
      // Status is recorded before the scan, so it is set even when the map holds no nodes.
      manager.status = TranslationStatus.SHOW_TRANSLATED;

      // values and controlGroups are parallel: control byte i of the flattened long array
      // describes values[i].
      ScatterMap nodes = manager.snapshot();
      Object[] keys = nodes.values;
      long[] metadata = nodes.controlGroups;

      // walk every occupied slot of the map, eight control bytes per group
      int last = metadata.length - 2;
      if (last >= 0) {
         int block = 0;

         while (true) {
            long group = metadata[block];
            // For each byte, this keeps the high bit only when that byte's high bit is set and its
            // lowest bit is clear; when that holds for all eight bytes the group has no occupied
            // slot and is skipped.
            long specials = ~group << 7 & group & -9187201950435737472L;
            if (specials != -9187201950435737472L) {
               // Eight slots per group, seven in the final one: with last 1, block 0 gives ~(-1)=0
               // so count 8, block 1 gives ~0=-1 shifted to 1 so count 7.
               int count = 8 - (~(block - last) >>> 31);
               for (int idx = 0; idx < count; idx++) {
                  // A control byte below 128 (high bit clear) marks an occupied slot; group shifts
                  // right by 8 after each slot so its low byte always belongs to slot idx.
                  if ((255L & group) < 128L) {
                     // Slot index is block*8+idx; each stored value must be a Measurement, reached
                     // through target.owner to its config.
                     SemanticsConfig config = ((Measurement) keys[(block << 3) + idx]).target.owner.config;
                     Object isTranslating = config.get(SemanticsKeys.TRANSLATION_STATUS);
                     // Only nodes whose flag is FALSE are told to translate; nodes flagged TRUE or
                     // without a flag are left alone.
                     if (CommonHelpers.equal(isTranslating, Boolean.FALSE)) {
                        Holder action = (Holder) config.get(SemanticsActions.TRANSLATION_ACTION);
                        if (action != null) {
                           Callback3 callback = (Callback3) action.value;
                           if (callback != null) {
                              callback.respond(Boolean.TRUE);
                           }
                        }
                     }
                  }

                  group >>= 8;
               }

               // A shortened final group ends the scan here; otherwise the block == last check
               // below ends it after the final group.
               if (count != 8) {
                  break;
               }
            }

            if (block == last) {
               break;
            }

            block++;
         }
      }

      return true;
   }

   @Override
   public boolean onHideTranslation(View view) {
      Tracker manager = ((KeyHandler) view).getContentCaptureManager$ui();
      manager.status = TranslationStatus.SHOW_ORIGINAL;

      ScatterMap nodes = manager.snapshot();
      Object[] keys = nodes.values;
      long[] metadata = nodes.controlGroups;

      int last = metadata.length - 2;
      if (last >= 0) {
         int block = 0;

         while (true) {
            long group = metadata[block];
            long specials = ~group << 7 & group & -9187201950435737472L;
            if (specials != -9187201950435737472L) {
               int count = 8 - (~(block - last) >>> 31);
               for (int idx = 0; idx < count; idx++) {
                  if ((255L & group) < 128L) {
                     SemanticsConfig config = ((Measurement) keys[(block << 3) + idx]).target.owner.config;
                     Object isTranslating = config.get(SemanticsKeys.TRANSLATION_STATUS);
                     // Mirror of the show pass: only nodes flagged TRUE are sent FALSE.
                     if (CommonHelpers.equal(isTranslating, Boolean.TRUE)) {
                        Holder action = (Holder) config.get(SemanticsActions.TRANSLATION_ACTION);
                        if (action != null) {
                           Callback3 accessibilityScroll = (Callback3) action.value;
                           if (accessibilityScroll != null) {
                              accessibilityScroll.respond(Boolean.FALSE);
                           }
                        }
                     }
                  }

                  group >>= 8;
               }

               if (count != 8) {
                  break;
               }
            }

            if (block == last) {
               break;
            }

            block++;
         }
      }

      return true;
   }

   @Override
   public boolean onClearTranslation(View view) {
      Tracker manager = ((KeyHandler) view).getContentCaptureManager$ui();
      // Clearing records SHOW_ORIGINAL, the same status as hiding.
      manager.status = TranslationStatus.SHOW_ORIGINAL;

      ScatterMap nodes = manager.snapshot();
      Object[] keys = nodes.values;
      long[] metadata = nodes.controlGroups;

      int last = metadata.length - 2;
      if (last >= 0) {
         int block = 0;

         while (true) {
            long group = metadata[block];
            long specials = ~group << 7 & group & -9187201950435737472L;
            if (specials != -9187201950435737472L) {
               int count = 8 - (~(block - last) >>> 31);
               for (int idx = 0; idx < count; idx++) {
                  if ((255L & group) < 128L) {
                     SemanticsConfig config = ((Measurement) keys[(block << 3) + idx]).target.owner.config;
                     Object isTranslating = config.get(SemanticsKeys.TRANSLATION_STATUS);
                     // Any non-null flag, TRUE or FALSE, qualifies; CLEAR_TRANSLATION is read as a
                     // KeyStoreSource and its get() result is discarded.
                     if (isTranslating != null) {
                        Holder onAction = (Holder) config.get(SemanticsActions.CLEAR_TRANSLATION);
                        if (onAction != null) {
                           KeyStoreSource callback = (KeyStoreSource) onAction.value;
                           if (callback != null) {
                              callback.get();
                           }
                        }
                     }
                  }

                  group >>= 8;
               }

               if (count != 8) {
                  break;
               }
            }

            if (block == last) {
               break;
            }

            block++;
         }
      }

      return true;
   }
}
