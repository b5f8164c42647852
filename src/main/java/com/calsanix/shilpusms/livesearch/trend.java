/*
 * Defines one App Inventor screen as a Form running on the Kawa Scheme runtime. Static symbols and
 * strings name the form, its four components and their properties, and each component has thunks
 * that set its properties. The constructor builds ModuleMethod objects that route through
 * trend$frame back into this class. When the REPL flag is set, run($ctx) applies settings and
 * creates components at once; otherwise it queues them in the instance lists for events,
 * components, global variables and after-creation work. $define runs run(), then drains those
 * lists: it registers events, binds globals, forces deferred form settings, creates components,
 * runs their init thunks and initializes each one.
 */
package com.calsanix.shilpusms.livesearch;

import com.google.appinventor.components.runtime.AdMob;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class trend extends Form implements Runnable {
    /**
     * The static thunk fields are reassigned by every constructor call, so they refer to the frame
     * of the most recently built instance.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formInitThunk = null;
    static ModuleMethod horizontalArrangement1InitThunk = null;
    static ModuleMethod horizontalArrangement1InitThunkDeferred = null;
    static ModuleMethod horizontalArrangement2InitThunk = null;
    static ModuleMethod horizontalArrangement2InitThunkDeferred = null;
    static ModuleMethod adMobInitThunk = null;
    static ModuleMethod adMobInitThunkDeferred = null;
    static ModuleMethod webInitThunk = null;
    static ModuleMethod webInitThunkDeferred = null;
    /**
     * Null between run($ctx) and the end of the first step of $define, which then stores this
     * instance.
     */
    public static trend trend;
    static final SimpleSymbol FORM_NAME;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol APP_NAME;
    static final SimpleSymbol TYPE_TEXT;
    static final SimpleSymbol SIZING;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol TYPE_BOOLEAN;
    static final SimpleSymbol ADMOB1;
    static final SimpleSymbol LOAD_AD;
    static final SimpleSymbol VISIBLE;
    static final SimpleSymbol INITIALIZE_HANDLER;
    static final SimpleSymbol INITIALIZE;
    /**
     * The REPL and non-REPL variants hold the same class name text. The REPL one goes to
     * addComponentWithinRepl and the other is queued for $define, which passes it to Invoke.make.
     */
    static final FString HA1_TYPE_REPL;
    static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
    static final SimpleSymbol HEIGHT;
    /**
     * Passed as the number-typed Height and Width of the arrangements.
     */
    static final IntNum FILL_PARENT;
    static final SimpleSymbol TYPE_NUMBER;
    static final SimpleSymbol WIDTH;
    static final FString HA1_TYPE;
    static final FString HA2_TYPE_REPL;
    static final SimpleSymbol HORIZONTAL_ARRANGEMENT2;
    static final FString HA2_TYPE;
    static final FString ADMOB_TYPE_REPL;
    static final SimpleSymbol AD_UNIT_ID;
    static final FString ADMOB_TYPE;
    static final FString WEB_TYPE_REPL;
    static final SimpleSymbol WEB1;
    static final SimpleSymbol URL;
    static final FString WEB_TYPE;
    static final SimpleSymbol ANDROID_LOG_FORM;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_EVENTS;
    static final SimpleSymbol ADD_TO_COMPONENTS;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SEND_ERROR;
    static final SimpleSymbol DISPATCH_EVENT;
    static final SimpleSymbol LOOKUP_HANDLER;
    public Boolean $Stdebug$Mnform$St;
    public AdMob AdMob1;
    public HorizontalArrangement HorizontalArrangement1;
    public HorizontalArrangement HorizontalArrangement2;
    public Web Web1;
    /**
     * Each entry is a four-element list (container symbol, type name, component symbol, init
     * thunk). Entries are consed on, so the newest comes first, and $define reverses the list
     * before creating anything.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of (component name . event name), newest first. $define registers them in list order
     * without reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises or thunks run by $define after the global variables are bound. They are consed on,
     * so $define reverses the list to force them in the order they were queued.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, each created component and each event handler.
     * dispatchEvent and component creation both resolve names here.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Entries are two-element lists (name symbol, value thunk). Each thunk is called with no
     * arguments and its result is bound in global$Mnvar$Mnenvironment.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each ModuleMethod below is built in the constructor with a selector number that trend$frame
     * switches on to reach the like-named method.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod trend$Initialize;

    static {
        // Each symbol goes through readResolve before it is stored. Any failure is rethrown
        // unchanged through sneakyThrow, because a static initializer cannot declare checked
        // exceptions.
        try {
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            WEB_TYPE = new FString("com.google.appinventor.components.runtime.Web");
            URL = (SimpleSymbol) new SimpleSymbol("Url").readResolve();
            WEB1 = (SimpleSymbol) new SimpleSymbol("Web1").readResolve();
            WEB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Web");
            ADMOB_TYPE = new FString("com.google.appinventor.components.runtime.AdMob");
            AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            ADMOB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.AdMob");
            HA2_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            HORIZONTAL_ARRANGEMENT2 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
            HA2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            HA1_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            TYPE_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            FILL_PARENT = IntNum.make(-2);
            HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            HA1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol("trend$Initialize").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            ADMOB1 = (SimpleSymbol) new SimpleSymbol("AdMob1").readResolve();
            TYPE_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            TYPE_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("trend").readResolve();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Every component and setting is handled along one of two paths, chosen by the runtime's REPL
     * flag. If the flag is anything but FALSE, the work is done immediately and results are
     * written to the context's consumer. Otherwise it is only recorded on this instance for
     * $define to perform later.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        // With FORM_NAME "trend" this yields "trend-global-vars", which names the environment for
        // global variables. The form environment itself is named "trend".
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        trend = null;
        this.form$Mnname$Mnsymbol = FORM_NAME;
        // The queues start empty on each run so that entries from an earlier run are not replayed.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "livesearch", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "trend", TYPE_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN), $result);
        } else {
            // The Promise wraps formInitThunk, so the four form properties are set only when
            // $define forces it, after the global variables are bound.
            addToFormDoAfterCreation(new Promise(formInitThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The Initialize handler is bound under the symbol trend$Initialize, where
            // dispatchEvent later finds it through lookupHandler.
            runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER, this.trend$Initialize);
        } else {
            addToFormEnvironment(INITIALIZE_HANDLER, this.trend$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "trend", "Initialize");
        } else {
            addToEvents(FORM_NAME, INITIALIZE);
        }
        // Creation order matters because $define looks up each container by name while creating
        // components in queued order. HorizontalArrangement1 sits in the form,
        // HorizontalArrangement2 inside it, AdMob1 inside HorizontalArrangement2 and Web1 in the
        // form, so each container is created before its children. The field is cleared here; in
        // deferred mode $define fills it by name.
        this.HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, HA1_TYPE_REPL, HORIZONTAL_ARRANGEMENT1, horizontalArrangement1InitThunk), $result);
        } else {
            addToComponents(FORM_NAME, HA1_TYPE, HORIZONTAL_ARRANGEMENT1, horizontalArrangement1InitThunkDeferred);
        }
        this.HorizontalArrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, HA2_TYPE_REPL, HORIZONTAL_ARRANGEMENT2, horizontalArrangement2InitThunk), $result);
        } else {
            addToComponents(HORIZONTAL_ARRANGEMENT1, HA2_TYPE, HORIZONTAL_ARRANGEMENT2, horizontalArrangement2InitThunkDeferred);
        }
        this.AdMob1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT2, ADMOB_TYPE_REPL, ADMOB1, adMobInitThunk), $result);
        } else {
            addToComponents(HORIZONTAL_ARRANGEMENT2, ADMOB_TYPE, ADMOB1, adMobInitThunkDeferred);
        }
        this.Web1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_TYPE_REPL, WEB1, webInitThunk), $result);
        } else {
            addToComponents(FORM_NAME, WEB_TYPE, WEB1, webInitThunkDeferred);
        }
        runtime.initRuntime();
    }

    /**
     * Sets the same four form properties that the REPL branch of run($ctx) sets directly. It is
     * reached only through formInitThunk (selector 17), and it returns the result of the last
     * property set.
     */
    static Object formInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "livesearch", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "trend", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
    }

    /**
     * setThisForm runs before any component call. LoadAd is called with empty argument lists, and
     * the method returns the result of setting AdMob1 visible.
     */
    public Object trend$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(ADMOB1, LOAD_AD, LList.Empty, LList.Empty);
        return runtime.setAndCoerceProperty$Ex(ADMOB1, VISIBLE, Boolean.TRUE, TYPE_BOOLEAN);
    }

    static Object horizontalArrangement1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Same body as the REPL thunk above. This one is queued in the component list and run in the
     * second pass of $define, after every component exists.
     */
    static Object horizontalArrangement1InitDeferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object horizontalArrangement2Init() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT2, WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object horizontalArrangement2InitDeferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT2, WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object adMobInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(ADMOB1, AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", TYPE_TEXT);
    }

    static Object adMobInitDeferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(ADMOB1, AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", TYPE_TEXT);
    }

    static Object webInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB1, URL, "https://trends.google.com/trends/trendingsearches/daily?geo=US", TYPE_TEXT);
    }

    static Object webInitDeferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB1, URL, "https://trends.google.com/trends/trendingsearches/daily?geo=US", TYPE_TEXT);
    }

    /**
     * Messages are discarded, though callers still build the formatted text before calling.
     */
    public void androidLogForm(Object message) {
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Defaults to Boolean.FALSE, so a name bound to FALSE and an unbound name look the same to
     * callers.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Returns default$Mnvalue when the environment is missing or the name is unbound.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
            return this.form$Mnenvironment.get(name);
        }
        return default$Mnvalue;
    }

    /**
     * Unlike lookupInFormEnvironment, there is no null check, so the form environment must already
     * have been created by run($ctx).
     */
    public boolean isBoundInFormEnvironment(Symbol var) {
        return this.form$Mnenvironment.isBound(var);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * $define reads the entry back with car (container), cadr (type), caddr (component name) and
     * cadddr (init thunk). The argument order here must match those reads.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object name, Object thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is passed on as null and not as the text "null".
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * The message is fetched by calling the object's getMessage through Kawa's named-part lookup,
     * so any object with that method works. The error type comes from YailRuntimeError when
     * available and is otherwise "Runtime Error". Any failure while building the alert is rethrown
     * unchecked.
     */
    public void processException(Object ex) {
        String errorType;
        try {
            Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
            String message = messageValue == null ? null : messageValue.toString();
            if (ex instanceof YailRuntimeError) {
                errorType = ((YailRuntimeError) ex).getErrorType();
            } else {
                errorType = "Runtime Error";
            }
            RuntimeErrorAlert.alert(this, message, errorType, "End Application");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns true only if a handler ran without throwing. If the component name is bound to a
     * different object, nothing runs and false is returned. If the name is not bound at all, the
     * delegation registration for that component and event is removed. A handler failure is
     * logged, its stack trace printed and passed to processException, and false is returned.
     */
    @Override
    public boolean dispatchEvent(Component $component, String $componentName, String $eventName, Object[] $args) {
        boolean handled = false;
        SimpleSymbol componentSymbol = misc.string$To$Symbol($componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Uses identity comparison, so only the exact instance created for that name triggers
            // its handlers.
            if (lookupInFormEnvironment(componentSymbol) == $component) {
                Object handler = lookupHandler($componentName, $eventName);
                try {
                    // The handler receives the event arguments as a Scheme list built from the
                    // whole array.
                    Scheme.apply.apply2(handler, LList.makeList($args, 0));
                    handled = true;
                } catch (Throwable th) {
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, $componentName, $eventName);
        }
        return handled;
    }

    /**
     * Combines the two names through EventDispatcher.makeFullEventName, turns the result into a
     * symbol and looks it up in the form environment. It yields Boolean.FALSE when no handler is
     * bound, and null names are passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        String componentNameText = componentName == null ? null : componentName.toString();
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentNameText, eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run() is logged and reported, but setup continues with
                // whatever the queues hold.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            trend = this;
            // Binding the form under its own name lets components whose container is FORM_NAME,
            // such as HorizontalArrangement1, find this instance during creation.
            addToFormEnvironment(FORM_NAME, this);
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair eventPair;
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameText = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
                events = eventPair.getCdr();
            }
            try {
                // Added at the head of the list, so after the reversal below it is evaluated after
                // every variable queued earlier. Its thunk yields null, which binds
                // *the-null-value* to null.
                addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
                Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (globalVars != LList.Empty) {
                    Pair varPair;
                    try {
                        varPair = (Pair) globalVars;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, globalVars);
                    }
                    Object varInfo = varPair.getCar();
                    Object var = lists.car.apply1(varInfo);
                    Object valueThunk = lists.cadr.apply1(varInfo);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
                    globalVars = varPair.getCdr();
                }
                // In deferred mode this holds the formInit promise queued by run($ctx), so the
                // form properties are set before any component is created.
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair thunkPair;
                    try {
                        thunkPair = (Pair) afterCreation;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, afterCreation);
                    }
                    misc.force(thunkPair.getCar());
                    afterCreation = thunkPair.getCdr();
                }
                // Reversing restores the queued order of HorizontalArrangement1,
                // HorizontalArrangement2, AdMob1 and Web1. Three separate passes follow: create
                // every component, then run every init thunk, then initialize each one. Because of
                // this, property thunks run only after all components exist.
                Object components = lists.reverse(this.components$Mnto$Mncreate);
                Object remaining = components;
                while (remaining != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Instantiates the class named by the type string with the container object as
                    // its constructor argument. The result is then stored in the public field
                    // named after the component and bound in the form environment.
                    Object component = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, component);
                    remaining = componentPair.getCdr();
                }
                remaining = components;
                while (remaining != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // An entry with Boolean.FALSE as its thunk has no property settings and is
                    // skipped.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    remaining = componentPair.getCdr();
                }
                remaining = components;
                while (remaining != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) remaining;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, remaining);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads the component back from its field by name, so the field and the
                    // environment binding refer to the same object.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    remaining = componentPair.getCdr();
                }
                // Returning here skips the YailRuntimeError handler. Such errors from any pass are
                // reported through processException, while every other throwable reaches the outer
                // catch and is rethrown unchecked.
                return;
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Concatenates the names of the given symbols, in argument order, into one symbol; for
     * example, the symbols Web and 1 give Web1. Names are collected in reverse and then reversed
     * in place before the string-append. An argument that is not a Symbol raises a WrongType that
     * names symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(argsArray, 0);
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object element = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) element;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, element);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence joinedText;
        try {
            joinedText = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(joinedText);
    }

    static Object theNullValue() {
        return null;
    }

    public trend() {
        // Registers the module, then creates one frame whose $main points back here. Every
        // ModuleMethod below shares that frame and differs only in its selector, which must match
        // a case in the frame's switch statements.
        ModuleInfo.register(this);
        trend$frame frame = new trend$frame();
        frame.$main = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime3026514101819895353.scm:552");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        formInitThunk = new ModuleMethod(frame, 17, null, 0);
        this.trend$Initialize = new ModuleMethod(frame, 18, INITIALIZE_HANDLER, 0);
        horizontalArrangement1InitThunk = new ModuleMethod(frame, 19, null, 0);
        horizontalArrangement1InitThunkDeferred = new ModuleMethod(frame, 20, null, 0);
        horizontalArrangement2InitThunk = new ModuleMethod(frame, 21, null, 0);
        horizontalArrangement2InitThunkDeferred = new ModuleMethod(frame, 22, null, 0);
        adMobInitThunk = new ModuleMethod(frame, 23, null, 0);
        adMobInitThunkDeferred = new ModuleMethod(frame, 24, null, 0);
        webInitThunk = new ModuleMethod(frame, 25, null, 0);
        webInitThunkDeferred = new ModuleMethod(frame, 26, null, 0);
    }

    /**
     * Swaps the context's consumer for VoidConsumer, so values that run($ctx) writes through
     * writeValues are discarded when entered this way. Any throwable is caught and handed, along
     * with the saved consumer, to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable failure = null;
        try {
            run($ctx);
        } catch (Throwable caught) {
            failure = caught;
        }
        ModuleBody.runCleanup($ctx, failure, $result);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, checked throwables pass through without being wrapped.
        // The RuntimeException return type lets callers write throw sneakyThrow(th), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
