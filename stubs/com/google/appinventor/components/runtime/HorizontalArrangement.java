// Stand-in for the components library (HorizontalArrangement), written from the callers in this project.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A container that lays its components out left to right. Width and Height are pixels, or -1 for
 * automatic (the default) and -2 for fill parent.
 */
public class HorizontalArrangement implements ComponentContainer {
    private final ComponentContainer container;
    private final LinearLayout layout;
    private int width = -1;
    private int height = -1;

    public HorizontalArrangement(ComponentContainer container) {
        this.container = container;
        layout = new LinearLayout(container.getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        container.getLayout().addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int layoutSize(int size) {
        // Other negative values pass through as raw sizes here. The library also reads values
        // below -1000 as percentages, encoded as -1000 minus the percent.
        return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
    }

    @Override
    public Activity getActivity() {
        return container.getActivity();
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    public void Width(int width) {
        this.width = width;
        layout.getLayoutParams().width = layoutSize(width);
        layout.requestLayout();
    }

    public int Width() {
        return width;
    }

    public void Height(int height) {
        this.height = height;
        layout.getLayoutParams().height = layoutSize(height);
        layout.requestLayout();
    }

    public int Height() {
        return height;
    }
}
