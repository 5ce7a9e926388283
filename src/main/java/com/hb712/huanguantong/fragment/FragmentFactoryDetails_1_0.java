/*
 * Shows one company's dashboard: five approval counters, a refresh timestamp, a list of doors with
 * the first door's last opening, and tiles for video and adding an alarm. onCreateView restores
 * the company values from the arguments, binds the views and builds the reusable request objects.
 * It then wires pull-to-refresh and calls getData, which sends the count request and the door-list
 * request without waiting for either. When doors come back, the door-list callback chains a record
 * request for the first door, and only that reply reveals the list and ends the refresh. Opening a
 * door from a row plays an open animation, and 3 seconds after it ends a close animation plays.
 */
package com.hb712.huanguantong.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.CompanyDoorTableActivity;
import com.hb712.huanguantong.activities.FactoryLiveActivity_HK;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanyAddAlarmActivity;
import com.hb712.huanguantong.adapters.CompanyDoorAdapter;
import com.hb712.huanguantong.base.BaseFragment;
import com.hb712.huanguantong.beans.ApproveCountBeans;
import com.hb712.huanguantong.beans.CompanyDoorListBean;
import com.hb712.huanguantong.beans.CompanyDoorTableListBean;
import com.hb712.huanguantong.custom.ShowGifDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyApproveCount;
import com.hb712.huanguantong.network.my_api.post.PostListCompanyDoor;
import com.hb712.huanguantong.network.my_api.post.PostListCompanyDoorTable;
import com.hb712.huanguantong.network.my_api.post.PostOpenDoor;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentFactoryDetails_1_0 extends BaseFragment{
    private Unbinder unbinder;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_text4)
    TextView tvText4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.tv_text5)
    TextView tvText5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_add_baojing)
    LinearLayout llAddBaoJing;
    @BindView(R.id.ll_bottom_enpromi)
    LinearLayout llBottomEnpromi;
    @BindView(R.id.rv_door)
    RecyclerView rvDoor;
    private CompanyDoorAdapter companyDoorAdapter;
    private Typeface tfNum;
    private List<CompanyDoorListBean> listDoor = new ArrayList<>();

    /**
     * These start empty and keep their values until the constructor or the argument array in
     * onCreateView overwrites them; the request objects take companyId as it stands at that point.
     */
    private String companyId = "";
    private String companyName = "";
    private String areaId = "";
    private String areaName = "";

    /**
     * The system recreates the fragment through this constructor; the ids and names come back from
     * the arguments that the other constructor sets.
     */
    public FragmentFactoryDetails_1_0() {
    }

    /**
     * The values are kept both in fields and in the "company" argument array, in the order id,
     * name, area id, area name. An instance recreated through the empty constructor gets them back
     * in onCreateView, which reads indices 0 to 3 in that same order.
     */
    public FragmentFactoryDetails_1_0(String companyId, String companyName, String areaId, String areaName) {
        this.companyId = companyId;
        this.areaId = areaId;
        this.companyName = companyName;
        this.areaName = areaName;
        Bundle args = new Bundle();
        args.putStringArray("company", new String[]{companyId, companyName, areaId, areaName});
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments win over the fields whenever the array is present, and such an array must hold
        // at least four entries.
        String[] company = getArguments() == null ? null : getArguments().getStringArray("company");
        if (company != null) {
            companyId = company[0];
            companyName = company[1];
            areaId = company[2];
            areaName = company[3];
        }
        // The layout is inflated with no parent, so it is not attached here; the fragment
        // machinery attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_factory_details_1_0, null);
        // Every @BindView field, including refreshLayout used below, stays null until this bind
        // runs, so no view may be touched before it.
        unbinder = ButterKnife.bind(this, view);

        // These request objects are built once per view and reused by every refresh; getData
        // depends on them, so it must not run before this point.
        postListCompanyDoor = new PostListCompanyDoor(companyId);
        postListDoorTable = new PostListCompanyDoorTable();

        postCompanyApproveCount = new PostCompanyApproveCount(companyId);
        tfNum = Typeface.createFromAsset(context.getAssets(),"fonts/home_weather.ttf");
        tvNum1.setTypeface(tfNum);
        tvNum2.setTypeface(tfNum);
        tvNum3.setTypeface(tfNum);
        tvNum4.setTypeface(tfNum);
        tvNum5.setTypeface(tfNum);
        tvText1.setTypeface(tfNum);
        tvText2.setTypeface(tfNum);
        tvText3.setTypeface(tfNum);
        tvText4.setTypeface(tfNum);
        tvText5.setTypeface(tfNum);
        // Only pull-to-refresh is enabled. Each path through the list listeners ends with
        // finishRefresh, so the header closes whatever the network returns.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Only user type "2" gets the add-alarm tile; the bottom bar is hidden in both branches.
        if(SPUtil.getUserType().equals("2")){
            llAddBaoJing.setVisibility(View.VISIBLE);
            llBottomEnpromi.setVisibility(View.GONE);
        }else{
            llAddBaoJing.setVisibility(View.GONE);
            llBottomEnpromi.setVisibility(View.GONE);
        }
        // initRv must come before getData, because the list callback calls notifyDataSetChanged on
        // companyDoorAdapter.
        initRv();
        getData();
        return view;
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_video, R.id.ll_add_baojing})
    public void onClick(View view){
        // Taps that follow a previous one too quickly are dropped here, on top of the debouncing
        // the binding class adds.
        if(FastDoubleClickUtils.isFastDoubleClick()) return;
        switch (view.getId()){
            case R.id.ll_1: //全部
                // The fourth argument picks the list filter: ll_1 passes -1, and ll_2 to ll_5 pass
                // 0 to 3 in tile order, the same order in which tvNum2 to tvNum5 are filled.
                BanGongListActivity.open(context, areaId, companyId, -1, 0);
                break;
            case R.id.ll_2:
                BanGongListActivity.open(context, areaId, companyId, 0, 0);
                break;
            case R.id.ll_3:
                BanGongListActivity.open(context, areaId, companyId, 1, 0);
                break;
            case R.id.ll_4:
                BanGongListActivity.open(context, areaId, companyId, 2, 0);
                break;
            case R.id.ll_5:
                BanGongListActivity.open(context, areaId, companyId, 3, 0);
                break;
            case R.id.ll_video:
                FactoryLiveActivity_HK.open(context, companyId, "");
                break;
            case R.id.ll_add_baojing:
                // When no company name is stored, the fallback label is passed instead.
                EventCompanyAddAlarmActivity.open(context, SPUtil.get(context, "key_user_company_name", "企业用户").toString());
                break;
        }
    }

    /**
     * closrDoorRunnable is the single token for the delayed close, so openDoor can cancel a
     * pending close by removing it.
     */
    Handler handler = new Handler();
    Runnable closrDoorRunnable = new Runnable() {
        @Override
        public void run() {
            closeDoor();
        }
    };
    private ShowGifDialog gifDialogClose;
    private ShowGifDialog gifDialogOpen;
    /**
     * Each call builds a new dialog that dismisses itself once the GIF finishes playing.
     */
    private void closeDoor() {
        gifDialogClose = new ShowGifDialog(context, R.mipmap.door_close, "门禁已关闭", new ShowGifDialog.GifListener() {
            @Override
            public void gifPlayComplete() {
                gifDialogClose.dismiss();
            }
        });
        gifDialogClose.setCancelable(true);
        gifDialogClose.show();
    }
    /**
     * The pending close is cancelled first, so repeated openings lead to only one close. For
     * example: open at t=0, its GIF ends at t=2, and a close is scheduled for t=5; a second open
     * at t=3 cancels that close and schedules a new one 3 s after its own GIF ends.
     */
    private void openDoor() {
        handler.removeCallbacks(closrDoorRunnable);
        gifDialogOpen = new ShowGifDialog(context, R.mipmap.door_open, "门禁已打开", new ShowGifDialog.GifListener() {
            @Override
            public void gifPlayComplete() {
                gifDialogOpen.dismiss();
                handler.postDelayed(closrDoorRunnable, 3000);
            }
        });
        gifDialogOpen.setCancelable(true);
        gifDialogOpen.show();
    }

    private void initRv() {
        companyDoorAdapter = new CompanyDoorAdapter(listDoor, new CompanyDoorAdapter.Listenner() {
            @Override
            public void onOpenDoor(int position) {
                // position indexes listDoor, the list object handed to the adapter. Success plays
                // the door animations; failure shows the server's message.
                new PostOpenDoor(listDoor.get(position).getId()).post(new ApiListener() {
                    @Override
                    public void success(ApiUtil util) {
                        openDoor();
                    }

                    @Override
                    public void failrure(ApiUtil util) {
                        toShortToast(util.msg);
                    }
                });
            }

            @Override
            public void onItemClick(int position) {
                /**
                 * 查看开门记录
                 */
                CompanyDoorTableActivity.open(context, listDoor.get(position).getName()+"开门记录", listDoor.get(position).getId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvDoor.setLayoutManager(manager);
        rvDoor.setAdapter(companyDoorAdapter);
    }

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    private PostCompanyApproveCount postCompanyApproveCount;
    private PostListCompanyDoor postListCompanyDoor;
    private PostListCompanyDoorTable postListDoorTable;
    /**
     * The count request covers the last 30 days up to now. The count listener never touches the
     * refresh header, so the header is closed by the door-list chain alone.
     */
    private void getData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        postCompanyApproveCount.setPraams(DateUtils.getThatDay(-30), sdf.format(new Date()));
        postCompanyApproveCount.post(companyApproveCountListenner);
        postListCompanyDoor.post(listCompanyDoorListenner);
    }
    private ApiListener listCompanyDoorListenner = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            // The timestamp is updated on every successful list reply, including an empty one.
            SimpleDateFormat refreshTimeFormat = new SimpleDateFormat("数据刷新时间：yyyy年MM月dd日 HH:mm");
            tvRefreshTime.setText(refreshTimeFormat.format(new Date()));
            List<CompanyDoorListBean> listData = ((PostListCompanyDoor)util).listData;
            // no door to query records for, so end the refresh here
            if (listData == null || listData.isEmpty()) {
                refreshLayout.finishRefresh(500);
            }
            // A null list keeps the old rows, while an empty list clears them; for example, 3 old
            // doors followed by an empty reply leave 0 rows.
            if (listData != null) {
                listDoor.clear();
                listDoor.addAll(listData);
                companyDoorAdapter.notifyDataSetChanged();
                if(listDoor.size() > 0){
                    // Only the first door's records are requested, as page 1 of at most 20 records
                    // over the same 30-day window as the counters.
                    postListDoorTable.addParams("doorIds", listDoor.get(0).getId());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    postListDoorTable.addParams("beginTime", DateUtils.getThatDay(-30));
                    postListDoorTable.addParams("endTime", sdf.format(new Date()));
                    postListDoorTable.addParams("curPage", "1");
                    postListDoorTable.addParams("pageSize", "20");
                    postListDoorTable.post(new ApiListener() {
                        @Override
                        public void success(ApiUtil util) {
                            List<CompanyDoorTableListBean> listData = ((PostListCompanyDoorTable)util).listData;
                            // The first door's last opening is shown when a record comes back; the
                            // doors are shown either way.
                            if(listData.size() > 0){
                                listDoor.get(0).setLastOpenUser(listData.get(0).getPersonName());
                                listDoor.get(0).setLastOpenTime(listData.get(0).getDataTime());
                                listDoor.get(0).setLastOpenImage(listData.get(0).getExtEventPictureURL());
                            }
                            // Only this chained reply hides tvLoading and shows rvDoor, so a null
                            // or empty door list leaves both as they were.
                            tvLoading.setVisibility(View.GONE);
                            rvDoor.setVisibility(View.VISIBLE);
                            companyDoorAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(500);
                        }

                        @Override
                        public void failrure(ApiUtil util) {
                            tvLoading.setVisibility(View.GONE);
                            rvDoor.setVisibility(View.VISIBLE);
                            companyDoorAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(500);
                        }
                    });
                }

            }
        }

        @Override
        public void failrure(ApiUtil util) {
            // A failed list request closes the header but leaves the old rows and the old
            // timestamp in place.
            refreshLayout.finishRefresh(500);
        }
    };

    private ApiListener companyApproveCountListenner = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            ApproveCountBeans response = ((PostCompanyApproveCount)util).mResponse;
            tvNum1.setText(response.getAllCount());
            tvNum2.setText(response.getUntreatedCount());
            tvNum3.setText(response.getNotApprovedCount());
            tvNum4.setText(response.getApprovedCount());
            tvNum5.setText(response.getNotPassCount());
            // The video tile is shown only when the response reports video.
            llVideo.setVisibility(response.isExistVideo() == true ? View.VISIBLE : View.GONE);
        }

        @Override
        public void failrure(ApiUtil util) {

        }
    };
}
