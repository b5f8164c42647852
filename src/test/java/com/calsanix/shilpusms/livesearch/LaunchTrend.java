/*
 * Prints the launched trend screen's title, then its view tree from the content frame down. Each
 * view gets one line with its class, width, height and visibility. Children are indented two more
 * spaces than their parent. Logcat output is sent to standard output first, so log lines from
 * components show up among the printed lines.
 */
package com.calsanix.shilpusms.livesearch;

import android.view.View;
import android.view.ViewGroup;
import com.google.youngandroid.runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the Android host, launches the trend screen and this prints what it
 * shows. With -Drepl=true the block runtime first runs as under the live-testing companion.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTrend {
    @Test
    public void launch() {
        // Set before launch so that the AdMob request logged while Initialize runs is printed too.
        ShadowLog.stream = System.out;
        // Boolean.getBoolean is true only when the system property reads "true", in any case. The
        // flag must be set before buildActivity, because the form is built during setup.
        if (Boolean.getBoolean("repl")) {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        }
        trend screen = Robolectric.buildActivity(trend.class).setup().get();
        System.out.println("title: " + screen.getTitle());
        // The content frame's only child is the form's vertical LinearLayout, which Form.onCreate
        // installed with setContentView.
        print(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), "");
    }

    private static void print(View view, String indent) {
        // Layout params are read without a null check, so every view passed in must already have a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        System.out.println(indent + view.getClass().getSimpleName() + " width " + size(params.width) + ", height "
                + size(params.height) + (view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String size(int size) {
        // These are Android's codes (MATCH_PARENT -1, WRAP_CONTENT -2), not the components' codes.
        // An arrangement Width of -2 becomes MATCH_PARENT, so it prints as fill parent.
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent" : size == ViewGroup.LayoutParams.WRAP_CONTENT ? "wrap" : size + "px";
    }
}
