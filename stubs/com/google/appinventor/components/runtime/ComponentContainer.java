// Stand-in for the components library (ComponentContainer), written from the callers in this project.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.ViewGroup;

/** What holds components, the form or an arrangement: each component's constructor takes its container. */
public interface ComponentContainer extends Component {
    /**
     * Here components reach their container through getActivity and getLayout. The library's
     * ComponentContainer offers $context, $form and $add instead.
     */
    Activity getActivity();

    /** The view that the contained components' views are added to. */
    ViewGroup getLayout();
}
