// Stand-in for Kawa 1.x (kawa.lib.strings), written from the callers in this project.
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/** Scheme's string-append, as a method and as a procedure of any number of strings. */
public class strings {
    public static final ModuleMethod string$Mnappend = new ModuleMethod(null, 0, "string-append", -4096) {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    public static FString stringAppend(Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            text.append((CharSequence) arg);
        }
        return new FString(text.toString());
    }
}
