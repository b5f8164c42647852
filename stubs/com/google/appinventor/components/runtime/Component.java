// Stand-in for the components library (Component), written from the callers in this project.
package com.google.appinventor.components.runtime;

/** A component of a screen: the form itself, an arrangement, a visible or a non-visible component. */
public interface Component {
}
