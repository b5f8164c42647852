// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotGet), written from the callers in this project.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** (field object name): the value of the object's public field of that name. */
public class SlotGet {
    public static final Procedure field = new Procedure("field") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Reads public fields only, while Kawa also tries a getter method.
            return args[0].getClass().getField(args[1].toString()).get(args[0]);
        }
    };
}
