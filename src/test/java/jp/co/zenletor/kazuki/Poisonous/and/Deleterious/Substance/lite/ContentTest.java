package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The study pages: Content's buttons and the page that Content2 shows. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Prefix a WebView uses for files packaged in the assets folder; stripping it leaves the path
     * that AssetManager.open expects.
     */
    private static final String ASSETS = "file:///android_asset/";

    /**
     * Collects Buttons depth-first in child order, so the list order matches the page order
     * asserted at the end; a Button's own children are not searched.
     */
    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                buttons(((ViewGroup) view).getChildAt(n), found);
            }
        }
    }

    @Test
    public void eachButtonOpensItsPageFromTheAssets() throws Exception {
        Content content = Robolectric.buildActivity(Content.class).setup().get();
        assertTrue(content.findViewById(R.id.adView) instanceof AdView);
        List<Button> found = new ArrayList<>();
        buttons(content.findViewById(android.R.id.content), found);

        List<String> pages = new ArrayList<>();
        for (Button button : found) {
            Ui.click(button);
            // getNextStartedActivity takes the intent off the queue, so each button's check sees
            // only its own launch.
            Intent started = shadowOf(content).getNextStartedActivity();
            assertEquals(Content2.class.getName(), started.getComponent().getClassName());
            Content2 page = Robolectric.buildActivity(Content2.class, started).setup().get();
            String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
            assertTrue(button.getText() + ": " + url, url.startsWith(ASSETS));
            String name = url.substring(ASSETS.length());
            try (InputStream html = page.getAssets().open(name)) {
                // Reading one byte proves that the asset opens and is not empty; open throws
                // IOException for a missing name.
                assertTrue(name, html.read() >= 0);
            }
            // For example, "hou01.html" becomes "hou01".
            pages.add(name.replace(".html", ""));
        }
        assertEquals(Arrays.asList("hou01", "hou02", "hou03", "hou04", "hou05", "hou06",
                "ch01", "ch02", "ch03", "ch04", "ch05", "ch06", "ch07", "ch08",
                "pro01", "pro02", "pro03", "pro04", "pro05", "pro06", "culc1"), pages);
    }

    @Test
    public void bothScreensOfferTheGlossaryAndTheCopyright() {
        Content content = Robolectric.buildActivity(Content.class).setup().get();
        Ui.click(Ui.withText(content, "法規：目的と定義"));
        Intent started = shadowOf(content).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Content2.class, started).setup().get();
        // Both activities use the same menu ids, so one loop checks both.
        for (Activity screen : new Activity[] {content, page}) {
            shadowOf(screen).clickMenuItem(R.id.item1);
            Ui.assertGlossary();
            shadowOf(screen).clickMenuItem(R.id.item2);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copyright"));
        }
    }
}
