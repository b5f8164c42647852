// Stand-in for Kawa 1.x (gnu.mapping.WrongType), written from the callers in this project.
package gnu.mapping;

/** An argument of the wrong type: names the procedure and the argument's position. */
public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super("argument " + number + " of " + procname + " has the wrong type: " + argValue, cause);
    }
}
