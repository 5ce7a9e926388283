package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ArcGIS Runtime SDK's DefaultMapViewOnTouchListener: the touches given to onTouch go
 * through a GestureDetector; a confirmed single tap (after the double-tap timeout) reaches
 * onSingleTapConfirmed, a drag pans the map. Rotation is a hook only.
 */
public class DefaultMapViewOnTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final MapView mMapView;
    private final GestureDetector mGestureDetector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        this.mMapView = mapView;
        this.mGestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the GestureDetector sees touches in this stub, so pinch zoom, double-tap zoom and
        // flings do nothing, unlike the runtime's listener.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        mMapView.panBy(distanceX, distanceY);
        return true;
    }

    public boolean onRotate(MotionEvent event, double rotationAngle) {
        return false;
    }
}
