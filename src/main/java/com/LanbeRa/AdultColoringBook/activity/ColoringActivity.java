/*
 * Lets the user recolour one picture by tapping it. onCreate loads the gallery copy, the saved
 * progress or the asset into a mutable copy, shows it, and builds one palette swatch per entry of
 * COLORS. A touch-down is mapped from view coordinates to a bitmap pixel and flood-filled with the
 * selected colour, which sets mChanged. On pause, only when something was filled, the bitmap goes
 * to the gallery folder, and also to the progress folder unless the picture was opened from the
 * gallery.
 */
package com.LanbeRa.AdultColoringBook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;
import com.LanbeRa.AdultColoringBook.data.ImageHandlerGallery;

import java.util.ArrayDeque;

/** Colors one picture: a tap fills the touched region with the chosen colour. Leaving saves it. */
public class ColoringActivity extends Activity {

    /**
     * ShareActivity reads the same keys, because its newIntent reuses this intent and only changes
     * the target class.
     */
    static final String EXTRA_OBJECT = "collection_object";
    static final String EXTRA_FROM_GALLERY = "from_gallery";
    /**
     * Swatch order for the palette; the first entry is the colour in use until a swatch is
     * clicked.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};

    private CollectionObject mCollectionObject;
    private boolean mFromGallery;
    /**
     * Set by the first fill that changes pixels, so a picture that was only viewed is not written
     * on pause.
     */
    private boolean mChanged;
    private Bitmap mBitmap;
    private ImageView mImageView;
    private int mColor = COLORS[0];

    public static Intent newIntent(Context context, CollectionObject collectionObject, boolean fromGallery) {
        return new Intent(context, ColoringActivity.class)
                .putExtra(EXTRA_OBJECT, collectionObject)
                .putExtra(EXTRA_FROM_GALLERY, fromGallery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        mCollectionObject = (CollectionObject) getIntent().getSerializableExtra(EXTRA_OBJECT);
        mFromGallery = getIntent().getBooleanExtra(EXTRA_FROM_GALLERY, false);
        // The decoded bitmap may be immutable, so fills go to a mutable ARGB_8888 copy, which
        // setPixels needs.
        mBitmap = ImageHandler.loadBitmap(this, mCollectionObject, mFromGallery).copy(Bitmap.Config.ARGB_8888, true);
        mImageView = findViewById(R.id.picture_image);
        mImageView.setImageBitmap(mBitmap);
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only touch-down fills, so a drag does not fill again on each move; returning
                // true keeps the gesture with this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fillAt(event.getX(), event.getY());
                }
                return true;
            }
        });

        LinearLayout palette = findViewById(R.id.picture_bar);
        // Width 0 with weight 1 gives each swatch an equal share of the bar; each listener
        // captures its own final colour.
        for (final int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mColor = color;
                }
            });
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Flood-fills the 4-connected region of the touched pixel's colour. */
    private void fillAt(float x, float y) {
        float[] point = {x, y};
        // The image matrix maps bitmap pixels to view points, so its inverse maps the touch to a
        // pixel; with a 2x scale and no offset, a touch at (160, 160) lands on (80, 80).
        Matrix inverse = new Matrix();
        mImageView.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // Touches on the view's margin fall outside the bitmap and are ignored.
        if (point[0] < 0 || point[1] < 0 || point[0] >= width || point[1] >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Row-major index y * width + x; for example (80, 80) in a 160-wide bitmap is 80 * 160 +
        // 80 = 12880.
        int start = (int) point[1] * width + (int) point[0];
        int target = pixels[start];
        // If target already equals mColor, recoloured pixels would still match and the loop would
        // never end; returning here also leaves mChanged untouched.
        if (target == mColor) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        // Breadth-first over 4-neighbours. A pixel can be queued more than once, but it is
        // recoloured only while it still equals target, so each pixel changes at most once and the
        // queue drains.
        while (!queue.isEmpty()) {
            int p = queue.poll();
            if (pixels[p] == target) {
                pixels[p] = mColor;
                // The column check stops left and right steps from wrapping into the next or
                // previous row; the index checks keep up and down steps inside the array.
                int column = p % width;
                if (column > 0) queue.add(p - 1);
                if (column < width - 1) queue.add(p + 1);
                if (p >= width) queue.add(p - width);
                if (p + width < pixels.length) queue.add(p + width);
            }
        }
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        mImageView.invalidate();
        mChanged = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Gallery pictures update only their gallery copy; other pictures update both the progress
        // file and a gallery copy at the same category/file path.
        if (mChanged) {
            if (!mFromGallery) {
                ImageHandler.saveImage(this, mCollectionObject, mBitmap);
            }
            ImageHandlerGallery.saveImage(this, mCollectionObject, mBitmap);
        }
    }
}
