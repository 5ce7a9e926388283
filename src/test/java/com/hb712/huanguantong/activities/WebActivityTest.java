/*
 * Checks the site-search screen. WebActivity.open is called from a bare activity, and the intent
 * it starts is used to build the screen. The tests then check the loaded search URL, switching to
 * another site from the title popup, and the WebView's mixed-content setting.
 */
package com.hb712.huanguantong.activities;

import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void searchesTheChosenSiteForTheKeyword() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // open is expected to start WebActivity from the caller with the keyword and site name;
        // the captured intent then builds the screen as the system would.
        WebActivity.open(caller, "废气", "生态环境部");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("生态环境部", activity.titleName.getText().toString());
        // The site's search URL carries the keyword in UTF-8 URL-encoded form, as built from the
        // "废气" passed to open.
        assertEquals("https://www.mee.gov.cn/searchnew/?searchword=%E5%BA%9F%E6%B0%94", shadowOf(activity.webView).getLastLoadedUrl());

        // Tapping the title opens the site-chooser popup, and waitFor lets its list lay out before
        // its rows are read.
        activity.titleName.performClick();
        TestServer.waitFor(() -> true);
        assertTrue(activity.popupWindowChooseWebUrl.isShowing());
        RecyclerView rv = activity.popupWindowChooseWebUrl.getContentView().findViewById(R.id.rv);
        // Position 2 of the chooser list is expected to be this city bureau.
        TextView site = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv);
        assertEquals("大同市生态环境局", site.getText().toString());
        site.performClick();

        // Choosing a site closes the popup, renames the title and reloads the page with that
        // site's own query parameter in place of the first site's.
        assertTrue(!activity.popupWindowChooseWebUrl.isShowing());
        assertEquals("大同市生态环境局", activity.titleName.getText().toString());
        assertEquals("http://sthjj.dt.gov.cn/so/s?qt=%E5%BA%9F%E6%B0%94", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void secureSearchPagesLoadNoInsecureContent() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebActivity.open(caller, "废气", "生态环境部");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // MIXED_CONTENT_NEVER_ALLOW keeps an https search page from loading any http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
    }
}
