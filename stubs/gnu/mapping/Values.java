// Stand-in for Kawa 1.x (gnu.mapping.Values), written from the callers in this project.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty one, the result of a procedure that returns nothing, is used. */
public class Values {
    public static final Values empty = new Values();

    /** Writes the value to the consumer; the empty values write nothing. */
    public static void writeValues(Object value, Consumer out) {
        // Any other Values object is written whole here, while Kawa writes each of its values.
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
