/*
 * Routes calls on the ModuleMethod objects built in the trend constructor to the matching trend
 * methods, keyed by each method's selector number. For each arity, a matchN method checks the
 * arguments, stores them and the procedure in the CallContext and returns 0, or returns a negative
 * code for the first argument of the wrong type. The applyN method of the same arity then casts
 * the arguments again and calls the target. Selectors not handled at an arity fall through to the
 * ModuleBody version. The $main field must be set to the owning trend before anything is applied,
 * which the trend constructor does right after creating the frame.
 */
package com.calsanix.shilpusms.livesearch;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class trend$frame extends ModuleBody {
    /**
     * Owning form, set once by the trend constructor. Every instance-method selector (16, 18 and
     * all selectors taking arguments) dereferences it, so applying one while it is still null
     * throws NullPointerException.
     */
    trend $main;

    /**
     * Selectors 15 to 26 are the zero-argument thunks and handlers. Each one matches without a
     * check, and pc 0 records that no argument values were stored in the context.
     */
    public int match0(ModuleMethod moduleMethod, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 15:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 16:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 17:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 18:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 19:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 20:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 21:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 22:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 23:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 24:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 25:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            case 26:
                $ctx.proc = moduleMethod;
                $ctx.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, $ctx);
        }
    }

    /**
     * Selector 15 yields null, which $define binds as the global *the-null-value*. Selector 16
     * runs the form's $define and reports Values.empty because that method returns void. Selector
     * 18 is the form's Initialize handler. The others are the static property-setting thunks
     * queued or passed during run($ctx).
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return trend.theNullValue();
            case 16:
                this.$main.$define();
                return Values.empty;
            case 17:
                return trend.formInit();
            case 18:
                return this.$main.trend$Initialize();
            case 19:
                return trend.horizontalArrangement1Init();
            case 20:
                return trend.horizontalArrangement1InitDeferred();
            case 21:
                return trend.horizontalArrangement2Init();
            case 22:
                return trend.horizontalArrangement2InitDeferred();
            case 23:
                return trend.adMobInit();
            case 24:
                return trend.adMobInitDeferred();
            case 25:
                return trend.webInit();
            case 26:
                return trend.webInitDeferred();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Selectors 3 and 5 take a Symbol and reject anything else with -786431, the code that the
     * four-argument check uses for a bad first argument. Selector 3 also appears in match2: one
     * argument means lookup with the FALSE default, and two arguments means lookup with a
     * caller-supplied default.
     */
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 1:
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 10:
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 11:
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            case 12:
                $ctx.value1 = value1;
                $ctx.proc = moduleMethod;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, value1, $ctx);
        }
    }

    /**
     * The casts repeat the matchN checks so that a direct apply call with a bad argument still
     * fails as a WrongType, which carries the procedure name and argument index 1, and not as a
     * bare ClassCastException.
     */
    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.$main.androidLogForm(value1);
                return Values.empty;
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // Converts the primitive boolean into the shared Boolean constants, because Scheme
                // callers compare results against Boolean.FALSE by identity.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.$main.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 11:
                this.$main.sendError(value1);
                return Values.empty;
            case 12:
                this.$main.processException(value1);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    /**
     * Selectors 2, 3 and 6 require a Symbol as the first argument because they bind or look up
     * names in an Environment. Selectors 7, 9 and 14 only queue or convert values to text, so they
     * accept any object.
     */
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 2:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 7:
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 9:
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            case 14:
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.proc = moduleMethod;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, $ctx);
        }
    }

    /**
     * Selector 3 here is the two-argument lookup, whose second value is returned when the name is
     * unbound. Selectors 2, 6, 7 and 9 return Values.empty because their targets are void.
     */
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                this.$main.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.$main.lookupInFormEnvironment(symbol, value2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            case 7:
                this.$main.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(value1, value2);
                return Values.empty;
            case 14:
                return this.$main.lookupHandler(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    /**
     * Selector 13 checks its arguments in order and stops at the first mismatch. The codes run
     * from -786431 for the first argument to -786428 for the fourth, so a String in place of the
     * component gives -786431. Values already checked stay stored in the context when a later one
     * fails.
     */
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext $ctx) {
        switch (moduleMethod.selector) {
            case 8:
                $ctx.value1 = value1;
                $ctx.value2 = value2;
                $ctx.value3 = value3;
                $ctx.value4 = value4;
                $ctx.proc = moduleMethod;
                $ctx.pc = 4;
                return 0;
            case 13:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                $ctx.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                $ctx.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                $ctx.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                $ctx.value4 = value4;
                $ctx.proc = moduleMethod;
                $ctx.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, $ctx);
        }
    }

    /**
     * Selector 8 queues a component entry exactly as given. Selector 13 casts each argument
     * separately so that the WrongType names the position (1 to 4) that failed, then boxes the
     * boolean returned by dispatchEvent.
     */
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.$main.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 13: {
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }
}
