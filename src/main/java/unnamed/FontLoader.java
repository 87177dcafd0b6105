/*
 * Resolves typefaces for font requests through a shared LRU cache taken from KeySpecs.DEFAULT.
 * load applies the configured weight adjustment and builds a FontRequest for fetchTypeface.
 * fetchTypeface checks the cache under its lock, loads outside the lock on a miss, then stores
 * results marked cacheable.
 */
package unnamed;

public final class FontLoader implements FontLoaderDelegate {
   public final FontSettings settings;
   public final WrapKeySpec cache;

   public FontLoader(ConfigSource repoConfig, FontSettings settings) {
      WrapKeySpec specs = KeySpecs.DEFAULT;

      ScopeFactory.create(
         RuntimeHelpers.combine(DefaultKeys.DEFAULT, Pipes.EVENT)
            .pipe(ContextFactory.DEFAULT)
            .pipe(new NullFactory(null))
      );
      new FontLock(8);

      this.settings = settings;
      this.cache = specs;
      new LabeledItem(11, this);
   }

   public LoadedFont load(FontFamilies key, FontWeight weight, int style, int synthesis) {
      // A weightAdjustment of 0 or Integer.MAX_VALUE leaves the weight as given; otherwise the sum
      // is clamped to 1..1000, e.g. 700 with +400 becomes 1000.
      int factor = this.settings.weightAdjustment;
      if (factor != 0 && factor != Integer.MAX_VALUE) {
         int w = Checks.clamp(weight.weight + factor, 1, 1000);
         weight = new FontWeight(w);
      }

      FontRequest request = new FontRequest(key, weight, style, synthesis, null);
      return this.fetchTypeface(request);
   }

   public LoadedFont fetchTypeface(FontRequest font) {
      WrapKeySpec cache = this.cache;

      synchronized ((FontLock) cache.lock) {
         LoadedFont cached = (LoadedFont) ((LruCache) cache.entries).get(font);
         if (cached != null) {
            // A hit that is not cacheable is evicted and the size counter decremented, forcing a
            // fresh load below.
            if (cached.cacheable) {
               return cached;
            }

            // drop the stale entry so it gets loaded again
            LruCache entries = (LruCache) cache.entries;
            synchronized (entries.lock) {
               Object removed = entries.storage.map.remove(font);
               if (removed != null) {
                  entries.size--;
               }
            }
         }
      }

      LoadedFont loadedFont;
      // Loading runs outside the cache lock. A null or DefaultFamily family resolves with a null
      // name and a NamedFamily by its name. Any other family, or any failure, ends as
      // IllegalStateException.
      try {
         FontFamilies family = font.family;
         int style = font.style;
         FontWeight weight = font.weight;
         loadedFont = null;
         if (family == null || family instanceof DefaultFamily) {
            loadedFont = new LoadedFont(FontLock.resolveTypeface(null, weight, style));
         } else if (family instanceof NamedFamily) {
            loadedFont = new LoadedFont(FontLock.resolveTypeface(((NamedFamily) family).name, weight, style));
         }

         if (loadedFont == null) {
            throw new IllegalStateException("Could not load font");
         }
      } catch (Exception e) {
         throw new IllegalStateException("Could not load font", e);
      }

      cache = this.cache;
      synchronized ((FontLock) cache.lock) {
         // An entry stored by another caller in the meantime is kept; this call still returns its
         // own loaded font.
         if (((LruCache) cache.entries).get(font) == null && loadedFont.cacheable) {
            ((LruCache) cache.entries).put(font, loadedFont);
         }

         return loadedFont;
      }
   }
}
