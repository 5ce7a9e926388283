/*
 * Opens a full-screen pager over a list of image sources passed through the launching Intent. open
 * packs the list and start index as extras. onCreate reads them back, builds one ImageView per
 * page for Glide to fill, and keeps a counter text in step through a page-change listener. Closing
 * always goes through onBackPressed so the close animation plays.
 */
package com.hb712.huanguantong.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images it is given (addresses or file paths), starting at the given one, with
 * "n/total" above them. A tap on an image closes the screen.
 */
public class ImagePreviewActivity extends BaseActivity {
    private static final String KEY_IMAGES = "key_images";
    private static final String KEY_POSITION = "key_position";
    private List<String> images;
    private TextView tvIndicator;

    public static void open(Activity activity, List<String> images, int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The extra needs an ArrayList, so any List is copied into one first.
        intent.putStringArrayListExtra(KEY_IMAGES, new ArrayList<>(images));
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        StatusBarUtils.setStatusBarTransparent(this);
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        // A missing extra becomes an empty list, giving a pager with no pages and a blank counter.
        if (images == null) {
            images = new ArrayList<>();
        }
        tvIndicator = findViewById(R.id.tv_indicator);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loading with the activity ties the request to its lifecycle; the same drawable
                // stands in while loading and on failure.
                Glide.with(ImagePreviewActivity.this).load(images.get(position))
                        .placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem, since the key object is that view.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // Out-of-range indexes fall back to the first page, e.g. index 5 with three images opens
        // page 0.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        // Set directly because the listener does not report a page that is already current, such
        // as index 0 on a new pager.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Shows a one-based count, so index 0 of 3 reads 1/3.
        tvIndicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 means no enter animation for the screen returned to; photoview_close plays on this one
        // as it leaves.
        overridePendingTransition(0, R.anim.photoview_close);
    }
}
