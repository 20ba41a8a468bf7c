/*
 * Holds the views of the fragment_main layout as fields, each found once by id in the constructor.
 * inflate is the only public way to build one. It inflates with no parent, so the caller has to
 * put getRoot into its own container.
 */
package com.LanbeRa.AdultColoringBook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.LanbeRa.AdultColoringBook.R;

/** The binding of res/layout/fragment_main.xml. */
public class FragmentMainBinding {

    /**
     * The inflated root; every other field is looked up inside it.
     */
    private final View mRoot;
    /**
     * The three lists: categories, the pictures of one category, and gallery copies.
     */
    public final RecyclerView recyclerViewCollections;
    public final RecyclerView recyclerViewPictures;
    public final RecyclerView recyclerViewGallery;
    /**
     * Tab roots are the clickable areas; the test clicks the gallery and rate roots.
     */
    public final View tabRootCollections;
    public final View tabRootRate;
    public final View tabRootGallery;
    public final ImageView tabImageCollections;
    public final ImageView tabImageRate;
    public final ImageView tabImageGallery;
    public final TextView tabTextCollections;
    public final TextView tabTextRate;
    public final TextView tabTextGallery;
    public final View mainBackButton;
    public final TextView titleTextView;

    /**
     * findViewById returns null for an id that is not in the layout, and such a field fails only
     * where it is used.
     */
    private FragmentMainBinding(View root) {
        mRoot = root;
        recyclerViewCollections = root.findViewById(R.id.recycler_view_collections);
        recyclerViewPictures = root.findViewById(R.id.recycler_view_pictures);
        recyclerViewGallery = root.findViewById(R.id.recycler_view_gallery);
        tabRootCollections = root.findViewById(R.id.tab_root_collections);
        tabRootRate = root.findViewById(R.id.tab_root_rate);
        tabRootGallery = root.findViewById(R.id.tab_root_gallery);
        tabImageCollections = root.findViewById(R.id.tab_image_collections);
        tabImageRate = root.findViewById(R.id.tab_image_rate);
        tabImageGallery = root.findViewById(R.id.tab_image_gallery);
        tabTextCollections = root.findViewById(R.id.tab_text_collections);
        tabTextRate = root.findViewById(R.id.tab_text_rate);
        tabTextGallery = root.findViewById(R.id.tab_text_gallery);
        mainBackButton = root.findViewById(R.id.main_back_button);
        titleTextView = root.findViewById(R.id.title_text_view);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root's layout params from XML are not
        // applied until it is added to a container.
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false));
    }

    public View getRoot() {
        return mRoot;
    }
}
