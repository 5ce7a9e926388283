/*
 * Test screen for instant messaging: on creation it sends one fixed text message to one user ID
 * through V2TIMManager, then shows a conversation list and a contact list as two swipeable pages.
 * The back area closes the screen.
 */
package com.hb712.huanguantong.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.TestIMFragmentPagerAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TUIContactFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

public class TestIMActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_imactivity);
        ButterKnife.bind(context);
        setTitleName("测试IM");
        // Both callback branches are empty, so the outcome of the send is ignored.
        V2TIMManager.getInstance().sendC2CTextMessage("HELLOHELLO", "asdasd", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }
        });

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new TUIConversationFragment());
        fragmentList.add(new TUIContactFragment());

        ViewPager2 viewPager2 = findViewById(R.id.view_pager);
        TestIMFragmentPagerAdapter adapter = new TestIMFragmentPagerAdapter(this);
        adapter.setFragmentList(fragmentList);
        // A limit of 2 keeps both pages built while either one is shown.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setAdapter(adapter);
        // Opens on the conversation page; false skips the scroll animation.
        viewPager2.setCurrentItem(0, false);

    }

    @OnClick({R.id.rl_btn_left, R.id.title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                onBackPressed();
                break;
            // A tap on the title is bound to this method but does nothing.
            case R.id.title_name:
                break;
        }
    }
}
