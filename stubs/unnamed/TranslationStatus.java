// Stand-in for the renamed Compose content-capture translation status.
package unnamed;

public enum TranslationStatus {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED
}
