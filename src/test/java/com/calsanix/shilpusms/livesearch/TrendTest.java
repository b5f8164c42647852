/*
 * Checks each job of the trend screen against a freshly launched activity. The jobs are the tree
 * and properties that $define builds, the ad request made on Initialize, event delegation through
 * EventDispatcher, the live-testing build path, error alerts, and the Kawa procedures the form
 * exposes. Assertions read the stubs' observable traces: AdMob and RetValManager log lines, and
 * Robolectric's latest AlertDialog. The repl flag is static, so the test that sets it must put it
 * back for the tests after it.
 */
package com.calsanix.shilpusms.livesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.AdMob;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the trend screen, each from its start: the screen launched by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest {
    /**
     * The ad unit ID that $define is expected to give AdMob1. The logged ad request must contain
     * it.
     */
    private static final String AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String URL = "https://trends.google.com/trends/trendingsearches/daily?geo=US";

    private static trend launch() {
        return Robolectric.buildActivity(trend.class).setup().get();
    }

    /**
     * Kawa's string->symbol interns, so equal names give the same Symbol. The assertSame checks on
     * symbols and on symbolAppend rely on this.
     */
    private static Symbol sym(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * Expects some dialog to have been shown already, and checks the most recent one.
     */
    private static AlertDialog latestAlert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        return alert;
    }

    @Test
    public void openingTheScreenBuildsTheDesign() {
        trend screen = launch();
        assertEquals("trend", screen.getTitle().toString());
        assertEquals("livesearch", screen.AppName());
        assertEquals("Responsive", screen.Sizing());
        assertFalse(screen.TitleVisible());
        // -2 is the components' fill-parent code. Below, the outer layout's params show the height
        // as MATCH_PARENT.
        assertEquals(-2, screen.HorizontalArrangement1.Width());
        assertEquals(-2, screen.HorizontalArrangement1.Height());
        assertEquals(-2, screen.HorizontalArrangement2.Width());
        assertEquals(AD_UNIT, screen.AdMob1.AdUnitID());
        assertEquals(URL, screen.Web1.Url());
        ViewGroup outer = screen.HorizontalArrangement1.getLayout();
        // Web's constructor adds no view, so only the outer arrangement's layout sits in the
        // form's layout.
        assertEquals(1, screen.getLayout().getChildCount());
        assertSame(outer, screen.getLayout().getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, outer.getLayoutParams().height);
        assertSame(screen.HorizontalArrangement2.getLayout(), outer.getChildAt(0));
        assertEquals(1, screen.HorizontalArrangement2.getLayout().getChildCount());
        // The form is bound in its own environment under its screen name, just as its components
        // are under theirs.
        assertSame(screen, screen.lookupInFormEnvironment(sym("trend")));
        assertSame(screen.AdMob1, screen.lookupInFormEnvironment(sym("AdMob1")));
        assertSame(screen.Web1, screen.lookupInFormEnvironment(sym("Web1")));
        // The null value is bound to Java null. Only isBound can tell that apart from an unbound
        // name, because get gives null for both.
        assertTrue(screen.global$Mnvar$Mnenvironment.isBound(sym("*the-null-value*")));
        assertNull(screen.global$Mnvar$Mnenvironment.get(sym("*the-null-value*")));
    }

    @Test
    public void initializeLoadsAndShowsTheAd() {
        trend screen = launch();
        // One log line means LoadAd ran exactly once during launch, and for the configured unit.
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertTrue(ShadowLog.getLogsForTag("AdMob").get(0).msg.contains(AD_UNIT));
        assertTrue(screen.AdMob1.Visible());
    }

    @Test
    public void eventsReachTheHandlerOfTheBoundInstanceOnly() {
        trend screen = launch();
        // Delegates are picked by event name only, so the screen is offered this Web's Initialize
        // under the name trend. It declines because the component bound under trend is the screen,
        // not this Web.
        assertFalse(EventDispatcher.dispatchEvent(new Web(screen), "Initialize"));
        // The screen's own Initialize is handled again, which adds a second ad request to the one
        // made at launch.
        assertTrue(EventDispatcher.dispatchEvent(screen, "Initialize"));
        assertEquals(2, ShadowLog.getLogsForTag("AdMob").size());

        // Ghost is not bound yet, so this dispatch can find no matching component and returns
        // false.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        assertFalse(EventDispatcher.dispatchEvent(screen, "Click"));
        // Binding Ghost and a handler now is not enough, because the failed dispatch above already
        // dropped the registration. It has to be registered again before Click is handled.
        screen.addToFormEnvironment(sym("Ghost"), screen);
        screen.addToFormEnvironment(sym("Ghost$Click"), trend.nullValueThunk);
        assertFalse("the delegation of an unbound name is withdrawn", EventDispatcher.dispatchEvent(screen, "Click"));
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        // Now handled, because the name Ghost is bound to the very component raising Click.
        assertTrue(EventDispatcher.dispatchEvent(screen, "Click"));
    }

    @Test
    public void theReplBuildsTheSameScreenAtOnce() {
        // Set before launch so that $define takes the live-testing path. The finally block resets
        // it, since the static field would otherwise affect later tests.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            trend screen = launch();
            // In this mode components are reached through the form environment, and the screen's
            // field stays null.
            assertNull(screen.HorizontalArrangement1);
            HorizontalArrangement outer = (HorizontalArrangement) screen.lookupInFormEnvironment(sym("HorizontalArrangement1"));
            HorizontalArrangement inner = (HorizontalArrangement) screen.lookupInFormEnvironment(sym("HorizontalArrangement2"));
            AdMob ad = (AdMob) screen.lookupInFormEnvironment(sym("AdMob1"));
            assertSame(outer.getLayout(), screen.getLayout().getChildAt(0));
            assertSame(inner.getLayout(), outer.getLayout().getChildAt(0));
            assertEquals(-2, outer.Height());
            assertEquals(-2, inner.Width());
            assertEquals(URL, ((Web) screen.lookupInFormEnvironment(sym("Web1"))).Url());
            assertEquals("trend", screen.getTitle().toString());
            assertFalse(screen.TitleVisible());
            assertEquals(AD_UNIT, ad.AdUnitID());
            assertTrue(ad.Visible());
            // Initialize still runs once in this mode, so the ad is requested once.
            assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    @Test
    public void errorsAreShownInAnAlertThatEndsTheScreen() throws Throwable {
        trend screen = launch();
        // A YailRuntimeError uses its error type as the alert's title and its message as the body.
        screen.processException(new YailRuntimeError("no such width", "Bad Value"));
        latestAlert("Bad Value", "no such width");

        EventDispatcher.registerEventForDelegation(screen, "Web1", "GotText");
        // No GotText handler is expected. Dispatch gives false, and a Runtime Error alert appears
        // instead of an exception escaping.
        assertFalse(EventDispatcher.dispatchEvent(screen.Web1, "GotText"));
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Any other exception gets the generic Runtime Error title, with its own message as the
        // body.
        screen.process$Mnexception.apply1(new IllegalStateException("boom"));
        AlertDialog alert = latestAlert("Runtime Error", "boom");
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The click's work is queued on the main looper. Idling it runs the button's
        // activity.finish() before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // send-error hands the text to the companion's return channel, which the stub logs under
        // RetValManager.
        screen.send$Mnerror.apply1("lost");
        assertTrue(ShadowLog.getLogsForTag("RetValManager").get(0).msg.contains("lost"));
    }

    @Test
    public void theFormProceduresServeTheirCalls() throws Throwable {
        trend screen = launch();
        // Each form procedure is a ModuleMethod: applyN checks the argument count, then the form's
        // matchN checks the argument types.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(sym("Probe"), "value");
        assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("Probe")));
        assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("Probe")));
        // An unbound name with no default gives Boolean.FALSE, not null.
        assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("Unbound")));
        assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("Unbound"), "default"));
        // A trend that was never created has its own empty environment, so even Probe falls back
        // to the default.
        assertEquals("default", new trend().lookup$Mnin$Mnform$Mnenvironment.apply2(sym("Probe"), "default"));
        // lookup-handler takes the component and event names as strings and gives back the bound
        // handler procedure itself.
        assertSame(screen.trend$Initialize, screen.lookup$Mnhandler.apply2("trend", "Initialize"));
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen, "trend", "Initialize", new Object[0]));
        // A String where a Symbol is needed is refused by match1 with a code naming position 1.
        // ModuleMethod turns that code into WrongType.
        WrongType refused = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Probe"));
        assertTrue(refused.getMessage().contains("argument 1"));
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // The two symbols' names are joined, so Web1 and Url give the interned symbol Web1Url.
        assertSame(sym("Web1Url"), trend.symbolAppend(new Object[] {sym("Web1"), sym("Url")}));
        // The String element fails inside symbol->string, where it is that call's only argument,
        // argument 1.
        WrongType refused = assertThrows(WrongType.class, () -> trend.symbolAppend(new Object[] {sym("Web1"), "Url"}));
        assertTrue(refused.getMessage().contains("argument 1 of symbol->string"));
    }
}
