/*
 * Robolectric tests that drive MainActivity's first fragment through real clicks and synthesized
 * map touches, then check text views, popup lists, map graphics and the intents started. Every
 * test begins from setUp, which starts the test server, stores a user id and type, builds the
 * activity and waits for the default street to load. The helpers share the fields activity and
 * root: popup() returns the newest popup window, rows() forces a layout so RecyclerView rows
 * exist, clickRow and tapMarker find targets by label or by the companyName attribute, and tap()
 * waits past the double-tap timeout so a single tap is acted on. lastCall reads the server's
 * recorded requests.
 */
package com.hb712.huanguantong.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.CompanyDeatilsActivity;
import com.hb712.huanguantong.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab (MainActivity's first tab) against the replacement server's area tree: city1 > a1 (s1: c1, c2;
 * s2: c3 without phone), a2 (s3: c4). c1 has two chat contacts, c4 one, c2 none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFragmentMapTianTest {
    /**
     * Tests that edit server data rebuild the activity and reassign activity and root, so every
     * helper reads the fragment that is showing now.
     */
    private MainActivity activity;
    private View root;

    @Before
    public void setUp() {
        // The server and the stored user id and type must be in place before setup() runs, because
        // building the activity starts the fragment's first loads.
        TestServer.start();
        SPUtil.put(RuntimeEnvironment.getApplication(), "key_user_id", "u1");
        SPUtil.put(RuntimeEnvironment.getApplication(), "key_user_type", "1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // get(0) relies on the map fragment being the first fragment the manager holds.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        root = fragment.getView();
        // Tests run only after the area tree has loaded and the default street is chosen; without
        // this wait, marker and label checks would race the first response.
        TestServer.waitFor(() -> text(R.id.tv_choose_area).equals("东湖街道"));
    }

    @Test
    public void choosingAStreetPutsItsCompaniesOnTheMap() {
        // The order checked is the order of graphics in the first overlay, here c1 then c2 of the
        // default street s1.
        assertEquals(Arrays.asList("示例化工有限公司", "示例电镀厂"), names());
        root.findViewById(R.id.rl_choose_area).performClick();
        View pop = popup();
        clickRow(pop.findViewById(R.id.rv_area), "西城区");
        clickRow(pop.findViewById(R.id.rv_street), "西山街道");

        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("西山街道", text(R.id.tv_choose_area));
        assertEquals(Arrays.asList("西山建材公司"), names());
        // Choosing the street also moves the viewpoint, compared on its x within 1e-9.
        assertEquals(114.2, mapView().getCurrentViewpoint(null).getTargetGeometry().getX(), 1e-9);
    }

    @Test
    public void tappingAMarkerShowsItsCompany() {
        tapMarker("示例电镀厂");
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_details).getVisibility());
        assertEquals("示例电镀厂", text(R.id.tv_bottom_company_name));
        assertEquals("13800000002", text(R.id.tv_bottom_tel));

        // A tap 5 px in from the map's bottom-left corner hits no marker, which hides the details
        // panel again.
        tap(5, mapView().getHeight() - 5);
        assertEquals(View.GONE, root.findViewById(R.id.ll_details).getVisibility());
    }

    @Test
    public void searchingTheCompanyListShowsTheChosenCompany() {
        root.findViewById(R.id.ll_choose_company).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.edt_search)).setText("电镀");
        RecyclerView rv = pop.findViewById(R.id.rv);
        TestServer.waitFor(() -> rows(rv).size() == 1);
        clickRow(rv, "示例电镀厂");

        assertEquals("示例电镀厂", text(R.id.tv_choose_company));
        assertEquals("13800000002", text(R.id.tv_bottom_tel));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_details).getVisibility());
    }

    @Test
    public void companyListAfterASearchShowsTheNewStreetsCompanies() {
        root.findViewById(R.id.ll_choose_company).performClick();
        ((EditText) popup().findViewById(R.id.edt_search)).setText("电镀");
        // popup() is called again each time because it always returns the newest popup window.
        TestServer.waitFor(() -> rows(popup().findViewById(R.id.rv)).size() == 1);
        clickRow(popup().findViewById(R.id.rv), "示例电镀厂");
        chooseStreet("西城区", "西山街道");

        root.findViewById(R.id.ll_choose_company).performClick();
        List<String> shown = new ArrayList<>();
        for (TextView row : rows(popup().findViewById(R.id.rv))) {
            shown.add(row.getText().toString());
        }
        assertEquals(Arrays.asList("西山建材公司"), shown);
    }

    @Test
    public void callButtonDialsTheCompanysNumber() {
        tapMarker("示例化工有限公司");
        root.findViewById(R.id.ll_tel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) dialog.findViewById(R.id.tv_user_tel)).getText().toString());
        dialog.findViewById(R.id.rl_btn_call).performClick();

        // The dial intent is read from the activity's queue; getNextStartedActivity removes it, so
        // each intent can be read once.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callButtonWithoutNumberSaysSo() {
        chooseStreet("东城区", "南湖街道");
        tapMarker("示例印刷厂");
        root.findViewById(R.id.ll_tel).performClick();
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        // A null here proves no dial intent was started after the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void navigationStartsTheInstalledMapApp() {
        // Registering a package under this name with the shadow package manager is what makes the
        // fragment treat the map app as installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        tapMarker("示例化工有限公司");
        root.findViewById(R.id.tv_btn_address).performClick();

        Intent go = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", go.getPackage());
        // The destination must start with c1's lat,lng; the full data string is the failure
        // message so a wrong URI shows in the report.
        assertTrue(go.getDataString(), go.getData().getQueryParameter("destination").startsWith("latlng:30.52,114.31|"));
    }

    @Test
    public void navigationWithoutMapAppSaysSo() {
        tapMarker("示例化工有限公司");
        root.findViewById(R.id.tv_btn_address).performClick();
        assertEquals("您还没有安装可用的地图软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsButtonOpensTheCompanysDetails() {
        tapMarker("示例电镀厂");
        root.findViewById(R.id.tv_btn_company_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyDeatilsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("s1", details.getStringExtra(CompanyDeatilsActivity.KEY_AREA_ID));
        assertEquals("c2", details.getStringExtra(CompanyDeatilsActivity.KEY_FACTORY_ID));
        assertEquals("示例电镀厂", details.getStringExtra(CompanyDeatilsActivity.KEY_FACTORY_NAME));
        assertEquals("13800000002", details.getStringExtra(CompanyDeatilsActivity.KEY_TEL_NUM));
    }

    @Test
    public void chatButtonAppearsForACompanyWithContactsAndStartsTheChat() {
        tapMarker("示例化工有限公司");
        View chat = root.findViewById(R.id.ll_btn_message);
        TestServer.waitFor(() -> chat.getVisibility() == View.VISIBLE);
        // lastCall returns the newest request to this path, so it belongs to the marker just
        // tapped.
        ApiServer.Call asked = lastCall("home/listTimUser");
        assertEquals("c1", asked.params.get("companyId"));

        chat.performClick();
        AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // c1 has two contacts, so a picker appears; item 1 is the second contact.
        shadowOf(pick).clickOnItem(1);
        Intent chatWith = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tim_c1_zhou", chatWith.getStringExtra("chatId"));
    }

    @Test
    public void chatButtonWithOneContactStartsItsChatAtOnce() {
        chooseStreet("西城区", "西山街道");
        tapMarker("西山建材公司");
        View chat = root.findViewById(R.id.ll_btn_message);
        // With exactly one contact no picker is shown and the click opens that chat at once.
        TestServer.waitFor(() -> chat.getVisibility() == View.VISIBLE);
        chat.performClick();
        Intent chatWith = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tim_c4_sun", chatWith.getStringExtra("chatId"));
    }

    @Test
    public void chatButtonStaysHiddenForACompanyWithoutContacts() throws InterruptedException {
        tapMarker("示例电镀厂");
        // Waiting for the request, then sleeping 300 ms and a final waitFor, gives the response
        // time to arrive and be handled, so GONE is not just a response still pending.
        TestServer.waitFor(() -> lastCall("home/listTimUser") != null);
        Thread.sleep(300);
        TestServer.waitFor(() -> true);
        assertEquals("c2", lastCall("home/listTimUser").params.get("companyId"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_btn_message).getVisibility());
    }

    @Test
    public void satelliteTypeSwapsTheBaseLayersAndKeepsTheView() {
        tapMarker("示例电镀厂");
        // The x is taken after the tap so the check below shows that switching base layers left
        // the viewpoint where it was.
        double x = mapView().getCurrentViewpoint(null).getTargetGeometry().getX();
        root.findViewById(R.id.tv_map_type_satellite).performClick();
        List<String> layers = new ArrayList<>();
        for (Layer layer : mapView().getMap().getBasemap().getBaseLayers()) {
            layers.add(((WebTiledLayer) layer).getTemplateUri());
        }
        // The first two base layers must be the img and cia templates in that order; the full list
        // is the failure message.
        assertTrue(layers.toString(), layers.get(0).contains("LAYER=img") && layers.get(1).contains("LAYER=cia"));
        assertEquals(x, mapView().getCurrentViewpoint(null).getTargetGeometry().getX(), 1e-9);
    }

    private MapView mapView() {
        return root.findViewById(R.id.map_view);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Only the first graphics overlay is read; the company markers are expected there.
        for (Graphic graphic : mapView().getGraphicsOverlays().get(0).getGraphics()) {
            names.add(graphic.getAttributes().get("companyName").toString());
        }
        return names;
    }

    private void chooseStreet(String area, String street) {
        root.findViewById(R.id.rl_choose_area).performClick();
        View pop = popup();
        clickRow(pop.findViewById(R.id.rv_area), area);
        clickRow(pop.findViewById(R.id.rv_street), street);
    }

    /** Taps the marker of the named company where the map shows it. */
    private void tapMarker(String name) {
        for (Graphic graphic : mapView().getGraphicsOverlays().get(0).getGraphics()) {
            if (name.equals(graphic.getAttributes().get("companyName"))) {
                // locationToScreen turns the marker's map point into pixels, so the touch lands
                // where the marker is drawn at the current viewpoint; the cast assumes point
                // geometry.
                PointF p = mapView().locationToScreen((com.esri.arcgisruntime.geometry.Point) graphic.getGeometry());
                tap(p.x, p.y);
                return;
            }
        }
        // An unknown name fails the test at once instead of tapping nothing.
        throw new AssertionError("no marker " + name);
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form one short tap with no movement.
        mapView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The main looper is idled for longer than the double-tap timeout so the tap is handled as
        // a confirmed single tap; with a 300 ms timeout it idles for 400 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Failing on a closed window stops a test from reading a popup that has already been
        // dismissed.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private List<TextView> rows(RecyclerView rv) {
        // Idling first lets posted adapter updates reach the RecyclerView before it is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Rows are created only during layout, so the list is measured and laid out at a fixed 480
        // by 800; rows that would fall below that height are not found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // A row is either the TextView itself or a container whose label has the id tv.
            rows.add((TextView) (child instanceof TextView ? child : ((ViewGroup) child).findViewById(R.id.tv)));
        }
        return rows;
    }

    private void clickRow(RecyclerView rv, String label) {
        for (TextView row : rows(rv)) {
            if (row.getText().toString().equals(label)) {
                row.performClick();
                // Idling after the click runs what the click posted, such as closing the popup or
                // starting loads, before the caller checks the result.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private ApiServer.Call lastCall(String path) {
        // Each match overwrites the last, so the newest wins; null means no such request. endsWith
        // ignores any base path in front.
        ApiServer.Call last = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith(path)) {
                last = call;
            }
        }
        return last;
    }

    @Test
    public void choosingAStreetWithoutCompaniesTakesTheLastStreetsMarkersOff() {
        // 南湖街道's one company (c3) moves to 东湖街道, so that 南湖街道 has none.
        TestServer.server().db().getAsJsonArray("companies").get(2).getAsJsonObject().addProperty("streetId", "s1");
        // The activity is built again so it loads the edited data; the one from setUp saw the old
        // data.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // With c3 moved, the default street s1 shows three markers.
        TestServer.waitFor(() -> names().size() == 3);
        chooseStreet("东城区", "南湖街道");
        assertEquals("南湖街道", text(R.id.tv_choose_area));
        int markers = 0;
        // All overlays are counted, so a marker left in any overlay fails the check, not just in
        // the first one.
        for (com.esri.arcgisruntime.mapping.view.GraphicsOverlay overlay : mapView().getGraphicsOverlays()) {
            markers += overlay.getGraphics().size();
        }
        assertEquals(0, markers);
    }

    @Test
    public void tappingTheMapBeforeAnyCompanyHasComeIsHarmless() {
        TestServer.server().db().getAsJsonArray("companies").asList().clear();
        // cityDatas is a static field of MainActivity, so it is cleared to keep the new activity
        // from reusing the data loaded in setUp.
        MainActivity.cityDatas.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.getSupportFragmentManager().getFragments().get(0).getView();
        TestServer.waitFor(() -> text(R.id.tv_choose_area).equals("东湖街道"));
        // settle is called so pending loads have finished before the tap.
        TestServer.settle();
        // With no company markers, a tap near the top-left corner must neither throw nor open the
        // details panel.
        tap(5, 5);
        assertEquals(View.GONE, root.findViewById(R.id.ll_details).getVisibility());
    }
}
