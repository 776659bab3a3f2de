/*
 * Lets the user place emojis over a picture and then moves on to the result screen, possibly after
 * an interstitial ad. The picture arrives as a Uri argument and is decoded in onCreate. The
 * presenter fetches the emoji list, which fills a narrow-paged ViewPager, and taps on a page come
 * back through onEmojiSelected as draggable images in emojisLayout. Next runs through
 * displayInterstitial, where the ad listener and the showInterstitial flag decide whether to show
 * an ad, wait for one or go straight on; each route that goes on ends in onInterstitialFinished.
 */
package com.cyletec.marcosapp.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyletec.framework.utils.SnackbarHelper;
import com.cyletec.marcosapp.R;
import com.cyletec.marcosapp.executors.JobExecutor;
import com.cyletec.marcosapp.executors.PostExecutionThread;
import com.cyletec.marcosapp.executors.ThreadExecutor;
import com.cyletec.marcosapp.executors.UIThread;
import com.cyletec.marcosapp.interactors.GetEmojisInteractorImpl;
import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.PhotoFrameResultActivity;
import com.cyletec.marcosapp.ui.adapters.ImagesPagerAdapter;
import com.cyletec.marcosapp.ui.customviews.ScalingImageView;
import com.cyletec.marcosapp.ui.presenters.CardEmojisPresenter;
import com.cyletec.marcosapp.utils.AdmobHelper;
import com.cyletec.marcosapp.utils.PicassoHelper;

import java.io.IOException;
import java.util.List;

public class AddEmojisFragment extends BaseFragment implements CardEmojisPresenter.View, ImagePageFragment.OnEmojiSelectedListener {

    private static final String TAG = AddEmojisFragment.class.getSimpleName();
    public ImagesPagerAdapter pagerAdapter;

    @BindView(R.id.backgroundImage)
    ScalingImageView backgroundImage;

    @BindView(R.id.editionLayout)
    RelativeLayout editionLayout;

    @BindView(R.id.emojisLayout)
    RelativeLayout emojisLayout;

    @BindView(R.id.imagesViewPager)
    ViewPager viewPager;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private static final String ARG_BITMAP = "arg_bitmap";

    private Uri bitmapUri;

    private Bitmap bitmap;

    private CardEmojisPresenter presenter;

    private List<CyletecImage> mEmojisImages;

    private InterstitialAd interstitial;

    /**
     * True while the user has pressed next and is waiting for an ad that is still loading; the ad
     * listener reads it to show the ad once loaded, or to move on if loading fails.
     */
    private boolean showInterstitial;


    public static AddEmojisFragment newInstance(Uri bitmap) {
        AddEmojisFragment fragment = new AddEmojisFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bitmapUri = getArguments().getParcelable(ARG_BITMAP);
        }
        //loading interstitial
        initInterstitial();
        // Decoding runs on the calling thread; on IOException the error is logged and bitmap stays
        // null.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), bitmapUri);
        } catch (IOException e) {
            Log.e(TAG, "Could not load bitmap", e);
        }
        setHasOptionsMenu(true);
        // The interactor gets the shared job executor for background work and the UI thread for
        // posting results.
        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();
        presenter = new CardEmojisPresenter(new GetEmojisInteractorImpl(threadExecutor, postExecutionThread));


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.delete_emoji);
        builder.setMessage(R.string.you_can_delete_emoji);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void initLayout() {
        setFragmentTitle();
        backgroundImage.setImageBitmap(bitmap);
        // Emojis are requested only while no non-empty list has been received; a null list and an
        // empty list both trigger a request.
        if(mEmojisImages == null || mEmojisImages.size() == 0){
            presenter.getEmojis();
        }

        // Setting a listener makes the edition area clickable, so taps that land on it are
        // consumed; the handler itself does nothing.
        editionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_emojis;
    }

    @Override
    public void setFragmentTitle() {
        getActivity().setTitle(R.string.add_emojis);
    }

    @Override
    protected String getScreenName() {
        return "AddEmojis";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items already in the menu are removed before inflating, so the menu shows this
        // fragment's items instead of those added before it.
        menu.clear();
        inflater.inflate(R.menu.menu_add_emojis_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if(item.getItemId() == R.id.emojis_next_item){
            displayInterstitial();
        } else if (item.getItemId() == R.id.delete_emojis_item){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.delete_all_emojis);
            builder.setMessage(R.string.sure_emojis_delete);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirming removes every child of emojisLayout, which holds the emojis added
                    // by onEmojiSelected; cancel leaves them in place.
                    emojisLayout.removeAllViews();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();

        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void showEmojis(List<CyletecImage> emojisImages) {
        this.mEmojisImages = emojisImages;
        // A page width of 0.15 makes each emoji page 15% of the pager's width, so about six and a
        // half pages show at once (1 / 0.15 ≈ 6.67); passing this fragment as listener routes page
        // taps to onEmojiSelected.
        pagerAdapter = new ImagesPagerAdapter(getChildFragmentManager(), mEmojisImages, 0.15f, true, this);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showLoading() {
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initUi() {

    }

    @Override
    public void showError(int messageResourceId) {
        SnackbarHelper.showErrorMessage(getActivity(), messageResourceId);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onEmojiSelected(CyletecImage cyletecImage) {
        // Each selection adds a new view, so picking the same emoji twice places two independent
        // copies.
        final ImageView imageView = new ImageView(getActivity());
        PicassoHelper.load(getActivity(), cyletecImage.getUrl(), imageView);
        // 50dp is converted to pixels for the current screen; at a density of 2.0 both sides
        // become 100 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // Params with no rules place the new emoji at the top-left of emojisLayout, with every
        // margin zero until it is dragged.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
        emojisLayout.addView(imageView);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            int initialX = 0;
            int initialY = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        // getX and getY are relative to the emoji view itself, not to its parent,
                        // so this records where inside the emoji the finger landed.
                        initialX = (int) motionEvent.getX();
                        initialY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int newX = (int) motionEvent.getX();
                        int newY = (int) motionEvent.getY();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                        // The finger's travel since the down event moves the left and top margins
                        // forward and the right and bottom margins back by the same amount.
                        // Because the view then moves by exactly that delta, the grab point comes
                        // back under the finger and initialX need not be updated. For example,
                        // leftMargin 10, down at x 20 and a move to x 35 gives leftMargin 25, and
                        // the next event reads x near 20 again.
                        int left = layoutParams.leftMargin + (newX - initialX);
                        int top = layoutParams.topMargin + (newY - initialY);
                        int right = layoutParams.rightMargin - (newX - initialX);
                        int bottom = layoutParams.bottomMargin - (newY - initialY);
                        layoutParams.rightMargin = right;
                        layoutParams.leftMargin = left;
                        layoutParams.bottomMargin = bottom;
                        layoutParams.topMargin = top;
                        imageView.setLayoutParams(layoutParams);
                        break;
                }
                return true;
            }
        });
    }

    private void setAdListener(){
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "AD LOADED");
                // A user who is already waiting after pressing next sees the freshly loaded ad
                // now; the flag is cleared in either case.
                if(showInterstitial){
                    displayInterstitial();
                }
                showInterstitial = false;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The shown ad object is not reused, so a new one is requested for a later next
                // press before the result screen opens.
                initInterstitial();
                onInterstitialFinished();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load still opens the result screen when the user tapped next and waits
                // for the ad, so the flow does not wait on ads. Otherwise nothing happens.
                if (showInterstitial) {
                    hideLoading();
                    initInterstitial();
                    onInterstitialFinished();
                }
                showInterstitial = false;
            }

        });
    }

    private void onInterstitialFinished(){
        // editionLayout is captured as a bitmap, turned into a Uri by inherited helpers and handed
        // to the result activity.
        startActivity(PhotoFrameResultActivity.getCallingIntent(getActivity(), getBitmapUri(loadBitmapFromView(editionLayout))));
    }

    public void initInterstitial()
    {
        // Each call replaces the previous ad object, dropping its load state, so setAdListener has
        // to run again for the new one.
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        interstitial.loadAd(adRequest);
        setAdListener();
    }

    public void displayInterstitial()
    {

        // Ads are considered only when both AdmobHelper checks pass; otherwise the result screen
        // opens at once.
        if(AdmobHelper.showAds(getContext()) && AdmobHelper.showInterstitialFrameResult(getContext()))
        {
            // A loaded ad is shown, and onAdClosed continues the flow. Otherwise the spinner stays
            // up and the flag is set, so onAdLoaded or onAdFailedToLoad finishes the job. An ad
            // that is neither loaded nor loading is requested again first.
            if (interstitial.isLoaded()) {
                hideLoading();
                interstitial.show();
                showInterstitial = false;
            }
            else
            {
                showLoading();
                if(!interstitial.isLoading())
                {
                    initInterstitial();
                }
                showInterstitial = true;
            }
        }
        else
        {
            onInterstitialFinished();
            showInterstitial = false;
        }
    }
}
