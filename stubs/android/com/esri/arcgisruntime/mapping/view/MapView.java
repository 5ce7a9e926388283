package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.DoneFuture;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the ArcGIS Runtime SDK's MapView (a map renderer: plain stand-in, no tiles are drawn). It keeps
 * its map, its graphics overlays (they outlive setMap) and the current viewpoint, draws each overlay's
 * picture markers, and answers identify calls.
 *
 * Screen to map mapping (linear, from the current viewpoint): the view's centre is the viewpoint's centre;
 * one pixel spans scale * 0.0254 / 96 metres (a 96 dpi screen at 1 : scale), and one degree is taken as
 * 111 320 metres on both axes. Longitude grows to the right, latitude upwards.
 * Viewpoints apply at once, whatever animation duration is asked.
 */
public class MapView extends FrameLayout {
    private static final double METRES_PER_DEGREE = 111320d;
    private ArcGISMap map;
    private Viewpoint viewpoint;
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE6, 0xEE, 0xE0));
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        invalidate();
    }

    public ArcGISMap getMap() {
        return map;
    }

    /**
     * Ignored in this stub, which draws no attribution text; the runtime shows or hides its
     * attribution bar.
     */
    public void setAttributionTextVisible(boolean visible) {
    }

    /** Nothing is rendered here, so there is nothing to release. */
    public void dispose() {
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
        invalidate();
        return new DoneFuture<>(Boolean.TRUE);
    }

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float durationSeconds) {
        return setViewpointAsync(viewpoint);
    }

    /** The last viewpoint set, or null before any; both types give the centre and scale. */
    public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
        return viewpoint;
    }

    /** Map (x = longitude, y = latitude) to screen pixels; null with no viewpoint. */
    public PointF locationToScreen(Point location) {
        if (viewpoint == null) {
            return null;
        }
        double degreesPerPixel = viewpoint.getTargetScale() * 0.0254 / 96 / METRES_PER_DEGREE;
        Point center = viewpoint.getTargetGeometry();
        return new PointF((float) (getWidth() / 2d + (location.getX() - center.getX()) / degreesPerPixel),
                (float) (getHeight() / 2d - (location.getY() - center.getY()) / degreesPerPixel));
    }

    /** Moves the centre by a drag of dx, dy pixels (the map follows the finger). */
    void panBy(float dx, float dy) {
        if (viewpoint == null) {
            return;
        }
        double degreesPerPixel = viewpoint.getTargetScale() * 0.0254 / 96 / METRES_PER_DEGREE;
        Point center = viewpoint.getTargetGeometry();
        setViewpointAsync(new Viewpoint(center.getY() - dy * degreesPerPixel, center.getX() + dx * degreesPerPixel,
                viewpoint.getTargetScale()));
    }

    /**
     * The overlay's graphics whose point lies within toleranceDp of the screen point, nearest first. No
     * overlay is an argument error, as in the runtime.
     */
    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay overlay,
            android.graphics.Point screenPoint, double toleranceDp, boolean returnPopupsOnly, int maximumResults) {
        // returnPopupsOnly is ignored in this stub; in the runtime, true limits the results to
        // graphics that have popups enabled.
        if (overlay == null) {
            throw new IllegalArgumentException("Parameter graphicsOverlay must not be null");
        }
        final List<Graphic> found = new ArrayList<>();
        final List<Float> distances = new ArrayList<>();
        double tolerance = toleranceDp * getResources().getDisplayMetrics().density;
        if (viewpoint != null) {
            for (Graphic graphic : overlay.getGraphics()) {
                if (!(graphic.getGeometry() instanceof Point)) {
                    continue;
                }
                PointF p = locationToScreen((Point) graphic.getGeometry());
                float d = (float) Math.hypot(p.x - screenPoint.x, p.y - screenPoint.y);
                if (d <= tolerance) {
                    found.add(graphic);
                    distances.add(d);
                }
            }
        }
        final List<Graphic> sorted = new ArrayList<>(found);
        Collections.sort(sorted, new Comparator<Graphic>() {
            @Override
            public int compare(Graphic a, Graphic b) {
                return Float.compare(distances.get(found.indexOf(a)), distances.get(found.indexOf(b)));
            }
        });
        List<Graphic> result = sorted.subList(0, Math.min(Math.max(maximumResults, 0), sorted.size()));
        return new DoneFuture<>(new IdentifyGraphicsOverlayResult(new ArrayList<>(result)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GraphicsOverlay overlay : graphicsOverlays) {
            for (Graphic graphic : overlay.getGraphics()) {
                if (!(graphic.getGeometry() instanceof Point) || !(graphic.getSymbol() instanceof PictureMarkerSymbol)) {
                    continue;
                }
                PointF p = locationToScreen((Point) graphic.getGeometry());
                BitmapDrawable drawable = ((PictureMarkerSymbol) graphic.getSymbol()).getDrawable();
                if (p == null || drawable == null || drawable.getBitmap() == null) {
                    continue;
                }
                int w = drawable.getBitmap().getWidth();
                int h = drawable.getBitmap().getHeight();
                drawable.setBounds((int) p.x - w / 2, (int) p.y - h / 2, (int) p.x + w - w / 2, (int) p.y + h - h / 2);
                drawable.draw(canvas);
            }
        }
    }
}
