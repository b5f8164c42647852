// Stand-in for Kawa 1.x (gnu.kawa.functions.GetNamedPart), written from the callers in this project.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** (object:name): gives the procedure that calls the object's public method of that name. */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure("get-named-part") {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String methodName = args[1].toString();
            return new Procedure(methodName) {
                @Override
                public Object applyN(Object[] methodArgs) throws Throwable {
                    for (Method method : target.getClass().getMethods()) {
                        // Picks the first public method with this name and argument count and
                        // never checks argument types, while Kawa chooses among overloads by type.
                        if (method.getName().equals(methodName) && method.getParameterCount() == methodArgs.length) {
                            try {
                                return method.invoke(target, methodArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
                }
            };
        }
    };
}
