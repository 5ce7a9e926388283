/*
 * Shows a full-screen dialog with a transparent background, a title, and a GIF resource loaded by
 * Glide, and tells a listener when one pass of the animation should be over. Once Glide delivers a
 * GifDrawable, the code reaches into Glide's internal decoder by reflection and adds up every
 * frame's delay. It then posts a delayed task on the image view that stops the GIF and calls
 * gifPlayComplete. If any reflective step fails, the error is printed and the listener is never
 * called.
 */
package com.hb712.huanguantong.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hb712.huanguantong.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 动画展示dialog
 */

public class ShowGifDialog extends Dialog {
    private Context context;
    private int gif_res;
    private String title;
    private GifListener listener;

    /**
     * Called on the main thread once the summed frame delays have passed, just after the GIF is
     * stopped.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    public ShowGifDialog(Context context, int gif_res, String title, GifListener listener) {
        super(context);
        this.context = context;
        this.gif_res = gif_res;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    @Override
    protected void onStart() {
        // These flags are set again on every start, so each time the dialog is shown, the bars
        // stay hidden until the user swipes in from a screen edge.
        super.onStart();
        // 沉浸式全屏，隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void init() {
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_gif, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions makes the dialog cover the whole screen instead of
        // wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView imageView = view.findViewById(R.id.iv);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Using the application context ties the load to the app rather than to this dialog's
        // lifetime.
        Glide.with(context.getApplicationContext()).load(gif_res).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; the completion listener is not
                // called for a failed load.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    try {
                        // Walks GifDrawable.state, then GifState.frameLoader, then
                        // GifFrameLoader.gifDecoder, none of them public, to reach the decoder
                        // that holds each frame's delay.
                        Field state = GifDrawable.class.getDeclaredField("state");
                        state.setAccessible(true);
                        Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                        frameLoader.setAccessible(true);
                        Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                        gifDecoder.setAccessible(true);
                        Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object decoder = gifDecoder.get(frameLoader.get(state.get(resource)));
                        //获取getDelay方法
                        Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                        getDelay.setAccessible(true);
                        //获取每一帧之间的延迟
                        int total_delay = 0;
                        // The delays are in milliseconds: 20 frames at 50ms add up to 1000ms, so
                        // the task fires after one full loop.
                        int frame_count = ((GifDrawable) resource).getFrameCount();
                        for (int i = 0; i < frame_count; i++) {
                            total_delay += (int) getDelay.invoke(decoder, i);
                        }
                        imageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // With no listener, the GIF is left running.
                                if (listener != null) {
                                    ((GifDrawable) resource).stop();
                                    listener.gifPlayComplete();
                                }
                            }
                        }, total_delay);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets Glide go on to place the drawable into the ImageView.
                return false;
            }
        }).into(imageView);
    }
}
