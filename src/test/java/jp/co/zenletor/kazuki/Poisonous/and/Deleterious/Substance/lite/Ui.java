/*
 * Test helpers: read the app's "pref" preferences and resources, find a view by its exact text,
 * and click, then run pending main looper work. Dialog helpers read or tap the most recent
 * AlertDialog through Robolectric shadows. assertGlossary chains these helpers through three
 * dialogs, and each dialog() call returns whatever was shown last.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do as a person would: find a text on screen, answer dialogs, read the saved data. */
final class Ui {

    /**
     * The helpers are static, so no instance is needed.
     */
    private Ui() {
    }

    static SharedPreferences prefs() {
        // Tests seed and read the store named "pref"; a different name would give them an empty
        // store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    static Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /** The view on screen whose text is exactly this. */
    static View withText(Activity activity, String text) {
        // Fails the test at once instead of returning null, so callers can chain a click or
        // isShown on the result.
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            fail("no view shows " + text);
        }
        return found;
    }

    private static View find(View view, String text) {
        // The match is exact and ignores visibility, so a hidden view can be returned. The search
        // is depth-first, and the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                View found = find(group.getChildAt(n), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        // Click handlers can post work such as starting activities or showing dialogs; idling the
        // main looper runs it before the test reads the outcome.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Returns the latest AlertDialog created, which may already be dismissed, so callers read
        // it right after the action that shows it.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    static String[] items(AlertDialog dialog) {
        CharSequence[] items = shadowOf(dialog).getItems();
        String[] texts = new String[items.length];
        for (int n = 0; n < items.length; n++) {
            texts[n] = items[n].toString();
        }
        return texts;
    }

    /** Taps item n of the dialog shown last. */
    static void choose(int n) {
        // The dialog whose list is tapped is fetched at call time, so choose must follow the
        // action that showed that dialog.
        shadowOf(dialog()).clickOnItem(n);
        idle();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Walks the glossary shown last: row か行, its second term, that term's text, then もどる. */
    static void assertGlossary() {
        assertEquals("用語集", title(dialog()));
        // Item 1 of the row dialog must open a dialog titled か行 that lists the wordk array.
        choose(1);
        String[] words = res().getStringArray(R.array.wordk);
        AlertDialog terms = dialog();
        assertEquals("か行", title(terms));
        assertArrayEquals(words, items(terms));

        // Term 1's text comes from messagek at the same index, so the two arrays must stay
        // aligned, as DataTest checks.
        choose(1);
        AlertDialog text = dialog();
        assertEquals(words[1], title(text));
        assertEquals(res().getStringArray(R.array.messagek)[1], shadowOf(text).getMessage().toString());

        // The positive button of the text dialog must open a fresh dialog for the same row rather
        // than reuse the earlier one, which assertNotSame checks.
        press(text, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(terms, dialog());
        assertEquals("か行", title(dialog()));
        assertArrayEquals(words, items(dialog()));
    }
}
