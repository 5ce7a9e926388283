/*
 * Shows companies as labelled markers on a Tianditu web-tiled map, with a cascading city → area →
 * street chooser and a searchable company chooser shown in popups. Region data is copied from
 * MainActivity.cityDatas into four lists that the adapters display. A broadcast triggers a reload
 * of those lists. Picking a street rebuilds the marker overlay and reframes the map. Picking a
 * company, from the list or by tapping its marker, fills and slides up the bottom panel, zooms in,
 * and asks the server for the company's chat users so the message button can appear. The map-type
 * buttons rebuild the basemap and then its annotation layer.
 */
package com.hb712.huanguantong.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.CompanyDeatilsActivity;
import com.hb712.huanguantong.adapters.PopChooseAreaAdapter;
import com.hb712.huanguantong.adapters.PopChooseCityAdapter;
import com.hb712.huanguantong.adapters.PopChooseCompanyAdapter;
import com.hb712.huanguantong.adapters.PopChooseStreetAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.beans.TimUserModel;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.custom.TitleCallTelDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyTimUserList;
import com.hb712.huanguantong.tianditu.TianDiTuLayer;
import com.hb712.huanguantong.tianditu.TianDiTuLayerType;
import com.hb712.huanguantong.utils.BitmapUtils;
import com.hb712.huanguantong.utils.Gps;
import com.hb712.huanguantong.utils.JumpMapUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MainFragmentMapTian extends BaseFragment {

    @BindView(R.id.map_view)
    MapView mapView;
    private Unbinder unbinder;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.iv_down_up_area)
    ImageView ivDownUpArea;
    @BindView(R.id.rl_choose_area)
    LinearLayout rlChooseArea;
    @BindView(R.id.iv_down_up_company)
    ImageView ivDownUpCompany;
    @BindView(R.id.tv_choose_company)
    TextView tvChooseCompany;
    @BindView(R.id.ll_choose_company)
    LinearLayout llChooseCompany;
    @BindView(R.id.tv_bottom_company_name)
    TextView tvBottomCompanyName;
    @BindView(R.id.tv_bottom_tel)
    TextView tvBottomTel;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.ll_btn_message)
    LinearLayout llBtnMessage;
    @BindView(R.id.tv_btn_company_details)
    TextView tvBtnCompanyDetails;
    @BindView(R.id.tv_btn_address)
    TextView tvBtnAddress;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_map_type_normal)
    TextView tvMapTypeNormal;
    @BindView(R.id.tv_map_type_satellite)
    TextView tvMapTypeSatellite;
    @BindView(R.id.v_trans)
    View vTrans;

    /**
     * Built lazily on the first area click and then reused: later clicks only show or dismiss this
     * same window.
     */
    PopupWindow popChooseArea;
    /**
     * The RecyclerViews exist only once their popup has been built; rvArea is touched by the city
     * click handler, which can only fire from inside that popup.
     */
    private RecyclerView rvCity;
    private RecyclerView rvArea;
    private RecyclerView rvStreet;
    private RecyclerView rvCompany;

    /**
     * These four lists are cleared and refilled in place and never reassigned, because the
     * adapters were constructed with these exact list objects.
     */
    private List<CityData> listCity = new ArrayList<>();
    private List<AreaData> listArea = new ArrayList<>();
    private List<StreetData> listStreet = new ArrayList<>();
    private List<CompanyData> listCompany = new ArrayList<>();
    /**
     * Holds the marker graphics for the current listCompany; it is rebuilt on every initMarker
     * call.
     */
    private List<Graphic> listGraphicCompany = new ArrayList<>();


    private PopChooseCityAdapter chooseCityAdapter;
    private PopChooseAreaAdapter chooseAreaAdapter;
    private PopChooseStreetAdapter chooseStreetAdapter;
    private PopChooseCompanyAdapter chooseCompanyAdapter;
    private EditText edt_search;

    //弹出数据选择的pop中的数据
    private String choosedAreaId = "";
    /**
     * The chosen street's id and name are passed to the company details screen.
     */
    private String choosedStreetId = "";
    private String choosedStreetName = "";
    private String choosedCompanyId = "";
    /**
     * Stays null until the first company is selected; the details button checks for that before
     * using it.
     */
    private CompanyData chooseCompanyData;
    private PopupWindow popupWindowChooseCompany;
    /**
     * Replaced by companyTimUserListener after each selection request; the message button reads it
     * to start a chat.
     */
    private List<TimUserModel> listTimUser = new ArrayList<>();
    private PostCompanyTimUserList postCompanyTimUserList = new PostCompanyTimUserList();
    /**
     * Registered in iniBroadCast and unregistered in onDestroyView, so the two must stay paired.
     */
    MainActivityCompanyAreaDataBroadcastReceiver areaDataBroadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container, so the root layout's layout_ attributes are not
        // resolved against one.
        View view = inflater.inflate(R.layout.main_fragment_map_tian, null);
        unbinder = ButterKnife.bind(this, view);
        iniBroadCast();
        // Order matters: initMap must run before refreshAreaCompanyData, which draws markers on
        // mapView, and initRv must build the adapters before refreshAreaCompanyData calls
        // notifyDataSetChanged on them.
        initMap();
        initRv();
        refreshAreaCompanyData();
        return view;
    }

    /**
     * The callback reloads the region lists and markers whenever the receiver reports new company
     * or area data.
     */
    private void iniBroadCast() {
        areaDataBroadcastReceiver = MainActivityCompanyAreaDataBroadcastReceiver.registerAndgetInstence(
                context, new MainActivityCompanyAreaDataBroadcastReceiver.ReturnCallBack() {
                    @Override
                    public void refresh() {
                        refreshAreaCompanyData();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        context.unregisterReceiver(areaDataBroadcastReceiver);
        // The view's map is not used again: its rendering resources go with it.
        mapView.dispose();
        super.onDestroyView();
    }

    /**
     * Resets the chooser to the first city, its first area, that area's first street and the
     * street's company list, then redraws the markers. The selected flags are set on the same
     * objects held in MainActivity.cityDatas, since addAll copies references.
     */
    private void refreshAreaCompanyData() {
        listCity.clear();
        listArea.clear();
        listStreet.clear();
        listCompany.clear();
        // With no city data, every list stays empty and the else branch below resets the labels.
        if (MainActivity.cityDatas.size() > 0) {
            listCity.addAll(MainActivity.cityDatas);
            listCity.get(0).setSelected(true);
            for (AreaData areaData : listCity.get(0).getListArea()) {
                areaData.setSelected(false);
                listArea.add(areaData);
            }
        }
        if (listArea.size() > 0) {
            listArea.get(0).setSelected(true);
            if (listArea.get(0).getListStreet().size() > 0) {
                // The area label shows the first street's name, and choosedAreaId takes that
                // street's id.
                tvChooseArea.setText(listArea.get(0).getListStreet().get(0).getAreaName());
                choosedAreaId = listArea.get(0).getListStreet().get(0).getAreaId();
                listArea.get(0).getListStreet().get(0).setSelected(true);
                listStreet.addAll(listArea.get(0).getListStreet());
            }
        }
        if (listStreet.size() > 0) {
            listStreet.get(0).setSelected(true);
            choosedStreetId = listStreet.get(0).getAreaId();
            choosedStreetName = listStreet.get(0).getAreaName();
            if (listStreet.get(0).getCompanyList().size() > 0) {
                listStreet.get(0).getCompanyList().get(0).setSelected(true);
                choosedCompanyId = listStreet.get(0).getCompanyList().get(0).getCompanyId();
                listCompany.addAll(listStreet.get(0).getCompanyList());
            }
        } else {
            // No street is available, so both labels fall back to their prompt texts and the ids
            // are cleared.
            tvChooseArea.setText("请选择区域");
            choosedAreaId = "";
            tvChooseCompany.setText("请选择企业");
            choosedCompanyId = "";
        }
        chooseCityAdapter.notifyDataSetChanged();
        chooseAreaAdapter.notifyDataSetChanged();
        chooseStreetAdapter.notifyDataSetChanged();
        chooseCompanyAdapter.notifyDataSetChanged();

        // Runs even when the lists are empty; initMarker then clears the old markers and shows the
        // fallback viewpoint.
        initMarker();

    }

    private void initRv() {
        // City click: marks only the tapped city as selected, loads its areas, and empties the
        // street column. The company list is left alone until a street is picked.
        chooseCityAdapter = new PopChooseCityAdapter(listCity, new PopChooseCityAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                for (CityData cityData : listCity) {
                    cityData.setSelected(false);
                }
                listCity.get(pos).setSelected(true);
                chooseCityAdapter.notifyDataSetChanged();

                // INVISIBLE rather than GONE keeps the empty area column's space in the popup
                // layout.
                if (listCity.get(pos).getListArea().size() == 0) {
                    rvArea.setVisibility(View.INVISIBLE);
                } else {
                    rvArea.setVisibility(View.VISIBLE);
                }
                listArea.clear();
                listArea.addAll(listCity.get(pos).getListArea());
                chooseAreaAdapter.notifyDataSetChanged();

                listStreet.clear();
                chooseStreetAdapter.notifyDataSetChanged();

            }
        });
        chooseAreaAdapter = new PopChooseAreaAdapter(listArea, new PopChooseAreaAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                // Area click: marks only the tapped area as selected and replaces the street
                // column with that area's streets.
                for (AreaData areaData : listArea) {
                    areaData.setSelected(false);
                }
                listArea.get(pos).setSelected(true);
                chooseAreaAdapter.notifyDataSetChanged();

                listStreet.clear();
                listStreet.addAll(listArea.get(pos).getListStreet());
                chooseStreetAdapter.notifyDataSetChanged();

            }
        });

        chooseStreetAdapter = new PopChooseStreetAdapter(listStreet, new PopChooseStreetAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                // Street click is the point where the chooser commits. It stores the street, swaps
                // in its companies, updates the labels, closes the popup and redraws the markers.
                for (StreetData streetData : listStreet) {
                    streetData.setSelected(false);
                }
                listStreet.get(pos).setSelected(true);
                chooseStreetAdapter.notifyDataSetChanged();

                choosedStreetId = listStreet.get(pos).getAreaId();
                choosedStreetName = listStreet.get(pos).getAreaName();

                listCompany.clear();
                listCompany.addAll(listStreet.get(pos).getCompanyList());
                // The previously chosen company belongs to the old street, so its name is blanked.
                tvChooseCompany.setText("");
                tvChooseArea.setText(listStreet.get(pos).getAreaName());

                // Dismissing fires the popup's OnDismissListener, which resets the arrow icon and
                // clears the dim layer.
                popChooseArea.dismiss();

                initMarker();
            }
        });

        chooseCompanyAdapter = new PopChooseCompanyAdapter(listCompany, new PopChooseCompanyAdapter.Listenner() {
            @Override
            public void onItemClick(CompanyData companyData) {
                // Routes through the same selectCompany used by marker taps, so both paths fill
                // the bottom panel in the same way.
                selectCompany(companyData);
                popupWindowChooseCompany.dismiss();
            }
        });
    }

    /**
     * Null until initMarker first finds companies. When a later street has none, this still points
     * at the removed, emptied overlay, so taps find nothing and just hide the panel.
     */
    private GraphicsOverlay graphicsOverlay;

    private void initMap() {

        // Credentials for the ArcGIS runtime are set before any map object is created.
        ArcGISRuntimeEnvironment.setApiKey("YOUR_ARCGIS_API_KEY");
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");

        // This imagery map is shown only briefly: updateMap at the end of initMap replaces it with
        // the Tianditu basemap.
        ArcGISMap map = new ArcGISMap(BasemapStyle.ARCGIS_IMAGERY_STANDARD);
        mapView.setMap(map);
        mapView.setAttributionTextVisible(false);

        mapView.setOnTouchListener(
                new DefaultMapViewOnTouchListener(getContext(), mapView) {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {

                        // The identify call needs integer screen pixels, so the float touch
                        // position is rounded.
                        Point clickPoint = new Point(
                                Math.round(motionEvent.getX()),
                                Math.round(motionEvent.getY()));
                        // Before the first company is loaded there is no overlay to look in.
                        if (graphicsOverlay == null) {
                            return true;
                        }
                        // from the graphics overlay, get graphics near the tapped location
                        final ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphics = mapView.identifyGraphicsOverlayAsync(graphicsOverlay, clickPoint, 10.0, false, 1);
                        try {
                            // get() waits for the identify result before the tap is handled.
                            List<Graphic> graphics = identifyGraphics.get().getGraphics();
                            if (!graphics.isEmpty()) {

                                // The cast holds because every graphic in this overlay is built by
                                // getGraphic with a Point geometry.
                                com.esri.arcgisruntime.geometry.Point geometry = (com.esri.arcgisruntime.geometry.Point) graphics.get(0).getGeometry();
                                // Scale 4000 zooms much closer than the 100000 used to frame a
                                // whole street.
                                Viewpoint viewpoint = new Viewpoint(geometry.getY(), geometry.getX(), 4000);
                                mapView.setViewpointAsync(viewpoint, 0.5f);
                                // getGraphic always stores these three attributes as strings,
                                // using empty strings for missing values, so toString() does not
                                // meet a missing key for markers made here.
                                selectCompany(new CompanyData(graphics.get(0).getAttributes().get("companyName").toString(),
                                        graphics.get(0).getAttributes().get("companyId").toString(),
                                        geometry.getX(),
                                        geometry.getY(),
                                        graphics.get(0).getAttributes().get("tel").toString()));
                            } else {
                                // A tap on empty map space closes the bottom panel.
                                hideBottomAnim();
                            }
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                        }

                        return true;
                    }

                    @Override
                    public boolean onRotate(MotionEvent motionEvent, double rotationAngle) {
                        return false;
                    }


                });

        updateMap();

    }


    /**
     * Rebuilds the map from mLayerType, mSRType and mIsCN. The base layer must come first because
     * it installs a new ArcGISMap, and the annotation layer is then added to that map's basemap.
     */
    public void updateMap() {
        addBaseMapLayer(mLayerType, mSRType);
        updateAnnotationLayer(mIsCN);
    }

    private void hideBottomAnim() {
        // The guard stops the slide-out from replaying when the panel is already hidden.
        if (llDetails.getVisibility() == View.GONE) {
            return;
        }
        // Moves the panel from its own position down by 1.0 of its own height over 200 ms, so it
        // slides off the bottom edge as it turns GONE.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(200);
        llDetails.setAnimation(translateAnimation);
        llDetails.setVisibility(View.GONE);
    }

    private void showBottomAnim() {
        if (llDetails.getVisibility() == View.VISIBLE) {
            return;
        }
        // The reverse of hideBottomAnim: the panel starts one full height below and slides up into
        // place.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        llDetails.setVisibility(View.VISIBLE);
        llDetails.setAnimation(translateAnimation);
    }

    /**
     * Stores the company, writes its name and phone into the chooser label and bottom panel, zooms
     * to it at scale 4000, starts the chat-user request and then slides the panel up.
     */
    private void selectCompany(CompanyData chooseCompanyData) {
        this.chooseCompanyData = chooseCompanyData;
        tvChooseCompany.setText(chooseCompanyData.getCompanyName());
        tvBottomCompanyName.setText(chooseCompanyData.getCompanyName());
        tvBottomTel.setText(chooseCompanyData.getManagerPhone());
        Viewpoint viewpoint = new Viewpoint(chooseCompanyData.getLatitude(), chooseCompanyData.getLongitude(), 4000);
        mapView.setViewpointAsync(viewpoint, 0.5f);
        // The message button is hidden on every selection. Only companyTimUserListener shows it
        // again, and only when it receives at least one user of this company.
        llBtnMessage.setVisibility(View.GONE);
        // The same request object is reused for each selection, with companyId set before each
        // post.
        postCompanyTimUserList.addParams("companyId", chooseCompanyData.getCompanyId());
        postCompanyTimUserList.post(companyTimUserListener);

        showBottomAnim();
    }

    /**
     * Builds one marker: a WGS84 point taken from the Gps wrapper, drawn with a bitmap of the
     * company-name label.
     */
    private Graphic getGraphic(CompanyData companyData, Gps gps) {
        //经纬度
        com.esri.arcgisruntime.geometry.Point point = new com.esri.arcgisruntime.geometry.Point(gps.getWgLon(), gps.getWgLat(), SpatialReferences.getWgs84());
        //图片标注
        PictureMarkerSymbol markerSymbol = new PictureMarkerSymbol(new BitmapDrawable(getViewBitmap(companyData.getCompanyName())));

        Graphic graphic = new Graphic(point, markerSymbol);
        // Null or empty fields are stored as empty strings so the tap handler can call toString()
        // on every attribute.
        graphic.getAttributes().put("companyId", TextUtils.isEmpty(companyData.getCompanyId()) ? "" : companyData.getCompanyId());
        graphic.getAttributes().put("companyName", TextUtils.isEmpty(companyData.getCompanyName()) ? "" : companyData.getCompanyName());
        graphic.getAttributes().put("tel", TextUtils.isEmpty(companyData.getManagerPhone()) ? "" : companyData.getManagerPhone());
        return graphic;
    }

    /**
     * Hides the panel, replaces the marker overlay with one for listCompany, and frames the map on
     * the middle of the companies' coordinate range.
     */
    private void initMarker() {
        hideBottomAnim();
        // Zero stands for "not set" in these bounds; a company at 0 latitude or longitude is
        // treated as having no position.
        double maxLon = 0;
        double minLon = 0;
        double maxLat = 0;
        double minLat = 0;
        // The previous overlay is cleared and removed before a fresh one is built, so markers
        // never pile up across streets, and a street without companies shows none.
        listGraphicCompany.clear();
        if (graphicsOverlay != null) {
            graphicsOverlay.getGraphics().clear();
            mapView.getGraphicsOverlays().remove(graphicsOverlay);
        }
        if (listCompany.size() > 0) {
            for (CompanyData companyData : listCompany) {
                // Seeds all four bounds from the first company whose latitude and longitude are
                // both positive, so the min comparisons below start from a real value instead of
                // 0.
                if (companyData.getLatitude() > 0 && companyData.getLongitude() > 0) {
                    maxLon = companyData.getLongitude();
                    minLon = companyData.getLongitude();
                    maxLat = companyData.getLatitude();
                    minLat = companyData.getLatitude();
                    break;
                }
            }

            graphicsOverlay = new GraphicsOverlay();
            for (CompanyData companyData : listCompany) {
                // Every company gets a marker, including one without coordinates, but only
                // positive coordinates can change the bounds.
                Gps gps = new Gps(companyData.getLatitude(), companyData.getLongitude());
                listGraphicCompany.add(getGraphic(companyData, gps));
                if (companyData.getLongitude() > maxLon) {
                    maxLon = companyData.getLongitude();
                }
                // The min checks require a positive value, so a company with 0 coordinates cannot
                // drag the minimum to 0. The max checks need no guard because the seed is already
                // positive.
                if (companyData.getLongitude() > 0 && companyData.getLongitude() < minLon) {
                    minLon = companyData.getLongitude();
                }
                if (companyData.getLatitude() > maxLat) {
                    maxLat = companyData.getLatitude();
                }
                if (companyData.getLatitude() > 0 && companyData.getLatitude() < minLat) {
                    minLat = companyData.getLatitude();
                }
            }
            // If no company had positive coordinates, all bounds remain 0 and the view is not
            // moved.
            if (maxLat != 0 && maxLon != 0 && minLat != 0 && minLon != 0) {
                // Center of the range, e.g. latitudes 39.9 and 40.1 with longitudes 116.3 and
                // 116.5 give center 40.0, 116.4, shown at scale 100000.
                double lat = (maxLat + minLat) / 2;
                double lon = (maxLon + minLon) / 2;

                Viewpoint viewpoint = new Viewpoint(lat, lon, 100000);

                mapView.setViewpointAsync(viewpoint, 0.5f);
            }
            graphicsOverlay.getGraphics().addAll(listGraphicCompany);
            // The overlay belongs to the MapView rather than the ArcGISMap, so markers survive
            // updateMap swapping the map.
            mapView.getGraphicsOverlays().add(graphicsOverlay);
            // The loading dialog is closed in both branches, whether or not any company was drawn.
            stopLoadingDialog();

        } else {
            // A street without companies gets a fixed center at scale 50000.
            Viewpoint viewpoint = new Viewpoint(40.103004, 113.373073, 50000);
            mapView.setViewpointAsync(viewpoint, 0.5f);
            stopLoadingDialog();
        }


    }

    /**
     * Inflates the marker label layout with the company name. It is used only as a source for
     * getViewBitmap and is never attached to the screen.
     */
    private View addressPointView(String title) {
        View view = View.inflate(context, R.layout.layout_address_point, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(title);
        return view;
    }

    /**
     * Turns the detached label view into a Bitmap. The view is measured, laid out at its measured
     * size, then captured from its drawing cache, and a drop shadow is drawn onto the result.
     */
    private Bitmap getViewBitmap(String title) {
        View pointView = addressPointView(title);
        pointView.setDrawingCacheEnabled(true);
        //测量View大小
        pointView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //发送位置和尺寸到View及其所有的子View
        pointView.layout(0, 0, pointView.getMeasuredWidth(), pointView.getMeasuredHeight());
        pointView.buildDrawingCache();
        Bitmap drawingCache = pointView.getDrawingCache();
        drawingCache = BitmapUtils.drawImageDropShadow(drawingCache);
        return Bitmap.createBitmap(drawingCache);
    }

    //Pop 选择 区域
    private void showPopWindowArea(View view) {
        // Builds the three-column chooser on the first area click, attaching the existing adapters
        // so it shows the current selection state.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_map_choose_area, null);
        rvCity = contentView.findViewById(R.id.rv_city);
        rvArea = contentView.findViewById(R.id.rv_area);
        rvStreet = contentView.findViewById(R.id.rv_street);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(linearLayoutManager);
        rvCity.setAdapter(chooseCityAdapter);

        LinearLayoutManager linearLayoutManagerArea = new LinearLayoutManager(context);
        linearLayoutManagerArea.setOrientation(RecyclerView.VERTICAL);
        rvArea.setLayoutManager(linearLayoutManagerArea);
        rvArea.setAdapter(chooseAreaAdapter);

        LinearLayoutManager linearLayoutManagerStreet = new LinearLayoutManager(context);
        linearLayoutManagerStreet.setOrientation(RecyclerView.VERTICAL);
        rvStreet.setLayoutManager(linearLayoutManagerStreet);
        rvStreet.setAdapter(chooseStreetAdapter);

        // Full width and content height. Focusable plus outside-touchable lets a tap outside the
        // popup or the back key dismiss it.
        popChooseArea = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popChooseArea.setFocusable(true);
        popChooseArea.setOutsideTouchable(true);
        //设置弹窗动画
        popChooseArea.setAnimationStyle(R.style.popmenu_animation);
        // The first showing drops 8 pixels below the anchor; later re-shows in onClick use no
        // offset.
        popChooseArea.showAsDropDown(view, 0, 8);
        // Every dismissal, by a street pick or by tapping outside, restores the down arrow and
        // fades the dim layer out.
        popChooseArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDownUpArea.setImageResource(R.mipmap.down_666666);
                backgroundAlpha(0f);
            }
        });

    }

    //选择企业
    private void showPopWindowCompany(View view) {
        // Unlike the area popup, this one is rebuilt each time it opens, so the search field
        // starts empty.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_map_choose_company, null);
        rvCompany = contentView.findViewById(R.id.rv);
        edt_search = contentView.findViewById(R.id.edt_search);

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action applies the typed text as a filter on the company
                // adapter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    chooseCompanyAdapter.getFilter().filter(edt_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing also filters on each change, so the list follows the field live; a
                // cleared field sends an empty query.
                if (s.length() <= 0) {
                    chooseCompanyAdapter.getFilter().filter("");
                } else {
                    chooseCompanyAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCompany.setLayoutManager(linearLayoutManager);
        rvCompany.setAdapter(chooseCompanyAdapter);

        popupWindowChooseCompany = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowChooseCompany.setFocusable(true);
        popupWindowChooseCompany.setOutsideTouchable(true);
        //设置弹窗动画
        popupWindowChooseCompany.setAnimationStyle(R.style.popmenu_animation);
        // Anchored directly under the company chooser bar with no offset.
        popupWindowChooseCompany.showAsDropDown(view, 0, 0);
        popupWindowChooseCompany.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDownUpCompany.setImageResource(R.mipmap.down_white);
                backgroundAlpha(0f);
            }
        });

    }

    /**
     * One handler for every clickable control. Actions on the bottom panel act on
     * chooseCompanyData, the company last picked through selectCompany.
     */
    @OnClick({R.id.ll_choose_company, R.id.tv_map_type_normal, R.id.tv_map_type_satellite,
            R.id.rl_choose_area, R.id.tv_btn_company_details, R.id.tv_btn_address, R.id.ll_tel, R.id.ll_btn_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tel:
                // With no phone number, a toast is shown and no dialog opens.
                if (TextUtils.isEmpty(chooseCompanyData.getManagerPhone())) {
                    Toast.makeText(context, "暂无联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                TitleCallTelDialog dialog = new TitleCallTelDialog(context, chooseCompanyData.getCompanyName(),
                        chooseCompanyData.getManagerPhone(), new TitleCallTelDialog.OnBtnClickListenner() {
                    @Override
                    public void onclick(Dialog telDialog) {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + chooseCompanyData.getManagerPhone()));
                        startActivity(intent);
                        telDialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_btn_address://导航
                // Tries the navigation apps in a fixed order and uses the first one installed.
                // Latitude and longitude are passed as strings in that order.
                if (JumpMapUtils.isInstalled(getContext(), "com.autonavi.minimap")) {
                    JumpMapUtils.goToGaodeMap(getContext(), chooseCompanyData.getLatitude() + "",
                            chooseCompanyData.getLongitude() + "", chooseCompanyData.getCompanyName());
                } else if (JumpMapUtils.isInstalled(getContext(), "com.baidu.BaiduMap")) {
                    JumpMapUtils.goToBaiduMap(getContext(), chooseCompanyData.getLatitude() + "",
                            chooseCompanyData.getLongitude() + "", chooseCompanyData.getCompanyName());
                } else if (JumpMapUtils.isInstalled(getContext(), "com.tencent.map")) {
                    JumpMapUtils.goToTencentMap(getContext(), chooseCompanyData.getLatitude() + "",
                            chooseCompanyData.getLongitude() + "", chooseCompanyData.getCompanyName());
                } else {
                    toShortToast("您还没有安装可用的地图软件");
                }
                break;
            case R.id.ll_choose_company:
                // Toggles: a visible popup is dismissed, and its dismiss listener undoes the arrow
                // and dimming; otherwise a fresh popup is built.
                if (popupWindowChooseCompany != null && popupWindowChooseCompany.isShowing()) {
                    popupWindowChooseCompany.dismiss();
                } else {
                    showPopWindowCompany(llChooseCompany);
                    ivDownUpCompany.setImageResource(R.mipmap.up_white);
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.rl_choose_area:
                // The first click builds the popup; later clicks toggle the same window.
                if (popChooseArea == null) {
                    showPopWindowArea(rlChooseArea);
                    ivDownUpArea.setImageResource(R.mipmap.up_666666);
                    backgroundAlpha(0.5f);
                } else {
                    if (popChooseArea.isShowing()) {
                        popChooseArea.dismiss();
                    } else {
                        popChooseArea.showAsDropDown(rlChooseArea);
                        ivDownUpArea.setImageResource(R.mipmap.up_666666);
                        backgroundAlpha(0.5f);
                    }
                }
                break;
            case R.id.tv_map_type_normal:
                // Highlights the chosen button and clears the other one. The current viewpoint is
                // captured before updateMap installs a new ArcGISMap and restored afterwards, so
                // switching the map type keeps the user's position and scale.
                tvMapTypeNormal.setBackgroundResource(R.drawable.bg_main_5dp);
                tvMapTypeSatellite.setBackground(null);
                mLayerType = TianDiTuLayerType.VECTOR;
                Viewpoint currentViewpoint1 = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
                updateMap();
                if (currentViewpoint1 != null) {
                    mapView.setViewpointAsync(currentViewpoint1);
                }
                break;
            case R.id.tv_map_type_satellite:
                tvMapTypeSatellite.setBackgroundResource(R.drawable.bg_main_5dp);
                tvMapTypeNormal.setBackground(null);
                mLayerType = TianDiTuLayerType.IMAGE;
                Viewpoint currentViewpoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
                updateMap();
                if (currentViewpoint != null) {
                    mapView.setViewpointAsync(currentViewpoint);
                }
                break;
            case R.id.tv_btn_company_details:
                // Opens details only after a company has been selected at least once.
                if (chooseCompanyData != null) {
                    CompanyDeatilsActivity.open(context, choosedStreetId, choosedStreetName, chooseCompanyData.getCompanyId(), "" +
                            chooseCompanyData.getCompanyName(), chooseCompanyData.getManagerPhone(), chooseCompanyData.getCompanyName(),
                            chooseCompanyData.getLatitude(), chooseCompanyData.getLongitude());
                }
                break;
            case R.id.ll_btn_message:
                // One chat user opens the chat directly. Otherwise a picker lists every user's
                // nickname; the button is shown only when the list is non-empty, so this branch
                // normally sees two or more users.
                if (listTimUser.size() == 1) {
                    ContactUtils.startChatActivity(listTimUser.get(0).getTimId(), 1, listTimUser.get(0).getTimNick(), "");
                } else {
                    String[] nicknames = new String[listTimUser.size()];
                    for (int i = 0; i < listTimUser.size(); i++) {
                        nicknames[i] = listTimUser.get(i).getTimNick();
                    }
                    new AlertDialog.Builder(context).setTitle("请选择联系人")
                            .setItems(nicknames, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ContactUtils.startChatActivity(listTimUser.get(which).getTimId(), 1,
                                            listTimUser.get(which).getTimNick(), "");
                                }
                            }).show();
                }
                break;
            default:
                break;
        }
    }

    //显示灰色遮罩
    public void backgroundAlpha(float bgAlpha) {
        // Fades the transparent overlay view to the given alpha over 180 ms: 0.5 dims the screen
        // behind an open popup, and 0 clears it. Passing null removes any listener left on the
        // shared animator.
        vTrans.animate().alpha(bgAlpha).setDuration(180).setListener(null);
    }

    /**
     * On success, replaces listTimUser with the server's users and shows the message button if
     * there is at least one. On failure nothing changes, so the button stays hidden from
     * selectCompany.
     */
    private ApiListener companyTimUserListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            listTimUser.clear();
            listTimUser.addAll(((PostCompanyTimUserList) apiUtil).listTimUser);
            if (listTimUser.size() > 0) {
                llBtnMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void failrure(ApiUtil apiUtil) {

        }
    };

    // 指定默认要加载的网络地图图层
    // 天地图的投影类型
    private TianDiTuLayerType mLayerType = TianDiTuLayerType.VECTOR;
    /**
     * Defaults used by updateMap: vector tiles in the ID_2000 projection with Chinese labels. The
     * map-type buttons change mLayerType only.
     */
    private TianDiTuLayerType.SR mSRType = TianDiTuLayerType.SR.ID_2000;

    // 标注图层是否显示中文,默认为中文显示
    private boolean mIsCN = true;

    /**
     * 添加天地图特定图层类型的在线图层
     *
     * @param layerType 图层类型
     */
    private void addBaseMapLayer(TianDiTuLayerType layerType, TianDiTuLayerType.SR sr) {
        // Wraps the requested Tianditu tile layer in a new Basemap and ArcGISMap. Setting that map
        // on mapView drops the previous map and its layers, which resets the view.
        WebTiledLayer layer = TianDiTuLayer.getInstance().getLayer(layerType, sr);
        layer.loadAsync();
        Basemap basemap = new Basemap(layer);
        mapView.setMap(new ArcGISMap(basemap));
    }

    /**
     * 添加标注图层
     * 由于天地图的标注图层是与服务图层分开的，所以需要额外加载
     *
     * @param isCh 标注的语言
     */
    private void updateAnnotationLayer(boolean isCh) {
        // Picks the label layer matching the base type and language. TERRAIN only has a Chinese
        // choice here, and mSRType is read from the field rather than a parameter.
        TianDiTuLayerType layerType = null;
        switch (mLayerType) {
            case VECTOR:
                layerType = isCh ? TianDiTuLayerType.VECTOR_ANNOTATION_CN : TianDiTuLayerType.VECTOR_ANNOTATION_EN;
                break;
            case TERRAIN:
                if (isCh) {
                    layerType = TianDiTuLayerType.TERRAIN_ANNOTATION_CN;
                }
                break;
            case IMAGE:
                layerType = isCh ? TianDiTuLayerType.IMAGE_ANNOTATION_CN : TianDiTuLayerType.IMAGE_ANNOTATION_EN;
                break;
            default:
                break;
        }

        WebTiledLayer layer = TianDiTuLayer.getInstance().getLayer(layerType, mSRType);
        layer.loadAsync();
        // Added to the basemap of the map that addBaseMapLayer just installed, so this call has to
        // follow it.
        mapView.getMap().getBasemap().getBaseLayers().add(layer);
    }
}
