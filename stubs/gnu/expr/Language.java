// Stand-in for Kawa 1.x (gnu.expr.Language), written from the callers in this project.
package gnu.expr;

/** A programming language; setDefaults makes one the default. */
public abstract class Language {
    private static Language defaultLanguage;

    /**
     * Only records the language. Kawa's setDefaults also makes it the current language.
     */
    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
