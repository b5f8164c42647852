// Stand-in for the components library (EventDispatcher), written from the callers in this project.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

/** Keeps which delegate handles which event under which component name, and raises events. */
public class EventDispatcher {
    private record Delegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    }

    private static final List<Delegation> delegations = new ArrayList<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        delegations.add(new Delegation(delegate, componentName, eventName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        delegations.remove(new Delegation(delegate, componentName, eventName));
    }

    /** The name a handler is bound under, such as trend$Initialize. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * Raises the component's event: offers it to each delegate registered for that event, with the
     * component name it was registered under. True when a delegate handled it.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Delegation delegation : new ArrayList<>(delegations)) {
            if (delegation.eventName.equals(eventName)) {
                handled |= delegation.delegate.dispatchEvent(component, delegation.componentName, eventName, args);
            }
        }
        return handled;
    }
}
