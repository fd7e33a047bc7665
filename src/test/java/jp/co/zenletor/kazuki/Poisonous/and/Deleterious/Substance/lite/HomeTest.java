/*
 * Launches the home screen from the manifest's launcher intent before each test, asserting that
 * the intent names MainActivity. The tests then check the title and banner, the help dialog and
 * the screen each home button starts. They also check the glossary dialogs and the notice page.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity home;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so views are attached and
        // isShown can be true.
        home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsHomeWithBanner() {
        assertEquals(home.getString(R.string.app_name), home.getTitle().toString());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        assertTrue(Ui.withText(home, "法規").isShown());
    }

    @Test
    public void optionsMenuOpensHelp() {
        shadowOf(home).clickMenuItem(R.id.help);
        assertEquals("つかいかた", Ui.title(Ui.dialog()));
        // The message is read through the shadow because AlertDialog has no public getter for it.
        assertTrue(shadowOf(Ui.dialog()).getMessage().toString().startsWith("各項目の内容を説明します。"));
    }

    @Test
    public void eachButtonStartsItsScreen() {
        // LinkedHashMap keeps insertion order, so the buttons are clicked in this order, and a
        // failure message names the label that broke.
        Map<String, Class<? extends Activity>> buttons = new LinkedHashMap<>();
        buttons.put("法規", Activity1.class);
        buttons.put("化学", Activity2.class);
        buttons.put("性質", Activity3.class);
        buttons.put("本試験形式（30問）", Activity_test.class);
        buttons.put("問題一覧", List0.class);
        buttons.put("学習ページ", Content.class);
        buttons.put("成績", Performance.class);
        buttons.put("お知らせ", Advertising.class);
        for (Map.Entry<String, Class<? extends Activity>> button : buttons.entrySet()) {
            Ui.click(Ui.withText(home, button.getKey()));
            // Each click's intent is taken off the queue here, so the next pass reads the next
            // button's launch.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(button.getKey(), button.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void glossaryGoesRowTermTextAndBack() {
        Ui.click(Ui.withText(home, "用語集"));
        Ui.assertGlossary();
    }

    @Test
    public void advertisingOpensItsPage() {
        Ui.click(Ui.withText(home, "お知らせ"));
        Activity page = Robolectric.buildActivity(Advertising.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // The first child of android.R.id.content is the root view the page set as its content;
        // the test expects a TextView.
        View content = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content.isShown());
        assertTrue(((TextView) content).getText().toString().startsWith("このアプリは"));
    }
}
