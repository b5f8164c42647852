// Stand-in for the components library (Web), written from the callers in this project.
package com.google.appinventor.components.runtime;

/** A non-visible component that holds a web address. */
public class Web implements Component {
    private String url;

    public Web(ComponentContainer container) {
    }

    public void Url(String url) {
        this.url = url;
    }

    public String Url() {
        return url;
    }
}
