// Stand-in for Kawa 1.x (gnu.kawa.reflect.Invoke), written from the callers in this project.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/** (make type args...): a new instance of the named class, from the public constructor that takes the arguments. */
public class Invoke {
    public static final Procedure make = new Procedure("make") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = Class.forName(args[0].toString());
            Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                boolean fits = parameters.length == constructorArgs.length;
                for (int i = 0; fits && i < parameters.length; i++) {
                    // isInstance is false for primitive parameter types and for null, so such
                    // constructors never match here, while Kawa converts the arguments.
                    fits = parameters[i].isInstance(constructorArgs[i]);
                }
                if (fits) {
                    try {
                        return constructor.newInstance(constructorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException("no constructor of " + type.getName() + " takes " + Arrays.toString(constructorArgs));
        }
    };
}
