// Stand-in for the components library (Form), written from the callers in this project.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.youngandroid.runtime;
import gnu.mapping.Symbol;
import java.lang.reflect.Method;

/**
 * A screen: an activity whose components are laid out top to bottom. onCreate makes it the current
 * form, builds it with $define(), then raises its Initialize event.
 */
public abstract class Form extends Activity implements ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout layout;
    private String appName;
    private String sizing;
    private boolean titleVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        runtime.setThisForm();
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Creates the screen's components and sets their properties. */
    public abstract void $define();

    public abstract void addToFormEnvironment(Symbol name, Object value);

    public abstract Object lookupInFormEnvironment(Symbol name);

    /** Calls the component's Initialize method, if it has one. */
    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public String AppName() {
        return appName;
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
    }

    public String Sizing() {
        return sizing;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public String Title() {
        return getTitle().toString();
    }

    public void TitleVisible(boolean titleVisible) {
        // Only stores the flag. The library's Form also hides or shows the title bar.
        this.titleVisible = titleVisible;
    }

    public boolean TitleVisible() {
        return titleVisible;
    }
}
