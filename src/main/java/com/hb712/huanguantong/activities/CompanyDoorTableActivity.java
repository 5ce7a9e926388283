/*
 * Shows a paged list of access records for one door over the last 30 days, and lets users of type
 * "1" or "3" open that door from the title bar. open() starts the screen with the door name and id
 * as extras. onCreate binds the views, sets up the list and the refresh and load-more listeners,
 * and asks for page 1. Every load goes through getData(), which uses the shared page counter;
 * apiListener merges the result into datas and switches between the list and the empty view. A
 * successful open shows an opening animation, then a closing one 3 seconds later; onStop dismisses
 * both and drops the pending close.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.CompanyDoorTableAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.CompanyDoorTableListBean;
import com.hb712.huanguantong.custom.ShowGifDialog;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListCompanyDoorTable;
import com.hb712.huanguantong.network.my_api.post.PostOpenDoor;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanyDoorTableActivity extends BaseActivity {

	public static final String KEY_TITLE = "key_door_name";

	public static final String KEY_DOOR_ID = "key_door_id";

	@BindView(R.id.rl_btn_left)
	RelativeLayout rlBtnLeft;
	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.rl_btn_right)
	RelativeLayout rlBtnRight;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smartRefresh;
	@BindView(R.id.ll_empty)
	LinearLayout llEmpty;
	/**
	 * One request object is shared by every page load, and getData sets all of its params again
	 * before each post.
	 */
	private PostListCompanyDoorTable postListDoorTable;
	/**
	 * The adapter holds this same list, so it is changed in place and then the adapter is
	 * notified; assigning a new list would leave the adapter showing the old one.
	 */
	List<CompanyDoorTableListBean> datas = new ArrayList<>();
	CompanyDoorTableAdapter adapter;


	private ShowGifDialog gifDialogClose;
	private ShowGifDialog gifDialogOpen;

	/**
	 * 门禁记录列表请求回调
	 */
	private ApiListener apiListener = new ApiListener() {
		@Override
		public void success(ApiUtil apiUtil) {
			// A page-1 result (first load or pull-to-refresh) replaces the list, while any later
			// page is appended to it.
			if (page == 1) {
				datas.clear();
				if (!apiUtil.mStatus) {
					toShortToast(apiUtil.msg);
					llEmpty.setVisibility(View.VISIBLE);
					rv.setVisibility(View.GONE);
				}
			}
			PostListCompanyDoorTable doorTableApi = (PostListCompanyDoorTable) apiUtil;
			datas.addAll(doorTableApi.listData);
			// Visibility depends on the merged list, so an empty later page still leaves the
			// earlier rows on screen.
			if (datas.size() > 0) {
				llEmpty.setVisibility(View.GONE);
				rv.setVisibility(View.VISIBLE);
			} else {
				llEmpty.setVisibility(View.VISIBLE);
				rv.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
			stopLoadingDialog();
			// Both the refresh and the load-more indicators are finished whichever one started the
			// request, each after a 1000 ms delay.
			smartRefresh.finishLoadMore(1000);
			smartRefresh.finishRefresh(1000);
		}

		// A failed load-more takes back its page, so the next one asks for the same page again.
		@Override
		public void failrure(ApiUtil apiUtil) {
			toShortToast(apiUtil.msg);
			if (page > 1) {
				page--;
			}
			stopLoadingDialog();
			smartRefresh.finishLoadMore(1000);
			smartRefresh.finishRefresh(1000);
		}
	};
	/**
	 * The 1-based page sent as curPage. For example, load-more on page 3 sends 4, and if that
	 * fails the failure handler sets it back to 3.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_door_table);
		ButterKnife.bind(this);
		// Only user types "1" and "3" get the open-door button in the title bar.
		if (SPUtil.getUserType().equals("1") || SPUtil.getUserType().equals("3")) {
			setTitleRightText("打开门禁", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Repeated quick taps are dropped, so one tap sends only one open request.
					if(FastDoubleClickUtils.isFastDoubleClick()){
						return;
					}
					new PostOpenDoor(getIntent().getStringExtra(KEY_DOOR_ID)).post(new ApiListener() {
						@Override
						public void success(ApiUtil apiUtil) {
							openDoor();
						}

						@Override
						public void failrure(ApiUtil apiUtil) {
							toShortToast(apiUtil.msg);
						}
					});

				}
			});
		}
		initRv();
		postListDoorTable = new PostListCompanyDoorTable();
		setTitleName(getIntent().getStringExtra(KEY_TITLE));
		smartRefresh.setRefreshHeader(new ClassicsHeader(context));
		smartRefresh.setRefreshFooter(new ClassicsFooter(context));
		smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// The page is reset before loading, so the success handler clears the old rows.
				page = 1;
				getData();
			}
		});
		smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				page++;
				getData();
			}
		});
		showLoadingDialog("加载中...");
		getData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(gifDialogOpen!=null){
			gifDialogOpen.dismiss();
		}
		if(gifDialogClose!=null){
			gifDialogClose.dismiss();
		}
		// Removing the pending close stops the closing animation from being shown after the screen
		// has stopped.
		handler.removeCallbacks(closrDoorRunnable);
	}

	private void initRv() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		rv.setLayoutManager(linearLayoutManager);
		// A tap builds a single preview URL from the door image host, svrIndexCode and the
		// URL-encoded picture URI. Encoding keeps characters such as & or = in that URI from
		// splitting the query string.
		adapter = new CompanyDoorTableAdapter(datas, new CompanyDoorTableAdapter.Listenner() {
			@Override
			public void onItemClick(int position) {
				List<String> imgUrlList=new ArrayList<>();
				imgUrlList.add(NetConfig.DOOR_IMAGE_HOST + "/api/data/queryHikDoorUserImage?svrIndexCode="+datas.get(position).getSvrIndexCode()+
						"&picUri="+Uri.encode(datas.get(position).getExtEventPictureURL()));
				ImagePreviewActivity.open(context,imgUrlList,0);
			}
		});
		rv.setAdapter(adapter);
	}

	private void getData() {
		postListDoorTable.addParams("doorIds", getIntent().getStringExtra(KEY_DOOR_ID));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The window runs from DateUtils.getThatDay(-30) to the current time formatted as
		// yyyy-MM-dd HH:mm:ss, with 20 rows per page.
		postListDoorTable.addParams("beginTime", DateUtils.getThatDay(-30));
		postListDoorTable.addParams("endTime", simpleDateFormat.format(new Date()));
		postListDoorTable.addParams("curPage", page + "");
		postListDoorTable.addParams("pageSize", "20");
		postListDoorTable.post(apiListener);
	}

	/**
	 * doorName becomes the title.
	 */
	public static void open(Context context, String doorName, String doorId) {
		Intent intent = new Intent();
		intent.setClass(context, CompanyDoorTableActivity.class);
		intent.putExtra(KEY_TITLE, doorName);
		intent.putExtra(KEY_DOOR_ID, doorId);
		context.startActivity(intent);
	}

	/**
	 * Only the left button has a case here, which goes back; the right button's action comes from
	 * setTitleRightText in onCreate.
	 */
	@OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
	public void onBindClick(View view) {
		switch (view.getId()) {
			case R.id.rl_btn_left:
				onBackPressed();
				break;
		}
	}


	/**
	 * Shows a closing animation that cannot be cancelled and dismisses itself when the GIF
	 * finishes playing.
	 */
	private void closeDoor() {
		gifDialogClose = new ShowGifDialog(context, R.mipmap.door_close, "门禁已关闭", new ShowGifDialog.GifListener() {
			@Override
			public void gifPlayComplete() {
				gifDialogClose.dismiss();
			}
		});
		gifDialogClose.setCancelable(false);
		gifDialogClose.show();
	}

	private void openDoor() {
		// Clearing any pending close first means a second open within the delay leaves only one
		// close scheduled.
		handler.removeCallbacks(closrDoorRunnable);
		gifDialogOpen = new ShowGifDialog(context, R.mipmap.door_open, "门禁已打开", new ShowGifDialog.GifListener() {
			@Override
			public void gifPlayComplete() {
				gifDialogOpen.dismiss();
				// The closing animation is queued 3000 ms after the opening one finishes.
				handler.postDelayed(closrDoorRunnable,3000);
			}
		});
		gifDialogOpen.setCancelable(false);
		gifDialogOpen.show();
	}

	/**
	 * Created with no Looper argument, so it posts to the thread that builds the activity, which
	 * is where closeDoor then runs.
	 */
	Handler handler=new Handler();
	Runnable closrDoorRunnable=new Runnable() {
		@Override
		public void run() {
			closeDoor();
		}
	};
}
