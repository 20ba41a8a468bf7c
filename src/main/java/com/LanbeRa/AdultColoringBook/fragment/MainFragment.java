/*
 * Runs the app's main screen, with a bottom bar of collections, rate and gallery tabs above three
 * lists that share one screen area. Three fields hold the screen state: the active page, the
 * active collection level and the chosen category. Click listeners and the back handler change
 * these fields and then call setupViewContent, which sets the title and shows the one matching
 * list. Picture and gallery taps open ColoringActivity or ShareActivity, and onActivityResult
 * refreshes the affected adapter on return. onCreate sets the default state and schedules a daily
 * service alarm; onCreateView must create the binding before onActivityCreated wires the views and
 * loads the first interstitial ad.
 */
package com.LanbeRa.AdultColoringBook.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.LanbeRa.AdultColoringBook.AdAdmob;
import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.activity.ColoringActivity;
import com.LanbeRa.AdultColoringBook.activity.MainActivity;
import com.LanbeRa.AdultColoringBook.activity.ShareActivity;
import com.LanbeRa.AdultColoringBook.adapter.MainCollectionsAdaper;
import com.LanbeRa.AdultColoringBook.adapter.MainCollectionsChooserAdapter;
import com.LanbeRa.AdultColoringBook.adapter.MainGalleryAdapter;
import com.LanbeRa.AdultColoringBook.data.CollectionCategory;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;
import com.LanbeRa.AdultColoringBook.data.ImageHandlerGallery;
import com.LanbeRa.AdultColoringBook.databinding.FragmentMainBinding;
import com.LanbeRa.AdultColoringBook.dialog.RateDialog;
import com.LanbeRa.AdultColoringBook.dialog.SelectGalleryDialog;
import com.LanbeRa.AdultColoringBook.dialog.SelectPictureDialog;
import com.LanbeRa.AdultColoringBook.service.SimpleIntentService;
import com.LanbeRa.AdultColoringBook.task.TaskFragment;
import com.LanbeRa.AdultColoringBook.util.Preferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.rvadapter.AdmobNativeAdAdapter;

import java.util.Calendar;

/**
 * Extends TaskFragment, and every click, back and result handler here runs its work through the
 * inherited runTaskCallback rather than touching views directly.
 */
public class MainFragment extends TaskFragment {

    /**
     * Request codes for startActivityForResult; onActivityResult reacts only to
     * RC_COLLECTIONS_START and RC_GALLERY_START, so results under the two share codes cause no
     * refresh.
     */
    public static final int RC_GALLERY_START  = 232;
    public static final int RC_SHARE_START    = 194;
    public static final int RC_SHARE_GALLERY_START    = 314;
    public static final int RC_COLLECTIONS_START = 412;

    private FragmentMainBinding mBinding;
    private Preferences mPreferences;

    /**
     * Which bottom tab is active; setupViewContent and setupTopView branch on it first.
     */
    private ActivePage mActivePage;
    /**
     * Sub-level of the COLLECTIONS page: the category list, one category's pictures, or games. It
     * only matters while mActivePage is COLLECTIONS.
     */
    private ActiveCollection mActiveCollection;
    /**
     * The category whose pictures the chooser list shows and whose title setupTopView uses; it is
     * read when mActiveCollection is PICTURE.
     */
    private CollectionCategory mActiveCollectionCategory;

    private MainCollectionsAdaper mCollectionsAdapter;
    private MainCollectionsChooserAdapter mCollectionsChooserAdapter;
    private MainGalleryAdapter mGalleryAdapter;

    /**
     * Holds a loaded interstitial, or null while none is ready. It is cleared right after show so
     * the same ad object is never shown twice.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Starts an asynchronous load; the ad arrives later through the callback, so the field stays
     * null until onAdLoaded runs, and a failed load sets it back to null.
     */
    private void RequestInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(getActivity(), AdAdmob.FullscreenAdID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Handles taps in the category list by moving the screen one level down and redrawing it
     * through setupViewContent.
     */
    private MainCollectionsAdaper.OnPageClickListener mAdapterCollectionsListener = new MainCollectionsAdaper.OnPageClickListener() {
        @Override
        public void onPageClick(final CollectionCategory category) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {

                    try {
                        getActivity();
                    } catch (Exception e)  {
                        Log.e("error", e.toString());
                    }

                    // OUR_GAMES switches to the GAME level and every other category to PICTURE. In
                    // both cases the category is stored so setupTopView can pick the title.
                    if (category == CollectionCategory.OUR_GAMES) {
                        mActiveCollection = ActiveCollection.GAME;
                        mActiveCollectionCategory = category;
                        Log.i("adslog", "run: game");
                    } else {
                        mActiveCollection = ActiveCollection.PICTURE;
                        mActiveCollectionCategory = category;

                        Log.i("adslog", "run: picture");
                        // The shared ad layout in MainActivity is hidden while a picture list is
                        // shown; setupCollectionsView makes it visible again when the category
                        // list returns.
                        MainActivity.adslay.setVisibility(View.GONE);

                    }
                    setupViewContent();
                }
            });
        }
    };

    /**
     * Handles taps on a picture. A picture with saved work gets a dialog with continue, start-over
     * and share choices, and one without saved work opens straight in the coloring screen.
     */
    private MainCollectionsChooserAdapter.OnImageClickListener mAdapterCollectionsChooserListener = new MainCollectionsChooserAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(final CollectionObject collectionObject) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {

                    Log.i("adslog", "run: ====");

                    // A non-null saved object means the user already colored this picture, which
                    // is what decides between the dialog and the direct start.
                    if (ImageHandler.getFileSavedObject(getContext(), collectionObject) != null) {
                        SelectPictureDialog dialog = SelectPictureDialog.newInstance(collectionObject);
                        dialog.setListener(new SelectPictureDialog.OnSelectPictureListener() {
                            @Override
                            public void onContinueClick() {
                                startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject, false), RC_COLLECTIONS_START);
                                Log.i("adslog", "onContinueClick: ");
                            }

                            @Override
                            public void onNewClick() {
                                // The stored image is deleted before ColoringActivity starts, so
                                // the coloring screen is opened after the saved copy is gone.
                                ImageHandler.deleteImage(getContext(), collectionObject);
                                startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject, false), RC_COLLECTIONS_START);
                                Log.i("adslog", "onNewClick: ");
                            }

                            @Override
                            public void onShareClick() {
                                startActivityForResult(ShareActivity.newIntent(getContext(), collectionObject, false, true, false), RC_SHARE_START);
                                Log.i("adslog", "onShareClick: ");
                            }
                        });

                        // Uses the fragment manager of the hosting activity; the tag names the
                        // dialog within that manager.
                        dialog.show(getFragmentManager().beginTransaction(), "dialog_collection");
                    } else {
                        // The coloring screen starts first and the interstitial, if one has
                        // loaded, is shown over it. A new load is requested in both branches, so
                        // the next direct start can show an ad.
                        startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject, false), RC_COLLECTIONS_START);
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(getActivity());
                            mInterstitialAd = null;
                            RequestInterstitial();
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            RequestInterstitial();
                        }
                    }
                }
            });
        }
    };
    private MainCollectionsChooserAdapter.OnImageClickListener mAdapterCollectionsChooserGameListener = new MainCollectionsChooserAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(final CollectionObject collectionObject) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * Handles taps in the gallery of the user's own images by showing a dialog with continue,
     * delete and share choices. The true flag passed to both activities marks the picture as a
     * gallery item.
     */
    private MainGalleryAdapter.OnImageClickListener mAdapterGalleryListener = new MainGalleryAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(final CollectionObject collectionObject) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {
                    SelectGalleryDialog dialog = SelectGalleryDialog.newInstance(collectionObject);
                    dialog.setListener(new SelectGalleryDialog.OnSelectPictureListener() {
                        @Override
                        public void onContinueClick() {
                            Log.i("adslog", "onContinueClick: ");
                            startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject, true), RC_GALLERY_START);
                        }

                        @Override
                        public void onDeleteClick() {
                            ImageHandlerGallery.deleteImage(getContext(), collectionObject);
                            // After the file is removed the adapter is refilled from storage, so
                            // the deleted picture drops out of the list at once.
                            mGalleryAdapter.refill(getContext());

                        }

                        @Override
                        public void onShareClick() {
                            startActivityForResult(ShareActivity.newIntent(getContext(), collectionObject, true, true, false), RC_SHARE_GALLERY_START);
                        }
                    });

                    dialog.show(getFragmentManager().beginTransaction(), "dialog_gallery");
                }
            });
        }
    };

    /**
     * Sets up all three lists hidden and wires the tab, rate and back buttons. setupViewContent
     * later makes one list visible.
     */
    private void renderViews() {

        mBinding.recyclerViewCollections.setHasFixedSize(true);
        mBinding.recyclerViewCollections.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewCollections.setVisibility(View.GONE);

        mBinding.recyclerViewPictures.setHasFixedSize(true);
        mBinding.recyclerViewPictures.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewPictures.setVisibility(View.GONE);

        mBinding.recyclerViewGallery.setHasFixedSize(true);
        mBinding.recyclerViewGallery.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewGallery.setVisibility(View.GONE);

        mBinding.tabRootCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBottomTabState(ActivePage.COLLECTIONS);
            }
        });
        mBinding.tabRootRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate tab opens a dialog instead of switching pages, so mActivePage never
                // changes here.
                RateDialog dialog = RateDialog.newInstance();
                dialog.setListener(new RateDialog.OnRateListener() {
                    @Override
                    public void onLaterClick() {

                    }

                    @Override
                    public void onRateClick() {
                        // The rated flag is saved before the store is opened, so the rate tab
                        // stays hidden afterwards even if no store app can handle the intent and
                        // the exception below is only logged.
                        mPreferences.setRated(true);

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                            startActivity(intent);
                        } catch (Exception  e) {
                            Log.e("error", e.toString());
                        }
                    }
                });

                dialog.show(getFragmentManager().beginTransaction(), "dialog_rate");
            }
        });
        mBinding.tabRootGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBottomTabState(ActivePage.GALLERY);
            }
        });

        mBinding.mainBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The rate tab is hidden until the app has been opened four times, or once the user has
        // rated. For example, a stored count of 3 becomes 4 in onCreate, so the tab shows unless
        // rated is already true.
        if (mPreferences.getOpenedCount() < 4 || mPreferences.isRated()) {
            mBinding.tabRootRate.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the category adapter once and later only asks it to redraw. It also shows the shared
     * ad layout that the picture listener hides.
     */
    private void setupCollectionsView() {
        MainActivity.adslay.setVisibility(View.VISIBLE);
        if (mCollectionsAdapter == null) {
            mCollectionsAdapter = new MainCollectionsAdaper(getContext(), mAdapterCollectionsListener);
        } else {
            mCollectionsAdapter.notifyDataSetChanged();
        }

        // The adapter is attached only when the list has none or holds another type, so repeated
        // calls do not reset the list.
        if (mBinding.recyclerViewCollections.getAdapter() == null || !(mBinding.recyclerViewCollections.getAdapter() instanceof MainCollectionsAdaper)) {
            mBinding.recyclerViewCollections.setAdapter(mCollectionsAdapter);
        }
        mBinding.recyclerViewCollections.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses a single chooser adapter and refills it with the current category, so going back and
     * choosing another category changes the data in place.
     */
    private void setupCollectionsChooserView() {
        if (mCollectionsChooserAdapter == null) {
            mCollectionsChooserAdapter = new MainCollectionsChooserAdapter(getContext(), mAdapterCollectionsChooserListener, mActiveCollectionCategory);
        } else {
            mCollectionsChooserAdapter.refill(getContext(), mAdapterCollectionsChooserListener, mActiveCollectionCategory);
        }

        if (mBinding.recyclerViewPictures.getAdapter() == null || !(mBinding.recyclerViewPictures.getAdapter() instanceof MainCollectionsChooserAdapter)) {
            // The chooser adapter is wrapped in a native-ad adapter that inserts an ad item at the
            // interval AdAdmob.nativePosition. The wrapper is what the list holds, and it keeps
            // the same chooser instance that later refill calls update.
            AdmobNativeAdAdapter nativeAdMobNativeAdapter = AdmobNativeAdAdapter.Builder.with(
                    AdAdmob.NativeAdsID,
                    mCollectionsChooserAdapter,"medium")
                    .adItemInterval(AdAdmob.nativePosition)
                    .build();
            mBinding.recyclerViewPictures.setAdapter(nativeAdMobNativeAdapter);
        }
        mBinding.recyclerViewPictures.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as the other two list setups: create the gallery adapter once, refill it on
     * later calls, attach it only when needed, then show the list.
     */
    private void setupCollectionsGalleryView() {
        if (mGalleryAdapter == null) {
            mGalleryAdapter = new MainGalleryAdapter(getContext(), mAdapterGalleryListener);
        } else {
            mGalleryAdapter.refill(getContext(), mAdapterGalleryListener);
        }

        if (mBinding.recyclerViewGallery.getAdapter() == null || !(mBinding.recyclerViewGallery.getAdapter() instanceof MainGalleryAdapter)) {
            mBinding.recyclerViewGallery.setAdapter(mGalleryAdapter);
        }
        mBinding.recyclerViewGallery.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title and back-button visibility from the current state. The back button shows only
     * at the PICTURE and GAME levels, because onBackPressed returns those to the category list,
     * while the top levels finish the activity.
     */
    private void setupTopView() {
        switch (mActivePage) {
            case COLLECTIONS:
                switch (mActiveCollection) {
                    case COLLECTION:
                        mBinding.titleTextView.setText(getString(R.string.collections).toUpperCase());
                        mBinding.mainBackButton.setVisibility(View.GONE);
                        break;
                    case PICTURE:
                        // Only these seven categories set a title here. Any other category value
                        // leaves the previous title text in place, although the back button is
                        // still shown.
                        switch (mActiveCollectionCategory) {
                            case BIRDS:
                                mBinding.titleTextView.setText(getString(R.string.category_birds).toUpperCase());
                                break;
                            case FLORAS:
                                mBinding.titleTextView.setText(getString(R.string.category_floras).toUpperCase());
                                break;
                            case MANDALAS:
                                mBinding.titleTextView.setText(getString(R.string.category_mandala).toUpperCase());
                                break;
                            case ANIMALS:
                                mBinding.titleTextView.setText(getString(R.string.category_animals).toUpperCase());
                                break;
                            case OWLS:
                                mBinding.titleTextView.setText(getString(R.string.category_owls).toUpperCase());
                                break;
                            case ZODIAC:
                                mBinding.titleTextView.setText(getString(R.string.category_zodiac).toUpperCase());
                                break;
                            case SEAWORLD:
                                mBinding.titleTextView.setText(getString(R.string.category_seaworld).toUpperCase());
                                break;
                        }
                        mBinding.mainBackButton.setVisibility(View.VISIBLE);
                        break;
                    case GAME:
                        mBinding.titleTextView.setText(getString(R.string.category_games).toUpperCase());
                        mBinding.mainBackButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case RATE:
                mBinding.titleTextView.setText(getString(R.string.rate).toUpperCase());
                mBinding.mainBackButton.setVisibility(View.GONE);
                break;
            case GALLERY:
                mBinding.titleTextView.setText(getString(R.string.my_galery).toUpperCase());
                mBinding.mainBackButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The order matters: renderViews hides the lists and attaches listeners before
     * setBottomTabState styles the tabs. setBottomTabState already calls setupViewContent, so the
     * content is built twice on this path.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        renderViews();
        setBottomTabState(mActivePage);
        setupViewContent();
        RequestInterstitial();
    }

    /**
     * Refreshes after returning from the coloring screen. Collections only redraw their items,
     * while the gallery is refilled because a colored gallery image may have changed on storage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_COLLECTIONS_START) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {
                    if (mCollectionsChooserAdapter != null) {
                        mCollectionsChooserAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (requestCode == RC_GALLERY_START) {
            runTaskCallback(new Runnable() {
                @Override
                public void run() {
                    if (mGalleryAdapter != null) {
                        mGalleryAdapter.refill(getContext(), mAdapterGalleryListener);
                    }
                }
            });
        }
    }

    /**
     * Acts as a back stack of depth one. PICTURE and GAME return to the category list, and the top
     * level of any page finishes the activity.
     */
    public void onBackPressed() {
        runTaskCallback(new Runnable() {
            @Override
            public void run() {
                switch (mActivePage) {
                    case COLLECTIONS:
                        switch (mActiveCollection) {
                            case COLLECTION:
                                getActivity().finish();
                                break;
                            case PICTURE:
                                mActiveCollection = ActiveCollection.COLLECTION;
                                setupViewContent();
                                // The picture list is scrolled to its first item while hidden, so
                                // the next category opened starts at the top instead of keeping
                                // the old scroll position.
                                if (mBinding.recyclerViewPictures.getAdapter() != null) {
                                    mBinding.recyclerViewPictures.scrollToPosition(0);
                                }
                                break;
                            case GAME:
                                mActiveCollection = ActiveCollection.COLLECTION;
                                setupViewContent();
                                if (mBinding.recyclerViewPictures.getAdapter() != null) {
                                    mBinding.recyclerViewPictures.scrollToPosition(0);
                                }

                                break;
                        }
                    break;
                case RATE:
                    getActivity().finish();
                    break;
                case GALLERY:
                    getActivity().finish();
                    break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained fragment keeps its fields across configuration changes, so onCreate and this
        // setup do not run again on rotation.
        setRetainInstance(true);

        // Default state: the collections page at the category level. ANIMALS is only a placeholder
        // category until the user picks one.
        mActivePage = ActivePage.COLLECTIONS;
        mActiveCollection = ActiveCollection.COLLECTION;
        mActiveCollectionCategory = CollectionCategory.ANIMALS;

        mPreferences = new Preferences(getContext());
        // Counts one opening for each creation of the fragment; renderViews and onResume compare
        // this count with 4 to show the rate tab.
        mPreferences.setOpenedCount(mPreferences.getOpenedCount() + 1);

        // Daily repeating service start at 17:30
        try {
            AlarmManager alarmMgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 17);
            calendar.set(Calendar.MINUTE, 30);
            // Moves the first trigger to tomorrow when 17:30 has already passed; for example, at
            // 18:00 today the first alarm is set for 17:30 on the next day.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            Intent intent = new Intent(getActivity(), SimpleIntentService.class);
            // A fixed request code of 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // every launch, so setRepeating replaces the earlier alarm instead of adding another
            // one.
            PendingIntent alarmIntent = PendingIntent.getService(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The interval is one day. RTC does not wake a sleeping device, so a delivery can be
            // held until the device wakes. If 17:30 has already passed today, the first trigger is
            // tomorrow's.
            alarmMgr.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);

        } catch (Exception e) {
            // Any failure while scheduling, such as no attached activity, is only logged, and
            // creating the fragment continues without the alarm.
            Log.e("Error", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the binding is created here. It is inflated without a parent container, and
        // listeners and list setup wait until onActivityCreated.
        mBinding = FragmentMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The rate tab is checked again on each resume, so it hides after the user rates from the
        // dialog and returns from the store.
        runTaskCallback(new Runnable() {
            @Override
            public void run() {
                if (mPreferences.getOpenedCount() < 4 || mPreferences.isRated()) {
                    mBinding.tabRootRate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the page and rebuilds the content first, then restyles the three tabs so only the
     * active one uses the selected icon and color.
     */
    public void setBottomTabState(ActivePage page) {
        mActivePage = page;

        setupViewContent();

        switch (mActivePage) {
            case COLLECTIONS:
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections_selected));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                break;
            case RATE:
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate_selected));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                break;
            case GALLERY:
                Log.i("adslog", "setBottomTabState: gallery");
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery_selected));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                break;
        }
    }

    /**
     * Central redraw: it sets the title, hides all three lists, then shows only the list for the
     * current state. At the GAME level and on the RATE page no branch matches, so all three lists
     * stay hidden.
     */
    public void setupViewContent() {
        setupTopView();

        mBinding.recyclerViewCollections.setVisibility(View.GONE);
        mBinding.recyclerViewPictures.setVisibility(View.GONE);
        mBinding.recyclerViewGallery.setVisibility(View.GONE);

        switch (mActivePage) {
            case COLLECTIONS:
                switch (mActiveCollection) {
                    case COLLECTION:
                        Log.i("adslog", "setupViewContent: ----");
                        setupCollectionsView();
                        break;
                    case PICTURE:
                        Log.i("adslog", "setupViewContent: --");
                        setupCollectionsChooserView();
                        break;
                }
                break;
            case GALLERY:
                setupCollectionsGalleryView();
                break;
        }

    }

    /**
     * Bottom tabs. RATE has title and tab styling, but setupViewContent shows no list for it.
     */
    public enum ActivePage {
        COLLECTIONS,
        RATE,
        GALLERY
    }

    /**
     * Levels within the COLLECTIONS page; only COLLECTION and PICTURE map to a list in
     * setupViewContent.
     */
    public enum ActiveCollection {
        COLLECTION,
        PICTURE,
        GAME
    }

}
