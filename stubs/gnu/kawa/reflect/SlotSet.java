// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotSet), written from the callers in this project.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** (set-field! object name value): sets the object's public field of that name; a missing field fails. */
public class SlotSet {
    public static final Procedure set$Mnfield$Ex = new Procedure("set-field!") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Sets public fields only, while Kawa also tries a setter method.
            args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
            return Values.empty;
        }
    };
}
