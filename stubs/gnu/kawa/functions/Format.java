// Stand-in for Kawa 1.x (gnu.kawa.functions.Format), written from the callers in this project.
package gnu.kawa.functions;

/** Scheme's format, for the ~A directive: each ~A takes the next argument's display text. */
public class Format {
    public static String formatToString(int column, Object format, Object... args) {
        // Only ~A is read here, unlike Kawa's format, which handles every directive.
        String[] parts = format.toString().split("~A", -1);
        StringBuilder text = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            text.append(args[i - 1]).append(parts[i]);
        }
        return text.toString();
    }
}
