/*
 * Builds its whole layout in code once, in onCreate: it walks each folder from folders()
 * recursively, keeps the files accepts() allows, sorts them and adds one thumbnail and one
 * CheckBox row per file. The listener on each box keeps selected in ticking order and refuses a
 * tick once maxCount paths are held. updateConfirm keeps the button's count and enabled state in
 * step with it. title, folders, accepts and showThumb are protected, so a subclass can change what
 * is listed and how it is shown.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for donkingliang's picker screen, built in code: it lists the image files (jpg, jpeg, png, gif,
 * webp, bmp) found under the public Pictures and DCIM folders, newest first, one row each (a thumbnail and
 * a CheckBox whose tag is the file's absolute path). At most EXTRA_MAX_COUNT can be ticked. The "确定"
 * button (tag "confirm") answers RESULT_OK with the ticked paths, in ticking order, as a String ArrayList
 * under the key given in EXTRA_RESULT_KEY; back answers RESULT_CANCELED.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    public static final String EXTRA_RESULT_KEY = "result_key";
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(getIntent().getIntExtra(EXTRA_MAX_COUNT, 1), 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(title());
        root.addView(title);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        List<File> files = new ArrayList<>();
        for (String folder : folders()) {
            collect(Environment.getExternalStoragePublicDirectory(folder), files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (File file : files) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            showThumb(thumb, file.getAbsolutePath());
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setTag(file.getAbsolutePath());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    String path = (String) button.getTag();
                    if (checked && !selected.contains(path)) {
                        if (selected.size() >= maxCount) {
                            button.setChecked(false);
                            Toast.makeText(ImageSelectorActivity.this, "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selected.add(path);
                    } else if (!checked) {
                        selected.remove(path);
                    }
                    updateConfirm();
                }
            });
            row.addView(box);
            rows.addView(row);
        }
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到文件");
            rows.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new Button(this);
        confirm.setTag("confirm");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(getIntent().getStringExtra(EXTRA_RESULT_KEY), selected));
                finish();
            }
        });
        root.addView(confirm);
        updateConfirm();
        setContentView(root);
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + maxCount + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private void collect(File dir, List<File> into) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else if (accepts(child.getName().toLowerCase())) {
                into.add(child);
            }
        }
    }

    protected String title() {
        return "选择图片";
    }

    protected String[] folders() {
        return new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
    }

    /** Whether a file of this (lower-case) name is listed. */
    protected boolean accepts(String name) {
        return name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)");
    }

    protected void showThumb(ImageView view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
