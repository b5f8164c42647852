// Stand-in for the block runtime (com.google.youngandroid.runtime), written from the callers in
// this project: what a screen's compiled blocks call to reach its form and components.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

/** The runtime module; require.find gives its one instance. */
public class runtime implements Runnable {
    /** Boolean.FALSE unless the live-testing companion runs the screen. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The form that component names are looked up in. */
    public static Object $Stthis$Mnform$St;

    /** The module's body: its definitions are the static members, made when the class loads. */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
    }

    /** Sets the property of the named component (or of the form, under its own name) to the value coerced to the type. */
    public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) throws Throwable {
        return invoke(lookupComponent(componentName), property.toString(), new Object[] {coerce(value, type)});
    }

    /** Calls the named component's method with the arguments coerced to their types. */
    public static Object callComponentMethod(Object componentName, Object method, Object args, Object types) throws Throwable {
        Object[] values = ((LList) args).toArray();
        Object[] valueTypes = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], valueTypes[i]);
        }
        return invoke(lookupComponent(componentName), method.toString(), values);
    }

    /** Creates the component in its container, binds it under its name, then runs its property settings. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
        addToCurrentFormEnvironment((Symbol) componentName, Invoke.make.apply2(type, lookupComponent(containerName)));
        return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }

    private static Object lookupComponent(Object name) {
        Form form = (Form) $Stthis$Mnform$St;
        return name.toString().equals(form.getClass().getSimpleName()) ? form : form.lookupInFormEnvironment((Symbol) name);
    }

    /** The value as the block type text, number or boolean. */
    private static Object coerce(Object value, Object type) {
        // Only text, number and boolean are checked, and any other type passes the value through
        // unchanged. The block runtime also coerces types such as list and component.
        switch (type.toString()) {
            case "text":
                if (value != null) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(String.valueOf(value));
                } catch (NumberFormatException e) {
                    break;
                }
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Value");
    }

    /** Calls the component's public method of that name and arity, each value converted to its parameter's type. */
    private static Object invoke(Object component, String name, Object[] values) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                Class<?>[] parameters = method.getParameterTypes();
                Object[] arguments = new Object[values.length];
                for (int i = 0; i < values.length; i++) {
                    arguments[i] = toParameter(values[i], parameters[i], name);
                }
                try {
                    return method.invoke(component, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new YailRuntimeError(component + " has no property or method " + name + " with " + values.length + " arguments", "Invalid Property");
    }

    private static Object toParameter(Object value, Class<?> parameter, String name) {
        Class<?> type = MethodType.methodType(parameter).wrap().returnType();
        if (value instanceof Number && Number.class.isAssignableFrom(type)) {
            Number number = (Number) value;
            if (type == Integer.class) {
                return number.intValue();
            } else if (type == Long.class) {
                return number.longValue();
            } else if (type == Float.class) {
                return number.floatValue();
            } else if (type == Double.class) {
                return number.doubleValue();
            }
        }
        if (value != null && !type.isInstance(value)) {
            throw new YailRuntimeError(name + " takes a " + type.getSimpleName() + ", not " + value, "Bad Value");
        }
        return value;
    }
}
