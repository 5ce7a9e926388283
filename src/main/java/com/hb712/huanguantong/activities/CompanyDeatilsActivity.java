/*
 * Shows one factory's details: the title is the factory name, and FragmentFactoryDetails fills the
 * container using the factory and area ids and names from the intent. The right title text opens a
 * dialog with the contact name and number, and confirming it opens the phone dialer. Tapping the
 * title shows the full factory name in a dialog. open writes every extra that these parts read,
 * including latitude and longitude.
 */
package com.hb712.huanguantong.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.custom.TitleCallTelDialog;
import com.hb712.huanguantong.custom.TitleMessageOkDialog;
import com.hb712.huanguantong.fragment.FragmentFactoryDetails;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;

public class CompanyDeatilsActivity extends BaseActivity {

    /**
     * Extra keys shared by open, onCreate and the click handlers; all values are read back from
     * getIntent on demand.
     */
    public final static String KEY_AREA_ID = "key_area_id";
    public final static String KEY_AREA_NAME = "key_area_name";
    public final static String KEY_FACTORY_ID = "key_factory_id";
    public final static String KEY_FACTORY_NAME = "key_factory_name";
    public final static String KEY_TEL_NUM = "key_tel_num";
    public final static String KEY_TEL_USER = "key_tel_user";
    public final static String KEY_LAT = "key_lat";
    public final static String KEY_LNG = "key_lng";

    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;

    @BindView(R.id.container)
    FrameLayout container;

    private FragmentFactoryDetails fragmentFactoryDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_deatils);
        ButterKnife.bind(this);
        setTitleName(getIntent().getStringExtra(KEY_FACTORY_NAME));
        // The number is read when the text is tapped, not at creation, so it always reflects the
        // current intent.
        setTitleRightText("联系电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty number shows a short toast and opens no dialog.
                if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_TEL_NUM))) {
                    Toast.makeText(context, "暂无联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                TitleCallTelDialog callTelDialog = new TitleCallTelDialog(context, getIntent().getStringExtra(KEY_TEL_USER), getIntent().getStringExtra(KEY_TEL_NUM), new TitleCallTelDialog.OnBtnClickListenner() {
                    @Override
                    public void onclick(Dialog dialog) {
                        Intent intent = new Intent();
                        // ACTION_DIAL only fills in the dialer and places no call, so no call
                        // permission is needed.
                        intent.setAction(intent.ACTION_DIAL);
                        // For a stored number 12345 the data becomes "tel:12345".
                        intent.setData(Uri.parse("tel:" + getIntent().getStringExtra(KEY_TEL_NUM)));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                callTelDialog.show();
            }
        });

        fragmentFactoryDetails = new FragmentFactoryDetails(getIntent().getStringExtra(KEY_FACTORY_ID), getIntent().getStringExtra(KEY_FACTORY_NAME), getIntent().getStringExtra(KEY_AREA_ID), getIntent().getStringExtra(KEY_AREA_NAME));
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentFactoryDetails).commit();
    }


    /**
     * Latitude and longitude are boxed Double, so putExtra takes its Serializable overload and
     * either one may be null.
     */
    public static void open(Context context, String areaId, String areaName, String factoryId, String factoryName, String telNum, String telUser, Double lat, Double lng) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyDeatilsActivity.class);
        intent.putExtra(KEY_AREA_ID, areaId);
        intent.putExtra(KEY_AREA_NAME, areaName);
        intent.putExtra(KEY_FACTORY_ID, factoryId);
        intent.putExtra(KEY_FACTORY_NAME, factoryName);
        intent.putExtra(KEY_TEL_NUM, telNum);
        intent.putExtra(KEY_TEL_USER, telUser);
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LNG, lng);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_btn_left, R.id.title_name})
    public void onClick(View view) {
        // One shared guard for both actions, so a fast second tap on either view is dropped.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.title_name:
                // Dialog with an empty title, the full factory name as its message and one confirm
                // button that only dismisses it.
                new TitleMessageOkDialog(context, "", getIntent().getStringExtra(KEY_FACTORY_NAME), "确定", new TitleMessageOkDialog.OnBtnClickListenner() {
                    @Override
                    public void onclick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
        }
    }
}
