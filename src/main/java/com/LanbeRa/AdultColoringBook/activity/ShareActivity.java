/*
 * Shows one picture with a Share button. The intent carries ColoringActivity's extras, the image
 * comes from the saved file or else the asset, and the button sends the saved file as a
 * FileProvider content URI to an app the user picks in a chooser.
 */
package com.LanbeRa.AdultColoringBook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;

import java.io.File;

/** Shows a colored picture (gallery copy or saved progress) and sends it to another app. */
public class ShareActivity extends Activity {

    /** Every caller passes true, false for the last two flags, whose meaning is not known: unused. */
    public static Intent newIntent(Context context, CollectionObject collectionObject, boolean fromGallery, boolean firstFlag, boolean secondFlag) {
        // Same extras and keys as ColoringActivity.newIntent; only the target class changes.
        return ColoringActivity.newIntent(context, collectionObject, fromGallery).setClass(context, ShareActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        CollectionObject collectionObject = (CollectionObject) getIntent().getSerializableExtra(ColoringActivity.EXTRA_OBJECT);
        boolean fromGallery = getIntent().getBooleanExtra(ColoringActivity.EXTRA_FROM_GALLERY, false);
        // Resolved once and captured by the click listener, so Share sends the file that was
        // resolved when the screen opened.
        final File file = ImageHandler.getSavedFile(this, collectionObject, fromGallery);
        ((ImageView) findViewById(R.id.picture_image)).setImageBitmap(ImageHandler.loadBitmap(this, collectionObject, fromGallery));

        Button button = new Button(this);
        button.setText(R.string.share);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority has to match the FileProvider registered under the package name
                // plus ".fileprovider"; the read grant lets the receiving app open the content
                // URI.
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user for a target every time, with the share string as its
                // title.
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
        ((LinearLayout) findViewById(R.id.picture_bar)).addView(button);
    }
}
