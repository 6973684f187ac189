/*
 * Wraps Picasso's Target callbacks so that each load keeps the target in a static set from
 * onPrepareLoad until onBitmapLoaded or onBitmapFailed. Each callback is forwarded to its matching
 * abstract hook. The callbacks are final so subclasses cannot skip this bookkeeping.
 */
package com.cyvofen.client.business.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;

public abstract class ImageTarget implements Target {

    // Keeps strong references to targets while they are loading so they are not garbage collected.
    private static HashSet<Target> activeTargets = new HashSet<Target>();

    @Override
    final public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onLoaded(bitmap, from);
        // Removal comes after onLoaded, so the target stays referenced until the subclass has
        // finished with the bitmap.
        activeTargets.remove(this);
    }

    @Override
    final public void onBitmapFailed(Drawable errorDrawable) {
        onFailed(errorDrawable);
        activeTargets.remove(this);
    }

    @Override
    final public void onPrepareLoad(Drawable placeHolderDrawable) {
        activeTargets.add(this);
        onPrepare(placeHolderDrawable);
    }

    public abstract void onLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    public abstract void onFailed(Drawable errorDrawable);

    public abstract void onPrepare(Drawable placeHolderDrawable);

}
