/*
 * Draws a pie-style menu and turns touches into sector or centre events. onDraw and indexAt use
 * the same geometry: radius() comes from the shorter side, and sweep() and startAngle() come from
 * the number of menus, so drawing and hit-testing always agree on which angle belongs to which
 * sector. touchIndex is the only state that touch handling and drawing share: onTouchEvent sets it
 * from indexAt, invalidate() redraws with that part highlighted, and the release resets it. Menus
 * and the centre may be added at any time, and each change redraws.
 */
package com.hb712.huanguantong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round menu: the added menus share the ring as equal sectors, the first one centred at the
 * bottom and the rest following clockwise (four menus give down, left, up, right), around an
 * optional centre circle. Pressing a sector or the centre fills it with its selected colour; a
 * sector reports press and release to its ActionTouch, and a release on the part pressed calls its
 * click listener. Each sector's icon is turned to point away from the centre.
 */
public class RoundMenuView extends View {
    /**
     * Fill of every sector that is not pressed; a RoundMenu only sets the fill used while it is
     * pressed.
     */
    private static final int SOLID_COLOR = Color.parseColor("#33ADD4");
    private final List<RoundMenu> roundMenus = new ArrayList<>();
    /**
     * One Paint is reused for every fill and stroke, so each drawing step sets style, width and
     * colour again before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 nothing, -2 the centre, otherwise the index of the pressed sector.
     */
    private int touchIndex = -1;
    /**
     * Stays false until setCoreMenu is called; without a centre, the sectors run to the middle and
     * icons sit at half the radius.
     */
    private boolean hasCore = false;
    private int coreSolidColor, coreSelectSolidColor, coreStrokeColor, coreStrokeSize;
    private double coreRadiusDistance;
    private Bitmap coreIcon;
    private OnClickListener coreOnClickListener;

    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        roundMenus.add(roundMenu);
        invalidate();
    }

    /**
     * radiusDistance is the centre circle's radius as a share of the menu's radius.
     */
    public void setCoreMenu(int solidColor, int selectSolidColor, int strokeColor, int strokeSize, double radiusDistance, Bitmap icon, OnClickListener onClickListener) {
        hasCore = true;
        coreSolidColor = solidColor;
        coreSelectSolidColor = selectSolidColor;
        coreStrokeColor = strokeColor;
        coreStrokeSize = strokeSize;
        coreRadiusDistance = radiusDistance;
        coreIcon = icon;
        coreOnClickListener = onClickListener;
        invalidate();
    }

    private float radius() {
        // Half the shorter side, so the circle fits the view; before layout this is 0, and nothing
        // is visible or hit.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float sweep() {
        return 360f / roundMenus.size();
    }

    private float startAngle(int index) {
        // Canvas angles run clockwise from the positive x axis, so 90 is straight down and sector
        // 0 is centred there. With four menus the sweep is 90 and sector i spans 45+90i to
        // 135+90i; sector 1 covers 135 to 225, centred on 180 (left).
        return 90 - sweep() / 2 + index * sweep();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < roundMenus.size(); i++) {
            RoundMenu menu = roundMenus.get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(touchIndex == i ? menu.selectSolidColor : SOLID_COLOR);
            // useCenter true draws a wedge to the middle; the centre circle drawn later covers its
            // inner end.
            canvas.drawArc(oval, startAngle(i), sweep(), true, paint);
            if (menu.strokeSize > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(menu.strokeSize);
                paint.setColor(menu.strokeColor);
                canvas.drawArc(oval, startAngle(i), sweep(), true, paint);
            }
            // The pressed icon replaces the normal one only while this sector is pressed, and only
            // if one was given.
            Bitmap icon = touchIndex == i && menu.iconTouch != null ? menu.iconTouch : menu.icon;
            if (icon != null) {
                double angle = Math.toRadians(startAngle(i) + sweep() / 2);
                // Midway between the centre circle's edge and the outer edge: r=200 with a centre
                // of 0.4 gives 200*1.4/2 = 140, and without a centre it is r/2 = 100.
                float iconDistance = (float) (r * (1 + (hasCore ? coreRadiusDistance : 0)) / 2);
                Matrix matrix = new Matrix();
                // The icon is first centred on the origin so that the rotation turns it about its
                // own middle; the last step moves it onto the sector's middle angle.
                matrix.postTranslate(-icon.getWidth() / 2f, -icon.getHeight() / 2f);
                matrix.postRotate(startAngle(i) + sweep() / 2);
                matrix.postTranslate(cx + iconDistance * (float) Math.cos(angle), cy + iconDistance * (float) Math.sin(angle));
                canvas.drawBitmap(icon, matrix, null);
            }
        }
        // Drawn after the sectors so it lies on top of their inner ends.
        if (hasCore) {
            float coreRadius = (float) (r * coreRadiusDistance);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(touchIndex == -2 ? coreSelectSolidColor : coreSolidColor);
            canvas.drawCircle(cx, cy, coreRadius, paint);
            if (coreStrokeSize > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(coreStrokeSize);
                paint.setColor(coreStrokeColor);
                canvas.drawCircle(cx, cy, coreRadius, paint);
            }
            if (coreIcon != null) {
                canvas.drawBitmap(coreIcon, cx - coreIcon.getWidth() / 2f, cy - coreIcon.getHeight() / 2f, null);
            }
        }
    }

    /**
     * The part under the point: -2 the centre, a sector's index, or -1 outside the menu.
     */
    private int indexAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // The centre is tested first and wins over the sectors beneath it.
        if (hasCore && distance <= radius() * coreRadiusDistance) {
            return -2;
        }
        // Returns before any sector angle is worked out, since sweep() has no usable value when
        // there are no menus.
        if (distance > radius() || roundMenus.isEmpty()) {
            return -1;
        }
        // atan2 on screen coordinates gives the same clockwise angle the canvas uses, in
        // -180..180. Subtracting sector 0's start and adding 720 before % 360 makes the angle
        // non-negative and measured from that start. With four menus and a point straight left:
        // 180 - 45 + 720 = 855, 855 % 360 = 135, and 135 / 90 = 1.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - startAngle(0) + 720) % 360;
        // The cap keeps the index inside the list even if the division rounds up to the sector
        // count.
        return Math.min((int) (angle / sweep()), roundMenus.size() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The centre (-2) is highlighted but has no ActionTouch.
                touchIndex = indexAt(event.getX(), event.getY());
                if (touchIndex >= 0 && roundMenus.get(touchIndex).actionTouch != null) {
                    roundMenus.get(touchIndex).actionTouch.actionDown();
                }
                invalidate();
                // Refusing a down outside the menu means the view gets no later events of that
                // gesture.
                return touchIndex != -1;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Kept before clearing so that the release and the click still know which part was
                // pressed.
                int index = touchIndex;
                touchIndex = -1;
                invalidate();
                if (index >= 0 && roundMenus.get(index).actionTouch != null) {
                    roundMenus.get(index).actionTouch.actionUp();
                }
                // Cancel only releases. A click needs an up over the same part that was pressed,
                // so sliding off a sector before letting go calls nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && index != -1 && index == indexAt(event.getX(), event.getY())) {
                    OnClickListener listener = index == -2 ? coreOnClickListener : roundMenus.get(index).onClickListener;
                    if (listener != null) {
                        listener.onClick(this);
                    }
                }
                return true;
            // Moves and other actions are accepted but change nothing; the pressed part stays
            // highlighted even after the finger leaves it.
            default:
                return true;
        }
    }

    /**
     * One sector of the menu.
     */
    public static class RoundMenu {
        /**
         * Fill while pressed; unpressed sectors use SOLID_COLOR.
         */
        public int selectSolidColor;
        public int strokeColor;
        /**
         * 0 or less draws no outline.
         */
        public int strokeSize;
        public Bitmap icon;
        public Bitmap iconTouch;
        public OnClickListener onClickListener;
        public ActionTouch actionTouch;

        /**
         * Press and release of the sector.
         */
        public interface ActionTouch {
            void actionDown();

            void actionUp();
        }
    }
}
