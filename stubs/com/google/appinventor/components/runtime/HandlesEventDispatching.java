// Stand-in for the components library (HandlesEventDispatching), written from the callers in this project.
package com.google.appinventor.components.runtime;

/** What events are delegated to: the form, which finds and runs their handlers. */
public interface HandlesEventDispatching {
    /**
     * The library's interface also declares canDispatchEvent, which this stub leaves out.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
