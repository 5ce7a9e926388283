/*
 * Test screen for the round menu view: it adds four menu entries that share colours and icons,
 * each calling toShortToast with "down" or "up" and its number when pressed and released, then
 * sets the core menu. Only the second entry's click listener does anything; the other entries'
 * clicks, the core menu's click and the bound view click all do nothing.
 */
package com.hb712.huanguantong.activities;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.widget.RoundMenuView;

public class TestRoundMenuActivity extends BaseActivity {

    @BindView(R.id.rmv)
    RoundMenuView rmv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_round_menu);
        // Binding comes before rmv is used below; without it rmv would still be null.
        ButterKnife.bind(this);
        // A fresh RoundMenu is filled for each entry, and the variable is reassigned after each
        // add, so no two entries share one object.
        RoundMenuView.RoundMenu roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = Color.parseColor("#76CBE6");
        // Only the first entry takes its stroke colour from a resource; the other three use the
        // same literal as their selected fill.
        roundMenu.strokeColor = getResources().getColor(R.color.color_dddddd);
        roundMenu.strokeSize = 0;
        // The same two images are decoded again for each of the four entries, giving each entry
        // its own icon and iconTouch bitmaps.
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        roundMenu.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                // The number in each message tells which of the four entries was pressed.
                toShortToast("down1");
            }

            @Override
            public void actionUp() {
                toShortToast("up1");
            }
        };
        rmv.addRoundMenu(roundMenu);

        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu.strokeColor = Color.parseColor("#76CBE6");
        roundMenu.strokeSize = 0;
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only entry click listener with an action.
                toShortToast("点击了2");
            }
        };
        roundMenu.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                toShortToast("down2");
            }

            @Override
            public void actionUp() {
                toShortToast("up2");
            }
        };
        rmv.addRoundMenu(roundMenu);

        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu.strokeColor = Color.parseColor("#76CBE6");
        roundMenu.strokeSize = 0;
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        roundMenu.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                toShortToast("down3");
            }

            @Override
            public void actionUp() {
                toShortToast("up3");
            }
        };
        rmv.addRoundMenu(roundMenu);

        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu.strokeColor = Color.parseColor("#76CBE6");
        roundMenu.strokeSize = 0;
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        roundMenu.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                toShortToast("down4");
            }

            @Override
            public void actionUp() {
                toShortToast("up4");
            }
        };
        rmv.addRoundMenu(roundMenu);

        // The core menu gets the same colour three times, the values 1 and 0.32, a null and an
        // empty click listener.
        rmv.setCoreMenu(Color.parseColor("#64C3E2"), Color.parseColor("#64C3E2"), Color.parseColor("#64C3E2"), 1, 0.32, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Clicks on the whole menu view reach this method, whose switch has only a default branch, so
     * it does nothing.
     */
    @OnClick(R.id.rmv)
    public void onBindClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
